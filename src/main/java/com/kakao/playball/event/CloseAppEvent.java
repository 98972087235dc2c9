/*
 * Event holding only an event code, handed unchanged to BaseEvent's constructor.
 */
package com.kakao.playball.event;

import com.kakao.playball.event.base.BaseEvent;

public class CloseAppEvent extends BaseEvent {
    public CloseAppEvent(@EventConstants.EventCode int eventCode) {
        super(eventCode);
    }
}
