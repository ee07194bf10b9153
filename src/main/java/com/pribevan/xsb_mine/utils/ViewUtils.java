/*
 * Sets a view's visibility and returns the same view for chaining; unlike Utils.q0, the view must
 * not be null.
 */
package com.pribevan.xsb_mine.utils;

import android.view.View;

public class ViewUtils {

    /**
     * 设置可见性并返回该控件
     */
    public static <V extends View> V setVisibility(V view, int visibility) {
        view.setVisibility(visibility);
        return view;
    }
}
