package com.kakao.tv.player.ad;

/**
 * Also a MonetAdPlayerCallback, so a manager takes player callbacks as well as driving ads.
 */
public interface MonetAdManager extends MonetAdPlayer.MonetAdPlayerCallback{

    /**
     * Specifies no type.
     */
    public static final int AD_TYPE_NONE = 1;
    /**
     * Specifies preroll.
     */
    public static final int AD_TYPE_PREROLL = 2;
    /**
     * Specifies midroll.
     */
    public static final int AD_TYPE_MIDROLL = 3;
    /**
     * Specifies postroll.
     */
    public static final int AD_TYPE_POSTROLL = 4;

    /**
     * This method adds a listener for ad events that will be fired by the manager SDK.
     *
     * @param listener The MonetAdEventListener that will be notified of ad events from the
     *                 MonetAdManager.
     * @see MonetAdEvent.OnMonetAdEventListener and MonetAdEvent.MonetAdEventType
     */
    void addOnMonetAdEventListener(MonetAdEvent.OnMonetAdEventListener listener);

    boolean contentComplete();

    /**
     * MonetAdController drops its reference after calling this and never reuses a destroyed
     * manager.
     */
    void destroy();

    void init();

    void obtainData(MonetAdManager monetAdManager);

    /**
     * Pauses the ad.
     */
    void pause();

    void start();

    /**
     * Called from MonetAdController.resetController. The manager is kept and can be set up again
     * by init.
     */
    void stopTracking();
}
