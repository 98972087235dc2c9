package com.kakao.playball.ui.home.tving;

import com.kakao.playball.ui.home.common.HomeTagTabFragmentView;

/** The partner linear-TV tab: its live channels, by the chosen genre. */
public interface HomeTvingTVTabFragmentView extends HomeTagTabFragmentView {
}
