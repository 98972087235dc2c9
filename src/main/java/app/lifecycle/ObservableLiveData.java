package app.lifecycle;

import androidx.lifecycle.MutableLiveData;

/**
 * A concrete, final MutableLiveData: the player view models set its value.
 */
public final class ObservableLiveData<T> extends MutableLiveData<T> {
}
