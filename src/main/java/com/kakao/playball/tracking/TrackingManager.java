/*
 * Sends tracking URL requests for playback events. The constructor groups the given PVTEvent list
 * by event name into trackingDataMap, and each trigger method looks up its name there and sends
 * one request per event through request(). START, AD_REQUEST, IMPRESSION and COMPLETE entries are
 * removed after they fire, while PROFILE_CHANGE and WATCHING entries stay and can fire again.
 * Playback positions arrive through notifyMediaTime, and WATCHING intervals arrive through onTime
 * from a Timer that start/resume create and pause/complete release. complete() empties the map and
 * clears subscription, so later triggers find nothing to send.
 */
package com.kakao.playball.tracking;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.kakao.playball.common.delegator.GoogleAdidDeletator;
import com.kakao.playball.model.tracking.PVTEvent;
import com.kakao.playball.model.tracking.PVTEventName;
import com.kakao.playball.model.tracking.PVTEventType;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.utils.NetworkUtils;
import com.kakao.playball.utils.Timer;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

@SuppressLint("DefaultLocale")
public class TrackingManager implements Timer.Listener {

    {
        // Runs before the constructor body, so INVALID_TIME is already -1 by the time start()
        // copies it into prevMediaTimeSec.
        ADID_HEADER_KEY = "X-SYRINIA-ADID";
        INVALID_TIME = -1;
    }

    /**
     * Placeholders replaced inside event URLs. changeQuality fills profile. notifyMediaTime fills
     * time and currentTime with the same media second and also fills connectionType. onTime fills
     * only time.
     */
    public static final String QUALITY_REPLACEMENT = "[[profile]]";
    public static final String TRACK_POS_REPLACEMENT = "[[time]]";
    public static final String CURRENT_TIME_REPLACEMENT = "[[currentTime]]";
    public static final String CONNECTION_TYPE_REPLACEMENT = "[[connectionType]]";

    /**
     * Values used for the connectionType placeholder: wwan when NetworkUtils reports status 1,
     * wifi for any other non-zero status.
     */
    public static final String CONNECTION_TYPE_WIFI = "wifi";
    public static final String CONNECTION_TYPE_MOBILE = "wwan";

    public final String ADID_HEADER_KEY;
    public final int INVALID_TIME;

    /**
     * Called from request() for every URL it sends, before the network call, with the final
     * substituted URL and the second value given to request (-1 for one-shot events and quality
     * changes).
     */
    public interface Listener {
        void onTrigger(long sec, String url);
    }

    public Context context;
    public Timer timer;
    public SimpleRequestProvider simpleRequestProvider;
    /**
     * Event lists keyed by event name; the lists are mutable ArrayLists, so notifyMediaTime can
     * remove posted PLAYING entries through its iterator.
     */
    public Map<PVTEventName, List<PVTEvent>> trackingDataMap = Maps.newHashMap();
    public CompositeDisposable subscription;
    public GoogleAdidDeletator googleAdidDeletator;

    /**
     * Last media second handled by notifyMediaTime, used to drop repeated reports of the same
     * second.
     */
    public long prevMediaTimeSec;
    public Listener listener;

    /**
     * With a null list the constructor returns before subscription and the providers are set, so
     * the map stays empty and every trigger returns early; complete() checks subscription for
     * null. A list holding two PLAYING events and one START ends up as PLAYING mapped to both, in
     * list order, and START mapped to one.
     */
    public TrackingManager(@NonNull Context context,
                           @Nullable List<PVTEvent> trackingDataList,
                           @NonNull SimpleRequestProvider simpleRequestProvider,
                           @Nullable GoogleAdidDeletator googleAdidDeletator) {
        this.context = context;

        if (trackingDataList == null) {
            Timber.d("tracking data is not exist");
            return;
        }

        subscription = new CompositeDisposable();

        this.simpleRequestProvider = simpleRequestProvider;
        this.googleAdidDeletator = googleAdidDeletator;

        trackingDataMap.clear();

        for (PVTEvent t : trackingDataList) {
            if (trackingDataMap.containsKey(t.getName())) {
                trackingDataMap.get(t.getName()).add(t);
            } else {
                List<PVTEvent> datas = Lists.newArrayList();
                datas.add(t);
                trackingDataMap.put(t.getName(), datas);
            }
        }

        Timber.i("tracking manager init complete");

        if (trackingDataMap != null) {
            Timber.i("TrackingManager : " + trackingDataMap.toString());
        }
    }

    /**
     * Synchronized on this manager, so concurrent callers send one at a time. The ADID header is
     * added only when withAdid is set, a delegator and its ad id exist, and limit-ad-tracking is
     * off; otherwise the plain requestUrl path is used.
     */
    private synchronized void request(String url, long sec, boolean withAdid) {
        /** Log **/
        Timber.i("request::url(%s), timeSec(%d), widthAdid(%s)",
                url,
                sec,
                String.valueOf(withAdid));

        if (listener != null)
            listener.onTrigger(sec, url);

        if (withAdid && googleAdidDeletator != null
                && googleAdidDeletator.getGoogleAdid() != null
                && !googleAdidDeletator.getGoogleAdid().isLimitAdTrackingEnabled()) {
            Map<String, String> headers = Maps.newHashMap();
            headers.put(ADID_HEADER_KEY, googleAdidDeletator.getGoogleAdid().getAdid());
            simpleRequestProvider.requestUrlWithCustomHeaders(url, headers);
        } else {
            simpleRequestProvider.requestUrl(url);
        }

    }

    /**
     * START is removed after sending, so a second start() call sends nothing more.
     */
    private void startTrigger() {
        if (!trackingDataMap.containsKey(PVTEventName.START)) {
            return;
        }

        for (PVTEvent data : trackingDataMap.get(PVTEventName.START)) {
            request(data.getUrl(), -1, data.getWithAdId());
        }

        trackingDataMap.remove(PVTEventName.START);
    }

    /**
     * Fires once: the AD_REQUEST entries are removed after the first call.
     */
    public void adRequest() {
        if (!trackingDataMap.containsKey(PVTEventName.AD_REQUEST)) {
            return;
        }

        for (PVTEvent data : trackingDataMap.get(PVTEventName.AD_REQUEST)) {
            request(data.getUrl(), -1, data.getWithAdId());
        }

        trackingDataMap.remove(PVTEventName.AD_REQUEST);
    }

    /**
     * The PROFILE_CHANGE list is kept, so every quality change sends again; for example, qualityId
     * 3 turns [[profile]] into 3.
     */
    public void changeQuality(int qualityId) {
        if (!trackingDataMap.containsKey(PVTEventName.PROFILE_CHANGE)) {
            return;
        }
        for (PVTEvent data : trackingDataMap.get(PVTEventName.PROFILE_CHANGE)) {
            request(data.getUrl().replace(QUALITY_REPLACEMENT, String.format("%d", qualityId)), INVALID_TIME, data.getWithAdId());
        }
    }

    /**
     * The timer is released first, so onTime stops firing before the map is emptied below.
     */
    public void complete() {
        if (timer != null) {
            timer.release();
            timer = null;
        }

        if (trackingDataMap.containsKey(PVTEventName.COMPLETE)) {

            for (PVTEvent data : trackingDataMap.get(PVTEventName.COMPLETE)) {
                request(data.getUrl(), -1, data.getWithAdId());
            }

            trackingDataMap.remove(PVTEventName.COMPLETE);
        }

        /* Playing trackingDataMap 은 가지고 있지 않더라도 해제하도록 함 */
        trackingDataMap.clear();

        if (subscription != null) {
            subscription.clear();
        }
    }

    /**
     * Fires once: the IMPRESSION entries are removed after the first call.
     */
    public void impression() {
        if (!trackingDataMap.containsKey(PVTEventName.IMPRESSION)) {
            return;
        }

        for (PVTEvent data : trackingDataMap.get(PVTEventName.IMPRESSION)) {
            request(data.getUrl(), -1, data.getWithAdId());
        }

        trackingDataMap.remove(PVTEventName.IMPRESSION);
    }

    /**
     * Tests each PLAYING event against the new position. RUNNING_TIME and OFFSET events fire once
     * when their time is reached, then are reset and removed. INTERVAL events fire whenever
     * runningTimeSec is a positive multiple of their time, and they are kept.
     */
    public void notifyMediaTime(long mediaTimeSec, long runningTimeSec) {

        // Repeated reports of the same second are ignored, so one position value is processed only
        // once in a row.
        if (prevMediaTimeSec == mediaTimeSec) {
            return;
        }

        /** Log **/
        Timber.i("notifyMediaTime::mediaTimeSec(%d), runningTimeSec(%d)",
                mediaTimeSec,
                runningTimeSec);

        prevMediaTimeSec = mediaTimeSec;

        if (!trackingDataMap.containsKey(PVTEventName.PLAYING)) {
            return;
        }

        String timeStr;

        for (Iterator<PVTEvent> iterator = trackingDataMap.get(PVTEventName.PLAYING).iterator(); iterator.hasNext(); ) {
            PVTEvent data = iterator.next();
            timeStr = data.getUrl();

            if (StringUtils.isEmpty(timeStr))
                continue;

            boolean isPosted = false;

            // Queried for each event, so each URL reflects the connectivity at the moment it is
            // built; at status 0 the connectionType placeholder is left unreplaced.
            int connectivityStatus = NetworkUtils.getConnectivityStatus(context);

            // 0: not connected, 1: mobile
            if (connectivityStatus != 0) {
                String connectionType = connectivityStatus == 1 ? CONNECTION_TYPE_MOBILE : CONNECTION_TYPE_WIFI;
                timeStr = timeStr.replace(CONNECTION_TYPE_REPLACEMENT, connectionType);
            }

            timeStr = timeStr.replace(TRACK_POS_REPLACEMENT, String.valueOf(mediaTimeSec));
            timeStr = timeStr.replace(CURRENT_TIME_REPLACEMENT, String.valueOf(mediaTimeSec));

            if (data.getType() == PVTEventType.RUNNING_TIME) {

                // For example, time 30 with mediaTimeSec 31 fires because the threshold has been
                // passed, and a seek past it fires too; time 30 with mediaTimeSec 29 waits.
                if (data.getTime() >= 0 && data.getTime() <= mediaTimeSec) {
                    isPosted = true;

                    request(timeStr, mediaTimeSec, data.getWithAdId());
                }
            } else if (data.getType() == PVTEventType.INTERVAL) {
                /* Interval 이므로 runningtime 의 파라미터 값을 참조함 */
                if (runningTimeSec > 0 && runningTimeSec % data.getTime() == 0) {
                    // With time 10, runningTimeSec 20 sends with sec 20 and 25 sends nothing;
                    // isPosted stays false, so the event repeats at 30, 40 and so on.
                    request(timeStr, runningTimeSec, data.getWithAdId());
                }
            } else if (data.getType() == PVTEventType.OFFSET) {
                if (data.getTime() >= 0 && data.getTime() <= mediaTimeSec) {
                    isPosted = true;

                    request(timeStr, mediaTimeSec, data.getWithAdId());
                }
            }

            // Removal goes through the iterator, because removing from the ArrayList directly
            // inside this loop would throw ConcurrentModificationException.
            if (isPosted) {
                data.setType(PVTEventType.UNKNOWN);
                data.setTime(INVALID_TIME);
                iterator.remove();
            }
        }
    }

    /**
     * Called by the Timer. It sends each INTERVAL WATCHING event whose period divides sec; for
     * example, period 60 sends at sec 0, 60 and 120. Only [[time]] is replaced here, and no entry
     * is ever removed.
     */
    @Override
    public void onTime(long sec) {
        /* Request Watching */
        if (!trackingDataMap.containsKey(PVTEventName.WATCHING)) {
            return;
        }

        String timeStr;
        for (PVTEvent data : trackingDataMap.get(PVTEventName.WATCHING)) {
            if (data.getType().equals(PVTEventType.INTERVAL) &&
                    sec >= 0 && sec % data.getTime() == 0) {
                timeStr = data.getUrl();

                request(timeStr.replace(TRACK_POS_REPLACEMENT, String.valueOf(sec)), sec, data.getWithAdId());
            }
        }
    }

    /**
     * Releasing and nulling the timer lets a later resume() create a fresh one.
     */
    public void pause() {
        if (timer != null) {
            timer.release();
            timer = null;
        }
    }

    public void resetListener() {
        listener = null;
    }

    /**
     * A timer is created and started only when none exists, so repeated resume() calls never run
     * two timers.
     */
    public void resume() {
        if (timer == null) {
            timer = new Timer(this, 1, true, false);
            timer.start();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Resetting prevMediaTimeSec lets the first reported position, even 0, be processed; then the
     * timer starts and START events are sent.
     */
    public void start() {
        prevMediaTimeSec = INVALID_TIME;
        resume();
        startTrigger();
    }

    /**
     * Same as start() but without a timer, so onTime is never driven and WATCHING events never
     * fire.
     */
    public void startForTest() {
        prevMediaTimeSec = INVALID_TIME;
        startTrigger();
    }
}
