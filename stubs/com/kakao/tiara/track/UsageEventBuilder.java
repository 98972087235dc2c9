/* Stand-in for the analytics SDK's Usage log builder, com.kakao.tiara.track.UsageEventBuilder (served by no registry). */
package com.kakao.tiara.track;

import com.kakao.tiara.TiaraTracker;
import com.kakao.tiara.data.LogBuilder;

public class UsageEventBuilder extends LogBuilder<UsageEventBuilder> {
    public UsageEventBuilder(TiaraTracker tracker, String actionName) {
        super(tracker, actionName);
    }
}
