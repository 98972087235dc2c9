package com.kakao.playball.ui.chat.reward;

/**
 * Callback reporting whether a reward emoticon loaded into its view.
 */
public interface RewardEmoticonViewLoadListener {
    void onLoadComplete();
    void onLoadFailed();
}
