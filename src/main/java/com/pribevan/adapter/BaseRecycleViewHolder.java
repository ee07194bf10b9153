/*
 * Row holder that finds child views on its itemView by id and sets text on them;
 * BaseRecyclerAdapter creates it for each row by default.
 */
package com.pribevan.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseRecycleViewHolder extends RecyclerView.ViewHolder {

    public BaseRecycleViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * 查找子控件，类型由调用处决定
     */
    public <V extends View> V getView(int id) {
        return itemView.findViewById(id);
    }

    public void setText(int id, CharSequence text) {
        // The view is cast to TextView here, so id must name a TextView inside this row.
        TextView textView = getView(id);
        textView.setText(text);
    }
}
