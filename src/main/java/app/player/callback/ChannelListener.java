package app.player.callback;

import androidx.annotation.NonNull;

import com.kakao.playball.domain.model.channel.Channel;

/**
 * Receives user actions on a channel; every callback is given a non-null Channel.
 */
public interface ChannelListener {
    void onChannelClick(@NonNull Channel channel);
    void onChannelFollow(@NonNull Channel channel);
    void onChannelUnfollow(@NonNull Channel channel);
    /**
     * @param position : position of the Channel
     * @param channel : the Channel object
     */
    void onChannelPosition(int position, @NonNull Channel channel);
}
