/*
 * Decides whether the chat view model should suggest adding the current channel to favorites, then
 * redraws the feedback list so the new flag shows.
 */
package ui.player.live.detail;

import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChannelChangeHandler extends Lambda<Unit> implements Function1<Channel, Unit> {
    public final LivePlayerFragment fragment;

    public ChannelChangeHandler(final LivePlayerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * The suggestion is on only for a non-null channel that is neither subscribed nor original; a
     * null channel turns it off.
     */
    @Override
    public Unit invoke(final Channel channel) {
        ((ChatViewModel) fragment.chatViewModelLazy.getValue()).suggestFavoriteEnabled =  (channel != null && !channel.isSubscribe() && !channel.isOriginal());
        fragment.getFeedbackAdapter().notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
