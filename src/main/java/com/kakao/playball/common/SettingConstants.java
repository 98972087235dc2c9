/*
 * Defines four int quality levels, numbered 0 to 3, and a QualityOption annotation that lists
 * exactly those values, so Android lint can flag any other int passed where QualityOption is
 * declared.
 */
package com.kakao.playball.common;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Adaptive Streaming Policy에 사용하기 위한 Constants<br/>
 */
public class SettingConstants {


    /**
     * SOURCE retention keeps the annotation out of class files, so it guides lint only and adds no
     * check at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({QUALITY_OPTION_AUTO,
             QUALITY_OPTION_LOW,
             QUALITY_OPTION_HIGH,
             QUALITY_OPTION_ULTRA
    })
    public @interface QualityOption { }

    /**
     * 자동<br/>
     */
    public static final int QUALITY_OPTION_AUTO = 0;

    /**
     * 데이터 절약<br/>
     */
    public static final int QUALITY_OPTION_LOW = 1;

    /**
     * 고품질<br/>
     */
    public static final int QUALITY_OPTION_HIGH = 2;

    /**
     * Ultra HD<br/>
     */
    public static final int QUALITY_OPTION_ULTRA = 3;

}
