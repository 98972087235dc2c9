/*
 * Event with no payload; receivers rely solely on its event code.
 */
package com.kakao.playball.event;

import com.kakao.playball.event.base.BaseEvent;

public class NetworkChangeEvent extends BaseEvent {
    public NetworkChangeEvent(@EventConstants.EventCode int eventCode) {
        super(eventCode);
    }
}
