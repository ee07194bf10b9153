/*
 * View binding for xsb_mine_adapter_notice_item, a notice row whose view ids match those
 * MessageAdapter fetches. These are the time, title, content, feedback and title-under-content
 * views, plus the style-1 block with its title, content, join label, icon and join area. The
 * inflate methods create the layout and pass it to bind, which looks up the eleven child views in
 * a fixed order and throws on the first one missing. The root LinearLayout is exposed both through
 * getRoot and as llContent.
 */
package com.pribevan.xsb_mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.view.RoundTextView;
import com.pribevan.xsb_mine.R;

public final class NoticeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMessageType5Join;

  @NonNull
  public final LinearLayout llContent;

  /**
   * The block MessageAdapter shows only for style type 1, holding its title, content and join
   * area.
   */
  @NonNull
  public final LinearLayout llMessageType5;

  /**
   * Clickable join area; MessageAdapter hides it when the notice has no redirect link.
   */
  @NonNull
  public final LinearLayout llMessageType5Join;

  /**
   * Shown by MessageAdapter for style types 2 and 4 only when the title is not empty.
   */
  @NonNull
  public final RoundTextView rtvTitleUnderContent;

  @NonNull
  public final RoundTextView tvContent;

  @NonNull
  public final RoundTextView tvFeedbackContent;

  @NonNull
  public final RoundTextView tvMessageType5Content;

  @NonNull
  public final RoundTextView tvMessageType5Join;

  @NonNull
  public final RoundTextView tvMessageType5Title;

  @NonNull
  public final RoundTextView tvTime;

  @NonNull
  public final RoundTextView tvTitle;

  /**
   * Only bind calls this, after every child has been found, so each field is non-null.
   */
  private NoticeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMessageType5Join,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llMessageType5,
      @NonNull LinearLayout llMessageType5Join, @NonNull RoundTextView rtvTitleUnderContent,
      @NonNull RoundTextView tvContent, @NonNull RoundTextView tvFeedbackContent,
      @NonNull RoundTextView tvMessageType5Content, @NonNull RoundTextView tvMessageType5Join,
      @NonNull RoundTextView tvMessageType5Title, @NonNull RoundTextView tvTime,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.imgMessageType5Join = imgMessageType5Join;
    this.llContent = llContent;
    this.llMessageType5 = llMessageType5;
    this.llMessageType5Join = llMessageType5Join;
    this.rtvTitleUnderContent = rtvTitleUnderContent;
    this.tvContent = tvContent;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvMessageType5Content = tvMessageType5Content;
    this.tvMessageType5Join = tvMessageType5Join;
    this.tvMessageType5Title = tvMessageType5Title;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.xsb_mine_adapter_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so breaking out leaves it naming the first view not found in
    // this order.
    missingId: {
      id = R.id.imgMessageType5Join;
      ImageView imgMessageType5Join = rootView.findViewById(id);
      if (imgMessageType5Join == null) {
        break missingId;
      }

      // llContent is the root itself, so it needs no lookup and cannot be missing.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.llMessageType5;
      LinearLayout llMessageType5 = rootView.findViewById(id);
      if (llMessageType5 == null) {
        break missingId;
      }

      id = R.id.llMessageType5Join;
      LinearLayout llMessageType5Join = rootView.findViewById(id);
      if (llMessageType5Join == null) {
        break missingId;
      }

      id = R.id.rtvTitleUnderContent;
      RoundTextView rtvTitleUnderContent = rootView.findViewById(id);
      if (rtvTitleUnderContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RoundTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_feedbackContent;
      RoundTextView tvFeedbackContent = rootView.findViewById(id);
      if (tvFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tvMessageType5Content;
      RoundTextView tvMessageType5Content = rootView.findViewById(id);
      if (tvMessageType5Content == null) {
        break missingId;
      }

      id = R.id.tvMessageType5Join;
      RoundTextView tvMessageType5Join = rootView.findViewById(id);
      if (tvMessageType5Join == null) {
        break missingId;
      }

      id = R.id.tvMessageType5Title;
      RoundTextView tvMessageType5Title = rootView.findViewById(id);
      if (tvMessageType5Title == null) {
        break missingId;
      }

      id = R.id.tv_time;
      RoundTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root must be a LinearLayout or the
      // casts throw ClassCastException.
      return new NoticeItemBinding((LinearLayout) rootView, imgMessageType5Join, llContent,
          llMessageType5, llMessageType5Join, rtvTitleUnderContent, tvContent, tvFeedbackContent,
          tvMessageType5Content, tvMessageType5Join, tvMessageType5Title, tvTime, tvTitle);
    }
    // The full resource name of the missing id makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
