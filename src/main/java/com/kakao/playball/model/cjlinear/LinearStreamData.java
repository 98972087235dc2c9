/*
 * Holds the playback state of one linear stream segment: its media URL, start offset, play length
 * and ad-request schedule, all in one mutable object. The constructor fills this state from a
 * LinearStreamInfo through initLinearData. The caller then polls needAdRequest and
 * needNextMediaRequest with the player position in milliseconds. When the next segment is due, the
 * caller passes its info to setNextMediaData. doNextMedia then carries the time left until the
 * next ad into that segment and reinitializes the state from it.
 */
package com.kakao.playball.model.cjlinear;

import android.annotation.SuppressLint;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kakao.playball.model.tracking.PVTEvent;
import com.kakao.playball.model.tracking.PVTEventName;
import com.kakao.playball.model.tracking.PVTEventType;
import com.kakao.playball.preferences.DebugPref;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class LinearStreamData {

    /**
     * Query parameter that getTrackingData adds to each media log URL, with the "[[time]]"
     * placeholder as its value.
     */
    public final String CjTrackPosParam = "trackpoint";
    public final int linearVersion;

    public LinearData linearData;
    public LinearStreamInfo nextLinearStreamInfo;

    public long firstAdRequestIntervalMs;
    public long adRequestIntervalMs;
    /**
     * Player time in ms at which the next ad request is due. It starts at firstAdRequestIntervalMs
     * and grows by adRequestIntervalMs each time needAdRequest fires.
     */
    public long nextAdRequestMs;

    public long startSec;
    public long playTimeSec;
    public String mediaUrl;
    public String xylophoneDataRawString;

    public String mediaLogKey;
    public String[] mediaLogUrls; // media watching url
    public final String liveFarmInfoId;

    public boolean firstAdComplete;
    public boolean nextMediaRequested = false;

    public DebugPref debugPref;
    public int sequenceNum;

    public LinearStreamData(@NonNull final LinearStreamInfo linearStreamInfo,
                            @NonNull String liveFarmInfoId,
                            int version,
                            @Nullable DebugPref debugPref) {
        this.liveFarmInfoId = liveFarmInfoId;
        linearVersion = version;
        this.debugPref = debugPref;

        initLinearData(linearStreamInfo);
    }

    private void initLinearData(final LinearStreamInfo linearStreamInfo) {
        firstAdComplete = false;

        linearData = linearStreamInfo.getData();
        xylophoneDataRawString = linearData.getXylophoneDataRawString();
        mediaUrl = linearData.getMediaUrl();

        startSec = linearData.getPos();
        playTimeSec = linearData.getPlayTime();

        // Pulls startSec back so that the segment always has time left to play. For example, a pos
        // of 99 with a play time of 100 gives a startSec of 95. The start= parameter below still
        // uses the raw pos.
        if (startSec >= playTimeSec - 1) {
            startSec = playTimeSec - 5;
        }

        sequenceNum = linearStreamInfo.getData().getSeq();

        // Adds start=pos to the URL, joined with "?" when the URL has no query yet and with "&"
        // otherwise. For example, pos 30 on a URL with no query gives url?start=30.
        if (linearData.getPos() > 0) {
            Uri uri = Uri.parse(mediaUrl);
            mediaUrl = mediaUrl + (uri.getQueryParameterNames().isEmpty() ? "?" : "&");
            mediaUrl = mediaUrl + "start=" + linearData.getPos();
        }


        // If the info section is missing or a getter throws, both intervals keep their earlier
        // values, which are zero on the first init.
        if (linearData.getInfo() != null) {
        try {
            // Converts the entry time from seconds to ms. A value of zero or less schedules the
            // first ad request at 0.
            long entryAdTimeMs = linearData.getInfo().getEntryAdTime() * 1000L;
            if (entryAdTimeMs > 0) {
                firstAdRequestIntervalMs = entryAdTimeMs;
            } else {
                firstAdRequestIntervalMs = 0;
            }

            long adIntervalMs = linearData.getInfo().getAdInterVal() * 1000L;
            // A zero or negative interval leaves the previous adRequestIntervalMs in place.
            if (adIntervalMs > 0) {
                adRequestIntervalMs = adIntervalMs;
                Timber.d("update linear interval & delay");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        }

        // Resetting to the first interval also serves as the marker that adjustRealAdRequestedMs
        // checks to spot the first ad.
        nextAdRequestMs = firstAdRequestIntervalMs;
    }


    /**
     * Shifts the schedule to the time an ad was actually requested. For the first ad, it adds
     * realRequestMs: a first interval of 10000 and a request at 3000 give 13000. After that, it
     * moves the schedule so the last slot lines up with the real time: next 70000, interval 60000
     * and real 12000 give diff 2000 and a new value of 72000.
     */
    public void adjustRealAdRequestedMs(long realRequestMs) {
        if (nextAdRequestMs == firstAdRequestIntervalMs) {
            // first ad
            nextAdRequestMs += realRequestMs;
        } else {
            long diffMs = realRequestMs - (nextAdRequestMs - adRequestIntervalMs);
            nextAdRequestMs += diffMs;
        }

        firstAdComplete = true;
    }


    @SuppressLint("DefaultLocale")
    public boolean doNextMedia() {

        if (nextLinearStreamInfo == null) { return false; }

        // Seconds left until the next ad at the end of this segment, which lasts playTimeSec -
        // startSec. For example, an ad due at 600s in a 500s segment carries 100s into the next
        // segment's entry ad time. A negative result keeps the next segment's own value.
        long remainInsertAdTimeSec = (nextAdRequestMs / 1000) - (playTimeSec - startSec);
        if(remainInsertAdTimeSec >= 0 && nextLinearStreamInfo.getData().getInfo() != null) {
            nextLinearStreamInfo.getData().getInfo().setEntryAdTime(remainInsertAdTimeSec);
        }

        // Reinitializing clears firstAdComplete and rebuilds the ad schedule from the new segment.
        initLinearData(nextLinearStreamInfo);

        // Clears the queued info and re-arms needNextMediaRequest for the new segment.
        nextLinearStreamInfo = null;
        nextMediaRequested = false;

        return true;
    }


    /**
     * Compares only the channel ids of the two linear data objects. This is an overload, not an
     * override of Object.equals.
     */
    public boolean equals(LinearStreamData data) {
        if (data != null) {
            return StringUtils.equals(data.getLinearData().getChannelId(), linearData.getChannelId());
        }

        return false;
    }


    public Long getAdRequestIntervalMs() {
        return adRequestIntervalMs;
    }


    public String getContentTitle() {
        if (linearData == null) {
            return "";
        }

        return linearData.getContentTitle();
    }

    public String getEpisodeNo() {
        if (linearData == null) {
            return "";
        }

        return linearData.getEpisodeNo();
    }

    public LinearData getLinearData() {
        return linearData;
    }

    public int getLinearVersion() {
        return linearVersion;
    }

    public String getLiveFarmInfoId() {
        return liveFarmInfoId;
    }


    /**
     * Adds the start offset to a player position. For example, startSec 30 and currentMs 5000 give
     * 35000.
     */
    public long getLogicalCurrentMs(long currentMs) {
        return startSec * 1000 + currentMs;
    }

    public long getLogicalDurationMs(long durationMs) {
        return startSec * 1000 + durationMs;
    }

    public String getMediaLogKey() {
        return mediaLogKey;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    /**
     * The result turns negative once the scheduled time has passed.
     */
    public long getNextAdRemainMs(long currentTimeMs) {
        // millisecond length
        return nextAdRequestMs - currentTimeMs;
    }


    public long getNextAdRequestMs() {
        return nextAdRequestMs;
    }

    public LinearStreamInfo getNextLinearStreamInfo() {
        return nextLinearStreamInfo;
    }

    public int getSequenceNum() {
        return sequenceNum;
    }

    public String getSynopsis() {
        if (linearData == null) {
            return "";
        }

        return linearData.getSynopsis();
    }

    /**
     * Returns null, not an empty list, when no log URLs are set.
     */
    public List<PVTEvent> getTrackingData() {
        if (mediaLogUrls != null && mediaLogUrls.length > 0) {
            List<PVTEvent> pvtEventList = new ArrayList<>();
            for (String mediaLogUrl : mediaLogUrls) {
                // The Uri builder percent-encodes the brackets in "[[time]]". The replaceAll calls
                // below turn them back into literal "[[" and "]]".
                Uri uri = Uri.parse(mediaLogUrl)
                        .buildUpon()
                        .appendQueryParameter(CjTrackPosParam, "[[time]]")
                        .build();

                PVTEvent event = PVTEvent.builder()
                        .withAdId(false)
                        .name(PVTEventName.WATCHING)
                        .type(PVTEventType.INTERVAL)
                        .time(15)
                        .url(uri.toString()
                                .replaceAll("\\%5B\\%5B", "[[")
                                .replaceAll("\\%5D\\%5D", "]]"))
                        .build();
                pvtEventList.add(event);
            }
            return pvtEventList;
        }

        return null;
    }

    public String getXylophoneDataRawString() {
        return xylophoneDataRawString;
    }

    public boolean isCompleteFirstAd() {
        return firstAdComplete;
    }

    public boolean needAdRequest(long currentMs) {
        // millisecond length

        boolean needRequest = false;

        // Fires once per scheduled slot and then moves the schedule one interval ahead. With a
        // zero interval the schedule does not move, so every later call returns true.
        if (currentMs >= nextAdRequestMs) {
            needRequest = true;
            nextAdRequestMs = nextAdRequestMs + adRequestIntervalMs;
        }

        return needRequest;
    }


    public boolean needNextMediaRequest(long currentMs) {
        long currentSec = (currentMs / 1000);
        // Fires once, 20 seconds before the segment ends. For example, play 600 and start 100
        // trigger at a currentMs of 480000. doNextMedia resets the flag.
        if (!nextMediaRequested && (currentSec >= (playTimeSec - startSec - 20))) {
            nextMediaRequested = true;
            return true;
        }

        return false;
    }

    public void setFirstAdComplete(boolean firstAdComplete) {
        this.firstAdComplete = firstAdComplete;
    }


    public void setMediaLogKey(String mediaLogKey) {
        this.mediaLogKey = mediaLogKey;
    }

    public void setMediaLogUrls(String[] mediaLogUrls) {
        this.mediaLogUrls = mediaLogUrls;
    }

    public void setNextAdRequestMs(Long nextAdRequestMs) {
        this.nextAdRequestMs = nextAdRequestMs;
    }

    public void setNextMediaData(@NonNull final LinearStreamInfo nextLinearStreamInfo) {
        this.nextLinearStreamInfo = nextLinearStreamInfo;
    }
}
