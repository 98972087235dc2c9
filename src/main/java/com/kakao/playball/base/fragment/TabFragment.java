/*
 * Base for tab fragments that adds a first-load hook and a screen name, and requires ViewScroller.
 */
package com.kakao.playball.base.fragment;

import com.kakao.playball.common.listener.ViewScroller;

/**
 * TabFragment Abstract
 */
public abstract class TabFragment extends BaseFragment implements ViewScroller {

    public abstract void loadFirst();

    public abstract String getScreenName();
}
