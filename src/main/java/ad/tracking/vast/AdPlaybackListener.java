/*
 * Callbacks the ad scheduler uses to drive the player: ad readiness, errors, media URLs, content
 * seeks and remaining mid-roll timestamps.
 */
package ad.tracking.vast;

import app.ads.model.AdBanner;

import com.kakao.tv.ad.exception.KTVAdException;

import java.util.List;

public interface AdPlaybackListener {
    void onAdReady(AdBanner adBanner);

    boolean canPlay();

    boolean onAdError(KTVAdException exception);

    void onAdsDone();

    void playAt(long position);

    void onMediaUrl(String url);

    void onTimestampsChanged(List<String> timestamps);
}
