/*
 * Holds the string identifiers for four channel kinds as public constants. A source-only
 * annotation marks where one of these strings is expected, and it is dropped at compile time. The
 * companion object holds no state and has no behaviour.
 */
package com.kakao.playball.domain.model.live;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ChannelId {
    public static final Companion Companion = new Companion(null);
    public static final String CHANNEL_HOME_PERSONAL = "homePersonal";
    public static final String CHANNEL_HOME_TVPLUS = "homeTvplus";
    public static final String CHANNEL_PERSONAL = "personal";
    public static final String CHANNEL_TVPLUS = "tvplus";

    /**
     * SOURCE retention means this marker is not kept in class files, so it cannot be inspected at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChannelIdValue {
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
