package com.kakao.playball.event;

import com.kakao.playball.event.base.BaseEvent;

/**
 * Carries only the event code.
 */
public class ItemRefreshEvent extends BaseEvent {
    public ItemRefreshEvent(@EventConstants.EventCode int eventCode) {
        super(eventCode);
    }
}
