/*
 * Carries an untyped int mode alongside the event code; mode defaults to 0, but the only
 * constructor always assigns it.
 */
package com.kakao.playball.event;

import com.kakao.playball.event.base.BaseEvent;

/**
 * 홈화면 접근성 기능 활성화 여부
 */
public class HomeAccessibilityEvent extends BaseEvent {
    public int mode = 0;

    public HomeAccessibilityEvent(@EventConstants.EventCode int eventCode, int mode) {
        super(eventCode);
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
