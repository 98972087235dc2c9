package com.kakao.playball.ui.channel;

import com.kakao.playball.mvp.presenter.Presenter;

/**
 * The older channel home's presenter. Its screen (ui/channel/ChannelHomeFragment) is another
 * version that nothing starts, so only what the built failed row calls stands here: its reload
 * loads the channel's data again from the first page.
 */
public abstract class ChannelHomeFragmentPresenterImpl implements Presenter {
    public abstract void loadFirstChannelData();
}
