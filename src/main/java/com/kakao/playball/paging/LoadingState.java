/*
 * Defines four int codes for a paged list's loading state, plus a source-retained @IntDef
 * annotation that lets lint check that an int parameter or field holds one of them.
 */
package com.kakao.playball.paging;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoadingState {
    public static final int INIT_LOAD = 0;
    public static final int INIT_LOADED = 1;
    public static final int ERROR = 2;
    public static final int EMPTY = 3;

    @IntDef(value = {INIT_LOAD, INIT_LOADED, ERROR, EMPTY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadingStateValue {
    }
}
