/*
 * A Retrofit call adapter factory that delegates to RxJava2CallAdapterFactory and wraps each
 * adapter it returns. adapt() casts the delegate's result to Single and replaces any error with
 * the RetrofitException built by asRetrofitException. For HTTP errors, the error body is read into
 * bytes and then passed to errorHandling. errorHandling may start an access-token check or open a
 * maintenance screen over the current foreground activity. A failure in that side step is only
 * logged and never changes the error emitted.
 */
package com.kakao.playball.okhttp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.kakao.playball.R;
import com.kakao.playball.common.Foreground;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.exception.RetrofitException;
import com.kakao.playball.model.live.AdditionalInfo;
import com.kakao.playball.model.live.StreamRawError;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.utils.NavigationUtils;
import com.squareup.otto.Bus;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import timber.log.Timber;

/**
 * Wraps RxJava2CallAdapterFactory so every failed call surfaces as RetrofitException, after auth
 * and maintenance error codes are handled as side effects.
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    /**
     * Created once per factory and shared by every wrapper that get() returns.
     */
    public final RxJava2CallAdapterFactory original;
    public Context context;
    @NonNull
    public Bus bus;
    public AuthPref authPref;
    public KakaoOpenSDK kakaoOpenSDK;
    public Foreground foreground;
    @NonNull
    public SettingPref settingPref;

    public RxErrorHandlingCallAdapterFactory(@NonNull Context context, @NonNull AuthPref authPref, @NonNull SettingPref settingPref, @NonNull Bus bus, @NonNull KakaoOpenSDK kakaoOpenSDK, @NonNull Foreground foreground) {
        this.context = context;
        this.foreground = foreground;
        original = RxJava2CallAdapterFactory.create();
        this.authPref = authPref;
        this.settingPref = settingPref;
        this.bus = bus;
        this.kakaoOpenSDK = kakaoOpenSDK;
    }

    public static CallAdapter.Factory create(@NonNull final Context context, @NonNull final AuthPref authPref, @NonNull final SettingPref settingPref, @NonNull final Bus bus, @NonNull final KakaoOpenSDK kakaoOpenSDK, @NonNull final Foreground foreground) {
        return new RxErrorHandlingCallAdapterFactory(context, authPref, settingPref, bus, kakaoOpenSDK, foreground);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Each Retrofit method gets its own wrapper around the delegate's adapter for that return
        // type, sharing this factory's dependencies.
        return new RxCallAdapterWrapper(context, retrofit, original.get(returnType, annotations, retrofit), authPref, settingPref, bus, kakaoOpenSDK, foreground);
    }

    private static class RxCallAdapterWrapper implements CallAdapter {
        public final Retrofit retrofit;
        public final CallAdapter<?, ?> wrapped;
        public final AuthPref authPref;
        public final SettingPref settingPref;
        public final KakaoOpenSDK kakaoOpenSDK;
        public final Bus bus;

        public Context context;
        public Foreground foreground;

        public RxCallAdapterWrapper(@NonNull Context context, @NonNull Retrofit retrofit, CallAdapter<?, ?> wrapped, AuthPref authPref, SettingPref settingPref, @NonNull Bus bus, @NonNull KakaoOpenSDK kakaoOpenSDK, @NonNull Foreground foreground) {
            this.context = context;
            this.retrofit = retrofit;
            this.wrapped = wrapped;
            this.authPref = authPref;
            this.settingPref = settingPref;
            this.kakaoOpenSDK = kakaoOpenSDK;
            this.bus = bus;
            this.foreground = foreground;
        }

        @Override
        public Object adapt(Call call) {
            // The delegate's adapted value must be a Single, because it is cast to one before
            // error mapping is attached.
            return ((Single) wrapped.adapt(call)).onErrorResumeNext(new Function<Throwable, SingleSource>() {
                @Override
                public SingleSource apply(Throwable throwable) {
                    return Single.error(asRetrofitException(throwable));
                }
            });
        }

        private RetrofitException asRetrofitException(Throwable throwable) {
            // HttpException is checked first. SocketTimeoutException is an IOException, so its
            // branch gives the same networkError result as the general IOException branch. If any
            // step in building the HTTP error throws, such as a missing error body, the code falls
            // through to unexpectedError.
            if (throwable instanceof HttpException) {
                try {
                    HttpException httpException = (HttpException) throwable;
                    Response response = httpException.response();
                    // readBody consumes and closes the error body stream, so the bytes held in the
                    // RetrofitException are the only copy.
                    RetrofitException retrofitException = RetrofitException.httpError(response.raw().request().url().toString(), response.code(), readBody(((HttpException) throwable).response().errorBody().byteStream()));
                    try {
                        // Side-effect failures are logged and swallowed, so the mapped exception
                        // is still returned.
                        errorHandling(retrofitException);
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                    return retrofitException;
                } catch (Exception e) {
                    Timber.e(e);
                }
            } else if (throwable instanceof SocketTimeoutException) {
                try {
                    return RetrofitException.networkError((IOException) throwable);
                } catch (Exception e) {
                    Timber.e(e);
                }

            } else if (throwable instanceof IOException) {
                try {
                    return RetrofitException.networkError((IOException) throwable);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
            // Reached for non-IO, non-HTTP throwables and whenever a branch above threw while
            // building its result.
            return RetrofitException.unexpectedError(throwable);
        }

        private void errorHandling(RetrofitException retrofitException) throws IOException {
            StreamRawError errorBody = retrofitException.getErrorBodyAs(StreamRawError.class);
            if (errorBody != null) {
                // Codes are matched ignoring case. "Unauthorized" or "NeedLogin" triggers a token
                // check only while the user is locally authorized; otherwise nothing happens.
                if ((StringUtils.equalsIgnoreCase(errorBody.getCode(), "Unauthorized") || StringUtils.equalsIgnoreCase(errorBody.getCode(), "NeedLogin")) && authPref.isAuthorized()) {
                    kakaoOpenSDK.checkAccessToken();
                } else if (StringUtils.equalsIgnoreCase(errorBody.getCode(), "CheckingSystem")) {
                    String message = errorBody.getMessage();
                    final AdditionalInfo additionalInfo = errorBody.getAdditionalInfo();

                    // During system checking, a non-empty URL in the additional info opens a web
                    // view with the string-resource title. Otherwise a native screen shows the
                    // server message, or the default message when the server sent none.
                    if (additionalInfo != null && !StringUtils.isEmpty(additionalInfo.getUrl())) {
                        NavigationUtils.goCheckingSystemWebViewActivity(foreground.getCurrent(), additionalInfo.getUrl(), foreground.getCurrent().getString(R.string.checking_system_title), 3);
                    } else {
                        NavigationUtils.goCheckingSystemActivity(foreground.getCurrent(), Optional.fromNullable(message).or(foreground.getCurrent().getString(R.string.checking_system_message)));
                    }
                }
            }
        }

        /**
         * Copies the stream into memory, reading at most 1024 bytes at a time until read returns
         * -1. For example, a 2500-byte body could arrive as 1024, 1024 and 452. The stream is
         * closed in finally even if reading fails, and a failed close is only logged.
         */
        private byte[] readBody(InputStream in) throws IOException {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] b = new byte[1024];

                for (int count; (count = in.read(b, 0, b.length)) != -1; ) {
                    out.write(b, 0, count);
                }
                return out.toByteArray();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        Timber.e(e);
                    }
                }
            }
        }

        @Override
        public Type responseType() {
            // Reports the delegate's response type, so Retrofit converts bodies exactly as the
            // wrapped adapter expects.
            return wrapped.responseType();
        }
    }
}
