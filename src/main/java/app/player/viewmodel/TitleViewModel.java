package app.player.viewmodel;

import app.lifecycle.ObservableLiveData;
import c2.r.m;

/**
 * Title text and its shown flag. Nothing is cleared on reset.
 */
public final class TitleViewModel extends ViewModelBase {
    public final ObservableLiveData<String> titleMessage;
    public final ObservableLiveData<Boolean> isTitleShown;

    public TitleViewModel() {
        ObservableLiveData<String> observableLiveData = new ObservableLiveData<>();
        this.titleMessage = observableLiveData;

        this.isTitleShown = new ObservableLiveData<>();
    }

    @Override
    public void observe(m lifecycleOwner) {
        h2.n.c.k.e(lifecycleOwner, "lifecycleOwner");
        this.titleMessage.j(lifecycleOwner);
        this.isTitleShown.j(lifecycleOwner);
    }
}
