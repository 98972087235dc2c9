/* Stand-in for the analytics SDK's Click log builder, com.kakao.tiara.track.ClickEventBuilder (served by no registry). */
package com.kakao.tiara.track;

import com.kakao.tiara.TiaraTracker;
import com.kakao.tiara.data.LogBuilder;

public class ClickEventBuilder extends LogBuilder<ClickEventBuilder> {
    public ClickEventBuilder(TiaraTracker tracker, String actionName) {
        super(tracker, actionName);
    }
}
