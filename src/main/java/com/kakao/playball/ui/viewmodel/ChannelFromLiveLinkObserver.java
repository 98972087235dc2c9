/*
 * Copies the channel of each LiveLink emission into a channel mediator. Null channels are skipped,
 * so the mediator keeps whatever channel it last held, possibly one that was set from a clip link.
 */
package com.kakao.playball.ui.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.live.LiveLink;

public final class ChannelFromLiveLinkObserver implements Observer {
    public final MediatorLiveData<Channel> channelMediator;

    public ChannelFromLiveLinkObserver(MediatorLiveData<Channel> channelMediator) {
        this.channelMediator = channelMediator;
    }

    @Override
    public void onChanged(Object o) {
        Channel channel = ((LiveLink) o).getChannel();
        if (channel != null) {
            channelMediator.setValue(channel);
        }
    }
}
