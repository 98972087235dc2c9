/*
 * Immutable carrier for a channel plus the page and section names used when logging clicks on it.
 */
package app.home;

import com.kakao.playball.domain.model.channel.Channel;

public final class ChannelArgs {

    public final Channel channel;

    public final String fromPage;

    public final String fromSection;

    /**
     * All three arguments must be non-null; the parameter order puts fromSection before fromPage.
     */
    public ChannelArgs(Channel channel, String fromSection, String fromPage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channel, "channel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fromSection, "fromSection");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fromPage, "fromPage");
        this.channel = channel;
        this.fromSection = fromSection;
        this.fromPage = fromPage;
    }
}
