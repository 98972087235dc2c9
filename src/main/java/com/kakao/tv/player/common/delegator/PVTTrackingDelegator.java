/*
 * Sends tracking requests for playback events through a LoggingProvider. The constructor groups
 * the given PvtEvent entries into lists keyed by event name. start, complete, impression and
 * adRequest each send every URL under their name once and then drop that name. playing is meant to
 * be called repeatedly with the current running time and position, and it decides per event type
 * which URLs fire, while profileChange sends its URLs on every call. Every request carries the
 * context and requestTag, and carries adid only for events whose isWithAdId is true.
 */
package com.kakao.tv.player.common.delegator;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kakao.tv.player.access.provider.LoggingProvider;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.models.pvt.PvtEvent;
import com.kakao.tv.player.utils.NetworkUtil;
import com.kakao.tv.player.utils.PlayerLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PVTTrackingDelegator {

    public static final String PVT_NAME_START = "start";
    public static final String PVT_NAME_COMPLETE = "complete";
    public static final String PVT_NAME_PLAYING = "playing";
    public static final String PVT_NAME_IMPRESSION = "impression";
    public static final String PVT_NAME_AD_REQUEST = "ad_request";
    public static final String PVT_NAME_PROFILE_CHANGE = "profile_change";

    public static final String PLAYING_TYPE_INTERVAL = "interval";
    public static final String PLAYING_TYPE_RUNNING_TIME = "running_time";
    public static final String PLAYING_TYPE_OFFSET = "offset";

    /**
     * Maps event name to the events with that name. Names for one-shot sends are removed after
     * sending, and running_time and offset events are removed one by one from the playing list
     * once they fire.
     */
    public Map<String, List<PvtEvent>> pvtEventMap;
    public LoggingProvider loggingProvider;
    /**
     * Last running time handled by playing. It starts at 0, so the first positive value is always
     * handled, and a repeated value is ignored.
     */
    public int runningTime;
    public Context context;
    public String adid;
    public String requestTag;

    public static PVTTrackingDelegator createInstance(@NonNull Context context, @NonNull List<PvtEvent> pvtEvents, @NonNull LoggingProvider loggingProvider, @Nullable String adid, @Nullable String requestTag) {
        return new PVTTrackingDelegator(context, pvtEvents, loggingProvider, adid, requestTag);
    }

    /**
     * Builds a delegator with a new context, provider, adid and tag but the same pending events as
     * an existing one. putAll copies only the map, so both delegators share the per-name lists.
     * Events that playing removes from a list disappear from both, while a name removed by a
     * one-shot send stays in the other map.
     */
    public static PVTTrackingDelegator createInstance(@NonNull Context context, @NonNull PVTTrackingDelegator pvtTrackingDelegator, @NonNull LoggingProvider loggingProvider, @Nullable String adid, @Nullable String requestTag) {
        PVTTrackingDelegator newPvtTrackingDeleagtor = new PVTTrackingDelegator(context, Collections.emptyList(), loggingProvider, adid, requestTag);
        newPvtTrackingDeleagtor.pvtEventMap.putAll(pvtTrackingDelegator.pvtEventMap);

        return newPvtTrackingDeleagtor;
    }

    /**
     * The fields are set before grouping. An empty pvtEvents list leaves an empty map, so every
     * send method then does nothing.
     */
    public PVTTrackingDelegator(@NonNull Context context, @NonNull List<PvtEvent> pvtEvents, LoggingProvider loggingProvider, String adid, String requestTag) {
        this.pvtEventMap = null;

        this.context = context;
        this.loggingProvider = loggingProvider;
        this.adid = adid;
        this.requestTag = requestTag;

        if (pvtEventMap != null) {
            pvtEventMap.clear();
        } else {
            pvtEventMap = new HashMap<>();
        }

        // 이벤트 이름별로 묶는다.
        for (PvtEvent event : pvtEvents) {
            String eventName = event.getName();

            if (pvtEventMap.containsKey(eventName)) {
                pvtEventMap.get(eventName).add(event);
            } else {
                List<PvtEvent> list = new ArrayList<>();
                list.add(event);
                pvtEventMap.put(eventName, list);
            }
        }
    }

    /**
     * Sends every URL grouped under name after URL-decoding it as UTF-8, and falls back to the raw
     * URL if decoding throws UnsupportedEncodingException. adid is attached only for events with
     * isWithAdId. Nothing is sent if the name is absent, for example on a second call after the
     * entry was removed.
     */
    private void defaultSendLogging(String name) {
        if (pvtEventMap != null && pvtEventMap.containsKey(name) && loggingProvider != null) {
            List<PvtEvent> pvtEvents = pvtEventMap.get(name);
            for (PvtEvent pvtEvent : pvtEvents) {
                final String url = pvtEvent.getUrl();
                String adid = null;
                PlayerLog.i("PVTTrackingDelegator : " + name);
                try {
                    String decodeUrl = URLDecoder.decode(url,"UTF-8");
                    if (pvtEvent.isWithAdId()) {
                        adid = this.adid;
                    }
                    loggingProvider.sendPvtLogging(context, decodeUrl, adid, requestTag);
                } catch (UnsupportedEncodingException e) {
                    if (pvtEvent.isWithAdId()) {
                        adid = this.adid;
                    }
                    loggingProvider.sendPvtLogging(context, url, adid, requestTag);
                }
            }
            // 한 번만 전송되도록 제거한다.
            pvtEventMap.remove(name);
        }
    }

    public void start() {
        defaultSendLogging(PVT_NAME_START);
    }

    public void complete() {
        defaultSendLogging(PVT_NAME_COMPLETE);
    }

    public void impression() {
        defaultSendLogging(PVT_NAME_IMPRESSION);
    }

    public void adRequest() {
        defaultSendLogging(PVT_NAME_AD_REQUEST);
    }

    /**
     * Work is done only when runningTime is positive and differs from the last handled value, so
     * repeated calls with the same running time send nothing extra. The context parameter, not the
     * field, is used both for the network check and for sending.
     */
    public void playing(@NonNull Context context, int runningTime, int position, boolean isPlayingState) {
        if (pvtEventMap != null && pvtEventMap.containsKey(PVT_NAME_PLAYING) && loggingProvider != null) {
            if (runningTime > 0 && runningTime != this.runningTime) {
                this.runningTime = runningTime;

                List<PvtEvent> pvtEvents = pvtEventMap.get(PVT_NAME_PLAYING);
                Iterator<PvtEvent> it = pvtEvents.iterator();
                while (it.hasNext()) {
                    PvtEvent pvtEvent = it.next();
                    String url = pvtEvent.getUrl();
                    String type = pvtEvent.getType();

                    if (!TextUtils.isEmpty(url)) {
                        // [[time]] becomes the position, and [[connectionType]] becomes wwan on
                        // 3G/4G and wifi otherwise. Unlike the one-shot path, these URLs are sent
                        // without URL-decoding.
                        if (url.contains("[[time]]")) {
                            url = url.replace("[[time]]", String.valueOf(position));
                        }
                        if (url.contains("[[connectionType]]")) {
                            url = url.replace("[[connectionType]]", NetworkUtil.getNetworkStatus(context) == NetworkUtil.NETWORK_STATUS._3G4G ? "wwan" : "wifi");
                        }
                    }

                    /*
                     * interval 타입이면 재생중인 경우에만 진행해야 한다.
                     * offset 타입이면 정지 중인 경우에만 진행해야 한다.
                     */
                    if (TextUtils.equals(type, PLAYING_TYPE_INTERVAL)) {
                        // A paused interval event is skipped; the remaining playing events are
                        // still handled. runningTime is already stored,
                        // so the same value will not be handled again.
                        if (!isPlayingState) {
                            continue;
                        }
                        // Interval events repeat and stay in the list. With a time of 10, running
                        // times 10, 20 and 30 send, while 15 does not.
                        if (runningTime % pvtEvent.getTime() == 0) {
                            PlayerLog.i("PVTTrackingDelegator : " + PVT_NAME_PLAYING + " : " + PLAYING_TYPE_INTERVAL + ", runningTime : " + runningTime + ", position : " + position);
                            loggingProvider.sendPvtLogging(context, url, pvtEvent.isWithAdId() ? adid : null, requestTag);
                        }
                    } else if (TextUtils.equals(type, PLAYING_TYPE_RUNNING_TIME)) {
                        // A running-time event fires once, at the first handled running time at or
                        // past its threshold. It is then removed through the iterator, which lets
                        // the list change during the loop.
                        if (runningTime >= pvtEvent.getTime()) {
                            PlayerLog.i("PVTTrackingDelegator : " + PVT_NAME_PLAYING + " : " + PLAYING_TYPE_RUNNING_TIME);
                            loggingProvider.sendPvtLogging(context, url, pvtEvent.isWithAdId() ? adid : null, requestTag);
                            it.remove();
                        }
                    } else if (TextUtils.equals(type, PLAYING_TYPE_OFFSET)) {
                        // Offset events fire only while not playing. Only this event is skipped;
                        // the events that follow are still handled.
                        if (isPlayingState) {
                            continue;
                        }
                        // Offset events compare the position, not the running time. With a time of
                        // 30, a paused call at position 31 sends and removes the event.
                        if (position >= pvtEvent.getTime()) {
                            PlayerLog.i("PVTTrackingDelegator : " + PVT_NAME_PLAYING + " : " + PLAYING_TYPE_OFFSET);
                            loggingProvider.sendPvtLogging(context, url, pvtEvent.isWithAdId() ? adid : null, requestTag);
                            it.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends each profile_change URL with [[profile]] replaced by the profile code, so HIGH puts
     * "HIGH" into the URL. Unlike the one-shot events, the entry is kept, so every profile change
     * is reported.
     */
    public void profileChange(SyriNiaEnums.VideoProfile profile) {
        if (pvtEventMap != null && pvtEventMap.containsKey(PVT_NAME_PROFILE_CHANGE) && loggingProvider != null) {
            List<PvtEvent> pvtEvents = pvtEventMap.get(PVT_NAME_PROFILE_CHANGE);
            for (PvtEvent pvtEvent : pvtEvents) {
                final String url = pvtEvent.getUrl().replace("[[profile]]", profile.getCode());
                loggingProvider.sendPvtLogging(context, url, pvtEvent.isWithAdId() ? adid : null, requestTag);
            }
        }
    }

}
