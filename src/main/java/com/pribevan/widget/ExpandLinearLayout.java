/*
 * LinearLayout with no behaviour of its own, built through the XML inflation constructor.
 */
package com.pribevan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 可展开的简介区域
 */
public class ExpandLinearLayout extends LinearLayout {

    public ExpandLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
