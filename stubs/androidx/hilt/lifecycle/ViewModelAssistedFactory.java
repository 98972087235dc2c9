// Stand-in for androidx.hilt.lifecycle.ViewModelAssistedFactory (hilt-lifecycle-viewmodel, not
// served): makes a ViewModel with its SavedStateHandle.
package androidx.hilt.lifecycle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelAssistedFactory<T extends ViewModel> {
    T create(SavedStateHandle handle);
}
