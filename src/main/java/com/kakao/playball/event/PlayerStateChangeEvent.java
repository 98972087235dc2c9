/*
 * Event carrying only an event code; it declares minimize and maximize state constants and an
 * IntDef for them, but stores no state.
 */
package com.kakao.playball.event;

import androidx.annotation.IntDef;

import com.kakao.playball.event.base.BaseEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PlayerStateChangeEvent extends BaseEvent {
    public
    @IntDef({PLAYER_STATE_MINIMIZE, PLAYER_STATE_MAXIMIZE})
    @Retention(RetentionPolicy.SOURCE)
    @interface PlayerStateType {
    }

    /**
     * These values are separate from EventConstants codes even where the integers coincide.
     */
    public static final int PLAYER_STATE_MINIMIZE = 1;
    public static final int PLAYER_STATE_MAXIMIZE = 2;

    public PlayerStateChangeEvent(@EventConstants.EventCode int eventCode) {
        super(eventCode);
    }
}
