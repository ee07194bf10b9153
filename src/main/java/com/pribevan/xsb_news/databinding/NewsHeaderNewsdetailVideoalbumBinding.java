/*
 * Binds the views of the news_header_newsdetail_videoalbum layout, whose root is a LinearLayout,
 * into typed public fields. inflate creates the view tree, optionally adds it to a parent, and
 * hands the root to bind; bind can also be called directly on a tree inflated elsewhere. bind
 * looks up the eleven child ids in a fixed order and throws on the first one it cannot find, so a
 * returned binding always has every field set.
 */
package com.pribevan.xsb_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pribevan.view.RoundTextView;
import com.pribevan.widget.CommentSelector;
import com.pribevan.widget.ExpandLinearLayout;
import com.pribevan.xsb_news.R;

public final class NewsHeaderNewsdetailVideoalbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommentSelector commentSelector;

  @NonNull
  public final LinearLayout commentTitleContainer;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final ImageView imgMoreAlbum;

  @NonNull
  public final ImageView imgMoreMsg;

  @NonNull
  public final LinearLayout llVideoAlbumContent;

  /**
   * The view with id ll_videoMessage must be an ExpandLinearLayout or a subclass of it. Otherwise
   * the assignment in bind throws ClassCastException, and the same holds for commentSelector and
   * CommentSelector.
   */
  @NonNull
  public final ExpandLinearLayout llVideoMessage;

  @NonNull
  public final RecyclerView rclVideoAlbum;

  @NonNull
  public final RoundTextView rtvCommentCount;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final RoundTextView tvVideoAlbumMsg;

  private NewsHeaderNewsdetailVideoalbumBinding(@NonNull LinearLayout rootView,
      @NonNull CommentSelector commentSelector, @NonNull LinearLayout commentTitleContainer,
      @NonNull FrameLayout emptyLayout, @NonNull ImageView imgMoreAlbum,
      @NonNull ImageView imgMoreMsg, @NonNull LinearLayout llVideoAlbumContent,
      @NonNull ExpandLinearLayout llVideoMessage, @NonNull RecyclerView rclVideoAlbum,
      @NonNull RoundTextView rtvCommentCount, @NonNull RoundTextView tvTitle,
      @NonNull RoundTextView tvVideoAlbumMsg) {
    this.rootView = rootView;
    this.commentSelector = commentSelector;
    this.commentTitleContainer = commentTitleContainer;
    this.emptyLayout = emptyLayout;
    this.imgMoreAlbum = imgMoreAlbum;
    this.imgMoreMsg = imgMoreMsg;
    this.llVideoAlbumContent = llVideoAlbumContent;
    this.llVideoMessage = llVideoMessage;
    this.rclVideoAlbum = rclVideoAlbum;
    this.rtvCommentCount = rtvCommentCount;
    this.tvTitle = tvTitle;
    this.tvVideoAlbumMsg = tvVideoAlbumMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsHeaderNewsdetailVideoalbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHeaderNewsdetailVideoalbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params. Attach stays false so the
    // returned view is the layout root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.news_header_newsdetail_videoalbum, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsHeaderNewsdetailVideoalbumBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, and id keeps the last id tried, so a break names exactly that
    // view. If both empty_layout and tv_title were absent, only empty_layout is reported, because
    // the search stops there.
    missingId: {
      id = R.id.comment_selector;
      CommentSelector commentSelector = rootView.findViewById(id);
      if (commentSelector == null) {
        break missingId;
      }

      id = R.id.comment_title_container;
      LinearLayout commentTitleContainer = rootView.findViewById(id);
      if (commentTitleContainer == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      FrameLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.img_moreAlbum;
      ImageView imgMoreAlbum = rootView.findViewById(id);
      if (imgMoreAlbum == null) {
        break missingId;
      }

      id = R.id.img_moreMsg;
      ImageView imgMoreMsg = rootView.findViewById(id);
      if (imgMoreMsg == null) {
        break missingId;
      }

      id = R.id.ll_videoAlbumContent;
      LinearLayout llVideoAlbumContent = rootView.findViewById(id);
      if (llVideoAlbumContent == null) {
        break missingId;
      }

      id = R.id.ll_videoMessage;
      ExpandLinearLayout llVideoMessage = rootView.findViewById(id);
      if (llVideoMessage == null) {
        break missingId;
      }

      id = R.id.rcl_videoAlbum;
      RecyclerView rclVideoAlbum = rootView.findViewById(id);
      if (rclVideoAlbum == null) {
        break missingId;
      }

      id = R.id.rtv_commentCount;
      RoundTextView rtvCommentCount = rootView.findViewById(id);
      if (rtvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_videoAlbumMsg;
      RoundTextView tvVideoAlbumMsg = rootView.findViewById(id);
      if (tvVideoAlbumMsg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup has succeeded. A root of
      // the wrong type therefore shows up as ClassCastException, not as a missing-id error.
      return new NewsHeaderNewsdetailVideoalbumBinding((LinearLayout) rootView, commentSelector,
          commentTitleContainer, emptyLayout, imgMoreAlbum, imgMoreMsg, llVideoAlbumContent,
          llVideoMessage, rclVideoAlbum, rtvCommentCount, tvTitle, tvVideoAlbumMsg);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
