/* Stand-in for the analytics SDK's Page log builder, com.kakao.tiara.track.PageViewEventBuilder (served by no registry). */
package com.kakao.tiara.track;

import com.kakao.tiara.TiaraTracker;
import com.kakao.tiara.data.LogBuilder;

public class PageViewEventBuilder extends LogBuilder<PageViewEventBuilder> {
    public PageViewEventBuilder(TiaraTracker tracker, String actionName) {
        super(tracker, actionName);
    }
}
