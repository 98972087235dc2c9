/*
 * Coordinates video ads around content playback using a map of ad positions ("start", "end" or a
 * midroll time key). Each position is turned into one VAST ad request, and the returned ads are
 * played one at a time. Two runnables on a main-looper Handler poll progress: the content ticker
 * requests preroll and midroll ads once their time has passed, and the ad ticker sends quartile,
 * per-second and thirty-second tracking. Player callbacks (prepared, play, pause, resume,
 * complete, error) send tracking URLs, forward events to the single event listener and move on to
 * the next ad or ask for the content to resume. The event listener is used without null checks, so
 * addOnMonetAdEventListener must be called before any callback or click method runs.
 */
package com.kakao.tv.player.ad.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.kakao.tv.player.ad.MonetAdEvent;
import com.kakao.tv.player.ad.MonetAdFactory;
import com.kakao.tv.player.ad.MonetAdManager;
import com.kakao.tv.player.ad.MonetAdRequest;
import com.kakao.tv.player.ad.MonetProgressUpdate;
import com.kakao.tv.player.ad.model.TRACKING_EVENTS_TYPE;
import com.kakao.tv.player.ad.model.TextBanner;
import com.kakao.tv.player.ad.model.VMapModel;
import com.kakao.tv.player.ad.model.VastAdModel;
import com.kakao.tv.player.ad.model.VastModel;
import com.kakao.tv.player.ad.util.VastMediaFilePicker;
import com.kakao.tv.player.ad.widget.MonetAdControllerLayout;
import com.kakao.tv.player.helper.TrackingHelper;
import com.kakao.tv.player.network.request.RequestQueue2;
import com.kakao.tv.player.utils.PlayerLog;
import com.kakao.tv.player.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MonetAdManagerImpl implements MonetAdManager {

    /**
     * Delay in milliseconds between content-progress polls, passed to Handler.postDelayed.
     */
    public static final int CONTENTS_TRACKING_INTERVAL = 500;

    /**
     * Player-side operations the manager drives and polls: ad playback control, the ad URL to
     * load, progress snapshots for the ad and the content, and the optional controller view.
     */
    interface OnMonetAdManagerListener {

        void skipAd();

        void onPlayAdVideo();
        void onResumeAdVideo();
        void onPauseAdVideo();
        void destroyManager();
        Context getContext();

        boolean isAdVideoPlaying();
        void onLoadAdVideoUrl(String adUrl);

        MonetProgressUpdate getMonetAdProgress();
        MonetProgressUpdate getContentsProgress();

        MonetAdControllerLayout getControllerView();
    }

    public Context context;
    /**
     * Bound to the main looper, so both tickers and everything they call run on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Keys are "start", "end" or a midroll time string parsed by TimeUtil.stringToSeconds.
     * requestVast removes an entry before requesting it, so each position is requested at most
     * once.
     */
    public Map<String, VMapModel> adVMapData = new ConcurrentHashMap<>();
    public OnMonetAdManagerListener onMonetAdManagerListener;
    public MonetAdRequestImpl.OnMonetAdRequestListener onMonetAdRequestListener;
    public MonetAdEvent.OnMonetAdEventListener listener;

    public ContentProgressRunnable contentProgressRunnable;

    public MonetADManagerRunnable monetADManagerRunnable;
    /**
     * Ad-duration fraction recorded when the last quartile event fired, from 0 to 1. Reset to 0
     * for each new ad and whenever a running ad ticker is stopped.
     */
    public float currentProgress;

    public RequestQueue2 requestQueue;

    /**
     * Set to 1 here and by init, then by requestVast to 2 for "start", 4 for "end" and 3 for any
     * other key.
     */
    public int currentAdType;
    /** 현재 플레이 중인 광고 */
    public VastModel currentVastModel = null;
    /**
     * Ad taken from the head of currentVastModel's list by requestAdCurrentVastModel. It stays set
     * after the ad ends until the next one replaces it.
     */
    public VastAdModel currentPlayedVastData = null;
    /**
     * Delay in milliseconds between ad-progress polls.
     */
    public static final int AD_TRACKING_INTERVAL = 500;
    /** 현재 플레이 중인 광고의 progress tracking 이벤트 */
    public Map<Integer, List<String>> progressEvent;
    /**
     * Cleared for each new ad, so the thirty-second tracking goes out at most once per ad.
     */
    private boolean thirtySecondsTracked;

    public MonetAdManagerImpl(@NonNull OnMonetAdManagerListener listener, @NonNull RequestQueue2 requestQueue, @NonNull MonetAdRequestImpl.OnMonetAdRequestListener onMonetAdRequestListener) {
        // The context is read once here and reused for every tracking send and ad request.
        this.context = listener.getContext();
        this.onMonetAdManagerListener = listener;
        this.requestQueue = requestQueue;
        this.currentAdType = 1;
        this.onMonetAdRequestListener = onMonetAdRequestListener;
    }

    @Override
    public void addOnMonetAdEventListener(MonetAdEvent.OnMonetAdEventListener onMonetAdEventListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.listener = onMonetAdEventListener;
    }

    @Override
    public void completeCallback(int currentCompleted) {
        listener.onMonetAdEvent(MonetAdEvent.MonetAdEventType.COMPLETED);
        // 완료 트래킹 바로 날린다
        if (currentPlayedVastData != null) {
            TrackingHelper.sendTracking(context, requestQueue, currentPlayedVastData.getTrackingByType(TRACKING_EVENTS_TYPE.complete));
        }

        // progress tracking 중, 아직 날리지 않은 것들 정리
        sendProgressEventTracking(currentCompleted/1000);

        // 광고 완료 progress tracking 멈춤
        stopMonetAdTracking();

        stopContentsVideoTracking();

        // Without a VAST model, neither another ad nor a content resume is requested here.
        if (currentVastModel != null) {
            if(!requestAdCurrentVastModel()) {
                sendContentsResumeRequest();
            }
        }

    }

    @Override
    public boolean contentComplete() {
        stopContentsVideoTracking();

        if (adVMapData.containsKey("end")) {
            requestVast("end");
        } else {
            return false;
        }

        return true;
    }

    @Override
    public boolean contentsPlayComplete() {
        stopContentsVideoTracking();
        return contentComplete();
    }

    @Override
    public void contentsPlayPause() {
        stopContentsVideoTracking();
    }

    @Override
    public void contentsPlayStart() {
        startContentsVideoTracking();
    }

    @Override
    public void destroy() {
        stopContentsVideoTracking();
        stopMonetAdTracking();
        onMonetAdManagerListener.destroyManager();
    }

    @Override
    public void errorCallback() {
        stopMonetAdTracking();
        sendContentsResumeRequest();
    }

    public int getAdCount() {
        if (currentVastModel == null) {
            return 0;
        }

        return currentVastModel.getAdCount();
    }

    public String getAdInfoUrl() {
        return currentPlayedVastData.getClickThroughUrl();
    }

    public String getAdSequence() {
        if (currentPlayedVastData == null) {
            return null;
        }

        return currentPlayedVastData.getSequence();
    }

    public int getAdType() { return currentAdType; }

    public String getAdvertiserInfo() {
        if (currentPlayedVastData == null) {
            return null;
        }
        return currentPlayedVastData.getAdvertiserDesc();
    }

    public TextBanner getMidTextBanner() {
        if (currentVastModel == null) {
            return null;
        }
        return currentVastModel.getMidTextBanner();
    }

    /**
     * Returns 0 when no ad has been picked yet.
     */
    public int getSkipTime() {
        if (currentPlayedVastData == null) {
            return 0;
        }

        return currentPlayedVastData.getSkipOffsetTime();
    }

    public TextBanner getTextBanner() {
        if (currentPlayedVastData == null) {
            return null;
        }

        return currentPlayedVastData.getTextBanner();
    }

    @Override
    public void init() {
        currentAdType = 1;
        adVMapData.clear();
        stopContentsVideoTracking();
        stopMonetAdTracking();
    }

    public boolean isAdVideoPlaying() {
        return onMonetAdManagerListener.isAdVideoPlaying();
    }

    public void moreButtonClickEvent() {
        listener.onMonetAdEvent(MonetAdEvent.MonetAdEventType.CLICKED);
        TrackingHelper.sendTracking(context, requestQueue, currentPlayedVastData.getClickTrackingUrls());
    }

    @Override
    public void obtainData(MonetAdManager monetAdManager) {
        if (monetAdManager instanceof MonetAdManagerImpl) {
            MonetAdManagerImpl adManager = (MonetAdManagerImpl) monetAdManager;
            this.currentProgress = adManager.currentProgress;
            this.thirtySecondsTracked = adManager.thirtySecondsTracked;
            this.currentAdType = adManager.currentAdType;
            this.adVMapData.putAll(adManager.adVMapData);
            this.currentVastModel = adManager.currentVastModel;
            this.currentPlayedVastData = adManager.currentPlayedVastData;

            if (adManager.progressEvent != null) {
                if (this.progressEvent == null) {
                    // A fresh map is created so that later removals here do not empty the other
                    // manager's map.
                    this.progressEvent = new ConcurrentHashMap<>();
                }
                this.progressEvent.putAll(adManager.progressEvent);
            }
        }
    }

    @Override
    public void pause() {
        onMonetAdManagerListener.onPauseAdVideo();
    }

    public void pauseButtonClick() {
        onMonetAdManagerListener.onPauseAdVideo();
    }

    @Override
    public void pauseCallback() {
        listener.onMonetAdEvent(MonetAdEvent.MonetAdEventType.PAUSED);

        if (currentPlayedVastData != null) {
            TrackingHelper.sendTracking(context, requestQueue, currentPlayedVastData.getTrackingByType(TRACKING_EVENTS_TYPE.pause));
        }

        // Pausing stops the ad ticker but keeps the quartile fraction, so resuming does not repeat
        // quartiles.
        float pausedProgress = currentProgress;
        stopMonetAdTracking();
        currentProgress = pausedProgress;
        // The content ticker is stopped as well, so no midroll can be requested while the ad is
        // paused.
        stopContentsVideoTracking();
    }

    @Override
    public void playCallback() {
        listener.onMonetAdEvent(MonetAdEvent.MonetAdEventType.STARTED);
        if (currentPlayedVastData != null) {
            TrackingHelper.sendTracking(context, requestQueue, currentPlayedVastData.getTrackingByType(TRACKING_EVENTS_TYPE.start));
        }

        startMonetAdTracking();
        stopContentsVideoTracking();
    }

    @Override
    public void preparedCallback() {
        PlayerLog.i("MonetAd PREPARED - SEND IMPRESSION");
        // view 등록
        if (currentPlayedVastData != null) {
            TrackingHelper.sendTracking(context, requestQueue, currentPlayedVastData.getImpressionTrackingUrls());
            currentPlayedVastData.setImpressionTrackingUrls(new ArrayList<String>());

            if (currentPlayedVastData.getTextBanner() != null) {
                TrackingHelper.sendTracking(context, requestQueue, currentPlayedVastData.getTextBanner().getImpressionTrackingUrls());
                currentPlayedVastData.getTextBanner().setImpressionTrackingUrls(new ArrayList<String>());
            }
        }
        if (currentVastModel != null && currentVastModel.getMidTextBanner() != null) {
            TrackingHelper.sendTracking(context, requestQueue, currentVastModel.getMidTextBanner().getImpressionTrackingUrls());
            currentVastModel.getMidTextBanner().setImpressionTrackingUrls(new ArrayList<String>());
        }

        stopContentsVideoTracking();
        listener.onMonetAdEvent(MonetAdEvent.MonetAdEventType.LOADED);
    }

    public void resumeButtonClick() {
        onMonetAdManagerListener.onResumeAdVideo();
    }

    @Override
    public void resumeCallback() {
        listener.onMonetAdEvent(MonetAdEvent.MonetAdEventType.RESUMED);
        // 애드 resumed trakcking
        if (currentPlayedVastData != null) {
            TrackingHelper.sendTracking(context, requestQueue, currentPlayedVastData.getTrackingByType(TRACKING_EVENTS_TYPE.resume));
        }

        startMonetAdTracking();
        stopContentsVideoTracking();
    }

    public void skipAdButtonClickEvent() {

        // 트래킹 중단
        stopMonetAdTracking();
        listener.onMonetAdEvent(MonetAdEvent.MonetAdEventType.SKIPPED);
        onMonetAdManagerListener.skipAd();
        TrackingHelper.sendTracking(context, requestQueue, currentPlayedVastData.getTrackingByType(TRACKING_EVENTS_TYPE.skip));

        if(!requestAdCurrentVastModel()) {
            sendContentsResumeRequest();
        }
    }

    @Override
    public void start() {
        onMonetAdManagerListener.onPlayAdVideo();
    }

    public void startMonetAdTracking() {
        // Stopping first keeps at most one ad runnable queued. Because the runnable already exists
        // at that point, this also resets currentProgress to 0. post runs the first tick on the
        // next main-loop pass.
        stopMonetAdTracking();
        monetADManagerRunnable = new MonetADManagerRunnable();
        handler.post(monetADManagerRunnable);
    }

    @Override
    public void stopTracking() {
        stopContentsVideoTracking();
        stopMonetAdTracking();
    }

    public void textBannerClickEvent() {
        if (currentPlayedVastData != null && currentPlayedVastData.getTextBanner() != null) {
            listener.onMonetAdEvent(MonetAdEvent.MonetAdEventType.TEXT_BANNER_CLICKED);
            TrackingHelper.sendTracking(context, requestQueue, currentPlayedVastData.getTextBanner().getClickTrackingUrls());
        }
    }

    /**
     * Orders by the ad-source ids' own compareTo. Lists of zero or one entries are left as they
     * are.
     */
    private void adListSorting(List<VMapModel> adList) {
        if (adList.size() > 1) {
            Collections.sort(adList, new Comparator<VMapModel>() {
                @Override
                public int compare(VMapModel o1, VMapModel o2) {
                    return o1.getAdsource().getId().compareTo(o2.getAdsource().getId());
                }
            });
        }
    }

    /**
     * Keeps the model, announces its mid text banner if present, and starts its first playable ad.
     * If none remain, it asks for the content to resume instead.
     */
    public void bindAdData(VastModel vastModel) {

        this.currentVastModel = vastModel;

        if (currentVastModel.getMidTextBanner() != null) {
            listener.onMonetAdEvent(MonetAdEvent.MonetAdEventType.BIND_MID_TEXT_BANNER);
        }

        if(!requestAdCurrentVastModel()) {
            sendContentsResumeRequest();
        }

    }

    /**
     * Replaces all positions. Only a preroll is requested right away; midroll and "end" entries
     * stay for the content ticker and contentComplete.
     */
    public void bindVmapData(@NonNull Map<String, VMapModel> vmap) {
        adVMapData.clear();

        adVMapData.putAll(vmap);

        if (!adVMapData.isEmpty()) {
            // preroll
            if (adVMapData.containsKey("start")) {
                requestVast("start");
            } else {
                sendContentsResumeRequest();
            }
        } else {

            // An empty map is reported as EMPTY_AD before content resumes. A non-empty map without
            // "start" resumes content without that event.
            listener.onMonetAdEvent(MonetAdEvent.MonetAdEventType.EMPTY_AD);

            sendContentsResumeRequest();
        }
    }

    /**
     * Requires currentVastModel to be non-null. Pops the head of its ad list, which changes the
     * model's list, resets per-ad tracking state and hands the picked media URL to the player,
     * returning true. Ads without media files are consumed by recursion. For example, the list [A
     * without media, B with media] sends CONTENT_PAUSE_REQUESTED twice, loads B and returns true.
     * An empty or null list returns false.
     */
    private boolean requestAdCurrentVastModel() {
        if (currentVastModel.getVastAdModels() != null && !currentVastModel.getVastAdModels().isEmpty()) {
            listener.onMonetAdEvent(MonetAdEvent.MonetAdEventType.CONTENT_PAUSE_REQUESTED);

            // 광고 prepare
            currentPlayedVastData = currentVastModel.getVastAdModels().remove(0);
            // 광고 progress tracking
            progressEvent = currentPlayedVastData.getProgressTrackingEvent();
            currentProgress = 0;
            thirtySecondsTracked = false;
            // An ad without media files is dropped and the next ad left in the list is tried.
            if (currentPlayedVastData.getMediaFiles() != null && currentPlayedVastData.getMediaFiles().size() > 0) {
                // setup controller
                if (onMonetAdManagerListener.getControllerView() != null) {
                    onMonetAdManagerListener.getControllerView().initAdController();
                }

                // The picker chooses one URL from the ad's media files using the player's context.
                VastMediaFilePicker vastMediaFilePicker = new VastMediaFilePicker(onMonetAdManagerListener.getContext());
                String adVideoUrl = vastMediaFilePicker.pickMediaFileUrl(currentPlayedVastData.getMediaFiles());

                onMonetAdManagerListener.onLoadAdVideoUrl(adVideoUrl);
                return true;
            } else {
                return requestAdCurrentVastModel();
            }
        }

        return false;
    }

    /**
     * Plays the next ad of the current model or requests content resume; does nothing without a
     * model.
     */
    private void requestAdFromAdList(int position) {
        if(currentVastModel != null) {
            if(!requestAdCurrentVastModel()) {
                sendContentsResumeRequest();
            }
        }
    }

    /**
     * An unknown position is a no-op. Removing the entry before the request starts keeps later
     * content ticks from requesting the same position again, even while the request is still
     * running.
     */
    private void requestVast(String position) {
        if (!adVMapData.containsKey(position)) {
            return;
        }

        String url = adVMapData.get(position).getAdTagUri().getAdTagUri();
        adVMapData.remove(position);

        if (position.equals("start")) {
            currentAdType = 2;
        } else if (position.equals("end")) {
            currentAdType = 4;
        } else {
            currentAdType = 3;
        }


        // A new request object per position. Its result goes to the request listener passed to the
        // constructor, not to this class directly.
        MonetAdRequest monetAdRequest = MonetAdFactory.createMonetAdRequest(context, requestQueue);

        ((MonetAdRequestImpl) monetAdRequest).addOnMonetAdRequestListener(onMonetAdRequestListener);
        monetAdRequest.setAdTagUrl(url);
        monetAdRequest.runRequest();
    }

    private void sendContentsResumeRequest() {
        // The ad controller is hidden before content is told to resume.
        if (onMonetAdManagerListener.getControllerView() != null) {
            onMonetAdManagerListener.getControllerView().setVisibility(View.GONE);
        }
        listener.onMonetAdEvent(MonetAdEvent.MonetAdEventType.CONTENT_RESUME_REQUESTED);
    }

    /**
     * Keys are whole seconds of ad time. Each entry is removed when sent, so it fires once. For
     * example, ticks at 5.2 and 5.7 both map to key 5: the first sends its URLs and the second
     * finds nothing. A second that no tick lands on is never sent from here.
     */
    private void sendProgressEventTracking(int progress) {

        if (progressEvent != null && !progressEvent.isEmpty()) {
            List<String> urlList = progressEvent.remove(progress);
            if (urlList != null && !urlList.isEmpty()) {
                for (String url : urlList) {
                    TrackingHelper.sendTracking(context, requestQueue, url);
                }
            }
        }
    }

    /**
     * Runs only while positions remain; with nothing left to request there is no reason to poll.
     */
    private void startContentsVideoTracking() {
        stopContentsVideoTracking();
        if (adVMapData != null && !adVMapData.isEmpty()) {
            contentProgressRunnable = new ContentProgressRunnable();
            handler.post(contentProgressRunnable);
        }
    }

    private void stopContentsVideoTracking() {
        if (contentProgressRunnable != null) {
            handler.removeCallbacks(contentProgressRunnable);
            contentProgressRunnable = null;
        }
    }

    /**
     * currentProgress is reset only when a runnable was actually queued, which is why resuming
     * after a pause keeps the saved fraction.
     */
    private void stopMonetAdTracking() {
        if (monetADManagerRunnable != null) {
            handler.removeCallbacks(monetADManagerRunnable);
            monetADManagerRunnable = null;
            currentProgress = 0;
        }
    }

    /**
     * Polls content time, which is compared directly against the seconds value from TimeUtil. If a
     * preroll is still pending once content time is above 0, it is requested and the tick ends
     * without rescheduling.
     */
    private class ContentProgressRunnable implements Runnable {
        @Override
        public void run() {

            if (onMonetAdManagerListener == null) {
                return;
            }

            final MonetProgressUpdate progress = onMonetAdManagerListener.getContentsProgress();

            if (progress != null) {
                if (progress.getCurrentTime() > 0 && adVMapData.containsKey("start")) {
                    requestVast("start");
                    return;
                }

                if (adVMapData != null && !adVMapData.isEmpty()) {
                    // At most one midroll is requested per tick, the first key found whose time
                    // has passed. ConcurrentHashMap iteration order is unspecified, so if several
                    // have passed, e.g. after a seek, any one of them may go first. For example, a
                    // key worth 60 seconds is requested at content time 61 and removed.
                    for (String timeKey : adVMapData.keySet()) {
                        // start, end 제외, midroll position 만 가능
                        if (!TextUtils.equals(timeKey, "start") && !TextUtils.equals(timeKey, "end")) {

                            int time = TimeUtil.stringToSeconds(timeKey);

                            if (progress.getCurrentTime() > time) {
                                requestVast(timeKey);
                                break;
                            }

                        }
                    }
                }
            }

            // 500tick 마다 한번씩 실행
            if (onMonetAdManagerListener != null && !adVMapData.isEmpty()) {
                // Reschedules only while positions remain. Since requestVast removes entries, the
                // ticker ends by itself once every position has been requested.
                handler.postDelayed(contentProgressRunnable, CONTENTS_TRACKING_INTERVAL);
            }
        }
    }

    /**
     * Computes the played fraction, e.g. 5.5 of 20 seconds gives 0.275. That fires the first
     * quartile, since it is at least 0.25, and records 0.275. At most one quartile fires per tick.
     * The first quartile uses >=, while the midpoint and third quartile need a fraction strictly
     * above 0.5 and 0.75.
     */
    private class MonetADManagerRunnable implements Runnable {

        @Override
        public void run() {
            final MonetProgressUpdate progress = onMonetAdManagerListener.getMonetAdProgress();

            if (progress != null) {
                final float cprogress = progress.getCurrentTime();
                float percentage = cprogress / progress.getDuration();

                // 이벤트가 최초 연결되는 시점 때문에, 0% 이벤트는 놓칠 수 있음
                if (currentProgress < 0.25 && percentage >= 0.25) {
                    listener.onMonetAdEvent(MonetAdEvent.MonetAdEventType.FIRST_QUARTILE);
                    TrackingHelper.sendTracking(context, requestQueue, currentPlayedVastData.getTrackingByType(TRACKING_EVENTS_TYPE.firstQuartile));
                    currentProgress = percentage;
                } else if (currentProgress < 0.50 && percentage > 0.5) {
                    listener.onMonetAdEvent(MonetAdEvent.MonetAdEventType.MIDPOINT);
                    TrackingHelper.sendTracking(context, requestQueue, currentPlayedVastData.getTrackingByType(TRACKING_EVENTS_TYPE.midpoint));
                    currentProgress = percentage;
                } else if (currentProgress < 0.75 && percentage > 0.75) {
                    listener.onMonetAdEvent(MonetAdEvent.MonetAdEventType.THIRD_QUARTILE);
                    TrackingHelper.sendTracking(context, requestQueue, currentPlayedVastData.getTrackingByType(TRACKING_EVENTS_TYPE.thirdQuartile));
                    currentProgress = percentage;
                }

                // progress tracking 처리
                sendProgressEventTracking((int) cprogress);

                // This is sent once per ad, on the first tick whose reported time reaches 30.
                if (!thirtySecondsTracked && cprogress >= 30f) {
                    thirtySecondsTracked = true;
                    TrackingHelper.sendTracking(context, requestQueue, currentPlayedVastData.getTrackingByType(TRACKING_EVENTS_TYPE.thirtySeconds));
                }

                if (onMonetAdManagerListener.getControllerView() != null) {
                    // The controller view, when present, is updated on every tick with the same
                    // progress snapshot.
                    onMonetAdManagerListener.getControllerView().updateProgress(progress);
                }
            }

            // Reschedules on every tick, even when no progress is available, until
            // stopMonetAdTracking removes the runnable.
            handler.postDelayed(monetADManagerRunnable, AD_TRACKING_INTERVAL);
        }
    }

}
