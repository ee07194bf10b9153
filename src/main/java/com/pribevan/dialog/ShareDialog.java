/*
 * Builds a bottom share sheet with two grids of share targets, a cancel button and three mutually
 * exclusive options: a right option and two image cards, left and last. Choosing either card swaps
 * the bottom grid for a two-item copy-link/save list and sets shareCard. Choosing the right option
 * restores the caller's grid and clears shareCard. URLs and titles passed to setCardData,
 * setLastCardData, showCardLink and setShareLinkTypeFrom are read when initView builds the views,
 * while setTopData and setBottomData need the adapters that initView creates. Grid clicks are
 * forwarded to caller-registered listeners along with this dialog.
 */
package com.pribevan.dialog;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.Target;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.Utils;
import com.pribevan.view.dialog.XSBBottomDialog;
import com.pribevan.view.dialog.XSBBottomGridDialog;
import com.pribevan.xsb_news.NewsPicSavedListener;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.bean.NewsDetailBean;
import com.zjrb.core.common.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享弹窗
 */

public class ShareDialog extends XSBBottomDialog<XSBBottomGridDialog.GridItem> {

    /**
     * 底部点击事件监听器
     */
    OnItemClickListener<XSBBottomGridDialog.GridItem> bottomItemClickListener;
    /**
     * 顶部点击事件监听器
     */
    OnItemClickListener<XSBBottomGridDialog.GridItem> topItemClickListener;
    /**
     * 取消
     */
    TextView cancelView;
    /**
     * 分享来源
     */
    TextView shareLinkFromView;
    /**
     * 顶部列表
     */
    RecyclerView topRecyclerView;
    /**
     * Created in initView and filled by setTopData, so it is null until initView has run.
     */
    BaseRecyclerAdapter<XSBBottomGridDialog.GridItem, BaseRecycleViewHolder> topAdapter;
    /**
     * 底部列表
     */
    RecyclerView bottomRecyclerView;
    /**
     * Created in initView. The right option reinstalls it on the bottom list after a card has
     * replaced it with listAdapter.
     */
    BaseRecyclerAdapter<XSBBottomGridDialog.GridItem, BaseRecycleViewHolder> bottomAdapter;
    /**
     * 复制链接、保存到本地列表
     */
    BaseRecyclerAdapter<XSBBottomGridDialog.GridItem, BaseRecycleViewHolder> listAdapter;
    /**
     * 右图按钮
     */
    ImageView rightChooseView;
    /**
     * 左图按钮
     */
    ImageView leftChooseView;
    /**
     * 右图最后一张图按钮
     */
    ImageView lastChooseView;
    /**
     * 右图
     */
    View rightCardView;
    /**
     * 左图
     */
    View leftCardView;
    /**
     * 分享卡片 左右
     */
    View cardLayout;
    /**
     * 分享卡片last 左右
     */
    View lastCardLayout;
    //是否选择了卡片图片分享
    boolean shareCard;
    /**
     * shareCard
     */
    ImageView cardImageView;
    /**
     * shareCardLast
     */
    ImageView lastCardImageView;
    /**
     * 分享图标题
     */
    TextView titleView;
    /**
     * 传来的标题
     */
    String cardLinkTitle;

    /**
     * Article whose doc_title is written to the title view when showCardLink has supplied no card
     * title.
     */
    NewsDetailBean newsDetail;
    /**
     * 图片one
     */
    String cardImgUrl;
    /**
     * 图片last
     */
    String lastImgUrl;
    /**
     * Spacer shown and hidden together with lastCardLayout.
     */
    View lastSpaceView;
    /**
     * Tap targets that open a full-screen preview of the first and last card image.
     */
    View cardContainer;
    View cardLastContainer;
    /**
     * Source label text. When it is empty, initView falls back to string resources.
     */
    private String shareLinkTypeFrom;

    /**
     * 图片URL
     *
     * @return string
     */
    public String getCardImgUrl() {
        // If the last card is selected, this returns the last card's URL, so callers get the URL
        // of whichever image card is selected. lastCardLayout is null until initView assigns it. A
        // comma-separated value keeps only its first entry: "a.jpg,b.jpg" gives "a.jpg". Null is
        // returned as null.
        if (lastCardLayout != null && lastCardLayout.isSelected()) {
            return getLastCardImgUrl();
        }
        if (cardImgUrl != null && cardImgUrl.contains(",")) {
            return cardImgUrl.split(",")[0];
        }
        return cardImgUrl;
    }

    /**
     * 图片2 URL
     *
     * @return lasturl
     */
    public String getLastCardImgUrl() {
        // Keeps only the first of comma-separated URLs, for example "x.png,y.png" gives "x.png".
        // Null and values without a comma are returned unchanged.
        if (lastImgUrl != null && lastImgUrl.contains(",")) {
            return lastImgUrl.split(",")[0];
        }
        return lastImgUrl;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public ShareDialog(Context context) {
        this(context, R.style.share_dialog_bottom);
    }

    public ShareDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * 获取dialog视图id
     */
    @Override
    public int getLayoutId() {
        return R.layout.news_dialog_share_layout;
    }

    @Override
    public void initView() {
        setCanceledOnTouchOutside(true);
        topRecyclerView = findViewById(R.id.topRecyclerView);
        titleView = findViewById(R.id.tv_shareLinkTypeTitle);
        // Both grids use the same item layout and binder, and their items arrive later through
        // setTopData and setBottomData.
        topAdapter = new BaseRecyclerAdapter<XSBBottomGridDialog.GridItem, BaseRecycleViewHolder>(R.layout.news_share_itemlayout_vertical) {
            @Override
            protected void setViewData(BaseRecycleViewHolder holder, XSBBottomGridDialog.GridItem item, int position) {
                initViewHolderItem(holder, item);
            }
        };
        topRecyclerView.setAdapter(topAdapter);
        // The adapter's three-argument callback is extended with this dialog, so a listener can
        // dismiss it or query isShareCard and getCardImgUrl.
        topAdapter.setOnItemClickListener(new com.pribevan.listener.OnItemClickListener<XSBBottomGridDialog.GridItem>() {
            @Override
            public void onItemClick(View view, XSBBottomGridDialog.GridItem item, int pos) {
                if (topItemClickListener != null) {
                    topItemClickListener.onItemClick(view, item, pos, ShareDialog.this);
                }
            }
        });
        bottomRecyclerView = findViewById(R.id.bottomRecyclerView);
        bottomAdapter = new BaseRecyclerAdapter<XSBBottomGridDialog.GridItem, BaseRecycleViewHolder>(R.layout.news_share_itemlayout_vertical) {
            @Override
            protected void setViewData(BaseRecycleViewHolder holder, XSBBottomGridDialog.GridItem item, int position) {
                initViewHolderItem(holder, item);
            }
        };
        bottomRecyclerView.setAdapter(bottomAdapter);
        bottomAdapter.setOnItemClickListener(new com.pribevan.listener.OnItemClickListener<XSBBottomGridDialog.GridItem>() {
            @Override
            public void onItemClick(View view, XSBBottomGridDialog.GridItem item, int pos) {
                if (bottomItemClickListener != null) {
                    bottomItemClickListener.onItemClick(view, item, pos, ShareDialog.this);
                }
            }
        });

        cancelView = findViewById(R.id.tv_cancel);
        if (cancelView != null) {
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareDialog.this.dismiss();
                }
            });
        }

        // Initial state: the right option is selected and shareCard stays false, so the bottom
        // grid shows the caller's items.
        rightCardView = findViewById(R.id.ll_cardRight);
        if (rightCardView != null) {
            rightCardView.setSelected(true);//默认选择分享图片
        }
        leftCardView = findViewById(R.id.ll_cardLeft);
        if (leftCardView != null) {
            leftCardView.setSelected(false);
        }

        cardContainer = findViewById(R.id.fl_shareCard);
        cardLastContainer = findViewById(R.id.fl_shareCardLast);
        cardImageView = findViewById(R.id.img_shareCard);
        lastCardImageView = findViewById(R.id.img_shareCardLast);
        rightChooseView = findViewById(R.id.img_rightChoose);
        if (rightChooseView != null) {
            // All three handlers keep exactly one option selected by switching the pressed button
            // to the selected drawable, the other two to unselected, and updating the matching
            // layouts. lastCardLayout is assigned further down in initView, but the lambda reads
            // the field at click time, so it sees that later value.
            rightChooseView.setOnClickListener(view -> {//点击图片
                rightChooseView.setImageResource(R.drawable.news_share_card_select_btn);
                leftChooseView.setImageResource(R.drawable.news_share_card_unselect_btn);
                lastChooseView.setImageResource(R.drawable.news_share_card_unselect_btn);
                if (rightCardView != null) {
                    rightCardView.setSelected(true);
                }
                if (leftCardView != null) {
                    leftCardView.setSelected(false);
                }
                if (lastCardLayout != null) {
                    lastCardLayout.setSelected(false);
                }
                // Puts the caller's grid back. shareCard false tells callers that no image card is
                // chosen.
                bottomRecyclerView.setAdapter(bottomAdapter);
                shareCard = false;
            });
        }
        leftChooseView = findViewById(R.id.img_leftChoose);
        if (leftChooseView != null) {
            leftChooseView.setOnClickListener(view -> {
                leftChooseView.setImageResource(R.drawable.news_share_card_select_btn);
                rightChooseView.setImageResource(R.drawable.news_share_card_unselect_btn);
                lastChooseView.setImageResource(R.drawable.news_share_card_unselect_btn);
                if (leftCardView != null) {
                    leftCardView.setSelected(true);
                }
                if (rightCardView != null) {
                    rightCardView.setSelected(false);
                }
                if (lastCardLayout != null) {
                    lastCardLayout.setSelected(false);
                }
                // listAdapter is read at click time, after initView has finished building it
                // below.
                bottomRecyclerView.setAdapter(listAdapter);
                shareCard = true;
            });
        }

        lastChooseView = findViewById(R.id.img_ChooseLast);
        if (lastChooseView != null) {
            lastChooseView.setOnClickListener(view -> {
                lastChooseView.setImageResource(R.drawable.news_share_card_select_btn);
                leftChooseView.setImageResource(R.drawable.news_share_card_unselect_btn);
                rightChooseView.setImageResource(R.drawable.news_share_card_unselect_btn);
                if (leftCardView != null) {
                    leftCardView.setSelected(false);
                }
                if (rightCardView != null) {
                    rightCardView.setSelected(false);
                }
                if (lastCardLayout != null) {
                    lastCardLayout.setSelected(true);
                }
                // Selecting lastCardLayout makes getCardImgUrl return the last card's URL from now
                // on.
                bottomRecyclerView.setAdapter(listAdapter);
                shareCard = true;
            });
        }

        shareLinkFromView = findViewById(R.id.tv_shareLinkTypeFrom);
        if (shareLinkFromView != null) {
            // Source label order: an explicit shareLinkTypeFrom wins, then the shareFrom_all
            // string, then the shareFrom format filled with app_name.
            if (!TextUtils.isEmpty(shareLinkTypeFrom)) {
                shareLinkFromView.setText(shareLinkTypeFrom);
            } else {
                String shareFromAll = shareLinkFromView.getResources().getString(R.string.news_share_dialog_shareFrom_all);
                if (TextUtils.isEmpty(shareFromAll)) {
                    shareLinkFromView.setText(shareLinkFromView.getResources().getString(R.string.news_share_dialog_shareFrom, shareLinkFromView.getResources().getString(R.string.app_name)));
                } else {
                    shareLinkFromView.setText(shareFromAll);
                }
            }
        }
        //有卡片图片时显示分享卡片
        cardLayout = findViewById(R.id.ll_shareCard);
        // The first card is shown only when cardImgUrl is non-empty at the time initView runs.
        if (TextUtils.isEmpty(cardImgUrl)) {
            Utils.q0(cardLayout, View.GONE);
        } else {
            Utils.q0(cardLayout, View.VISIBLE);
            // setCardData overwrites the title with doc_title. The card title set next takes
            // precedence, and the doc_title write further down leaves it in place.
            setCardData(cardImgUrl, newsDetail);
            if (!TextUtils.isEmpty(cardLinkTitle) && titleView != null) {
                titleView.setText(cardLinkTitle);
            }
            // Hook for subclasses. It is empty here.
            loadCardUrl();
        }
        // Each image view is visible only when its own URL is set.
        Utils.q0(cardImageView, TextUtils.isEmpty(cardImgUrl) ? View.GONE : View.VISIBLE);
        Utils.q0(lastCardImageView, TextUtils.isEmpty(lastImgUrl) ? View.GONE : View.VISIBLE);
        // The action list is built if either card has an image. For example, setting only
        // lastImgUrl still yields the copy-link and save items.
        if (!TextUtils.isEmpty(cardImgUrl) || !TextUtils.isEmpty(lastImgUrl)) {
            List<XSBBottomGridDialog.GridItem> list = new ArrayList<>();
            list.add(XSBBottomGridDialog.c(R.mipmap.app_share_icon_link_dialog, "复制链接"));
            list.add(XSBBottomGridDialog.c(R.mipmap.app_share_save_icon, "保存到本地"));
            listAdapter = new BaseRecyclerAdapter<XSBBottomGridDialog.GridItem, BaseRecycleViewHolder>(list, R.layout.news_share_itemlayout_vertical) {
                @Override
                protected void setViewData(BaseRecycleViewHolder holder, XSBBottomGridDialog.GridItem item, int position) {
                    initViewHolderItem(holder, item);
                }
            };
            listAdapter.setOnItemClickListener((view, item, position) -> {
                // Items are told apart by comparing item.a with the same literal strings passed
                // when the list was built above, so both places must change together.
                if (TextUtils.equals("保存到本地", item.a)) {//保存到本地
                    // getCardImgUrl already yields the last card's URL when lastCardLayout is
                    // selected, so the saved image follows the selected card.
                    saveImage(getActivityContext(cancelView), lastChooseView.isSelected());
                } else if (TextUtils.equals("复制链接", item.a)) {//复制链接
                    // Copy link is not handled here. It goes to the caller's bottom listener
                    // together with this dialog.
                    if (bottomItemClickListener != null) {
                        bottomItemClickListener.onItemClick(view, item, position, ShareDialog.this);
                    }
                }
            });

            // lastCardLayout is assigned only further down, so on the first pass this yields the
            // first card's URL, not the last one.
            String imgurl = getCardImgUrl();
            if (!TextUtils.isEmpty(imgurl)) {
                GlideApp.k(cardImageView).load(imgurl).override(Target.SIZE_ORIGINAL).centerInside().into(cardImageView);
            }
            String lastimgurl = getLastCardImgUrl();
            if (!TextUtils.isEmpty(lastimgurl)) {
                GlideApp.k(lastCardImageView).load(lastimgurl).override(Target.SIZE_ORIGINAL).centerInside().into(lastCardImageView);
            }
        }

        // Each card previews its own image, whichever card is selected.
        cardContainer.setOnClickListener(view -> {
            showPreview(view, cardImgUrl);
        });
        cardLastContainer.setOnClickListener(view -> {
            showPreview(view, getLastCardImgUrl());
        });
        // The article title is applied only when showCardLink supplied no title, so a card title
        // set earlier is not overwritten here.
        if (titleView != null && newsDetail != null && TextUtils.isEmpty(cardLinkTitle)) {
            titleView.setText(newsDetail.doc_title);
        }
        lastSpaceView = findViewById(R.id.viewLastSpace);
        lastCardLayout = findViewById(R.id.ll_cardLast);
        // The last card and its spacer appear only when lastImgUrl is set. This branch also puts
        // the card title back over the doc_title that setLastCardData writes.
        if (TextUtils.isEmpty(lastImgUrl)) {
            Utils.q0(lastSpaceView, View.GONE);
            Utils.q0(lastCardLayout, View.GONE);
        } else {
            Utils.q0(lastSpaceView, View.VISIBLE);
            Utils.q0(lastCardLayout, View.VISIBLE);
            setLastCardData(lastImgUrl, newsDetail);
            if (!TextUtils.isEmpty(cardLinkTitle) && titleView != null) {
                titleView.setText(cardLinkTitle);
            }
            // Hook for subclasses. It is empty here.
            loadLastCardUrl();
        }
        initWindow(getWindow());
    }

    /**
     * When the view's context is a ContextThemeWrapper, this unwraps one level to its base
     * context, which is used to open the preview and to save images. Any other context is returned
     * unchanged.
     */
    public Context getActivityContext(View view) {
        if (view.getContext() instanceof ContextThemeWrapper) {
            return ((ContextThemeWrapper) view.getContext()).getBaseContext();
        }
        return view.getContext();
    }

    public RecyclerView getTopRecyclerView() {
        return topRecyclerView;
    }

    public RecyclerView getBottomRecyclerView() {
        return bottomRecyclerView;
    }

    public void loadCardUrl() {
        //获取卡片分享图，默认空实现
    }

    public void loadLastCardUrl() {
        //获取卡片分享图，默认空实现
    }


    public void initViewHolderItem(BaseRecycleViewHolder viewHolder, XSBBottomGridDialog.GridItem item) {
        View layout = viewHolder.getView(R.id.ll_parent);
        // The item width is a fifth of DensityUtil.c's result minus 10. For example, 1080 gives
        // 1080 / 5 - 10 = 206.
        int width = DensityUtil.c(layout.getContext()) / 5 - 10;
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = width;
        layout.setLayoutParams(params);
        ImageView view = viewHolder.getView(R.id.civ_itemLayout_left);
        TextView tv = viewHolder.getView(R.id.rtv_itemLayout_title);
        view.setImageResource(item.b);
        tv.setText(item.a);
    }

    @Override
    public void initWindow(Window window) {
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The sheet is anchored at the bottom, spans the full width and is only as tall as its
            // content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * True after the left or last card is tapped. It is false initially and after the right option
     * is tapped.
     */
    public boolean isShareCard() {
        return shareCard;
    }

    /**
     * 保存图片到本地
     *
     * @param context context
     * @param last    last
     */
    public void saveImage(Context context, boolean last) {
        // last picks the last card's URL. Otherwise getCardImgUrl returns the selected card's URL.
        String url = last ? getLastCardImgUrl() : getCardImgUrl();
        if (!TextUtils.isEmpty(url)) {//保存到本地
            // The dialog is dismissed whether saving succeeds or fails. An empty URL skips saving
            // and leaves the dialog open.
            Utils.S(context, url, new NewsPicSavedListener() {
                @Override
                public void hasSaved(String url) {
                    ShareDialog.this.dismiss();
                }

                @Override
                public void onSaveImageFailed(String imgUrl) {
                    ShareDialog.this.dismiss();
                }
            });
        }
    }

    /**
     * 分享图片数据
     *
     * @param sharecardUrl sharecardUrl
     * @param newsDetail   newsDetail
     */
    public void setCardData(String sharecardUrl, NewsDetailBean newsDetail) {
        // Stores only the first of comma-separated URLs. The title is written at once only if
        // titleView exists, which is after initView. Before that, only the fields are stored.
        if (sharecardUrl != null && sharecardUrl.contains(",")) {
            cardImgUrl = sharecardUrl.split(",")[0];
        } else {
            cardImgUrl = sharecardUrl;
        }
        this.newsDetail = newsDetail;
        if (titleView != null && newsDetail != null) {
            titleView.setText(newsDetail.doc_title);
        }
    }

    /**
     * 分享图片数据
     *
     * @param sharecardUrl sharecardUrl
     * @param newsDetail   newsDetail
     */
    public void setLastCardData(String sharecardUrl, NewsDetailBean newsDetail) {
        // Same rules as setCardData, but for the last card. A non-empty result makes initView show
        // the last card and its spacer.
        if (sharecardUrl != null && sharecardUrl.contains(",")) {
            lastImgUrl = sharecardUrl.split(",")[0];
        } else {
            lastImgUrl = sharecardUrl;
        }
        this.newsDetail = newsDetail;
        if (titleView != null && newsDetail != null) {
            titleView.setText(newsDetail.doc_title);
        }
    }

    /**
     * 显示大图预览
     *
     * @param view 当前activity的view
     * @param url  当前图片的url
     */
    public void showPreview(View view, String url) {
        // Empty URLs are ignored. Each tap creates a new PreviewImgDialog on the unwrapped context
        // and stores the URL before show.
        if (!TextUtils.isEmpty(url)) {
            PreviewImgDialog previewImgDialog = new PreviewImgDialog(getActivityContext(view));
            previewImgDialog.showCard(url);
            previewImgDialog.show();
        }
    }

    //权限申请回调，授权后保存图片
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Acts only for request code 700, and only when a first card URL and its image view exist.
        // Only the first grant result is checked.
        if (!TextUtils.isEmpty(cardImgUrl) && cardImageView != null && 700 == requestCode) {
            if (grantResults.length > 0 && PackageManager.PERMISSION_GRANTED == grantResults[0]) {
                saveImage(getActivityContext(cancelView), lastChooseView.isSelected());//保存到本地
            }
        }
    }

    public void setBottomData(List<XSBBottomGridDialog.GridItem> items) {
        // Requires initView to have created bottomAdapter first.
        bottomAdapter.setData(items);
        bottomAdapter.notifyDataSetChanged();
    }

    public void setBottomOnItemClickListener(OnItemClickListener<XSBBottomGridDialog.GridItem> itemClickListener) {
        bottomItemClickListener = itemClickListener;
    }

    public void setShareLinkTypeFrom(String shareLinkTypeFrom) {
        this.shareLinkTypeFrom = shareLinkTypeFrom;
        // Before initView, the value is only stored and initView applies it. Afterwards, the label
        // updates immediately.
        if (shareLinkFromView != null && !TextUtils.isEmpty(shareLinkTypeFrom)) {
            shareLinkFromView.setText(shareLinkTypeFrom);
        }
    }

    public void setTopData(List<XSBBottomGridDialog.GridItem> items) {
        // Requires initView to have created topAdapter first.
        topAdapter.setData(items);
        topAdapter.notifyDataSetChanged();
    }

    public void setTopOnItemClickListener(OnItemClickListener<XSBBottomGridDialog.GridItem> itemClickListener) {
        topItemClickListener = itemClickListener;
    }

    /**
     * 设置卡片图片和标题
     *
     * @param imgurl 卡片图片url
     * @param title  卡片标题
     */
    public void showCardLink(String imgurl, String title) {
        // Stores only the first of comma-separated URLs. The title is kept only when both the
        // original URL and the title are non-empty, so a title without a URL is ignored.
        if (imgurl != null && imgurl.contains(",")) {
            cardImgUrl = imgurl.split(",")[0];
        } else {
            cardImgUrl = imgurl;
        }
        if (!TextUtils.isEmpty(imgurl) && !TextUtils.isEmpty(title)) {
            cardLinkTitle = title;
            if (titleView != null) {
                titleView.setText(title);
            }
        }
    }
}
