/*
 * View binding for xsb_mine_item_mine_item, a LinearLayout root holding one required ItemLayout
 * with id il_layout; inflate creates the layout and bind finds the child, throwing if it is
 * absent.
 */
package com.pribevan.xsb_mine.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribevan.view.item.ItemLayout;
import com.pribevan.xsb_mine.R;

public final class MineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemLayout ilLayout;

  private MineItemBinding(@NonNull LinearLayout rootView, @NonNull ItemLayout ilLayout) {
    this.rootView = rootView;
    this.ilLayout = ilLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.xsb_mine_item_mine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view breaks out of this block to the error path with id still naming it.
    missingId: {
      id = R.id.il_layout;
      ItemLayout ilLayout = rootView.findViewById(id);
      if (ilLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new MineItemBinding((LinearLayout) rootView, ilLayout);
    }
    // The error text carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
