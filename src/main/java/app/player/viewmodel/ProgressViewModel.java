/*
 * Holds a progress bar's state as ObservableLiveData: the position as a Long, plus flags for
 * showing, prepared, seeking, dragging and enabled. It has no logic and does not override onReset,
 * so values survive a reset; observe detaches a lifecycle owner from all six.
 */
package app.player.viewmodel;

import app.lifecycle.ObservableLiveData;
import androidx.lifecycle.LifecycleOwner;

public final class ProgressViewModel extends ViewModelBase {
    public final ObservableLiveData<Boolean> isDragging;
    public final ObservableLiveData<Boolean> isEnabled;
    public final ObservableLiveData<Boolean> isPrepared;
    public final ObservableLiveData<Boolean> isSeeking;
    public final ObservableLiveData<Boolean> isShowing;
    public final ObservableLiveData<Long> position;

    public ProgressViewModel() {
        // The constructor sets no values; position gets no starting 0 here.
        this.position = new ObservableLiveData<>();
        this.isShowing = new ObservableLiveData<>();
        this.isPrepared = new ObservableLiveData<>();
        this.isSeeking = new ObservableLiveData<>();
        this.isDragging = new ObservableLiveData<>();
        this.isEnabled = new ObservableLiveData<>();
    }

    @Override
    public void observe(LifecycleOwner lifecycleOwner) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.position.removeObservers(lifecycleOwner);
        this.isShowing.removeObservers(lifecycleOwner);
        this.isPrepared.removeObservers(lifecycleOwner);
        this.isSeeking.removeObservers(lifecycleOwner);
        this.isDragging.removeObservers(lifecycleOwner);
        this.isEnabled.removeObservers(lifecycleOwner);
    }
}
