/*
 * Callback that receives the tapped row view, its item and its adapter position.
 */
package com.pribevan.listener;

import android.view.View;

/**
 * 列表条目点击
 */
public interface OnItemClickListener<T> {
    void onItemClick(View view, T item, int position);
}
