/*
 * Builds an EditAlarmViewModel for the Hilt assisted ViewModel machinery. It holds two providers
 * and resolves them only when a ViewModel is requested.
 */
package app.edit.coroutine;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.analytics.tracking.CompositeTracker;
import app.provider.user.UserProvider;
import com.kakao.playball.ui.my.edit.EditAlarmViewModel;

import javax.inject.Provider;

public final class EditAlarmViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<CompositeTracker> trackerProvider;
    public final Provider<UserProvider> repositoryProvider;

    public EditAlarmViewModelFactory(Provider<UserProvider> repositoryProvider, Provider<CompositeTracker> trackerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override // androidx.hilt.lifecycle.ViewModelAssistedFactory
    public ViewModel create(SavedStateHandle state) {
        // Both providers are asked for an instance at each create call, not at construction. The
        // SavedStateHandle argument goes unused, so this ViewModel gets no saved state from here.
        return new EditAlarmViewModel(this.repositoryProvider.get(), this.trackerProvider.get());
    }
}
