/*
 * Runs one ad session for the content player. It owns a MonetAdLoader built once in the
 * constructor, starts ad requests on it and adopts the MonetAdManager that the loader reports
 * back. The manager's ad events become calls on OnMonetAdControllerListener and
 * OnMonetMidTextBannerListener. LOADED starts the manager and ALL_ADS_COMPLETED destroys it.
 * Shared state is monetAdManager plus isContentComplete and contentsSeekPosition, which are
 * cleared whenever a manager is adopted or resetController runs.
 */
package com.kakao.tv.player.ad;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kakao.tv.player.ad.impl.MonetAdManagerImpl;
import com.kakao.tv.player.ad.model.TextBanner;
import com.kakao.tv.player.ad.widget.MonetAdControllerLayout;
import com.kakao.tv.player.network.request.RequestQueue2;
import com.kakao.tv.player.utils.PlayerLog;

public class MonetAdController {
    public interface OnMonetAdControllerListener {
        void onContentsResumeRequest();
        void onContentsPauseRequest();
        void onOpenAdLink(String url);
        void onEmptyAdData();
    }

    public interface OnMonetMidTextBannerListener {
        void onBindMidTextBanner(TextBanner textBanner);
    }

    /**
     * Monet Ad Loader Listener
     */
    public MonetAdLoader.MonetAdLoaderListener monetAdLoaderListener = new MonetAdLoader.MonetAdLoaderListener() {
        // Runs each time the loader produces a manager and replaces any earlier reference without
        // destroying it. A null manager clears the field and nothing further is set up.
        @Override
        public void onMonetAdManagerLoaded(MonetAdManagerLoadedEvent event) {
            // Get the Ad Manager from the event object and add an OnMonetAdEventListener
            // to listen for ad events fired by the Ad Manager.
            monetAdManager = event.getMonetAdManager();
            if (monetAdManager != null) {
                monetAdManager.addOnMonetAdEventListener(new MonetAdEvent.OnMonetAdEventListener() {
                    @Override
                    public void onMonetAdEvent(MonetAdEvent.MonetAdEventType monetAdEventType) {
                        PlayerLog.i("MonetAdEventType : " + monetAdEventType);
                        // Event types without a case here, such as STARTED or COMPLETED, are only
                        // logged.
                        switch (monetAdEventType) {
                            // Destroying the manager and clearing the reference makes
                            // destroyMonetAd, init, resetController and obtainData skip the
                            // finished manager.
                            case ALL_ADS_COMPLETED:
                                if (monetAdManager != null) {
                                    monetAdManager.destroy();
                                    monetAdManager = null;
                                }
                                break;
                            case LOADED:
                                if (monetAdManager != null) {
                                    monetAdManager.start();
                                }
                                break;
                            case CONTENT_PAUSE_REQUESTED:
                                // The listener fields are called with no null check, so
                                // setOnMonetAdControllerListener and
                                // setOnMonetMidTextBannerListener are expected to run before ads
                                // are requested.
                                listsener.onContentsPauseRequest();
                                break;
                            case CONTENT_RESUME_REQUESTED:
                                listsener.onContentsResumeRequest();
                                break;
                            case EMPTY_AD:
                                listsener.onEmptyAdData();
                                break;
                            case CLICKED:
                                // The link getters exist only on MonetAdManagerImpl, so these
                                // cases depend on the loaded manager being that class.
                                listsener.onOpenAdLink(((MonetAdManagerImpl)monetAdManager).getAdInfoUrl());
                                break;
                            case TEXT_BANNER_CLICKED:
                                listsener.onOpenAdLink(((MonetAdManagerImpl)monetAdManager).getTextBanner().getClickThroughUrl());
                                break;
                            case BIND_MID_TEXT_BANNER:
                                bannerListener.onBindMidTextBanner(((MonetAdManagerImpl)monetAdManager).getMidTextBanner());
                                break;
                        }
                    }
                });

                // The completion flag and seek position are cleared before init, so the new
                // manager starts from a fresh content state.
                isContentComplete = false;
                contentsSeekPosition = 0;
                monetAdManager.init();
            }
        }
    };

    public OnMonetAdControllerListener listsener;
    public OnMonetMidTextBannerListener bannerListener;
    public MonetAdManager monetAdManager;
    public MonetAdLoader monetAdLoader;
    public MonetAdPlayer monetAdPlayer;
    public MonetAdControllerLayout monetAdControllerLayout;
    public ContentsProgressProvider contentsProgressProvider;
    public RequestQueue2 requestQueue;
    public Context context;

    public boolean isContentComplete = false;
    /**
     * Holds the content position under the rule in setContentsSeekPosition, where 0 means unset.
     */
    public int contentsSeekPosition = 0;

    public MonetAdController(@NonNull Context context,
                      @NonNull MonetAdPlayer adPlayer,
                      @NonNull ContentsProgressProvider progressProvider,
                      @Nullable MonetAdControllerLayout adController,
                      @NonNull RequestQueue2 requestQueue) {
        this.context = context;
        this.monetAdPlayer = adPlayer;
        this.contentsProgressProvider = progressProvider;
        this.monetAdControllerLayout = adController;
        this.requestQueue = requestQueue;
        // The loader is created once and kept. Later player or layout changes are pushed into it
        // rather than replacing it.
        monetAdLoader = MonetAdFactory.createMonetAdLoader(context,
                                                           adPlayer,
                                                           monetAdLoaderListener,
                                                           progressProvider,
                                                           this.requestQueue);
    }

    public void bindMonetAdController(boolean isAutoMode){
        if(monetAdControllerLayout != null)
            monetAdControllerLayout.bindData(isAutoMode);
    }

    /**
     * Stores a new player, progress provider and layout, and registers all three on the existing
     * loader.
     */
    public void changeMonetAdController(@NonNull MonetAdPlayer adPlayer,
                                        @NonNull ContentsProgressProvider progressProvider,
                                        @Nullable MonetAdControllerLayout adController){
        this.monetAdPlayer = adPlayer;
        this.contentsProgressProvider = progressProvider;
        this.monetAdControllerLayout = adController;

        monetAdLoader.addMonetAdPlayer(monetAdPlayer);
        monetAdLoader.addContentsProgressProvider(contentsProgressProvider);
        monetAdLoader.addMonetAdControllerLayout(monetAdControllerLayout);
    }

    /**
     * Repeated calls do nothing once the manager is cleared.
     */
    public void destroyMonetAd(){
        if(monetAdManager != null) {
            monetAdManager.destroy();
            monetAdManager = null;
        }
    }

    public int getContentsSeekPosition() {
        return contentsSeekPosition;
    }

    /**
     * Clears the flag and position and stops tracking before it re-initialises any manager that is
     * still held.
     */
    public void init(){
        resetController();

        // 광고가 로딩되어 있을때 재상하는 경우를 위해.
        if(monetAdManager != null)
            monetAdManager.init();
    }

    public boolean isContentComplete() {
        return isContentComplete;
    }

    /**
     * Hands the other controller's manager, which may be null, to this controller's manager.
     * Nothing happens if the other controller or this manager is null.
     */
    public void obtainData(MonetAdController monetAdController){
        if(monetAdController == null )return;

        if(monetAdManager != null)
            monetAdManager.obtainData(monetAdController.monetAdManager);
    }

    public void onContentCompletion(){
        isContentComplete = true;
    }

    /**
     * Feeds an ad response that was already fetched to a new request. The current player and
     * layout are attached to the loader first, so this request runs against them.
     */
    public void requestAdsResponseAndPlayAds(String adsResponse){
        MonetAdRequest monetAdRequest = MonetAdFactory.createMonetAdRequest(context, requestQueue);
        monetAdRequest.setAdsResponse(adsResponse);
        monetAdLoader.addMonetAdPlayer(monetAdPlayer);
        monetAdLoader.addMonetAdControllerLayout(monetAdControllerLayout);
        monetAdLoader.requestAds(monetAdRequest);
    }

    /**
     * Follows the same flow with a tag URL instead of a response. The progress provider is not
     * attached here; it comes from the constructor or from changeMonetAdController.
     */
    public void requestTagUrlAndPlayAds(String tagUrl){
        MonetAdRequest monetAdRequest = MonetAdFactory.createMonetAdRequest(context, requestQueue);
        monetAdRequest.setAdTagUrl(tagUrl);
        monetAdLoader.addMonetAdPlayer(monetAdPlayer);
        monetAdLoader.addMonetAdControllerLayout(monetAdControllerLayout);
        monetAdLoader.requestAds(monetAdRequest);
    }

    public void resetController(){
        isContentComplete = false;
        contentsSeekPosition = 0;
        if(monetAdManager != null)
            monetAdManager.stopTracking();
    }

    /**
     * The first non-zero position stays until 0 is written. From 0, setting 5000 stores 5000, then
     * 8000 is ignored, 0 clears it, and 8000 is then stored.
     */
    public void setContentsSeekPosition(int seekPosition) {
        if(this.contentsSeekPosition == 0 || seekPosition == 0)
            this.contentsSeekPosition = seekPosition;
    }

    public void setOnMonetAdControllerListener(OnMonetAdControllerListener listener){
        this.listsener = listener;
    }

    public void setOnMonetMidTextBannerListener(OnMonetMidTextBannerListener bannerListener){
        this.bannerListener = bannerListener;
    }

}
