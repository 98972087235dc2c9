/*
 * Carries a group string, a boxed Long id and a title, all set once by the single constructor and
 * readable through public fields or getters.
 */
package com.kakao.playball.event;

import com.kakao.playball.event.base.BaseEvent;

/**
 *  홈화면 테마 라이브에서 상세보기 버튼 클릭 시 발생 이벤트
 */
public class HomeThemeLiveEvent extends BaseEvent {
    public HomeThemeLiveEvent(@EventConstants.EventCode int eventCode, String group, Long id, String title) {
        super(eventCode);
        this.group = group;
        this.id = id;
        this.title = title;
    }

    public String group;

    /**
     * Boxed, so it may be null.
     */
    public Long id;

    public String title;

    public String getGroup() {
        return group;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
