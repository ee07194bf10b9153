/*
 * Adds long-press reporting to the shared news list adapter: each view holder it creates gets a
 * listener that hands the row's NewsBean and position to an optional ItemListener.
 */
package com.pribevan.xsb_mine.adapter;

import android.content.Context;
import android.view.View;

import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanListAdapter;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanViewHolder;
import com.pribevan.xsb_news_common.bean.NewsBean;

public class NewsMessageAdapter extends NewsBeanListAdapter {

    private ItemListener listener;

    public NewsMessageAdapter(Context context, ItemListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected NewsBeanViewHolder getViewHolder(View view, int viewType) {
        NewsBeanViewHolder holder = super.getViewHolder(view, viewType);
        // Installed once per created holder; bean and position are read from view tags at press
        // time, so the report reflects whatever the tags hold when pressed.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null)
                    listener.onItemLongClick((NewsBean) v.getTag(R.id.xsb_view_tag_item),
                            (Integer) v.getTag(R.id.xsb_view_tag_item_position));
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
        return holder;
    }

    public interface ItemListener {
        void onItemLongClick(NewsBean bean, int position);

        void onItemClick(NewsBean bean, int position);
    }

}
