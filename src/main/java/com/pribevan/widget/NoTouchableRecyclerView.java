/*
 * RecyclerView that takes no part in touch handling itself.
 */
package com.pribevan.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 不处理触摸事件的列表，触摸交给父布局
 */
public class NoTouchableRecyclerView extends RecyclerView {

    public NoTouchableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Not intercepting leaves events to the children, so clickable rows still receive taps.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false sends an unhandled touch back up to the parent, so the list itself does
        // not scroll when dragged.
        return false;
    }
}
