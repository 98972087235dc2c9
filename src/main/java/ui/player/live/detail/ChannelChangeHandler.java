package ui.player.live.detail;

import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel;

import h2.Unit;
import h2.n.b.Function1;
import h2.n.c.Lambda;

public final class ChannelChangeHandler extends Lambda implements Function1<Channel, Unit> {
    public final LivePlayerFragment fragment;

    public ChannelChangeHandler(final LivePlayerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(final Channel channel) {
        ((ChatViewModel) fragment.chatViewModelLazy.getValue()).suggestSubscribe =  (channel != null && !channel.isSubscribe() && !channel.isOriginal());
        fragment.getAdapter().a_4.b();
        return Unit.a;
    }
}
