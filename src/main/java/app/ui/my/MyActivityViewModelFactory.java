/*
 * Creates a MyActivityViewModel, asking the AuthPrefs provider for an instance on every create
 * call.
 */
package app.ui.my;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.AuthPrefs;

import com.kakao.playball.ui.my.MyActivityViewModel;

import javax.inject.Provider;

public final class MyActivityViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<AuthPrefs> authPrefsProvider;

    public MyActivityViewModelFactory(Provider<AuthPrefs> authPrefsProvider) {
        this.authPrefsProvider = authPrefsProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle save) {
        return new MyActivityViewModel(this.authPrefsProvider.get());
    }

}
