/*
 * Event asking to open the player for a link id, with an integer id type and a from string.
 */
package com.kakao.playball.event;

import androidx.annotation.NonNull;

import com.kakao.playball.event.base.BaseEvent;

public class GoPlayerEvent extends BaseEvent {

    public String linkId;
    public int linkIdType = 0;
    public String from = "";

    /**
     * type is unboxed, so a null type throws NullPointerException here.
     */
    public GoPlayerEvent(@EventConstants.EventCode int eventCode, @NonNull String linkId, Integer type, String from) {
        super(eventCode);
        this.linkId = linkId;
        this.linkIdType = type.intValue();
        this.from = from;
    }

    public String getFrom() {
        return from;
    }

    public String getLinkId() {
        return linkId;
    }

    public int getLinkIdType() {
        return linkIdType;
    }
}
