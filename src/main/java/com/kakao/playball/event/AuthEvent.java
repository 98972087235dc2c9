/*
 * Event that pairs an event code with an authentication sub-type: login, logout or info
 * modification.
 */
package com.kakao.playball.event;

import androidx.annotation.IntDef;

import com.kakao.playball.event.base.BaseEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AuthEvent extends BaseEvent {
    /**
     * Source-retention IntDef lets lint flag values outside the three constants; nothing checks
     * them at runtime.
     */
    @IntDef({AUTH_EVENT_LOGIN, AUTH_EVENT_LOGOUT, AUTH_EVENT_MODIFY_INFO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AuthEventType {
    }

    public static final int AUTH_EVENT_LOGIN = 1;
    public static final int AUTH_EVENT_LOGOUT = 2;
    public static final int AUTH_EVENT_MODIFY_INFO = 3;

    /**
     * Starts as login, but the constructor always overwrites it.
     */
    public
    @AuthEventType
    int authEvent = AUTH_EVENT_LOGIN;

    public AuthEvent(@EventConstants.EventCode int eventCode, @AuthEventType int authEvent) {
        super(eventCode);
        this.authEvent = authEvent;
    }

    public int getAuthEvent() {
        return authEvent;
    }
}
