/*
 * Event requesting navigation to a channel home, identified either by a full Channel object or by
 * an id with an optional name, plus a from string. Each constructor fills only its own subset of
 * fields, so readers must test which identifier is non-null.
 */
package com.kakao.playball.event;

import androidx.annotation.NonNull;

import com.kakao.playball.event.base.BaseEvent;
import com.kakao.playball.domain.model.channel.Channel;

public class GoChannelHomeEvent extends BaseEvent {
    public Channel channel;
    public String channelName;
    public String from;
    public Long channelId;

    /**
     * Sets no payload: channel, channelId, channelName and from all stay null.
     */
    public GoChannelHomeEvent(@EventConstants.EventCode int eventCode) {
        super(eventCode);
    }

    public Channel getChannel() {
        return channel;
    }

    public Long getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getFrom() {
        return from;
    }

    public GoChannelHomeEvent(@EventConstants.EventCode int eventCode, @NonNull Channel channel, @NonNull String from) {
        super(eventCode);
        this.channel = channel;
        this.from = from;
    }

    public GoChannelHomeEvent(@EventConstants.EventCode int eventCode, @NonNull Long channelId, @NonNull String from) {
        super(eventCode);
        this.channelId = channelId;
        this.from = from;
    }

    /**
     * The only constructor that fills channelName; the other constructors leave getChannelName()
     * returning null.
     */
    public GoChannelHomeEvent(@EventConstants.EventCode int eventCode, @NonNull Long channelId, @NonNull String channelName, @NonNull String from) {
        super(eventCode);
        this.channelId = channelId;
        this.channelName = channelName;
        this.from = from;
    }
}
