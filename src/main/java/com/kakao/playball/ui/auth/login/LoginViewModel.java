/*
 * Holds the login screen's observable state: loggedIn and notice are the same objects as
 * mutableLoggedIn and noticeEvent, exposed under read-only types, so values set on the mutable
 * fields reach observers of the read-only ones. The settings and notice API are only stored here.
 */
package com.kakao.playball.ui.auth.login;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import com.kakao.playball.network.api.v1.NoticeApi;

import app.data.SettingPrefs;
import app.request.CoroutineViewModel;
import g.a.b.recycler.lifecycle.WrappedLiveData;

import kotlin.Unit;

public final class LoginViewModel extends CoroutineViewModel {
    public final MutableLiveData<Boolean> mutableLoggedIn;
    public final LiveData<Boolean> loggedIn;
    public final WrappedLiveData<Unit> noticeEvent;
    public final LiveData<Unit> notice;

    public final SettingPrefs settingPref;
    public final NoticeApi noticeApi;

    public LoginViewModel(SettingPrefs settingPref, NoticeApi noticeApi) {
        super();
        this.settingPref = settingPref;
        this.noticeApi = noticeApi;

        this.noticeEvent = new WrappedLiveData<>();
        // Aliasing rather than copying means there is a single stream per value; replacing either
        // field would disconnect existing observers.
        this.notice = noticeEvent;

        this.mutableLoggedIn = new MutableLiveData<>();
        this.loggedIn = mutableLoggedIn;
    }
}
