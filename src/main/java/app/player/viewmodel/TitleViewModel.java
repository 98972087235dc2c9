/*
 * Holds a title message and a flag for whether it is shown, both as ObservableLiveData with no
 * starting values. There is no onReset override, so a reset keeps them, and observe detaches a
 * lifecycle owner from both.
 */
package app.player.viewmodel;

import app.lifecycle.ObservableLiveData;
import androidx.lifecycle.LifecycleOwner;

public final class TitleViewModel extends ViewModelBase {
    public final ObservableLiveData<String> titleMessage;
    public final ObservableLiveData<Boolean> isTitleShown;

    public TitleViewModel() {
        ObservableLiveData<String> observableLiveData = new ObservableLiveData<>();
        this.titleMessage = observableLiveData;

        this.isTitleShown = new ObservableLiveData<>();
    }

    @Override
    public void observe(LifecycleOwner lifecycleOwner) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.titleMessage.removeObservers(lifecycleOwner);
        this.isTitleShown.removeObservers(lifecycleOwner);
    }
}
