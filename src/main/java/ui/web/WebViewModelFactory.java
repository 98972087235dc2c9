/*
 * Builds WebViewModel instances for the assisted ViewModel factory mechanism. Unlike the player
 * factory, it passes the SavedStateHandle through.
 */
package ui.web;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.kakao.playball.ui.web.WebViewModel;

import javax.inject.Provider;

import app.data.DebugPrefs;

public final class WebViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<DebugPrefs> debugPrefs;

    public WebViewModelFactory(Provider<DebugPrefs> debugPrefs) {
        this.debugPrefs = debugPrefs;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // The DebugPrefs provider is queried on each create call, and the handle given to this
        // call goes straight to the new WebViewModel.
        return new WebViewModel(this.debugPrefs.get(), savedStateHandle);
    }
}
