package com.kakao.playball.ui.home.tv;

import androidx.recyclerview.widget.GridLayoutManager;

import com.kakao.playball.domain.model.home.HomeTVTabHeaderData;
import com.kakao.playball.ui.home.common.HomeTagTabFragmentView;

/** The TV tab: the TV lives, the TV theme and the real-time recommended clips above the live list. */
public interface HomeTVTabFragmentView extends HomeTagTabFragmentView {
    void setTVTabHeaderItem(HomeTVTabHeaderData tvTabHeaderItem);

    GridLayoutManager getGridLayoutManager();
}
