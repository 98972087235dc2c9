/*
 * Two int states for agreeing or disagreeing to receive ad notifications, with a source-only
 * @IntDef so lint flags other ints where STATE is used.
 */
package com.kakao.playball.common;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AlarmAdReceive {
    public static final int ALARM_AD_RECEIVE_AGREE = 1;
    public static final int ALARM_AD_RECEIVE_DISAGREE = 2;

    @IntDef({ALARM_AD_RECEIVE_AGREE, ALARM_AD_RECEIVE_DISAGREE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface STATE {
    }
}
