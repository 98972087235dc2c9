/*
 * Event with no payload beyond the event code it passes to BaseEvent.
 */
package com.kakao.playball.event;

import com.kakao.playball.event.base.BaseEvent;

public class CloseSearchEvent extends BaseEvent {
    public CloseSearchEvent(@EventConstants.EventCode int eventCode) {
        super(eventCode);
    }
}
