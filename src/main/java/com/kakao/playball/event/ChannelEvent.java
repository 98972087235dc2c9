/*
 * Event reporting a channel change (subscription added, subscription deleted or plus friend added)
 * together with the affected channel's id and the event code.
 */
package com.kakao.playball.event;

import androidx.annotation.IntDef;

import com.kakao.playball.event.base.BaseEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ChannelEvent extends BaseEvent {
    /**
     * Source-only IntDef: lint limits eventType to the three constants, but the runtime accepts
     * any int.
     */
    @IntDef({CHANNEL_EVENT_SUBSCRIBE_ADD, CHANNEL_EVENT_SUBSCRIBE_DEL, CHANNEL_EVENT_PLUS_FRIEND_ADD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChannelEventType {
    }

    public static final int CHANNEL_EVENT_SUBSCRIBE_ADD = 1;
    public static final int CHANNEL_EVENT_SUBSCRIBE_DEL = 2;
    public static final int CHANNEL_EVENT_PLUS_FRIEND_ADD = 3;

    public
    @ChannelEventType
    int eventType;

    /**
     * A boxed Long, so it may be null; nothing here checks it.
     */
    public Long channelId;

    public ChannelEvent(@EventConstants.EventCode int eventCode, @ChannelEventType int eventType, Long channelId) {
        super(eventCode);
        this.eventType = eventType;
        this.channelId = channelId;
    }

    public Long getChannelId() {
        return channelId;
    }

    public int getEventType() {
        return eventType;
    }
}
