/*
 * Event message pairing a Channel with the index handed to the IndexedItem superclass.
 */
package app.event.message;

import androidx.annotation.NonNull;

import app.indexing.IndexedItem;

import com.kakao.playball.domain.model.channel.Channel;

public class ChannelFrame extends IndexedItem {
    public final Channel channel;

    public ChannelFrame(int index, int value, @NonNull Channel channel) {
        super(index);
        this.channel = channel;
    }
}
