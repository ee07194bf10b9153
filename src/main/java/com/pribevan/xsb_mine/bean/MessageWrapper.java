package com.pribevan.xsb_mine.bean;

/**
 * 消息列表的一行
 */
public class MessageWrapper {
    /**
     * 账户消息
     */
    public Message account_notice_dto;
}
