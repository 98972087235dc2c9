/*
 * Base class that event receivers extend. Subclasses must implement onClose, onFinish and
 * onVideoSizeAdjusted; the other callbacks do nothing by default. shouldOpenUrl and shouldShowAd
 * return false unless overridden, and the callbacks that take an object or a string reject null.
 */
package app.player.listener;

import com.kakao.tv.player.model.metadata.ClipMetaData;
import com.kakao.tv.player.model.metadata.LiveMetaData;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Being Serializable lets an instance be written with Java serialization. Any fields a subclass
 * adds must be serializable too, or writing fails with NotSerializableException.
 */
abstract public class PlayerEvents implements Serializable {

    public void onClipChanged(ClipMetaData clipMetaData) {
        // Overrides that call super still get this null check on clipMetaData.
        Intrinsics.checkNotNullParameter(clipMetaData, "clipMetaData");
    }

    public abstract void onClose();

    public abstract void onFinish();

    public void onFullScreenEnter() {
    }

    public void onFullScreenExit() {
    }

    public void onLiveChanged(LiveMetaData liveMetaData) {
        Intrinsics.checkNotNullParameter(liveMetaData, "liveMetaData");
    }

    public void onMuteChanged(boolean muted) {
    }

    public void onPause() {
    }

    public void onPlay() {
    }

    /** The clip's video is ready to play. */
    public void onPrepared() {
    }

    /** Loading or playback failed; what is the server's HTTP status when it refused the clip, else 0. */
    public void onError(int what, int extra) {
    }

    public void onPurchaseClick(String purchaseLink) {
        Intrinsics.checkNotNullParameter(purchaseLink, "purchaseLink");
    }

    public void onReplay() {
    }

    public void onResize(int width, int height) {
    }

    public void onStop() {
    }

    public boolean shouldOpenUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return false;
    }

    public boolean shouldShowAd() {
        return false;
    }

    public abstract void onVideoSizeAdjusted(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
}
