package com.pribevan.xsb_news_common.bean;

/**
 * 新闻列表条目
 */
public class NewsBean {
    /**
     * 稿件标题
     */
    public String doc_title;
}
