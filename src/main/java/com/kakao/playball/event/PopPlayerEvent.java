/*
 * Event carrying a PopPlayerState, either POP_PLYAER_DESTROY or POP_PLAYER_MINIMIZE, alongside the
 * event code.
 */
package com.kakao.playball.event;

import com.kakao.playball.event.base.BaseEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PopPlayerEvent extends BaseEvent {
    /**
     * Values 1 and 2 belong to this class and are separate from EventConstants codes.
     */
    public static final int POP_PLYAER_DESTROY = 1;
    public static final int POP_PLAYER_MINIMIZE = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PopPlayerState {
    }

    /**
     * Initialised to minimize, but the constructor always overwrites it with its argument.
     */
    public @PopPlayerState int popPlayerState = POP_PLAYER_MINIMIZE;

    public PopPlayerEvent(@EventConstants.EventCode int eventCode, @PopPlayerState int popPlayerState) {
        super(eventCode);
        this.popPlayerState = popPlayerState;
    }

    public int getPopPlayerState() {
        return popPlayerState;
    }
}
