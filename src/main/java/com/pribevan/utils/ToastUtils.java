/*
 * Shows a short toast with the given text in the given context.
 */
package com.pribevan.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void h(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
