/*
 * Ends the Kakao session in one of two ways: `logout`, or `signOut` through the SDK's unlink
 * callback. Both start with a request to the push API to drop this device's push agreement. Both
 * then call the SDK without waiting for that request; its result is only logged. When the SDK
 * reports completion, local cleanup runs in a fixed order: AuthPref is cleared, the current
 * Session is closed, `AuthEvent(16, 2)` is posted if a bus was given, and finally the optional
 * action runs. Listeners on the bus therefore already see the logged-out state.
 */
package com.kakao.playball.helper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kakao.auth.Session;
import com.kakao.network.ErrorResult;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.event.AuthEvent;
import com.kakao.playball.exception.RetrofitException;
import com.kakao.playball.domain.model.ErrorModel;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.PushApiProvider;
import com.kakao.usermgmt.callback.LogoutResponseCallback;
import com.kakao.usermgmt.callback.UnLinkResponseCallback;
import com.squareup.otto.Bus;

import java.io.IOException;

import timber.log.Timber;

public class LogoutHelper {
    public LogoutHelper() {
    }

    public static void logout(@NonNull AuthPref authPref, @NonNull TemporaryPref temporaryPref, @NonNull KakaoOpenSDK kakaoOpenSDK, @NonNull PushApiProvider pushApiProvider, @Nullable Bus bus) {
        // Same as the six-argument `logout`, with no follow-up action.
        logout(authPref, temporaryPref, kakaoOpenSDK, pushApiProvider, bus, null);
    }

    /**
     * Local cleanup happens only on `onSuccess`, or on `onSessionClosed` with error code -401. Any
     * other session-closed code, and `onNotSignedUp`, are only logged, so auth data stays in place
     * and the action does not run.
     */
    public static void signOut(@NonNull final AuthPref authPref, @NonNull final TemporaryPref temporaryPref, @Nullable final Bus bus, @NonNull KakaoOpenSDK kakaoOpenSDK, @NonNull PushApiProvider pushApiProvider, @Nullable final Runnable action) {
        // The push request sends a fixed platform string and the device id saved in TemporaryPref;
        // success is only logged.
        pushApiProvider.logoutAgreementInfo("android", temporaryPref.deviceId().get(), (o) -> {
            Timber.d("debug -- push alarm agreement sign-out success", new Object[0]);
        }, (throwable) -> {
            // Only RetrofitException failures are logged; any other throwable is dropped without a
            // trace.
            if (throwable instanceof RetrofitException) {
                RetrofitException exception2 = (RetrofitException) throwable;

                try {
                    // A missing error body is replaced with code "Unknown" so the log line still
                    // prints. An IOException while reading the body is ignored.
                    ErrorModel errorModel = exception2.getErrorBodyAs(ErrorModel.class);
                    if (errorModel == null) {
                        errorModel = ErrorModel.builder().code("Unknown").build();
                    }

                    Timber.e("debug -- push alarm agreement sign-out error: %s, message: %s", new Object[]{errorModel.getCode(), errorModel.getMessage()});
                } catch (IOException ignored) {
                }
            }

        });

        kakaoOpenSDK.signOut(new UnLinkResponseCallback() {
            @Override
            public void onNotSignedUp() {
                Timber.i("onNotSignedUp", new Object[0]);
            }

            @Override
            public void onSessionClosed(ErrorResult errorResult) {
                Timber.i("onSessionClosed: " + errorResult.getErrorMessage(), new Object[0]);
                // Only -401 is treated like success; the cleanup below is the same as in
                // `onSuccess`.
                if (errorResult.getErrorCode() == -401) {
                    authPref.clear();
                    Session.getCurrentSession().close();
                    if (bus != null) {
                        bus.post(new AuthEvent(16, 2));
                    }

                    if (action != null) {
                        action.run();
                    }
                }

            }

            @Override
            public void onSuccess(Long aLong) {
                Timber.i("onSuccess", new Object[0]);
                authPref.clear();
                Session.getCurrentSession().close();
                if (bus != null) {
                    bus.post(new AuthEvent(16, 2));
                }

                if (action != null) {
                    action.run();
                }

            }
        });
    }

    public static void logout(@NonNull final AuthPref authPref, @NonNull final TemporaryPref temporaryPref, @NonNull KakaoOpenSDK kakaoOpenSDK, @NonNull PushApiProvider pushApiProvider, @Nullable final Bus bus, @Nullable final Runnable action) {
        // Same push-agreement removal as in `signOut`, logged under logout messages.
        pushApiProvider.logoutAgreementInfo("android", temporaryPref.deviceId().get(), (o) -> {
            Timber.d("debug -- push alarm agreement logout success", new Object[0]);
        }, (throwable) -> {
            if (throwable instanceof RetrofitException) {
                RetrofitException exception2 = (RetrofitException) throwable;

                try {
                    ErrorModel errorModel = exception2.getErrorBodyAs(ErrorModel.class);
                    if (errorModel == null) {
                        errorModel = ErrorModel.builder().code("Unknown").build();
                    }

                    Timber.e("debug -- push alarm agreement logout error: %s, message: %s", new Object[]{errorModel.getCode(), errorModel.getMessage()});
                } catch (IOException ignored) {
                }
            }

        });
        kakaoOpenSDK.logout(new LogoutResponseCallback() {
            @Override
            public void onCompleteLogout() {
                // Cleanup runs only in this completion callback, so the local logout happens only
                // after the SDK reports it.
                authPref.clear();
                Timber.i("Success to logout on kakao account", new Object[0]);
                Session.getCurrentSession().close();
                if (bus != null) {
                    bus.post(new AuthEvent(16, 2));
                }

                if (action != null) {
                    action.run();
                }

            }
        });
    }
}
