/*
 * Carries a BaseResultData and an isPlayNextItem flag with the event code.
 */
package com.kakao.playball.event;

import androidx.annotation.NonNull;

import com.kakao.playball.event.base.BaseEvent;
import com.kakao.playball.model.BaseResultData;

public class SendStreamEvent extends BaseEvent {

    public BaseResultData baseResultData;
    public boolean isPlayNextItem = false;

    /**
     * Delegates to the three-argument constructor with isPlayNextItem false, so both paths set
     * their fields in one place.
     */
    public SendStreamEvent(@EventConstants.EventCode int eventCode, @NonNull BaseResultData baseResultData) {
        this(eventCode, baseResultData, false);
    }

    public @NonNull BaseResultData getBaseResultData() {
        return baseResultData;
    }

    public boolean isPlayNextItem() {
        return isPlayNextItem;
    }

    public SendStreamEvent(@EventConstants.EventCode int eventCode, @NonNull BaseResultData baseResultData, boolean isPlayNextItem) {
        super(eventCode);
        this.baseResultData = baseResultData;
        this.isPlayNextItem = isPlayNextItem;
    }
}
