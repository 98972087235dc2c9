/*
 * Carries an event code and an optional keyword.
 */
package com.kakao.playball.event;

import com.kakao.playball.event.base.BaseEvent;

/**
 * 검색화면 이동시 발생하는 이벤트
 */
public class GoSearchEvent extends BaseEvent {

    public String keyword;

    /**
     * Leaves keyword null, so getKeyword() returns null for this form.
     */
    public GoSearchEvent(@EventConstants.EventCode int eventCode) {
        super(eventCode);
    }

    /**
     * keyword is stored as given; null or empty values are not checked.
     */
    public GoSearchEvent(@EventConstants.EventCode int eventCode, String keyword) {
        super(eventCode);
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
