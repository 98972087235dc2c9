/* Stand-in for the analytics SDK's Action log builder, com.kakao.tiara.track.ActionEventBuilder (served by no registry). */
package com.kakao.tiara.track;

import com.kakao.tiara.TiaraTracker;
import com.kakao.tiara.data.LogBuilder;

public class ActionEventBuilder extends LogBuilder<ActionEventBuilder> {
    public ActionEventBuilder(TiaraTracker tracker, String actionName) {
        super(tracker, actionName);
    }
}
