/*
 * Assisted factory that builds a CheckingSystemViewModel by passing the SavedStateHandle it
 * receives straight to the view model's constructor.
 */
package app.ui.checking.factory;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.kakao.playball.ui.checking.CheckingSystemViewModel;

public final class CheckingSystemViewModelFactory implements ViewModelAssistedFactory {

  @Override
  public ViewModel create(SavedStateHandle handle) {
    return new CheckingSystemViewModel(handle);
  }
}
