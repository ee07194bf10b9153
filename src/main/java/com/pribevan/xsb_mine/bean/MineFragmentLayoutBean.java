package com.pribevan.xsb_mine.bean;

/**
 * “我的”页菜单项
 */
public class MineFragmentLayoutBean {
    /**
     * 跳转链接
     */
    public String url;
    /**
     * 名称
     */
    public String name;
    /**
     * 图标地址
     */
    public String icon;
}
