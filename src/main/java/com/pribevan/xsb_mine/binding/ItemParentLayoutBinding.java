/*
 * View binding for xsb_mine_layout_item_parent_layout. Its root FrameLayout is exposed both
 * through getRoot and as flItemParent, alongside the NoTouchableRecyclerView mine_rv_content. The
 * inflate methods create the layout and hand it to bind, which looks up the recycler view by id
 * and throws if it is absent.
 */
package com.pribevan.xsb_mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.widget.NoTouchableRecyclerView;
import com.pribevan.xsb_mine.R;

public final class ItemParentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flItemParent;

  @NonNull
  public final NoTouchableRecyclerView mineRvContent;

  private ItemParentLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flItemParent,
      @NonNull NoTouchableRecyclerView mineRvContent) {
    this.rootView = rootView;
    this.flItemParent = flItemParent;
    this.mineRvContent = mineRvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params still come from parent, then adds the view by
    // hand when asked; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.xsb_mine_layout_item_parent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    FrameLayout flItemParent = (FrameLayout) rootView;

    int id;
    // Breaking out of this labeled block skips the return and leaves id holding the view id that
    // was not found.
    missingId: {
      id = R.id.mine_rv_content;
      NoTouchableRecyclerView mineRvContent = rootView.findViewById(id);
      if (mineRvContent == null) {
        break missingId;
      }

      return new ItemParentLayoutBinding((FrameLayout) rootView, flItemParent, mineRvContent);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
