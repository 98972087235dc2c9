/*
 * Drives the login and verification flow of the authentication screen. It reads screen options
 * from the launching intent's extras, keeps the current step in AuthPref, and calls UserProvider,
 * whose results go to AuthenticationActivityView. requestMyInfo is the main entry point: on
 * success it registers the FCM token and either completes or, when self-certification was
 * requested, continues to checkIdentityVerification. A failure there leads to
 * handleIdentityVerification or checkTalkAccount. Every request's disposable goes into
 * subscription, which onDestroy disposes, and each view call is guarded by hasView().
 */
package com.kakao.playball.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.iid.FirebaseInstanceId;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.event.AuthEvent;
import com.kakao.playball.exception.RetrofitException;
import com.kakao.playball.domain.model.ErrorModel;
import com.kakao.playball.model.live.StreamRawError;
import com.kakao.playball.domain.model.user.TalkAccount;
import com.kakao.playball.mvp.presenter.ActivityPresenter;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.utils.DebugUtils;
import com.kakao.playball.utils.NavigationUtils;
import com.squareup.otto.Bus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class AuthenticationActivityPresenterImpl extends ActivityPresenter<AuthenticationActivityView> {

    public Context context;
    public TemporaryPref temporaryPref;
    public AuthPref authPref;
    public Bus bus;
    public UserProvider userProvider;
    public CompositeDisposable subscription;
    public KakaoOpenSDK kakaoOpenSDK;

    public String title;
    public boolean hasOptionMenu;
    /**
     * Taken from the SELF_CERTIFICATION extra; it stays false when the intent has no extras.
     */
    public boolean isSelfCertification = false;

    public AuthenticationActivityPresenterImpl(@NonNull Activity context,
                                               @NonNull Bus bus,
                                               @NonNull TemporaryPref temporaryPref,
                                               @NonNull AuthPref authPref,
                                               @NonNull UserProvider userProvider,
                                               @NonNull KakaoOpenSDK kakaoOpenSDK) {
        this.context = context;
        this.bus = bus;
        this.authPref = authPref;
        this.temporaryPref = temporaryPref;
        this.userProvider = userProvider;
        this.kakaoOpenSDK = kakaoOpenSDK;
        this.subscription = new CompositeDisposable();

        // Without extras, title stays null and hasOptionMenu stays false; with extras, a missing
        // LOGIN_TITLE gives an empty title.
        Bundle args = context.getIntent().getExtras();
        if (args != null) {
            isSelfCertification = args.getBoolean("SELF_CERTIFICATION", false);
            title = args.getString("LOGIN_TITLE", "");
            hasOptionMenu = args.getBoolean("OPTION_MENU", false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // nothing
    }

    @Override
    public void onStart() {
        // nothing
    }

    @Override
    public void onResume() {
        // nothing
    }

    @Override
    public void onPause() {
        // nothing
    }

    @Override
    public void onStop() {
        // nothing
    }

    @Override
    public void onDestroy() {
        // After dispose, any later add() on this CompositeDisposable disposes its argument at
        // once, so requests started after destroy are cancelled.
        if (!subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public int getCurrentAuthStep() {
        // step 1 is the login step
        return StringUtils.isEmpty(authPref.authToken().get()) ?
                1 : authPref.authStep().getOr(1);
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasOptionMenu() {
        return hasOptionMenu;
    }

    public void bindCurrentAuthStep(int authStep) {
        // The step is stored before the event is posted, so a subscriber that reads the preference
        // sees the stored 6.
        authPref.authStep().put(authStep);

        // step 6 is the completed step
        if (authStep == 6) {
            bus.post(new AuthEvent(16, 1));
        }
    }

    public void hasFriendSyriNia(@NonNull Consumer<TalkAccount> onSuccess,
                                 @NonNull Consumer<Throwable> onError) {
        // Success and error go straight to the caller's consumers; only the disposable is kept
        // here.
        subscription.add(userProvider.hasFriendSyriNiaAccount(onSuccess, onError));
    }

    public void onAuthFail() {
        kakaoOpenSDK.closeSession();
        // Resetting the stored step to 1 makes the next getCurrentAuthStep start at login again.
        authPref.authStep().put(1);

        if (hasView()) {
            getView().finishActivity();
        }
    }

    public void onAuthSuccess() {
        if (hasView()) {
            getView().onGoAuthComplete();
        }
    }

    public void requestMyInfo() {
        if (hasView()) {
            getView().showLoading();
        }

        subscription.add(userProvider.getMyInfo(myInfo -> {
            // FCM Token 서버 전송.
            String currentToken = FirebaseInstanceId.getInstance().getToken();
            // FCM 토큰
            String previousToken = temporaryPref.fcmToken().get();

            // The registration service is started only when a current token exists, and the stored
            // previous token is passed along with it.
            if (!StringUtils.isEmpty(currentToken)) {
                NavigationUtils.goFCMTokenRegistrationService(context, previousToken, currentToken);
            }

            if (hasView()) {
                getView().hideLoading();
            }

            if (isSelfCertification) {
                this.checkIdentityVerification();
            } else {
                if (hasView()) {
                    getView().onAuthenticationComplete();
                }
            }
        }, throwable -> {
            if (hasView()) {
                getView().hideLoading();
            }

            // Only an HTTP error whose body code is NeedJoin, in any letter case, leads to the
            // terms step. Any other code, a body that fails to parse, or any other throwable ends
            // in onAuthenticationLoginFailed.
            if (throwable instanceof RetrofitException) {
                RetrofitException ex = (RetrofitException) throwable;
                try {
                    ErrorModel error = ex.getErrorBodyAs(ErrorModel.class);
                    if (StringUtils.equalsIgnoreCase("NeedJoin", error.getCode())) {
                        if (hasView()) {
                            DebugUtils.showToastDebugMessage(error.getMessage());
                            getView().onGoAuthTermsStep();
                        }
                    } else {
                        if (hasView()) {
                            getView().onAuthenticationLoginFailed();
                        }
                    }
                } catch (Exception e) {
                    if (hasView()) {
                        getView().onAuthenticationLoginFailed();
                    }
                }
            } else {
                if (hasView()) {
                    getView().onAuthenticationLoginFailed();
                }
            }
        }));
    }

    private void checkIdentityVerification() {
        if (hasView()) {
            getView().showLoading();
        }

        subscription.add(userProvider.getIdentityVerification(identityVerification -> {
            if (hasView()) {
                getView().hideLoading();
            }

            // When the flag is false, loading is hidden but no further view callback follows.
            if (identityVerification.getIdentityVerification()) {
                authPref.enableAccount().put(identityVerification.getIdentityVerification());
                if (hasView()) {
                    getView().onAuthenticationComplete();
                }
            }
        }, throwable -> {
            if (hasView()) {
                getView().hideLoading();
            }

            if (isSelfCertification) {
                this.handleIdentityVerification(throwable);
            } else {
                checkTalkAccount();
            }
        }));
    }

    private void checkTalkAccount() {
        if (hasView()) {
            getView().showLoading();
        }

        subscription.add(userProvider.getTalkAccount(talkAccount -> {
            if (hasView()) {
                getView().hideLoading();
            }

            // The account flag is stored only when true; a false value shows the link advice and
            // leaves enableAccount unchanged.
            if (talkAccount.getHasTalkAccount()) {
                authPref.enableAccount().put(talkAccount.getHasTalkAccount());
                if (hasView()) {
                    getView().onAuthenticationComplete();
                }
            } else {
                if (hasView()) {
                    getView().showLinkTalkAccountAdvice();
                }
            }
        }, throwable -> {
            // Any failure shows the same link advice as an account without a linked talk account.
            if (hasView()) {
                getView().hideLoading();
            }
            if (hasView()) {
                getView().showLinkTalkAccountAdvice();
            }
        }));
    }

    /**
     * The verification URL is built from the path in the error body. Non-HTTP errors and
     * unparseable bodies show login failure.
     */
    private void handleIdentityVerification(Throwable throwable) {
        if (throwable instanceof RetrofitException) {
            RetrofitException ex = (RetrofitException) throwable;

            try {
                StreamRawError streamRawError = ex.getErrorBodyAs(StreamRawError.class);

                if (hasView()) {
                    // The path from additionalInfo is appended unchanged to the fixed prefix; a
                    // null additionalInfo falls into the catch below.
                    getView().goIdentityVerificationStep(
                            "https://webapp.example" +
                                    streamRawError.getAdditionalInfo().getUrl()
                    );
                }
            } catch (Exception e) {
                Timber.e(e);
                if (hasView()) {
                    getView().onAuthenticationLoginFailed();
                }
            }

        } else if (hasView()) {
            getView().onAuthenticationLoginFailed();
        }
    }
}
