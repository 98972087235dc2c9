/*
 * Tracks playback-control state: plain fields for seekability, timeline, buffering, liveness and
 * position, plus ObservableLiveData for the banner, progress seconds and whether controls are
 * enabled. Every visibility change goes through updateVisibility, which derives controlsEnabled
 * from the plain fields at that moment, so those fields must be set before it is called. onShow
 * and onHide flip isBuffering before recomputing. onReset clears the playback data and disables
 * the controls.
 */
package app.player.viewmodel;

import app.ads.model.AdBanner;
import app.ads.model.AdBannerViewData;
import app.lifecycle.ObservableLiveData;
import app.player.controller.ControllerVisibilityListener;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackControlsViewModel extends ViewModelBase implements ControllerVisibilityListener {

    public boolean canSeek;
    public boolean visible;
    public boolean isPlaying;
    public AdBanner playback;
    public long lastPosition;
    public boolean isLive;
    public boolean hasTimeline;

    public boolean isBuffering;
    public final ObservableLiveData<AdBannerViewData> bannerData = new ObservableLiveData();
    /** The banner's state: 0 hidden, 1 its info (closed), 2 its content (open). */
    public final ObservableLiveData<Integer> bannerState = new ObservableLiveData<>();
    public final ObservableLiveData<Boolean> bannerVisible = new ObservableLiveData<>();
    public final ObservableLiveData<Integer> progressSeconds;
    public final ObservableLiveData<Boolean> controlsEnabled;

    public PlaybackControlsViewModel() {
        ObservableLiveData<Integer> observableLiveData = new ObservableLiveData<>();
        this.progressSeconds = observableLiveData;
        Integer num = 0;
        // progressSeconds starts at 0, the same value onReset writes back.
        observableLiveData.setValue(num);
        this.controlsEnabled = new ObservableLiveData<>();
    }



    @Override
    public void onShow() {
        this.isBuffering = false;
        updateVisibility(true);
    }

    @Override
    public void onHide() {
        this.isBuffering = true;
        updateVisibility(false);
    }

    @Override
    public void onReset() {
        this.bannerData.setValue(null);
        this.progressSeconds.setValue(0);
        // z is false here, so controlsEnabled becomes false whatever hasTimeline holds. canSeek,
        // bannerState and bannerVisible keep their values across a reset.
        updateVisibility(false);
        this.hasTimeline = false;
        this.playback = null;
        this.isLive = false;
        this.isPlaying = false;
        this.lastPosition = 0;
    }

    @Override
    public void observe(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.bannerData.removeObservers(lifecycleOwner);
        this.bannerState.removeObservers(lifecycleOwner);
        this.bannerVisible.removeObservers(lifecycleOwner);
        this.progressSeconds.removeObservers(lifecycleOwner);
        this.controlsEnabled.removeObservers(lifecycleOwner);
    }

    public final void updateVisibility(boolean z) {
        boolean enabled = false;
        this.visible = z;
        ObservableLiveData<Boolean> observableLiveData = this.controlsEnabled;
        // All four conditions must hold. For example, after onShow with hasTimeline true and
        // canSeek false the controls stay disabled, and setting canSeek later has no effect until
        // updateVisibility runs again.
        if (this.hasTimeline && this.canSeek && !this.isBuffering && z) {
            enabled = true;
        }
        observableLiveData.setValue(Boolean.valueOf(enabled));
    }
}
