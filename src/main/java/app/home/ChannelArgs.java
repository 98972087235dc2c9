package app.home;

import com.kakao.playball.domain.model.channel.Channel;

/**
 * Immutable channel plus the section and page names sent with its click tracking.
 */
public final class ChannelArgs {

    public final Channel channel;

    public final String fromPage;

    public final String fromSection;

    public ChannelArgs(Channel channel, String fromSection, String fromPage) {
        h2.n.c.k.e(channel, "channel");
        h2.n.c.k.e(fromSection, "fromSection");
        h2.n.c.k.e(fromPage, "fromPage");
        this.channel = channel;
        this.fromSection = fromSection;
        this.fromPage = fromPage;
    }
}
