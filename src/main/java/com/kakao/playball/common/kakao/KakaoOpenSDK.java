/*
 * Wraps the Kakao login SDK for the app. The constructor initializes KakaoSDK and KakaoEmoticon on
 * an io thread, then stores the current Session in the session field on the main thread; until
 * then, methods that use the field do nothing or report no token. checkAccessToken and
 * refreshTokenInternal copy a new access token from the session into AuthPref and may start
 * UserInfoCheckService. checkAccessToken also arms a timer that reruns it when the token's
 * remaining lifetime runs out. logout and signOut cancel that timer.
 */
package com.kakao.playball.common.kakao;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kakao.auth.ApiResponseCallback;
import com.kakao.auth.AuthType;
import com.kakao.auth.ISessionCallback;
import com.kakao.auth.KakaoSDK;
import com.kakao.auth.Session;
import com.kakao.emoticon.KakaoEmoticon;
import com.kakao.emoticon.auth.EmoticonAdapter;
import com.kakao.emoticon.auth.IEmoticonConfig;
import com.kakao.emoticon.auth.IdpType;
import com.kakao.playball.common.Foreground;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.service.UserInfoCheckService;
import com.kakao.usermgmt.UserManagement;
import com.kakao.usermgmt.callback.LogoutResponseCallback;
import com.kakao.usermgmt.callback.MeResponseCallback;
import com.kakao.usermgmt.callback.MeV2ResponseCallback;
import com.kakao.usermgmt.callback.UnLinkResponseCallback;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class KakaoOpenSDK {
    public Application application;
    /**
     * Null until the constructor's asynchronous init delivers it; every method that reads this
     * field checks for null first.
     */
    public Session session;
    public Foreground foreground;
    public AuthPref authPref;

    /**
     * Non-null only while a refresh is scheduled; this class sets and clears it only inside its
     * two synchronized methods.
     */
    @Nullable
    public Timer autoRefreshTimer;

    public KakaoOpenSDK(@NonNull Application application, @NonNull Foreground foreground, @NonNull AuthPref authPref) {
        this.application = application;
        this.foreground = foreground;
        this.authPref = authPref;

        // Init runs on an io thread and the session is stored on the main thread; if init throws,
        // the error is only logged and session stays null.
        Single.fromCallable(() -> {
            Timber.i("KakaoSDK initialize");
            KakaoSDK.init(new KakaoSDKAdapter(application));
            KakaoEmoticon.init(new EmoticonAdapter() {
                @Override
                public IEmoticonConfig getEmoticonServiceConfig() {
                    return new IEmoticonConfig() {
                        @Override
                        public Application getApplication() {
                            return application;
                        }

                        @Override
                        public String getIdpToken() {
                            // Read from the SDK's current session on each call, so the emoticon
                            // module gets the token current at that moment.
                            return Session.getCurrentSession().getTokenInfo().getAccessToken();
                        }

                        @Override
                        public IdpType getIdpType() {
                            return IdpType.KAKAO;
                        }

                        @Override
                        public boolean isKakaoConnected() {
                            return Session.getCurrentSession().isOpened();
                        }

                        @Override
                        public boolean enableLoginTab() {
                            return true;
                        }
                    };
                }
            });
            return Session.getCurrentSession();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(session -> this.session = session, Timber::e);
    }


    public void addSessionCallback(@NonNull ISessionCallback sessionCallback) {
        Session.getCurrentSession().addCallback(sessionCallback);
    }

    public void removeSessionCallback(@NonNull ISessionCallback sessionCallback) {
        Session.getCurrentSession().removeCallback(sessionCallback);
    }

    /**
     * Once the logout callback completes, clears both tokens and closes the cached session when
     * one exists, then clears AuthPref in every case.
     */
    public void closeSession() {
        logout(new LogoutResponseCallback() {
            @Override
            public void onCompleteLogout() {
                if (session != null) {
                    session.getTokenInfo().clearAccessToken();
                    session.getTokenInfo().clearRefreshToken();
                    session.close();
                }
                Timber.i("AuthPref clear");
                authPref.clear();
            }
        });
    }

    public void logout(@NonNull LogoutResponseCallback callback) {
        UserManagement.getInstance().requestLogout(callback);
        // The timer is cancelled right after the request is sent, without waiting for its result.
        cancelAutoRefresh();
    }

    public void signOut(@NonNull UnLinkResponseCallback unLinkResponseCallback) {
        UserManagement.getInstance().requestUnlink(unLinkResponseCallback);
        cancelAutoRefresh();
    }

    public void requestSignUp(@NonNull ApiResponseCallback<Long> callback, @Nullable Map<String, String> properties) {
        UserManagement.getInstance().requestSignup(callback, properties);
    }

    @Deprecated
    public void requestMe(@NonNull MeResponseCallback callback) {
        UserManagement.getInstance().requestMe(callback);
    }

    public void requestMe(@NonNull MeV2ResponseCallback callback) {
        UserManagement.getInstance().me(callback);
    }

    /**
     * 만료 체크후 갱신 AccessToken 저장
     */
    public Disposable checkAccessToken() {
        // defer builds the work per subscription, so the body runs on an io thread; the returned
        // Disposable lets callers stop the check. The emitted token is empty when the session is
        // null or can neither be used nor reopened.
        return Single.defer(() -> {
            String accessToken = "";

            if (session != null) {
                Timber.i("KakaoOpenSDK session check start");

                // A session that is neither opened nor openable has nothing to refresh, so stored
                // auth data is cleared and the token stays empty.
                if(!session.isOpened() && !session.isOpenable()) {
                    // 세션이 없다면 Clear
                    authPref.clear();
                } else {
                    final int remainTime = session.getTokenInfo().getRemainingExpireTime();
                    Timber.i("expire remain time : " + remainTime);

                    // Only a positive remaining time arms the timer; at zero or below, an existing
                    // timer is left as it is.
                    if (remainTime > 0) {
                        autoRefreshTokenTimer(remainTime);
                    }

                    session.checkAndImplicitOpen();

                    // AuthPref is written only for an opened session with a non-empty token that
                    // differs from the stored one, where a missing stored token counts as empty.
                    // For example, stored "a" and session "b" stores "b", while equal tokens skip
                    // both the service start and the write.
                    if(session.isOpened() && !StringUtils.isEmpty(session.getTokenInfo().getAccessToken()) &&
                            !StringUtils.equals(authPref.authToken().getOr(StringUtils.EMPTY), session.getTokenInfo().getAccessToken())) {
                        Timber.i("KakaoOpenSDK session opened");

                        if(authPref.authStep().get().intValue() != 6) {
                            application.startService(new Intent(application.getApplicationContext(), UserInfoCheckService.class));
                        }

                        authPref.authToken().put(session.getTokenInfo().getAccessToken());
                    }
                    // The session's token is reported even when it matched AuthPref and nothing
                    // was written.
                    accessToken = session.getTokenInfo().getAccessToken();
                }
                Timber.i("KakaoOpenSDK session check finish has token -------> " + !StringUtils.isEmpty(accessToken));
            }

            return Single.just(accessToken);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> Timber.i("current token exists : %s", !StringUtils.isEmpty(s)), Timber::e);
    }

    /**
     * accessToken 만료시에 자동갱신 되도록 타이머 동작
     */
    private synchronized void autoRefreshTokenTimer(int time) {
        // Cancelling first keeps at most one timer alive, since each new Timer starts its own
        // background thread.
        this.cancelAutoRefresh();

        Timber.i("token auto refresh timer start!!");

        this.autoRefreshTimer = new Timer("token auto refresh");
        // The delay goes to Timer.schedule, which takes milliseconds. On firing, the task drops
        // its own timer and reruns checkAccessToken, which arms a new timer from the fresh
        // remaining time; the returned Disposable is not kept.
        this.autoRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Timber.i("token auto refresh run!!");
                cancelAutoRefresh();
                checkAccessToken();
            }
        }, time);
    }

    /**
     * 타이머 취소
     */
    public synchronized void cancelAutoRefresh() {
        // The null check makes repeated calls, such as from logout after the timer has already
        // fired, do nothing.
        if (this.autoRefreshTimer != null) {
            this.autoRefreshTimer.cancel();
            this.autoRefreshTimer = null;
        }
    }

    public void sessionChange() {
        // Only refreshes a field that is already set, so a call before init completes leaves it
        // null.
        if (this.session != null) {
            this.session = Session.getCurrentSession();
        }
    }

    @Nullable
    public String refreshTokenInternal() {
        if(session != null) {
            Timber.i("KakaoOpenSDK session check start");
            if(session.isOpened() || session.isOpenable()) {
                Timber.i("expire remain time : " + session.getTokenInfo().getRemainingExpireTime());
                session.checkAndImplicitOpen();
                if(session.isOpened() && !StringUtils.isEmpty(session.getTokenInfo().getAccessToken()) &&
                        !StringUtils.equals(authPref.authToken().getOr(StringUtils.EMPTY), session.getTokenInfo().getAccessToken())) {
                    Timber.i("KakaoOpenSDK session opened");

                    if (authPref.authStep().get().intValue() != 6) {
                        application.startService(new Intent(application.getApplicationContext(), UserInfoCheckService.class));
                    }

                    authPref.authToken().put(session.getTokenInfo().getAccessToken());
                }
                return session.getTokenInfo().getAccessToken();
            } else {
                authPref.clear();
            }
        }
        return null;
    }

    @Nullable
    public String getAccessToken() {
        // Reads the SDK's current session directly instead of the cached field, so it does not
        // wait on the constructor's init.
        return Session.getCurrentSession().getTokenInfo().getAccessToken();
    }

    public void loginDirect() {
        if (session != null) {
            // An openable session is closed first, then a login is opened with the account type
            // against foreground.getCurrent(); with no cached session nothing happens.
            if (session.isOpenable()) {
                session.close();
            }
            session.open(AuthType.KAKAO_ACCOUNT, foreground.getCurrent());
        }
    }

    public boolean hasValidAccessToken() {
        return session != null && session.getTokenInfo().hasValidAccessToken();
    }
}
