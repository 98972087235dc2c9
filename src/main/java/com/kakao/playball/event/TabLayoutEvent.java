/*
 * Carries an int count with the event code, stored without validation.
 */
package com.kakao.playball.event;

import com.kakao.playball.event.base.BaseEvent;

public class TabLayoutEvent extends BaseEvent {
    public TabLayoutEvent(@EventConstants.EventCode int eventCode, int count) {
        super(eventCode);
        this.count = count;
    }

    public int count;
}
