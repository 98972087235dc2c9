/*
 * Pairs a tracking event type with the URL to hit and an optional offset string, built through
 * builder(). The offset is exposed only as whole seconds via getOffsetTime, which VastAdModel uses
 * to group progress events.
 */
package com.kakao.tv.player.ad.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kakao.tv.player.utils.TimeUtil;

import lombok.Getter;

public class Tracking {
    @Getter
    public TRACKING_EVENTS_TYPE event;
    @Getter
    public String url;
    public String offset;


    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * A null or empty offset yields 0, so trackings without an offset fall into the zero-second
     * bucket; any other value is converted by TimeUtil.stringToSeconds.
     */
    public int getOffsetTime() {
        if (!TextUtils.isEmpty(offset)) {
            return TimeUtil.stringToSeconds(offset);
        }
        return 0;
    }

    @Override
    public String toString() {
        return "Tracking [event=" + event + ", value=" + url + ", offset=" + offset + "]";
    }


    public static final class Builder {
        public TRACKING_EVENTS_TYPE event;
        public String url;
        public String offset;

        public Builder() {
        }

        public Builder event(TRACKING_EVENTS_TYPE val) {
            event = val;
            return this;
        }

        public Tracking build() {
            return new Tracking(this);
        }

        public Builder offset(String val) {
            offset = val;
            return this;
        }

        public Builder url(String val) {
            url = val;
            return this;
        }
    }

    private Tracking(Builder builder) {
        url = builder.url;
        event = builder.event;
        offset = builder.offset;
    }
}
