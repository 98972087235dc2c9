/*
 * Holds the settings panel's state: subtitle enablement, list and info, video quality name, list
 * and visibility, scale mode, an open flag and a title. It also acts as a
 * TvodPreviewView.GuideSource by handing out settingsTitle as the guide data. onReset returns the
 * panel to closed with FIT scaling and no subtitle or quality lists. observe detaches a lifecycle
 * owner from all nine fields.
 */
package app.player.viewmodel;

import androidx.lifecycle.LiveData;

import app.lifecycle.ObservableLiveData;
import app.playback.state.AuthResult;
import app.player.view.TvodPreviewView;
import androidx.lifecycle.LifecycleOwner;
import com.kakao.tv.player.model.Subtitle;
import com.kakao.tv.player.model.VideoQuality;
import player.scale.ScaleMode;

import java.util.List;

public final class SettingsViewModel extends ViewModelBase implements TvodPreviewView.GuideSource {
    public final ObservableLiveData<Boolean> isQualityVisible;
    public final ObservableLiveData<Boolean> isSettingsOpen;
    public final ObservableLiveData<Boolean> isSubtitleEnabled;
    public final ObservableLiveData<AuthResult> subtitleInfo;
    public final ObservableLiveData<String> qualityName;
    public final ObservableLiveData<ScaleMode> scaleMode;
    public final ObservableLiveData<List<Subtitle>> subtitleList;
    public  final ObservableLiveData<List<VideoQuality>> qualityList;
    public final ObservableLiveData<String> settingsTitle;

    public SettingsViewModel() {
        ObservableLiveData<Boolean> observableLiveData = new ObservableLiveData<>();
        // isSubtitleEnabled is the only field given a starting value, and onReset never writes it.
        // It holds false until something sets it, and then keeps that value across resets.
        observableLiveData.setValue(Boolean.FALSE);
        this.isSubtitleEnabled = observableLiveData;

        this.subtitleInfo = new ObservableLiveData<>();
        this.qualityName = new ObservableLiveData<>();
        this.scaleMode = new ObservableLiveData<>();
        this.subtitleList = new ObservableLiveData<>();

        this.isQualityVisible = new ObservableLiveData<>();
        this.isSettingsOpen = new ObservableLiveData<>();
        this.qualityList = new ObservableLiveData<>();
        this.settingsTitle = new ObservableLiveData<>();
    }

    @Override
    public LiveData getGuideData() {
        // Returns the same instance every time, so anything that writes settingsTitle also changes
        // the guide data the preview view sees.
        return this.settingsTitle;
    }

    @Override
    public void onReset() {
        // isSubtitleEnabled, subtitleInfo, qualityName and settingsTitle are not touched, so they
        // keep their values across a reset.
        this.scaleMode.setValue(ScaleMode.FIT);
        this.subtitleList.setValue(null);
        this.isQualityVisible.setValue(Boolean.FALSE);
        this.isSettingsOpen.setValue(Boolean.FALSE);
        this.qualityList.setValue(null);
    }

    @Override
    public void observe(LifecycleOwner lifecycleOwner) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.isSubtitleEnabled.removeObservers(lifecycleOwner);
        this.subtitleInfo.removeObservers(lifecycleOwner);
        this.qualityName.removeObservers(lifecycleOwner);
        this.scaleMode.removeObservers(lifecycleOwner);
        this.subtitleList.removeObservers(lifecycleOwner);
        this.isQualityVisible.removeObservers(lifecycleOwner);
        this.isSettingsOpen.removeObservers(lifecycleOwner);
        this.settingsTitle.removeObservers(lifecycleOwner);
        this.qualityList.removeObservers(lifecycleOwner);
    }
}
