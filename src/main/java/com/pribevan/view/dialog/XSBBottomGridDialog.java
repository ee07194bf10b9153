package com.pribevan.view.dialog;

/**
 * 底部宫格弹窗的条目
 */
public class XSBBottomGridDialog {

    /**
     * @param icon  图标资源
     * @param title 标题
     */
    public static GridItem c(int icon, String title) {
        GridItem item = new GridItem();
        item.a = title;
        item.b = icon;
        return item;
    }

    public static class GridItem {
        /**
         * 标题
         */
        public String a;
        /**
         * 图标资源
         */
        public int b;
    }
}
