/*
 * Plain data holder for one account notice. MessageAdapter reads notice_type and style_type to
 * choose the row's views, and the text, time and redirect fields to fill them.
 */
package com.pribevan.xsb_mine.bean;

public class Message {
    public long id;
    /**
     * 推送内容
     */
    public String content;
    /**
     * 推送时间，毫秒值
     */
    public long push_time;
    /**
     * 样式类型
     */
    public int style_type;
    /**
     * 标题
     */
    public String title;
    /**
     * 跳转类型
     */
    public int redirect_type;
    /**
     * 链接名称
     */
    public String redirect_links_name;
    /**
     * 跳转链接
     */
    public String redirect_links;

    /**
     * 消息来源，3：用户反馈通知
     */
    public int notice_type;

}
