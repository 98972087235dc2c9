/*
 * Runs the login screen: starts a Kakao login, finishes it, and sets a "new" badge for settings.
 * When the Kakao session opens, the callback registered in onCreate fetches the user profile. On
 * success it stores the access token and tells the view that authentication is complete. onStart
 * starts a version and notice check whose result lands in hasSettingNewBadge and is pushed to the
 * view. Call order matters: onCreate registers with the bus and the SDK, onStop drops pending
 * work, and onDestroy ends both registrations.
 */
package com.kakao.playball.ui.auth.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenlenex.libdchat.util.StringUtils;
import com.google.common.collect.Maps;
import com.kakao.auth.ApiResponseCallback;
import com.kakao.auth.ISessionCallback;
import com.kakao.auth.Session;
import com.kakao.network.ErrorResult;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.helper.LogoutHelper;
import com.kakao.playball.internal.di.annotation.IOScheduler;
import com.kakao.playball.mvp.presenter.FragmentPresenter;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.NoticeProvider;
import com.kakao.playball.provider.PushApiProvider;
import com.kakao.playball.utils.VersionComparator;
import com.kakao.usermgmt.callback.MeResponseCallback;
import com.kakao.usermgmt.callback.MeV2ResponseCallback;
import com.kakao.usermgmt.response.MeV2Response;
import com.kakao.usermgmt.response.model.UserProfile;
import com.kakao.util.exception.KakaoException;
import com.squareup.otto.Bus;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

public class LoginFragmentPresenterImpl extends FragmentPresenter<LoginFragmentView> {
    public AuthPref authPref;
    public TemporaryPref temporaryPref;
    public SettingPref settingPref;
    public Bus bus;
    public KakaoOpenSDK kakaoOpenSDK;
    public PushApiProvider pushApiProvider;
    public NoticeProvider noticeProvider;
    public Scheduler scheduler;
    /**
     * Holds the badge subscription. onStop clears it and onStart adds to it again, and only
     * onDestroy disposes it for good.
     */
    public CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Set once in the constructor from the fragment's arguments and read through isHasOptionMenu.
     */
    public boolean hasOptionMenu = false;
    /**
     * Stays false until the first badge check delivers a value on the main thread.
     */
    public boolean hasSettingNewBadge = false;

    public LoginFragmentPresenterImpl(@NonNull Fragment fragment,
                                      @NonNull AuthPref authPref,
                                      @NonNull TemporaryPref temporaryPref,
                                      @NonNull SettingPref settingPref,
                                      @NonNull Bus bus,
                                      @NonNull KakaoOpenSDK kakaoOpenSDK,
                                      @NonNull PushApiProvider pushApiProvider,
                                      @NonNull NoticeProvider noticeProvider,
                                      @IOScheduler.ApiScheduler @NonNull Scheduler scheduler) {
        this.authPref = authPref;
        this.temporaryPref = temporaryPref;
        this.settingPref = settingPref;
        this.bus = bus;
        this.kakaoOpenSDK = kakaoOpenSDK;
        this.pushApiProvider = pushApiProvider;
        this.noticeProvider = noticeProvider;
        this.scheduler = scheduler;

        // With no arguments bundle, or without the "OPTION_MENU" key, the menu flag stays false.
        if (fragment.getArguments() != null) {
            hasOptionMenu = fragment.getArguments().getBoolean("OPTION_MENU", false);
        }
    }

    @Override
    public void onCreate() {
        bus.register(this);
        // The SDK only reports an opened session after this registration, so a login must start
        // after onCreate.
        kakaoOpenSDK.addSessionCallback(sessionCallback);
    }

    @Override
    public void onCreateView() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
        checkNewBadge();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
        // clear() disposes the running badge check but leaves the container usable, so the next
        // onStart can add a new one.
        disposable.clear();
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onDestroy() {
        // dispose() is final: anything added after this is disposed at once. The unregister calls
        // here mirror onCreate.
        disposable.dispose();
        bus.unregister(this);
        kakaoOpenSDK.removeSessionCallback(sessionCallback);
    }

    public boolean isHasOptionMenu() {
        return hasOptionMenu;
    }

    // The settings badge shows when a newer app version is known or the latest notice is unseen
    private void checkNewBadge() {
        // The stored version falls back to the same built-in string, so with nothing stored the
        // string is compared with itself. The badge is raised only when the comparator ranks the
        // built-in version below the stored one.
        boolean isNewAppVersion = new VersionComparator()
                .compare("1.6.9.2", settingPref.appVersionInfo().getOr("1.6.9.2")) < 0;

        Single<Boolean> versionSingle
                = Single.just(isNewAppVersion);

        Single<Boolean> noticeSingle
                = noticeProvider.getNoticeSimple()
                .map(notice -> !settingPref.noticeUrl().get().equals(notice.getLinkUrl()))
                .onErrorReturn(e -> false);

        // Adding to the container ties this work to onStop and onDestroy. Each onStart starts one
        // new check.
        disposable.add(
                Single.zip(
                        versionSingle, noticeSingle,
                        (isNewVersion, isNewNotice) -> isNewVersion || isNewNotice)
                        .subscribeOn(scheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(b -> {
                            hasSettingNewBadge = b;
                            // The result may arrive after the view detaches. The field is still
                            // set so hasSettingNewBadge reports it later.
                            if (hasView()) {
                                getView().updateNewBadge();
                            }
                        })
        );
    }

    public boolean hasSettingNewBadge() {
        return hasSettingNewBadge;
    }

    public void loginDirectClick() {
        kakaoOpenSDK.loginDirect();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the Kakao session does not handle the result, the login is treated as failed and
        // all local login state is cleared.
        if (!Session.getCurrentSession().handleActivityResult(requestCode, resultCode, data)) {
            LogoutHelper.logout(authPref, temporaryPref, kakaoOpenSDK, pushApiProvider, bus);
        }
    }

    @Deprecated
    private void requestMe() {
        // Older profile request with the same success path as requestMeV2, plus a log for
        // unregistered users.
        kakaoOpenSDK.requestMe(new MeResponseCallback() {
            @Override
            public void onNotSignedUp() {
                Timber.d("requestMe -> onNotSignedUp");
            }

            @Override
            public void onSessionClosed(ErrorResult errorResult) {
                if (errorResult != null) {
                    Timber.w(errorResult.getErrorMessage());
                }
            }

            @Override
            public void onSuccess(UserProfile userProfile) {
                if (StringUtils.isEmpty(authPref.authToken().get())) {
                    pushApiProvider.getAgreementInfo("android", temporaryPref.deviceId().get(),
                            pushBody -> pushApiProvider.putAgreementInfo("android", temporaryPref.deviceId().get(),
                                    Maps.newHashMap(),
                                    body -> Timber.d("body: %s", body.toString()),
                                    Timber::e), Timber::e);
                }
                authPref.authToken().put(kakaoOpenSDK.getAccessToken());
                if (hasView()) {
                    getView().goAuthComplete();
                }
            }
        });
    }

    private void requestMeV2() {

        kakaoOpenSDK.requestMe(new MeV2ResponseCallback() {
            @Override
            public void onSessionClosed(ErrorResult errorResult) {
                if (errorResult != null) {
                    Timber.w(errorResult.getErrorMessage());
                }
            }

            @Override
            public void onSuccess(MeV2Response result) {
                // The stored token is checked before it is overwritten below, so push agreement
                // sync runs only on a first login. It reads the device's agreement and then writes
                // back an empty map, with errors only logged.
                if (StringUtils.isEmpty(authPref.authToken().get())) {
                    pushApiProvider.getAgreementInfo("android", temporaryPref.deviceId().get(),
                            pushBody -> pushApiProvider.putAgreementInfo("android", temporaryPref.deviceId().get(),
                                    Maps.newHashMap(),
                                    body -> Timber.d("body: %s", body.toString()),
                                    Timber::e), Timber::e);
                }
                // Saves the SDK's current access token whether or not the agreement calls above
                // have finished, since they are asynchronous.
                authPref.authToken().put(kakaoOpenSDK.getAccessToken());
                if (hasView()) {
                    getView().goAuthComplete();
                }
            }
        });
    }

    private void requestSignUp() {
        // An unregistered account shows a message and is logged out. A successful sign-up goes on
        // to requestMeV2 to finish the same way as a normal login.
        kakaoOpenSDK.requestSignUp(new ApiResponseCallback<Long>() {
            @Override
            public void onNotSignedUp() {
                Timber.d("requestSignUp -> onNotSignedUp");
                if (hasView()) {
                    getView().onNotSignUpMessage();
                }

                LogoutHelper.logout(authPref, temporaryPref, kakaoOpenSDK, pushApiProvider, bus);
            }

            @Override
            public void onSessionClosed(ErrorResult errorResult) {
                if (errorResult != null) {
                    Timber.w(errorResult.getErrorMessage());
                }
            }

            @Override
            public void onSuccess(Long result) {
                LoginFragmentPresenterImpl.this.requestMeV2();
            }
        }, null);
    }

    /**
     * Created with the presenter and passed by this same reference to addSessionCallback and
     * removeSessionCallback, so removal matches the registered object.
     */
    public ISessionCallback sessionCallback = new ISessionCallback() {

        @Override
        public void onSessionOpened() {
            // Notifies the SDK wrapper of the new session before the profile request runs under
            // it.
            kakaoOpenSDK.sessionChange();
            requestMeV2();
        }

        @Override
        public void onSessionOpenFailed(KakaoException e) {

        }
    };

}
