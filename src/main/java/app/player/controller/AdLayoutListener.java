package app.player.controller;

/**
 * What the ad controller's own buttons ask of the player: open the ad's or its text banner's
 * click-through page, skip the ad.
 */
public interface AdLayoutListener {
    void onAdClick(String clickThroughUrl);

    void onSkipClick();

    void onTextBannerClick(String clickThroughUrl);
}
