/*
 * Reports whether a link's channel is original. It returns false instead of throwing when the link
 * or its channel is null.
 */
package com.kakao.playball.domain.model.clip;

import com.kakao.playball.domain.model.channel.Channel;

public final class ClipLinkKt {
    public static final boolean isOriginal(Link link) {
        Channel channel = null;
        if (link != null) {
            channel = link.getChannel();
        }
        return channel == null ? false : channel.isOriginal();
    }
}
