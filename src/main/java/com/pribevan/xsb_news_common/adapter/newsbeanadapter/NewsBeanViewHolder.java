/*
 * Row holder for the news list that adds nothing to BaseRecycleViewHolder beyond its own type.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.pribevan.adapter.BaseRecycleViewHolder;

public class NewsBeanViewHolder extends BaseRecycleViewHolder {

    public NewsBeanViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
