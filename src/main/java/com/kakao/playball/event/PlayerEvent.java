/*
 * Deprecated event whose second constructor routes one int into completeType or errorType,
 * depending on the code.
 */
package com.kakao.playball.event;

import com.kakao.playball.event.base.BaseEvent;

@Deprecated
public class PlayerEvent extends BaseEvent {
    public PlayerEvent(@EventConstants.EventCode int eventCode) {
        super(eventCode);
    }

    /**
     * With any other code, for example EVENT_PLAYER_OPEN, the int is dropped and both fields stay
     * 0.
     */
    public PlayerEvent(@EventConstants.EventCode int eventCode, int errorType) {
        super(eventCode);
        if (eventCode == EventConstants.EVENT_PLAYER_CLOSE) {
            this.completeType = errorType;
        } else if (eventCode == EventConstants.EVENT_PLAYER_ERROR) {
            this.errorType = errorType;
        }
    }

    public int completeType;
    public int errorType;
}
