/*
 * Event carrying only an event code, passed straight to BaseEvent's constructor.
 */
package com.kakao.playball.event;

import com.kakao.playball.event.base.BaseEvent;

public class AppDestroyTimerEvent extends BaseEvent {
    public AppDestroyTimerEvent(@EventConstants.EventCode int eventCode) {
        super(eventCode);
    }
}
