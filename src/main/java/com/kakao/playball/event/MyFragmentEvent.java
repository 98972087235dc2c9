/*
 * Carries an optional User with the event code. The one-argument constructor leaves user null, so
 * getUser() must be null-checked.
 */
package com.kakao.playball.event;

import com.kakao.playball.event.base.BaseEvent;
import com.kakao.playball.domain.model.user.User;

public class MyFragmentEvent extends BaseEvent {
    public User user;

    public MyFragmentEvent(@EventConstants.EventCode int eventCode) {
        super(eventCode);
    }

    public User getUser() {
        return user;
    }

    public MyFragmentEvent(@EventConstants.EventCode int eventCode, User user) {
        super(eventCode);
        this.user = user;
    }
}
