/*
 * Fills the mine page rows from MineFragmentLayoutBean items using one of two layouts chosen at
 * construction. It sets a flag on the owning MineFragment when a bound item's url contains the
 * member_InviteFriendsActivity string.
 */
package com.pribevan.xsb_mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.view.RoundTextView;
import com.pribevan.view.item.ItemLayout;
import com.pribevan.xsb_mine.R;
import com.pribevan.xsb_mine.bean.MineFragmentLayoutBean;
import com.pribevan.xsb_mine.fragment.MineFragment;
import com.pribevan.xsb_mine.utils.ImageUtils;
import com.pribevan.xsb_mine.utils.ViewUtils;
import com.zjrb.core.common.glide.GlideApp;

public class MineAdapter extends BaseRecyclerAdapter<MineFragmentLayoutBean, BaseRecycleViewHolder> {
    private MineFragment mineFragment;

    public MineAdapter(MineFragment fragment, int layoutType) {
        // layoutType 1 picks xsb_mine_item_mine_item; any other value picks
        // xsb_mine_item_mine_item2, which setViewData tells apart through getLayout().
        super(layoutType == 1 ? R.layout.xsb_mine_item_mine_item : R.layout.xsb_mine_item_mine_item2);//根据参数展示布局
        mineFragment = fragment;
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder viewHolder, MineFragmentLayoutBean bean, int position) {
        // The flag is only ever set to true here, and only once a matching row has been bound.
        if (!TextUtils.isEmpty(bean.url) && bean.url.contains(viewHolder.itemView.getResources().getString(R.string.member_InviteFriendsActivity))) {
            mineFragment.hasYaoQingHaoyou = true;
        }
        if (getLayout() == R.layout.xsb_mine_item_mine_item2) {
            ImageView image = viewHolder.getView(R.id.mine_iv_top);
            RoundTextView textView = viewHolder.getView(R.id.mine_tv_title);
            ImageUtils.loadImage(image.getContext(), bean.icon.toString(), image);
            // A null or empty name is shown as an empty string.
            textView.setText(!TextUtils.isEmpty(bean.name) ? bean.name : "", 5);
        } else if (getLayout() == R.layout.xsb_mine_item_mine_item) {
            ItemLayout view = viewHolder.getView(R.id.il_layout);
            view.setTextLeft(bean.name);
            // The left image is made visible before the icon is loaded into it.
            GlideApp.k(view.getImgLeft())
                    .load(bean.icon.toString())
                    .into(ViewUtils.setVisibility(view.getImgLeft(), View.VISIBLE));
        }
    }


}
