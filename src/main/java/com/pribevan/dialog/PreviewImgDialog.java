/*
 * Shows one image in a bottom-anchored dialog that fills the screen and has a close button.
 * showCard only stores the URL and initView reads it, so the URL must be set before initView runs
 * for the image to load. Setting it later has no visible effect, because nothing reloads the
 * image.
 */
package com.pribevan.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;
import com.pribevan.utils.Utils;
import com.pribevan.view.dialog.XSBBottomDialog;
import com.pribevan.view.dialog.XSBBottomGridDialog;
import com.pribevan.xsb_news.R;
import com.zjrb.core.common.glide.GlideApp;

/**
 * 图片预览弹窗
 */
public class PreviewImgDialog extends XSBBottomDialog<XSBBottomGridDialog.GridItem> {
    ImageView previewImage;
    String cardImgUrl;

    public PreviewImgDialog(Context context) {
        this(context, R.style.share_dialog_bottom);
    }

    public PreviewImgDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_dialog_preview_img_layout;
    }


    @Override
    public void initView() {
        setCanceledOnTouchOutside(true);
        ImageView ivClose = findViewById(R.id.img_close);
        if (ivClose != null) {
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreviewImgDialog.this.dismiss();
                }
            });
        }
        previewImage = findViewById(R.id.img_preview);
        // With an empty or null URL, no load request is made and the image view keeps its
        // layout-defined state.
        if (!TextUtils.isEmpty(cardImgUrl)) {//默认卡片图片
            Utils.q0(previewImage, View.VISIBLE);
            // SIZE_ORIGINAL asks Glide for the image at its full pixel size, and centerInside
            // scales it down to fit without cropping.
            GlideApp.k(previewImage).load(cardImgUrl).override(Target.SIZE_ORIGINAL).centerInside().into(previewImage);
        }
        initWindow(getWindow());
    }

    @Override
    public void initWindow(Window window) {
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Unlike ShareDialog, which wraps its content height, the preview takes the full width
            // and height of the window.
            window.setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Only records the URL and does not show the dialog or load anything, so the caller calls show
     * afterwards, as ShareDialog.showPreview does.
     */
    public void showCard(String cardImgUrl) {
        this.cardImgUrl = cardImgUrl;
    }
}
