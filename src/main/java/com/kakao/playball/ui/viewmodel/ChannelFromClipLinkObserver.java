package com.kakao.playball.ui.viewmodel;

import c2.r.s;
import c2.r.v;

import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.clip.ClipLink;

/**
 * Forwards the channel of each ClipLink to the channel mediator. A null link or a null channel is
 * skipped, which keeps the previous channel.
 */
public final class ChannelFromClipLinkObserver implements v {
    public final s<Channel> channelMediator;

    public ChannelFromClipLinkObserver(s<Channel> channelMediator) {
        this.channelMediator = channelMediator;
    }

    @Override
    public void d(Object o) {
        ClipLink it = (ClipLink) o;
        if (it != null) {
            Channel channel = it.getChannel();
            if (channel != null) {
                channelMediator.k(channel);
            }
        }
    }
}
