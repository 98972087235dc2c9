package com.kakao.playball.ui.viewmodel;

import c2.r.s;
import c2.r.v;

import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.live.LiveLink;

/**
 * Forwards the channel of each LiveLink to the channel mediator and skips links whose channel is
 * null, so the previous channel stays.
 */
public final class ChannelFromLiveLinkObserver implements v {
    public final s<Channel> channelMediator;

    public ChannelFromLiveLinkObserver(s<Channel> channelMediator) {
        this.channelMediator = channelMediator;
    }

    @Override
    public void d(Object o) {
        Channel channel = ((LiveLink) o).getChannel();
        if (channel != null) {
            channelMediator.k(channel);
        }
    }
}
