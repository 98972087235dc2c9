/*
 * Carries a list of QualityInfo entries with the event code; the list reference is stored and
 * returned as is, so later changes to it are seen by every holder.
 */
package com.kakao.playball.event;

import com.kakao.nppparserandroid.QualityInfo;
import com.kakao.playball.event.base.BaseEvent;

import java.util.List;

public class LiveQualityInfoEvent extends BaseEvent {

    public List<QualityInfo> qualityInfos;

    public LiveQualityInfoEvent(@EventConstants.EventCode int eventCode, List<QualityInfo> qualityInfos) {
        super(eventCode);
        this.qualityInfos = qualityInfos;
    }

    public List<QualityInfo> getQualityInfos() {
        return qualityInfos;
    }

}
