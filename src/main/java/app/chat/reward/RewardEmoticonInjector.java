package app.chat.reward;

import com.kakao.playball.ui.chat.reward.RewardEmoticonView;

/**
 * RewardEmoticonViewBase casts h() to this to fill a view's members.
 */
public interface RewardEmoticonInjector {

    void inject(RewardEmoticonView rewardEmoticonView);

}
