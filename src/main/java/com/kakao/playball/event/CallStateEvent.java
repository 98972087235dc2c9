/*
 * Event that carries an event code and an untyped integer call state, exposed through a public
 * field and a getter.
 */
package com.kakao.playball.event;

import com.kakao.playball.event.base.BaseEvent;

public class CallStateEvent extends BaseEvent {
    public int getCallState() {
        return callState;
    }

    public int callState;

    public CallStateEvent(@EventConstants.EventCode int eventCode, int callState) {
        super(eventCode);
        this.callState = callState;
    }

}
