/*
 * Describes one ad from a VAST document: identifiers, error and click URLs, duration, tracking
 * events, skip offset, media files, text banner and advertiser text. Besides getters it derives
 * values for playback: the URLs for one event type, a skip time in seconds from either a time or a
 * percentage offset, and progress URLs grouped by offset second. Only impressionTrackingUrls has a
 * setter; every other field is set once from the Builder.
 */
package com.kakao.tv.player.ad.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kakao.tv.player.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Getter;
import lombok.Setter;

@Getter
public class VastAdModel {
    public String id;
    public String sequence;
    public String errorUrl;

    @Setter
    public List<String> impressionTrackingUrls;
    public String duration;
    public List<Tracking> trackings;
    public String clickThroughUrl;
    public List<String> clickTrackingUrls;
    public SkipOffset skipOffset;
    public List<VastMediaFile> mediaFiles;
    public TextBanner textBanner;
    public String advertiserDesc;

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    private VastAdModel(Builder builder) {
        id = builder.id;
        sequence = builder.sequence;
        errorUrl = builder.errorUrl;
        impressionTrackingUrls = builder.impressionTrackingUrls;
        duration = builder.duration;
        trackings = builder.trackings;
        clickThroughUrl = builder.clickThroughUrl;
        clickTrackingUrls = builder.clickTrackingUrls;
        skipOffset = builder.skipOffset;
        mediaFiles = builder.mediaFiles;
        textBanner = builder.textBanner;
        advertiserDesc = builder.advertiserDesc;
    }

    /**
     * Returns a new list of the URLs whose event equals type, in tracking order; with no trackings
     * the list is empty.
     */
    public List<String> getTrackingByType(TRACKING_EVENTS_TYPE type) {
        List<String> trackingList = new ArrayList<>();
        if (trackings != null) {
            for (Tracking tracking : trackings) {
                if (tracking.getEvent().equals(type)) {
                    trackingList.add(tracking.getUrl());
                }
            }
        }
        return trackingList;
    }


    /**
     * Replaces the Lombok getter so callers never get null. The empty list returned for null is
     * immutable, so adding to it throws.
     */
    public List<String> getImpressionTrackingUrls() {
        return impressionTrackingUrls == null ? Collections.<String>emptyList() : impressionTrackingUrls;
    }

    /**
     * Returns the whole seconds after which skipping is allowed. It returns 0 when there is no
     * skip offset, or when a percentage offset has no duration.
     */
    public int getSkipOffsetTime() {
        if (skipOffset != null) {
            // Any format other than percentage is treated as a time string.
            if (skipOffset.getFormat() != SkipOffset.FORMAT_PERCENTAGE) {
                return TimeUtil.stringToSeconds(skipOffset.getOffset());
            } else if (!TextUtils.isEmpty(duration)) {
                // percentage offset: share of the ad duration
                int durationSeconds = TimeUtil.stringToSeconds(duration);
                // The int product is taken before scaling and the result is truncated: if duration
                // converts to 15 seconds and the offset is "33", 15 * 33 = 495, times 0.01 is
                // 4.95, returned as 4. The offset must be a plain integer string, or parseInt
                // throws NumberFormatException.
                return (int) (durationSeconds
                              * Integer.parseInt(skipOffset.getOffset()) * 0.01);
            }
        }
        return 0;
    }

    /**
     * Never returns null: with no trackings it gives an empty map. Otherwise each key is an offset
     * in seconds from Tracking.getOffsetTime, and each value lists the URLs of the progress
     * trackings at that second, in tracking order.
     */
    @NonNull
    public Map<Integer, List<String>> getProgressTrackingEvent() {
        if (trackings == null) {
            return new ConcurrentHashMap<>();
        }
        Iterator<Tracking> iterator = trackings.iterator();
        List<Tracking> filtered = new ArrayList<>();
        while (iterator.hasNext()) {
            Tracking item = iterator.next();
            if (item.getEvent().equals(TRACKING_EVENTS_TYPE.progress)) {
                filtered.add(item);
            }
        }
        // progress tracking urls grouped by their offset in seconds
        Map<Integer, List<String>> map = new ConcurrentHashMap<>();
        // Each key gets a fresh mutable list, so later URLs for the same second can be appended.
        // For example, progress offsets of 5, 5 and 10 seconds with URLs a, b and c give {5=[a,
        // b], 10=[c]}.
        for (Tracking item : filtered) {
            if (map.containsKey(item.getOffsetTime())) {
                map.get(item.getOffsetTime()).add(item.getUrl());
            } else {
                map.put(item.getOffsetTime(),
                        new ArrayList<>(Collections.singletonList(item.getUrl())));
            }
        }
        return map;
    }

    public static final class Builder {
        public String id;
        public String sequence;
        public String errorUrl;
        public List<String> impressionTrackingUrls;
        public String duration;
        public List<Tracking> trackings;
        public String clickThroughUrl;
        public List<String> clickTrackingUrls;
        public SkipOffset skipOffset;
        public List<VastMediaFile> mediaFiles;
        public TextBanner textBanner;
        public String advertiserDesc;

        public Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder sequence(String val) {
            sequence = val;
            return this;
        }

        public Builder errorUrl(String val) {
            errorUrl = val;
            return this;
        }

        /**
         * Creates the list on first use, so a builder with no impressions leaves the field null
         * and the getter turns that into an empty list.
         */
        public Builder addImpressionTrackingUrl(String val) {
            if (impressionTrackingUrls == null) {
                impressionTrackingUrls = new ArrayList<>();
            }
            impressionTrackingUrls.add(val);
            return this;
        }

        public Builder duration(String val) {
            duration = val;
            return this;
        }

        public Builder trackings(List<Tracking> val) {
            trackings = val;
            return this;
        }

        public Builder clickThroughUrl(String val) {
            clickThroughUrl = val;
            return this;
        }

        public Builder clickTrackingUrls(List<String> val) {
            clickTrackingUrls = val;
            return this;
        }

        public Builder skipOffset(SkipOffset val) {
            skipOffset = val;
            return this;
        }

        public Builder mediaFiles(List<VastMediaFile> val) {
            mediaFiles = val;
            return this;
        }

        public Builder textBanner(TextBanner textBanner) {
            this.textBanner = textBanner;
            return this;
        }


        public Builder advertiserDesc(String val) {
            advertiserDesc = val;
            return this;
        }

        public VastAdModel build() {
            return new VastAdModel(this);
        }
    }
}
