package tvsdk.player.listener;

import com.kakao.tv.player.model.metadata.ClipMetaData;
import com.kakao.tv.player.model.metadata.LiveMetaData;

import app.player.listener.PlayerEvents;

/**
 * The host's listener of a player view, under the names the host implements; each callback of the
 * view's PlayerEvents reaches the matching one here. Every callback does nothing by default.
 */
public abstract class PlayerListener extends PlayerEvents {
    public void onCloseClick() {
    }

    public void onFullScreenToggle(boolean enable) {
    }

    public void onRestoreScreenMode() {
    }

    public void onCompletion() {
    }

    public void onClipMetaDataLoaded(ClipMetaData clipMetaData) {
    }

    public void onLiveMetaDataLoaded(LiveMetaData liveMetaData) {
    }

    public void onPaused() {
    }

    public void onPlaying() {
    }

    public void onPlayRequest() {
    }

    public void onVideoSizeChanged(int videoWidth, int videoHeight, int rotationDegree, float videoAspectRatio) {
    }

    /** A controller's next button: the host plays its next clip. */
    public void onNextClick() {
    }

    /** A controller's settings button: the host offers its settings. */
    public void onSettingsClick() {
    }

    /** A controller's share button: the host offers its share targets. */
    public void onShareClick() {
    }

    /** True when the host starts the login itself. */
    public boolean onLoginRequired() {
        return false;
    }

    /** True when the host opens the url itself. */
    public boolean onOpenUrl(String url) {
        return false;
    }

    @Override
    public final void onClose() {
        onCloseClick();
    }

    @Override
    public final void onFinish() {
        onCompletion();
    }

    @Override
    public final void onVideoSizeAdjusted(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    @Override
    public final void onPlay() {
        onPlaying();
    }

    @Override
    public final void onPause() {
        onPaused();
    }

    @Override
    public final void onClipChanged(ClipMetaData clipMetaData) {
        onClipMetaDataLoaded(clipMetaData);
    }

    @Override
    public final void onLiveChanged(LiveMetaData liveMetaData) {
        onLiveMetaDataLoaded(liveMetaData);
    }

    @Override
    public final boolean shouldOpenUrl(String url) {
        return !onOpenUrl(url);
    }
}
