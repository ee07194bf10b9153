/*
 * Binds account notices, each wrapped in a MessageWrapper, to recycled list rows and reports long
 * presses to an optional MessageListener. setViewData first hides the style-1 block and the
 * title-under-content view. Then notice_type 3, or failing that style_type, decides which of the
 * title, feedback, content and style-1 views are shown and what text each gets. Every row gets
 * this adapter as its long-click handler, which reads the item and its position back from tags on
 * the row view. removeItem takes an item out of the backing list and animates its removal.
 */
package com.pribevan.xsb_mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.Message;
import com.pribevan.xsb_mine.bean.MessageWrapper;
import com.pribevan.xsb_mine.utils.ViewUtils;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

public class MessageAdapter extends BaseRecyclerAdapter<MessageWrapper, BaseRecycleViewHolder> implements View.OnLongClickListener {

    /**
     * May be null; onLongClick then ignores the press.
     */
    private MessageListener listener;

    public MessageAdapter(int layout, MessageListener listener) {
        super(layout);
        this.listener = listener;

    }

    @Override
    protected void setViewData(BaseRecycleViewHolder viewHolder, MessageWrapper item, int position) {
        Message bean = item.account_notice_dto;//账户消息
        viewHolder.setText(R.id.tv_time, NewsCommonUtils.displayTimeByMS(bean.push_time));//展示推送时间
        View llMessageType5 = viewHolder.getView(R.id.llMessageType5);
        // Rows are recycled, so a view that another style turned on must be turned off first; only
        // style 1 shows this block again below.
        ViewUtils.setVisibility(llMessageType5, View.GONE);
        TextView title = viewHolder.getView(R.id.tv_title);
        TextView content = viewHolder.getView(R.id.tv_content);
        TextView feedback_content = viewHolder.getView(R.id.tv_feedbackContent);
        TextView rtvTitleUnderContent = viewHolder.getView(R.id.rtvTitleUnderContent);

        ViewUtils.setVisibility(rtvTitleUnderContent, View.GONE);

        //判断消息类型展示消息
        if (bean.notice_type == 3) {//我的反馈通知
            // Feedback notices show the notice content in the title view and the notice title in
            // the feedback view, and hide the plain content view.
            ViewUtils.setVisibility(title, View.VISIBLE).setText(bean.content);
            ViewUtils.setVisibility(feedback_content, View.VISIBLE).setText(bean.title);
            ViewUtils.setVisibility(content, View.GONE);
        } else {
            switch (bean.style_type) {
                case 5://一句话消息通知
                    ViewUtils.setVisibility(feedback_content, View.GONE);
                    ViewUtils.setVisibility(title, View.GONE);
                    ViewUtils.setVisibility(content, View.VISIBLE);
                    content.setText(bean.content);
                    break;
                case 2:
                case 4://有标题
                    ViewUtils.setVisibility(title, View.GONE);
                    ViewUtils.setVisibility(feedback_content, View.GONE);
                    ViewUtils.setVisibility(content, View.VISIBLE);
                    // TextUtils.isEmpty covers both null and "", so a notice with no title shows
                    // only its content.
                    ViewUtils.setVisibility(rtvTitleUnderContent, TextUtils.isEmpty(bean.title) ? View.GONE : View.VISIBLE);//标题为空的时候不展示
                    content.setText(bean.content);
                    rtvTitleUnderContent.setText(bean.title);
                    break;
                case 1://有标题和跳转按钮
                    ViewUtils.setVisibility(title, View.GONE);
                    ViewUtils.setVisibility(feedback_content, View.GONE);
                    ViewUtils.setVisibility(content, View.GONE);
                    ViewUtils.setVisibility(llMessageType5, View.VISIBLE);
                    View llMessageType5Join = viewHolder.getView(R.id.llMessageType5Join);
                    // The join area, and with it the link, appears only when redirect_links is
                    // neither null nor empty.
                    ViewUtils.setVisibility(llMessageType5Join, TextUtils.isEmpty(bean.redirect_links) ? View.GONE : View.VISIBLE);//判断跳转链接是否为空
                    // Set again on every bind, so a click opens the link of the notice bound now,
                    // not of one the row showed earlier.
                    llMessageType5Join.setOnClickListener(view -> {
                        jumpToLink(bean, view);
                    });
                    TextView btnAction = viewHolder.getView(R.id.tvMessageType5Join);
                    viewHolder.setText(R.id.tvMessageType5Title, bean.title);
                    viewHolder.setText(R.id.tvMessageType5Content, bean.content);
                    btnAction.setText(bean.redirect_links_name);

                    ImageView imageView = viewHolder.getView(R.id.imgMessageType5Join);
                    // Tints the join icon with the theme color resource on each bind.
                    imageView.setColorFilter(imageView.getResources().getColor(R.color.color_normal_theme));
                    break;
                // Any style type not listed falls back to showing only the content text, with no
                // link area.
                default://不存在 style_type 不展示任何点击，不能点击
                    ViewUtils.setVisibility(title, View.GONE);
                    ViewUtils.setVisibility(feedback_content, View.GONE);
                    ViewUtils.setVisibility(content, View.VISIBLE).setText(bean.content);
                    break;
            }
        }
        // The same adapter instance handles every row's long press.
        viewHolder.itemView.setOnLongClickListener(this);


    }

    private static void jumpToLink(Message bean, View view) {
        JumpUtils.activityJump(view.getContext(), bean.redirect_links);
    }

    /**
     * Removes the first element equal to item, then notifies at the given position, so position
     * must be the index item had or the wrong row is animated out.
     */
    public void removeItem(MessageWrapper item, int position) {
        getData().remove(item);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onLongClick(View v) {
        // Item and position come from view tags, not from the bind call; returning false leaves
        // the long click unconsumed.
        if (listener != null)
            listener.onMessageLongClick((MessageWrapper) v.getTag(R.id.xsb_view_tag_item), (Integer) v.getTag(R.id.xsb_view_tag_item_position));

        return false;
    }

    //定义消息长按回调事件
    public interface MessageListener {
        void onMessageLongClick(MessageWrapper item, int position);
    }
}
