/*
 * Single-layout RecyclerView adapter that keeps its own list of items, inflates the same layout
 * for every row and leaves the filling of each row to setViewData in a subclass.
 * onCreateViewHolder inflates the layout and passes the view to getViewHolder. onBindViewHolder
 * tags the row with its item and position, wires the row click to the item listener and then calls
 * setViewData.
 */
package com.pribevan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.listener.OnItemClickListener;
import com.pribevan.xsb_news.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的列表适配器。每行 itemView 带着 tag：R.id.xsb_view_tag_item（条目）和
 * R.id.xsb_view_tag_item_position（位置），供长按等回调读取。
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseRecycleViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The adapter owns this list: setData copies into it, so later changes to the caller's list do
     * not reach the adapter, while getData hands out this same live list.
     */
    private final List<T> data = new ArrayList<>();
    private final int layout;
    private OnItemClickListener<T> onItemClickListener;

    public BaseRecyclerAdapter(int layout) {
        this.layout = layout;
    }

    public BaseRecyclerAdapter(List<T> data, int layout) {
        this(layout);
        setData(data);
    }

    protected abstract void setViewData(VH holder, T item, int position);

    /**
     * 创建每行的 ViewHolder，子类可换成自己的类型
     */
    @SuppressWarnings("unchecked")
    protected VH getViewHolder(View view, int viewType) {
        // The cast is unchecked, so a subclass whose VH is a narrower holder type must override
        // this, as NewsBeanListAdapter does.
        return (VH) new BaseRecycleViewHolder(view);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return getViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        T item = data.get(position);
        holder.itemView.setTag(R.id.xsb_view_tag_item, item);
        holder.itemView.setTag(R.id.xsb_view_tag_item_position, position);
        // The listener field is read at click time, not at bind time, so a listener set after
        // binding still applies; with no listener set, a click does nothing.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, item, position);
            }
        });
        setViewData(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    public List<T> getData() {
        return data;
    }

    public int getLayout() {
        return layout;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
