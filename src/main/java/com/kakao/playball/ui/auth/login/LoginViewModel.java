package com.kakao.playball.ui.auth.login;

import androidx.lifecycle.LiveData;

import c2.r.u;

import com.kakao.playball.network.api.v1.NoticeApi;

import app.data2.SettingPrefs;
import app.request.CoroutineViewModel;
import g.a.b.recycler.lifecycle.WrappedLiveData;

import h2.g_2;

/**
 * The view model only holds the two dependencies and the observable holders; it starts no work of
 * its own.
 */
public final class LoginViewModel extends CoroutineViewModel {
    public final u<Boolean> mutableLoggedIn;
    public final LiveData<Boolean> loggedIn;
    public final WrappedLiveData<g_2> noticeEvent;
    public final LiveData<g_2> notice;

    public final SettingPrefs settingPref;
    public final NoticeApi noticeApi;

    public LoginViewModel(SettingPrefs settingPref, NoticeApi noticeApi) {
        super();
        this.settingPref = settingPref;
        this.noticeApi = noticeApi;

        this.noticeEvent = new WrappedLiveData<>();
        // notice and loggedIn are the same objects as noticeEvent and mutableLoggedIn, exposed to
        // readers under the LiveData type.
        this.notice = noticeEvent;

        this.mutableLoggedIn = new u<>();
        this.loggedIn = mutableLoggedIn;
    }
}
