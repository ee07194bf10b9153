/*
 * TextView that can cut its text to a maximum length before showing it.
 */
package com.pribevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {

    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 最多显示 maxLength 个字符
     */
    public void setText(CharSequence text, int maxLength) {
        // Null text, or text no longer than maxLength, passes through unchanged; "abcdef" with 4
        // shows "abcd".
        if (text != null && text.length() > maxLength) {
            text = text.subSequence(0, maxLength);
        }
        setText(text);
    }
}
