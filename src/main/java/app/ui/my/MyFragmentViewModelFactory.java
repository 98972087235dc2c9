/*
 * Assisted view model factory that holds one Provider for each MyFragmentViewModel dependency.
 * Each create call fetches a fresh instance from every Provider at that moment and builds a new
 * view model, so no dependency is resolved before a view model is requested. The SavedStateHandle
 * passed to create is not forwarded.
 */
package app.ui.my;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.AuthPrefs;
import app.data.SettingPrefs;
import app.data.TemporaryPrefs;
import app.provider.user.CookieHolder;
import app.provider.user.UserProvider;

import com.kakao.playball.network.api.v1.NoticeApi;
import com.kakao.playball.ui.my.MyFragmentViewModel;

import javax.inject.Provider;

public final class MyFragmentViewModelFactory implements ViewModelAssistedFactory {
    /**
     * Each field is paired by type, not name: accountProvider yields AuthPrefs, downloadProvider
     * TemporaryPrefs and playerProvider UserProvider.
     */
    public final Provider<AuthPrefs> accountProvider;
    public final Provider<Context> contextProvider;
    public final Provider<CookieHolder> cookieProvider;
    public final Provider<TemporaryPrefs> downloadProvider;
    public final Provider<NoticeApi> noticeApi;
    public final Provider<UserProvider> playerProvider;
    public final Provider<SettingPrefs> settingsProvider;

    public MyFragmentViewModelFactory(Provider<Context> contextProvider, Provider<SettingPrefs> settingsProvider, Provider<AuthPrefs> accountProvider, Provider<TemporaryPrefs> downloadProvider, Provider<UserProvider> playerProvider, Provider<CookieHolder> cookieProvider, Provider<NoticeApi> noticeApi) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.accountProvider = accountProvider;
        this.downloadProvider = downloadProvider;
        this.playerProvider = playerProvider;
        this.cookieProvider = cookieProvider;
        this.noticeApi = noticeApi;
    }

    /**
     * The factory constructor takes settings second and temporary prefs fourth, while create
     * passes them the other way round. Keep each Provider matched to its type when either
     * signature changes.
     */
    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // Argument order must match the MyFragmentViewModel constructor: context, temporary prefs,
        // account, settings, player, cookie, notice API.
        return new MyFragmentViewModel(this.contextProvider.get(), this.downloadProvider.get(), this.accountProvider.get(), this.settingsProvider.get(), this.playerProvider.get(), this.cookieProvider.get(), this.noticeApi.get());
    }
}
