/*
 * Horizontal row built in code: an image on the left, followed by a text, both centred vertically.
 */
package com.pribevan.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 一行：左图（默认隐藏）和左侧文字
 */
public class ItemLayout extends LinearLayout {
    private final ImageView imgLeft;
    private final TextView textLeft;

    public ItemLayout(Context context) {
        this(context, null);
    }

    public ItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 24dp to pixels: density 3.0 gives 72 and density 1.5 gives 36.
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        imgLeft = new ImageView(context);
        // GONE takes up no space, so the text starts at the left edge until a caller shows the
        // image through getImgLeft.
        imgLeft.setVisibility(View.GONE);
        addView(imgLeft, new LayoutParams(size, size));
        textLeft = new TextView(context);
        addView(textLeft);
    }

    public void setTextLeft(CharSequence text) {
        textLeft.setText(text);
    }

    public ImageView getImgLeft() {
        return imgLeft;
    }
}
