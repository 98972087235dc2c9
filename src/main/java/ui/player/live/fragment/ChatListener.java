/*
 * Bridges chat layout callbacks to the detail view model: a message action reports the sender, a
 * message event ignores them, and the channel comes from the model's current value.
 */
package ui.player.live.fragment;

import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.ui.player.live.chatting.widget.ChatLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ChatListener implements ChatLayout.ChatLayoutListener {
    public final PlayerFragment fragment;

    public ChatListener(final PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessageAction(final String nickName, final String uuid) {
        Intrinsics.checkNotNullParameter(nickName, "nickName");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.fragment.getDetailViewModel().onClickChatReport(nickName, uuid);
    }

    @Override
    public void onMessageEvent(final String nickName, final String uuid) {
        Intrinsics.checkNotNullParameter(nickName, "nickName");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.fragment.getDetailViewModel().onClickChatIgnore(nickName, uuid);
    }

    @Override
    public Channel getChannel() {
        // LiveData's current value, which is null until a channel has been set.
        return this.fragment.getDetailViewModel().channelLive.getValue();
    }
}
