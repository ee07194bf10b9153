package com.pribevan.xsb_mine.fragment;

import androidx.fragment.app.Fragment;

/**
 * “我的”页
 */
public class MineFragment extends Fragment {
    /**
     * 菜单里有邀请好友
     */
    public boolean hasYaoQingHaoyou;
}
