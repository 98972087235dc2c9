/*
 * Assisted factory for EventViewModel that holds providers for the preferences store and Gson,
 * calls get() on each of them on every create, and passes the results to the view model along with
 * the SavedStateHandle.
 */
package app.ui.event;

import app.data.TemporaryPrefs;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.kakao.playball.ui.event.EventViewModel;

import javax.inject.Provider;

public final class EventViewModelFactory implements ViewModelAssistedFactory<EventViewModel> {
  public final Provider<TemporaryPrefs> repository;
  public final Provider<Gson> gson;

  public EventViewModelFactory(Provider<TemporaryPrefs> repository, Provider<Gson> gson) {
    this.repository = repository;
    this.gson = gson;
  }

  @Override
  public EventViewModel create(SavedStateHandle handle) {
    return new EventViewModel(this.repository.get(), this.gson.get(), handle);
  }
}
