/*
 * Holds an event code, passed to BaseEvent, plus the category and title given at construction; the
 * fields are public and non-final, so getters return whatever was last assigned.
 */
package com.kakao.playball.event;

import com.kakao.playball.event.base.BaseEvent;

/**
 *  홈화면 카테고리의 추천 클립 보기를 누를 때 발생 이벤트
 */
public class HomeCategoryClipEvent extends BaseEvent {
    public HomeCategoryClipEvent(@EventConstants.EventCode int eventCode, String category, String title) {
        super(eventCode);
        this.category = category;
        this.title = title;
    }

    public String category;

    public String title;

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }
}
