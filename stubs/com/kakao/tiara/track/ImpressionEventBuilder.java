/* Stand-in for the analytics SDK's Impression log builder, com.kakao.tiara.track.ImpressionEventBuilder (served by no registry). */
package com.kakao.tiara.track;

import com.kakao.tiara.TiaraTracker;
import com.kakao.tiara.data.LogBuilder;

public class ImpressionEventBuilder extends LogBuilder<ImpressionEventBuilder> {
    public ImpressionEventBuilder(TiaraTracker tracker, String actionName) {
        super(tracker, actionName);
    }
}
