/*
 * Describes joining or leaving a live chat for a LiveLink, with an optional password. Unlike most
 * events here it does not extend BaseEvent, so it carries no event code.
 */
package com.kakao.playball.event;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.kakao.playball.domain.model.live.LiveLink;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LivePlayerChattingEvent {
    public static final int CHATTING_EVENT_JOIN = 1;
    public static final int CHATTING_EVENT_LEAVE = 2;

    @IntDef({CHATTING_EVENT_JOIN, CHATTING_EVENT_LEAVE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChattingEventType {}

    @Nullable
    public String password;

    /**
     * The join default is always replaced by the constructor argument.
     */
    public int chattingEventType = CHATTING_EVENT_JOIN;
    public final LiveLink liveLink;

    public LivePlayerChattingEvent(@ChattingEventType int chattingEventType, @Nullable LiveLink liveLink, @Nullable String password) {
        this.chattingEventType = chattingEventType;
        this.liveLink = liveLink;
        this.password = password;
    }

    public int getChattingEventType() {
        return chattingEventType;
    }

    public LiveLink getLiveLink() {
        return liveLink;
    }

    @Nullable
    public String getPassword() {
        return password;
    }
}
