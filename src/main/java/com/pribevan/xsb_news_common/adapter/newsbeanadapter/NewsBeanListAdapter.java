/*
 * News list adapter that inflates news_bean_list_item for each row and shows the item's doc_title
 * in tv_title.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.content.Context;
import android.view.View;

import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news_common.bean.NewsBean;

/**
 * 新闻列表：每行显示稿件标题
 */
public class NewsBeanListAdapter extends BaseRecyclerAdapter<NewsBean, NewsBeanViewHolder> {

    public NewsBeanListAdapter(Context context) {
        super(R.layout.news_bean_list_item);
    }

    @Override
    protected NewsBeanViewHolder getViewHolder(View view, int viewType) {
        // Returns the narrower holder type directly, so the parent's unchecked default cast is not
        // used.
        return new NewsBeanViewHolder(view);
    }

    @Override
    protected void setViewData(NewsBeanViewHolder holder, NewsBean item, int position) {
        holder.setText(R.id.tv_title, item.doc_title);
    }
}
