/*
 * Carries an int position with the event code; the value is stored without range checks.
 */
package com.kakao.playball.event;

import com.kakao.playball.event.base.BaseEvent;

public class MoreSelectEvent extends BaseEvent {
    public MoreSelectEvent(@EventConstants.EventCode int eventCode, int position) {
        super(eventCode);
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public int position;
}
