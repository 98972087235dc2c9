/*
 * Forwards the channel carried by each non-null ClipLink into a channel mediator. A null link, or
 * a link without a channel, sets nothing, so the mediator keeps the last channel it held, which
 * may have come from another source.
 */
package com.kakao.playball.ui.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.clip.ClipLink;

public final class ChannelFromClipLinkObserver implements Observer {
    public final MediatorLiveData<Channel> channelMediator;

    public ChannelFromClipLinkObserver(MediatorLiveData<Channel> channelMediator) {
        this.channelMediator = channelMediator;
    }

    @Override
    public void onChanged(Object o) {
        ClipLink it = (ClipLink) o;
        if (it != null) {
            Channel channel = it.getChannel();
            if (channel != null) {
                channelMediator.setValue(channel);
            }
        }
    }
}
