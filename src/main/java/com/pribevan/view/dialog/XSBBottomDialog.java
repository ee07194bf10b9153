/*
 * Base for bottom dialogs whose subclass names a layout and then wires that layout's views.
 */
package com.pribevan.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * 底部弹窗基类：onCreate 里加载 getLayoutId() 的布局，再调用 initView()
 */
public abstract class XSBBottomDialog<T> extends Dialog {

    public XSBBottomDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before initView, so findViewById calls in initView find the
        // layout's views.
        setContentView(getLayoutId());
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    /**
     * 子类设置窗口位置和大小
     */
    public void initWindow(Window window) {
    }

    /**
     * Item listener that also receives the dialog, so a handler can dismiss it or work with it.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int position, XSBBottomDialog<T> dialog);
    }
}
