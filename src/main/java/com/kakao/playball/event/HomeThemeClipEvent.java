/*
 * Holds an event code, passed to BaseEvent, with the category, type and title given at
 * construction. The fields are public and non-final, so each getter returns the last assigned
 * value, null included.
 */
package com.kakao.playball.event;

import com.kakao.playball.event.base.BaseEvent;

/**
 *  홈화면 테마 클립에서 더보기 버튼 클릭 시 발생 이벤트
 */
public class HomeThemeClipEvent extends BaseEvent {
    public HomeThemeClipEvent(@EventConstants.EventCode int eventCode, String category, String type, String title) {
        super(eventCode);
        this.category = category;
        this.type = type;
        this.title = title;
    }

    public String category;

    public String type;

    public String title;

    public String getCategory() {
        return category;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
