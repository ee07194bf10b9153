/*
 * LinearLayout that adds nothing to its parent class and has only the constructor used when it is
 * inflated from XML.
 */
package com.pribevan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 评论排序选择
 */
public class CommentSelector extends LinearLayout {

    public CommentSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
