/*
 * Collects the player UI's observable state in twenty ObservableLiveData fields. They cover
 * playback flags (playing, loading, ended, replayable, seekable, ad), layout flags (controls
 * shown, minimized, locked), a VideoProgress, seek-bar highlights, clip and live metadata,
 * subtitle, quality and HD availability, and channel and title strings. Nothing here writes a
 * value. There is no onReset override, so resets leave every value in place, and observe detaches
 * a lifecycle owner from all twenty.
 */
package app.player.viewmodel;

import app.lifecycle.ObservableLiveData;
import app.playback.state.VideoProgress;
import androidx.lifecycle.LifecycleOwner;
import com.kakao.tv.player.model.metadata.ClipMetaData;
import com.kakao.tv.player.model.metadata.LiveMetaData;
import com.kakao.tv.player.widget.KTVSeekBar;

import java.util.List;

public final class PlayerUiViewModel extends ViewModelBase {
    public final ObservableLiveData<Boolean> isAd;
    public final ObservableLiveData<Boolean> isControlsShown;
    public final ObservableLiveData<Boolean> isEnded;
    public final ObservableLiveData<Boolean> isLoading;
    public final ObservableLiveData<Boolean> isLocked;
    public final ObservableLiveData<Boolean> isMinimized;
    public final ObservableLiveData<Boolean> isPlaying;
    public final ObservableLiveData<Boolean> isReplayable;
    public final ObservableLiveData<Boolean> isSeekable;
    public final ObservableLiveData<LiveMetaData> liveMetaData;
    public final ObservableLiveData<ClipMetaData> clipMetaData;
    /**
     * Carries a VideoProgress; the ScaleMode choice is held in SettingsViewModel.scaleMode
     * instead.
     */
    public final ObservableLiveData<VideoProgress> scaleInfo;
    public final ObservableLiveData<List<KTVSeekBar.Highlight>> seekMarkers;
    public final ObservableLiveData<Boolean> hasSubtitle;
    public final ObservableLiveData<Boolean> hasQuality;
    public final ObservableLiveData<String> titleText;
    public final ObservableLiveData<Boolean> isHdAvailable;
    public final ObservableLiveData<String> channelName;
    public final ObservableLiveData<String> channelThumbnail;
    public final ObservableLiveData<String> videoTitle;

    /**
     * Every field is final, so each needs its assignment here. No starting values are set, unlike
     * the 0 that PlaybackControlsViewModel gives its progressSeconds.
     */
    public PlayerUiViewModel() {
        this.isPlaying = new ObservableLiveData();
        this.isLoading = new ObservableLiveData();
        this.isControlsShown = new ObservableLiveData();
        this.isEnded = new ObservableLiveData();
        this.isReplayable = new ObservableLiveData();
        this.isSeekable = new ObservableLiveData();
        this.isMinimized = new ObservableLiveData();
        this.isLocked = new ObservableLiveData();
        this.isAd = new ObservableLiveData();
        this.scaleInfo = new ObservableLiveData();
        this.seekMarkers = new ObservableLiveData();
        this.liveMetaData = new ObservableLiveData();
        this.clipMetaData = new ObservableLiveData();
        this.hasSubtitle = new ObservableLiveData();
        this.hasQuality = new ObservableLiveData();
        this.titleText = new ObservableLiveData();
        this.isHdAvailable = new ObservableLiveData();
        this.channelName = new ObservableLiveData();
        this.channelThumbnail = new ObservableLiveData();
        this.videoTitle = new ObservableLiveData();
    }

    @Override
    public void observe(LifecycleOwner lifecycleOwner) {
        // Removal runs in the same order as construction, which makes a missing entry easy to
        // spot. A field added to the class but not listed here would keep delivering to this owner
        // after observe.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.isPlaying.removeObservers(lifecycleOwner);
        this.isLoading.removeObservers(lifecycleOwner);
        this.isControlsShown.removeObservers(lifecycleOwner);
        this.isEnded.removeObservers(lifecycleOwner);
        this.isReplayable.removeObservers(lifecycleOwner);
        this.isSeekable.removeObservers(lifecycleOwner);
        this.isMinimized.removeObservers(lifecycleOwner);
        this.isLocked.removeObservers(lifecycleOwner);
        this.isAd.removeObservers(lifecycleOwner);
        this.scaleInfo.removeObservers(lifecycleOwner);
        this.seekMarkers.removeObservers(lifecycleOwner);
        this.liveMetaData.removeObservers(lifecycleOwner);
        this.clipMetaData.removeObservers(lifecycleOwner);
        this.hasSubtitle.removeObservers(lifecycleOwner);
        this.hasQuality.removeObservers(lifecycleOwner);
        this.titleText.removeObservers(lifecycleOwner);
        this.isHdAvailable.removeObservers(lifecycleOwner);
        this.channelName.removeObservers(lifecycleOwner);
        this.channelThumbnail.removeObservers(lifecycleOwner);
        this.videoTitle.removeObservers(lifecycleOwner);
    }
}
