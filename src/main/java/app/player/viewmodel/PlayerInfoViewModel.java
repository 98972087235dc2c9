/*
 * Holds the player's info display as five ObservableLiveData values: title and subtitle texts, the
 * screen mode, and fullscreen and mute flags. It does not override onReset, so a reset keeps every
 * value; observe detaches a lifecycle owner's observers from all five.
 */
package app.player.viewmodel;

import app.lifecycle.ObservableLiveData;
import androidx.lifecycle.LifecycleOwner;
import com.kakao.tv.player.common.SyriNiaEnums;

public final class PlayerInfoViewModel extends ViewModelBase {
    public final ObservableLiveData<String> titleText = new ObservableLiveData();
    public final ObservableLiveData<String> subtitleText = new ObservableLiveData();
    public final ObservableLiveData<SyriNiaEnums.ScreenMode> screenMode = new ObservableLiveData();
    public final ObservableLiveData<Boolean>   isFullscreen = new ObservableLiveData();
    public final ObservableLiveData<Boolean>   isMuted = new ObservableLiveData();

    public PlayerInfoViewModel() {
    }

    @Override
    public void observe(LifecycleOwner lifecycleOwner) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        // The removal list must track the field list; a field left out would keep delivering to
        // this owner after observe.
        this.titleText.removeObservers(lifecycleOwner);
        this.subtitleText.removeObservers(lifecycleOwner);
        this.screenMode.removeObservers(lifecycleOwner);
        this.isFullscreen.removeObservers(lifecycleOwner);
        this.isMuted.removeObservers(lifecycleOwner);
    }
}
