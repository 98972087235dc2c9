package app.lifecycle;

import androidx.lifecycle.LiveData;

/**
 * Adds nothing to LiveData; it only gives a concrete, final subclass.
 */
public final class ObservableLiveData<T> extends LiveData<T> {
}
