/*
 * Result callback for Utils.S: hasSaved after the PNG is written, and onSaveImageFailed when the
 * load or the write fails.
 */
package com.pribevan.xsb_news;

/**
 * 图片保存结果
 */
public interface NewsPicSavedListener {
    void hasSaved(String url);

    void onSaveImageFailed(String url);
}
