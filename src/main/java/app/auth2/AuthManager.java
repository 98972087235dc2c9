package app.auth2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.kakao.emoticon.KakaoEmoticon;
import com.kakao.sdk.auth.TalkAuthCodeActivity;
import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.common.model.ClientError;
import com.kakao.sdk.common.model.ClientErrorCause;
import com.kakao.sdk.partner.auth.model.AgeAuthLevel;

import g.a.d.a.e;
import g.a.d.a.f;
import g.a.d.a.n;
import g.a.d.a.t;

import h2.Lazy;
import h2.Unit;
import h2.k.Continuation;
import h2.k.i.CoroutineSingletons;
import h2.n.b.Function2;
import h2.n.c.Intrinsics;
import h2.n.c.Lambda;
import h2.s.Charsets;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import m2.a.Timber;

import t1.a.CancellableContinuation;
import t1.a.CancellableContinuationImpl;
import t1.a.GlobalScope;
import t1.a.Job;

/**
 * Holds the current access token, notifies listeners on every change and schedules a token refresh
 * for when the stored token expires.
 */
public final class AuthManager {
    /**
     * At most one pending refresh; setAccessToken drops it on every token change.
     */
    public Job refreshJob;
    public String accessToken;
    /**
     * Listeners are called synchronously on whichever thread calls setAccessToken.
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
        // Suspends the caller until IdentityCallback resumes it with success or the error.
        CancellableContinuationImpl resumer = new CancellableContinuationImpl(f2.a.u.a.G(continuation), 1);
        resumer.v();
        g.a.a.b.e0(g.a.d.a.c.g_4.a(),
                activity,
                null,
                AgeAuthLevel.AUTH_LEVEL2,
                null,
                null,
                null,
                new IdentityCallback(resumer),
                58);
        Object result = resumer.r();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Intrinsics.e(continuation, "frame");
        }
        // A COROUTINE_SUSPENDED result is handed back so the caller suspends; any other result
        // means the call already finished, and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.a;
    }

    /**
     * 본인인증 수행 공급사 변경
     * @param activity 본인인증 activity
     */
    public final Object verifyIdentityAlt(Activity activity, Continuation<? super Unit> continuation) {
        CancellableContinuationImpl resumer = new CancellableContinuationImpl(f2.a.u.a.G(continuation), 1);
        resumer.v();

        // Same flow as verifyIdentity, but passes Boolean.TRUE instead of an age auth level and
        // reports through IdentityAltCallback.
        g.a.a.b.e0(g.a.d.a.c.g_4.a(),
                activity,
                null,
                null,
                Boolean.TRUE,
                null,
                null,
                new IdentityAltCallback(resumer),
                54);
        Object result = resumer.r();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Intrinsics.e(continuation, "frame");
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.a;
    }

    /**
     * 로그인 수행 (카카오톡 로그인을 쓸 수 없을 때)
     * @param activity 로그인 activity
     */
    public final Object loginWithKakaoTalk(Activity activity, Continuation<? super Unit> continuation) {
        CancellableContinuationImpl resumer = new CancellableContinuationImpl(f2.a.u.a.G(continuation), 1);
        final CancellableContinuation resumer2 = resumer;
        resumer.v();
        g.a.d.a.j kakaoAuth = g.a.d.a.j.d.a();
        // Clears the token on error so listeners see it; if token and error are both null, neither
        // branch runs and the caller stays suspended.
        final class LoginCallback extends Lambda implements Function2<OAuthToken, Throwable, Unit> {
            @Override
            public Unit invoke(OAuthToken token, Throwable error) {
                if (error != null) {
                    Timber.j(error, "로그인 실패");
                    AuthManager.this.setAccessToken(null);
                    resumer2.e(f2.a.u.a.u(error));
                } else if (token != null) {
                    Timber.f(Intrinsics.j("로그인 성공 ", token.a()));
                    AuthManager.this.setAccessToken(token.a());
                    resumer2.e(Unit.a);
                }
                return Unit.a;
            }

            public LoginCallback() {
                super(2);
            }
        }
        LoginCallback loginCallback = new LoginCallback();
        // The same code verifier goes to the request and to the token callback, since the exchange
        // depends on both matching.
        String codeVerifier = f.f_3.b();
        f.a(kakaoAuth.b_3, activity, null, null, null, null, null, false, null, codeVerifier,
                new g.a.d.a.l(kakaoAuth, loginCallback, codeVerifier), 204);
        Object result = resumer.r();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Intrinsics.e(continuation, "frame");
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.a;
    }

    /**
     * 로그인 수행
     * @param activity 로그인 activity
     */
    public final Object login(Activity activity, Continuation<? super Unit> continuation) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        g.a.d.a.j.b kakaoAuthProvider = g.a.d.a.j.d;
        g.a.d.a.j kakaoAuth = kakaoAuthProvider.a();

        // 카카오톡으로 로그인할 수 있으면 카카오톡으로, 아니면 loginWithKakaoTalk로 로그인
        if (kakaoAuth.b_3.b(activity)) {
            CancellableContinuationImpl resumer = new CancellableContinuationImpl(f2.a.u.a.G(continuation), 1);
            final CancellableContinuation resumer2 = resumer;
            resumer.v();
            g.a.d.a.j talkAuth = kakaoAuthProvider.a();
            final class TalkLoginCallback extends Lambda implements Function2<OAuthToken, Throwable, Unit> {
                @Override
                public Unit invoke(OAuthToken token, Throwable error) {
                    if (error != null) {
                        Timber.j(error, "로그인 실패");
                        AuthManager.this.setAccessToken(null);
                        // Resumes only when resumer2.b() holds; the fallback login callback
                        // resumes without this check.
                        if (resumer2.b()) {
                            resumer2.e(f2.a.u.a.u(error));
                        }
                    } else if (token != null) {
                        Timber.f(Intrinsics.j("로그인 성공 ", token.a()));
                        AuthManager.this.setAccessToken(token.a());
                        if (resumer2.b()) {
                            resumer2.e(Unit.a);
                        }
                    }
                    return Unit.a;
                }

                public TalkLoginCallback() {
                    super(2);
                }
            }
            TalkLoginCallback talkLoginCallback = new TalkLoginCallback();
            f.b pkce = f.f_3;
            String codeVerifier = pkce.b();
            f authCodeClient = talkAuth.b_3;
            n talkCallback = new n(talkAuth, talkLoginCallback, codeVerifier);
            // Without KakaoTalk the callback gets a NotSupported error right away and the caller
            // resumes with that failure.
            if (!authCodeClient.b(activity)) {
                talkCallback.invoke(null, new ClientError(ClientErrorCause.NotSupported, "KakaoTalk not installed"));
            } else {
                try {
                    String clientId = authCodeClient.b_3.b();
                    String redirectUri = authCodeClient.b_3.c();
                    String kaHeader = authCodeClient.c_4.a();
                    Bundle extras = new Bundle();
                    String approvalType = authCodeClient.d.a();
                    // approval_type is only sent when one is configured.
                    if (approvalType != null) {
                        extras.putString("approval_type", approvalType);
                    }
                    // The challenge is derived from the verifier's bytes and marked S256, a
                    // SHA-256 based transform, so talkCallback must keep the same verifier string.
                    byte[] bytes = codeVerifier.getBytes(Charsets.a);
                    extras.putString("code_challenge", pkce.a(bytes));
                    extras.putString("code_challenge_method", "S256");
                    // The login result is delivered through a Handler on the main looper.
                    g.a.d.a.g_2 resultReceiver = new g.a.d.a.g_2(talkCallback, new Handler(Looper.getMainLooper()));
                    Intent intent = new Intent(activity, TalkAuthCodeActivity.class);
                    Intent loginIntent = new Intent("com.kakao.talk.intent.action.CAPRI_LOGGED_IN_ACTIVITY")
                            .addCategory("android.intent.category.DEFAULT");
                    // The KakaoTalk login intent travels as an extra of TalkAuthCodeActivity,
                    // together with request code 10012 and the receiver for the result.
                    Intent talkIntent = intent.putExtra("key.login.intent",
                            loginIntent.putExtra("com.kakao.sdk.talk.appKey", clientId)
                            .putExtra("com.kakao.sdk.talk.redirectUri", redirectUri)
                            .putExtra("com.kakao.sdk.talk.kaHeader", kaHeader)
                            .putExtra("com.kakao.sdk.talk.extraparams", extras)).putExtra("key.request.code", 10012)
                            .putExtra("key.result.receiver", resultReceiver);
                    activity.startActivity(talkIntent);
                } catch (Throwable error) {
                    // Any failure while building or starting the intent is logged and passed to
                    // the same callback, so the caller still resumes.
                    g.a.d.b.d.g_2.a(g.a.d.b.d.g_2.f.c(), error, g.a.d.b.d.j.E);
                    talkCallback.invoke(null, error);
                }
            }
            Object result = resumer.r();
            if (result == suspended) {
                Intrinsics.e(continuation, "frame");
            }
            if (result == suspended) {
                return result;
            }
            return Unit.a;
        }
        // Fallback path; when it suspends, its result is passed straight through.
        Object result = loginWithKakaoTalk(activity, continuation);
        if (result == suspended) {
            return result;
        }
        return Unit.a;
    }

    /**
     * 로그아웃, 토큰 삭제
     */
    public final Object logout(Continuation<? super Unit> continuation) {
        CancellableContinuationImpl resumer = new CancellableContinuationImpl(f2.a.u.a.G(continuation), 1);
        resumer.v();
        Lazy lazy = g.a.d.e.b.c;
        g.a.d.e.b value = (g.a.d.e.b) lazy.getValue();
        // LogoutCallback clears the token only on success; on failure the current token is kept.
        LogoutCallback logoutCallback = new LogoutCallback(resumer, this);
        value.a_4.a().B(new g.a.d.e.c(value, logoutCallback));
        Object result = resumer.r();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Intrinsics.e(continuation, "frame");
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.a;
    }

    /**
     * 토큰 새로고침
     */
    public final void refreshToken() {
        g.a.d.a.c talkBall = g.a.d.a.c.g_4.a();
        final class RefreshTokenCallback extends Lambda implements Function2<OAuthToken, Throwable, Unit> {
            @Override
            public Unit invoke(OAuthToken token, Throwable error) {
                // A failed refresh clears the token, which also drops any scheduled refresh.
                if (error != null) {
                    Timber.j(error, "토큰 새로고침 실패");
                    AuthManager.this.setAccessToken(null);
                } else if (token != null) {
                    Timber.a("토큰 새로고침 성공");
                    AuthManager.this.setAccessToken(token.a());
                }
                return Unit.a;
            }

            public RefreshTokenCallback() {
                super(2);
            }
        }
        RefreshTokenCallback refreshTokenCallback = new RefreshTokenCallback();
        OAuthToken token = talkBall.b_3.a_4.a();
        // Throws ClientError with TokenNotFound synchronously when no token is stored, so callers
        // of refreshToken must expect it.
        if (token == null) {
            throw new ClientError(ClientErrorCause.TokenNotFound, null, 2);
        }
        // The outcome arrives later in refreshTokenCallback, which updates the token through
        // setAccessToken.
        g.a.a.b.P(talkBall.a_4, talkBall.c_4.b(), talkBall.d.d(), token.c(), talkBall.e_2.a(), null, 16, null)
                .B(new e(talkBall, refreshTokenCallback, token));
    }

    /**
     * 토큰 변경에 따른 후속처리 수행
     *
     * TokenListener에게 변경을 알려준다.
     * 토큰이 만료되었으면 바로, 아니면 만료 시간에 맞춰 토큰 새로고침.
     */
    public final void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        // Listeners are notified before the refresh schedule changes, including with null after
        // logout or a failure.
        Iterator<TokenListener> it = this.tokenListeners.iterator();
        while (it.hasNext()) {
            it.next().onTokenChanged(accessToken);
        }
        // The earlier reservation is always dropped first, so at most one refresh job exists.
        Job job = this.refreshJob;
        if (job != null) {
            if (!job.c0()) {
                Timber.a("토큰 새로고침 예약 취소");
                f2.a.u.a.l(job, null, 1, null);
            }
            this.refreshJob = null;
        }
        // Only a non-null token schedules a refresh; the expiry comes from the stored OAuthToken,
        // not from the passed string.
        if (accessToken != null) {
            OAuthToken token = t.c.a().a_4.a();
            if (token != null) {
                Date date = new Date();
                Date date2 = token.b();
                // An expiry at or before now refreshes at once, e.g. an expiry equal to the
                // current instant counts as expired.
                if (date.compareTo(date2) >= 0) {
                    Timber.a(Intrinsics.j("토큰 새로고침 시도: expire=", date2));
                    refreshToken();
                } else {
                    // Otherwise RefreshTokenReservation is launched in GlobalScope with the expiry
                    // and the current time, so it outlives any screen.
                    this.refreshJob = f2.a.u.a.N(GlobalScope.e, null,
                            null, new RefreshTokenReservation(date2, date, this, null), 3, null);
                }
            }
        }
        // Emoticon session state is updated on every token change, including clears.
        KakaoEmoticon.INSTANCE.updateSessionState();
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
        final CancellableContinuationImpl resumer = new CancellableContinuationImpl(f2.a.u.a.G(frame), 1);
        resumer.v();
        AgeAuthLevel ageAuthLevel = AgeAuthLevel.AUTH_LEVEL2;
        g.a.a.b.e0(g.a.d.a.c.g_4.a(),
                activity,
                new Integer(age),
                ageAuthLevel,
                null,
                isAdult,
                null,
                new AgeAuthCallback(resumer),
                40);
        // Unlike the other calls, the raw result is returned instead of Unit.
        obj = resumer.r();
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Intrinsics.e(frame, "frame");
        }
        return obj;
    }
}
