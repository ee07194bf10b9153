package com.pribevan.xsb_news.bean;

/**
 * 新闻详情
 */
public class NewsDetailBean {
    /**
     * 稿件标题
     */
    public String doc_title;
}
