/*
 * Stand-in for GlideApp of the maker's core library, which no registry serves: k(View) hands on to
 * Glide.with(View).
 */
package com.zjrb.core.common.glide;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class GlideApp {

    private GlideApp() {
    }

    public static RequestManager k(View view) {
        return Glide.with(view);
    }
}
