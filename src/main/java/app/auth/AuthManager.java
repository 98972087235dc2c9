/*
 * Wraps the Kakao SDK's callback-based login, logout, identity and age verification calls as
 * Kotlin suspend-style methods, and keeps the current access token together with its listeners and
 * its scheduled refresh. Each suspending method builds a CancellableContinuationImpl from the
 * caller's continuation and hands it to a callback. It then starts the SDK call and returns either
 * COROUTINE_SUSPENDED or the result that is already available. The login, logout and refresh
 * callbacks all go through setAccessToken. That method notifies listeners, cancels any pending
 * refresh, and then runs or schedules the next refresh from the stored token's expiry, so
 * accessToken and refreshJob change only there.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;

import com.kakao.emoticon.KakaoEmoticon;
import com.kakao.sdk.auth.AuthApiClient;
import com.kakao.sdk.auth.TokenManagerProvider;
import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.common.model.ClientError;
import com.kakao.sdk.common.model.ClientErrorCause;
import com.kakao.sdk.link.LinkClient;
import com.kakao.sdk.partner.auth.model.AgeAuthLevel;
import com.kakao.sdk.user.UserApiClient;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import timber.log.Timber;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

public final class AuthManager {
    /**
     * Holds the pending refresh scheduled by setAccessToken, or null when none is scheduled; each
     * token change cancels and clears it.
     */
    public Job refreshJob;
    /**
     * Holds the last value passed to setAccessToken, which is null after logout or after any
     * failed login or refresh.
     */
    public String accessToken;
    /**
     * Listeners are notified in insertion order on each setAccessToken call, and a listener must
     * not add or remove listeners inside onTokenChanged, because the list is walked with an
     * iterator.
     */
    public final ArrayList<TokenListener> tokenListeners = new ArrayList<>();

    public interface TokenListener {
        void onTokenChanged(String accessToken);
    }

    /**
     * 본인인증 수행
     * @param activity 본인인증 activity
     */
    public final Object verifyIdentity(Activity activity, Continuation<? super Unit> continuation) {
        // IdentityCallback resumes this continuation with Unit or with the SDK error;
        // initCancellability must run before getResult is called.
        CancellableContinuationImpl resumer = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        resumer.initCancellability();
        UserApiClient.getInstance().verifyAge(activity,
                null,
                AgeAuthLevel.AUTH_LEVEL2,
                null,
                null,
                null,
                new IdentityCallback(resumer));
        // While the SDK call is pending, getResult returns COROUTINE_SUSPENDED and the caller
        // suspends; if the callback has already run, it returns the value or throws the recorded
        // failure.
        Object result = resumer.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Intrinsics.checkNotNullParameter(continuation, "frame");
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * 본인인증 수행 공급사 변경
     * @param activity 본인인증 activity
     */
    public final Object verifyIdentityAlt(Activity activity, Continuation<? super Unit> continuation) {
        CancellableContinuationImpl resumer = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        resumer.initCancellability();

        // Follows the same flow as verifyIdentity, but passes no auth level and Boolean.TRUE as
        // the fourth argument, and reports through IdentityAltCallback.
        UserApiClient.getInstance().verifyAge(activity,
                null,
                null,
                Boolean.TRUE,
                null,
                null,
                new IdentityAltCallback(resumer));
        Object result = resumer.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Intrinsics.checkNotNullParameter(continuation, "frame");
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * 로그인 수행 (카카오톡 로그인을 쓸 수 없을 때)
     * @param activity 로그인 activity
     */
    public final Object loginWithKakaoTalk(Activity activity, Continuation<? super Unit> continuation) {
        CancellableContinuationImpl resumer = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        final CancellableContinuation resumer2 = resumer;
        resumer.initCancellability();
        // The SDK must deliver each result once, since a second call would resume the continuation
        // again. A failure clears the stored token before the error reaches the caller, and if
        // both token and error are null nothing resumes, so the caller stays suspended.
        final class LoginCallback extends Lambda<Unit> implements Function2<OAuthToken, Throwable, Unit> {
            @Override
            public Unit invoke(OAuthToken token, Throwable error) {
                if (error != null) {
                    Timber.e(error, "로그인 실패");
                    AuthManager.this.setAccessToken(null);
                    resumer2.resumeWith(ResultKt.createFailure(error));
                } else if (token != null) {
                    Timber.i("로그인 성공");
                    AuthManager.this.setAccessToken(token.getAccessToken());
                    resumer2.resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }

            public LoginCallback() {
                super(2);
            }
        }
        LoginCallback loginCallback = new LoginCallback();
        // This path calls loginWithAccount; the KakaoTalk app login is used only in the first
        // branch of login.
        UserApiClient.getInstance().loginWithAccount(activity, loginCallback);
        Object result = resumer.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Intrinsics.checkNotNullParameter(continuation, "frame");
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * 로그인 수행
     * @param activity 로그인 activity
     */
    public final Object login(Activity activity, Continuation<? super Unit> continuation) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // 카카오톡으로 로그인할 수 있으면 카카오톡으로, 아니면 loginWithKakaoTalk로 로그인
        if (UserApiClient.getInstance().isTalkLoginAvailable(activity)) {
            CancellableContinuationImpl resumer = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
            final CancellableContinuation resumer2 = resumer;
            resumer.initCancellability();
            final class TalkLoginCallback extends Lambda<Unit> implements Function2<OAuthToken, Throwable, Unit> {
                @Override
                public Unit invoke(OAuthToken token, Throwable error) {
                    if (error != null) {
                        Timber.e(error, "로그인 실패");
                        // The token is updated before resuming, so listeners and the refresh
                        // schedule already reflect the outcome when the waiting caller continues.
                        AuthManager.this.setAccessToken(null);
                        // Resumes only when resumer2.isActive() holds; the fallback login callback
                        // resumes without this check.
                        if (resumer2.isActive()) {
                            resumer2.resumeWith(ResultKt.createFailure(error));
                        }
                    } else if (token != null) {
                        Timber.i("로그인 성공");
                        AuthManager.this.setAccessToken(token.getAccessToken());
                        if (resumer2.isActive()) {
                            resumer2.resumeWith(Unit.INSTANCE);
                        }
                    }
                    return Unit.INSTANCE;
                }

                public TalkLoginCallback() {
                    super(2);
                }
            }
            TalkLoginCallback talkLoginCallback = new TalkLoginCallback();
            UserApiClient.getInstance().loginWithKakaoTalk(activity, talkLoginCallback);
            Object result = resumer.getResult();
            if (result == suspended) {
                Intrinsics.checkNotNullParameter(continuation, "frame");
            }
            if (result == suspended) {
                return result;
            }
            return Unit.INSTANCE;
        }
        // The caller's continuation is passed straight through, so this returns whatever
        // loginWithKakaoTalk gives back, either COROUTINE_SUSPENDED or a completed result.
        Object result = loginWithKakaoTalk(activity, continuation);
        if (result == suspended) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * 로그아웃, 토큰 삭제
     */
    public final Object logout(Continuation<? super Unit> continuation) {
        CancellableContinuationImpl resumer = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        resumer.initCancellability();
        LogoutCallback logoutCallback = new LogoutCallback(resumer, this);
        // On success LogoutCallback clears the token through setAccessToken before resuming; on
        // failure the token is left unchanged.
        UserApiClient.getInstance().logout(logoutCallback);
        Object result = resumer.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Intrinsics.checkNotNullParameter(continuation, "frame");
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * 토큰 새로고침
     */
    public final void refreshToken() {
        // This method does not suspend and affects state only through setAccessToken. A successful
        // refresh therefore reschedules from the new expiry, and a failure clears the token and
        // cancels any schedule.
        final class RefreshTokenCallback extends Lambda<Unit> implements Function2<OAuthToken, Throwable, Unit> {
            @Override
            public Unit invoke(OAuthToken token, Throwable error) {
                if (error != null) {
                    Timber.e(error, "토큰 새로고침 실패");
                    AuthManager.this.setAccessToken(null);
                } else if (token != null) {
                    Timber.d("토큰 새로고침 성공");
                    AuthManager.this.setAccessToken(token.getAccessToken());
                }
                return Unit.INSTANCE;
            }

            public RefreshTokenCallback() {
                super(2);
            }
        }
        RefreshTokenCallback refreshTokenCallback = new RefreshTokenCallback();
        OAuthToken token = TokenManagerProvider.getInstance().getManager().getToken();
        // When no token is stored, this throws synchronously before any network call;
        // setAccessToken calls this method only after it has found a stored token.
        if (token == null) {
            throw new ClientError(ClientErrorCause.TokenNotFound);
        }
        AuthApiClient.getInstance().refreshAccessToken(token, refreshTokenCallback);
    }

    /**
     * 토큰 변경에 따른 후속처리 수행
     *
     * TokenListener에게 변경을 알려준다.
     * 토큰이 만료되었으면 바로, 아니면 만료 시간에 맞춰 토큰 새로고침.
     */
    public final void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        Iterator<TokenListener> it = this.tokenListeners.iterator();
        while (it.hasNext()) {
            it.next().onTokenChanged(accessToken);
        }
        // The earlier reservation is cancelled first, so at most one refresh is pending; the field
        // is cleared even when the job had already completed.
        Job job = this.refreshJob;
        if (job != null) {
            if (!job.isCompleted()) {
                Timber.d("토큰 새로고침 예약 취소");
                job.cancel(null);
            }
            this.refreshJob = null;
        }
        // A null token, as after logout or a failure, stops here with no refresh scheduled.
        if (accessToken != null) {
            OAuthToken token = TokenManagerProvider.getInstance().getManager().getToken();
            if (token != null) {
                Date date = new Date();
                Date date2 = token.getAccessTokenExpiresAt();
                // A compareTo result of 0 or more means the expiry is now or already past. For
                // example, with an expiry one minute ago refreshToken runs at once, and with an
                // expiry one hour ahead a coroutine is launched instead.
                if (date.compareTo(date2) >= 0) {
                    Timber.d(Intrinsics.stringPlus("토큰 새로고침 시도: expire=", date2));
                    refreshToken();
                } else {
                    // RefreshTokenReservation receives the expiry, the current time and this
                    // manager. The Job is kept so that the next setAccessToken can cancel it, and
                    // GlobalScope ties it to no lifecycle.
                    this.refreshJob = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, (scope, cont) -> new RefreshTokenReservation(date2, date, this).invoke(cont));
                }
            }
        }
        // This runs on every token change, null included, after listeners are notified and the
        // refresh is scheduled.
        KakaoEmoticon.updateSessionState();
    }

    /**
     * 연령 인증 수행
     *
     * @param activity 연령 인증 activity
     * @param age 인증할 연령
     * @param isAdult 성인여부
     */
    public final Object verifyAge(Activity activity,
                                  int age,
                                  boolean isAdult,
                                  Continuation<Object> continuation) {
        Object obj;
        final Continuation frame = continuation;
        final CancellableContinuationImpl resumer = new CancellableContinuationImpl(IntrinsicsKt.intercepted(frame), 1);
        resumer.initCancellability();
        // Uses the same level as verifyIdentity, with age and isAdult passed in the second and
        // fifth positions; AgeAuthCallback resumes with Unit or with the error.
        AgeAuthLevel ageAuthLevel = AgeAuthLevel.AUTH_LEVEL2;
        UserApiClient.getInstance().verifyAge(activity,
                age,
                ageAuthLevel,
                null,
                isAdult,
                null,
                new AgeAuthCallback(resumer));
        obj = resumer.getResult();
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Intrinsics.checkNotNullParameter(frame, "frame");
        }
        // Unlike the other suspending methods, this returns getResult's value directly, which is
        // Unit once AgeAuthCallback succeeds.
        return obj;
    }

    /**
     * 카카오톡 공유: the messenger link made from a template and its arguments; ShareResultCallback
     * opens the messenger with it, or shows a toast when it fails.
     */
    public final void sendLink(Context context, String templateId, Map<String, String> templateArgs) {
        // templateId must be decimal text, since Long.parseLong throws NumberFormatException for
        // null or non-numeric input before the SDK is called; for example, "12345" becomes 12345L.
        LinkClient.getInstance().customTemplate(context, Long.parseLong(templateId), templateArgs, null,
                new ShareResultCallback(context));
    }
}
