/*
 * Adds client-identity and session headers to each outgoing request before passing it on. The
 * constructor builds the User-Agent once from the system http.agent property, OS release, API
 * level, device model, a fixed app version and build number, and a tablet or mobile flag.
 * intercept reads the advertising ID JSON, the stored auth token and the device ID from the
 * preferences on every call, so changes to them apply from the next request. If building the
 * User-Agent throws, the error is logged and userAgentStr stays null.
 */
package com.kakao.playball.okhttp;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kakao.playball.gson.PlayballGson;
import com.kakao.playball.model.adid.GoogleAdid;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.DebugPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.tv.player.utils.AndroidUtils;

import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class KakaoSessionInterceptor implements Interceptor {
    public String userAgentStr;
    public AuthPref authPref;
    public DebugPref debugPref;
    public TemporaryPref temporaryPref;
    /** The same preference file as authPref, as the login (AuthenticationViewModel, AppApplication) writes it. */
    public app.data.AuthPrefs authPrefs;

    @Inject
    public KakaoSessionInterceptor(@NonNull Context context, @NonNull AuthPref authPref, @NonNull TemporaryPref temporaryPref, @NonNull DebugPref debugPref) {
        this.authPref = authPref;
        this.debugPref = debugPref;
        this.temporaryPref = temporaryPref;
        this.authPrefs = new app.data.AuthPrefs(context);

        try {
            String tablet = (AndroidUtils.isTablet(context)) ? "tablet" : "mobile";
            userAgentStr = new StringBuilder()
                    .append(System.getProperty("http.agent"))
                    .append("; Android ").append(Build.VERSION.RELEASE)
                    .append("; API ").append(Build.VERSION.SDK_INT)
                    .append("; ").append(Build.MODEL)
                    .append("; Playball-Android; ").append("1.6.9.2")
                    .append("(").append(47).append("); ")
                    .append(tablet)
                    .toString();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Nullable
    private GoogleAdid getGoogleAdid() {
        // The advertising ID is stored as a JSON string; with nothing stored, the empty default
        // makes this return null and intercept skips the ADID headers.
        String adidJson = temporaryPref.adid().getOr("");

        if (adidJson.isEmpty()) {
            return null;
        }

        return PlayballGson.forApi().fromJson(adidJson, GoogleAdid.class);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        // A rebuilt copy of the original URL; nothing in it is changed before it is set on the new
        // request.
        HttpUrl httpUrl = original.url().newBuilder().build();

        if (StringUtils.equals(httpUrl.host(), HttpUrl.parse("https://tv.example").host())) {
        }

        // header replaces any User-Agent the caller set, while addHeader appends, so a caller's
        // own Accept-Language is sent alongside this one. Accept-Language is language-country,
        // e.g. "ko-KR", or "en-" when the locale has no country.
        Request.Builder requestBuilder = original.newBuilder()
                .url(httpUrl)
                .header("User-Agent", userAgentStr)
                .addHeader("Accept-Language", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry())
                .addHeader("Playball-Agent", "android/" + "1.6.9.2" + "/" + Locale.getDefault().getLanguage() + "/" + 47);

        requestBuilder.addHeader("from", "app");

        GoogleAdid googleAdid = getGoogleAdid();

        // The ADID is sent under two header names. The limit-ad-tracking flag is sent as "true" or
        // "false" even when the ID itself is empty.
        if (googleAdid != null) {
            String adid = googleAdid.getAdid();

            if (!StringUtils.isEmpty(adid)) {
                requestBuilder.addHeader("X-SYRINIA-ADID", adid);
                requestBuilder.addHeader("ROCKWELL-ADID", adid);
            }

            String isLimitAdTracking = String.valueOf(googleAdid.isLimitAdTrackingEnabled());
            requestBuilder.addHeader("X-SYRINIA-ADID-LAT", isLimitAdTracking);
            requestBuilder.addHeader("ROCKWELL-ADID-LAT", isLimitAdTracking);
        }

        // The token is sent exactly as stored. KakaoLoggingInterceptor can strip it only if this
        // interceptor runs earlier in the chain.
        // The login stores the token in the newer encrypted form, which authPref reads back as stored.
        String authToken = authPrefs.accessToken().decrypt(authPref.authToken().get());
        // An empty or null decrypted token leaves the request without an Authorization header.
        if (!StringUtils.isEmpty(authToken)) {
            requestBuilder.addHeader("Authorization", authToken);
        }

        if (!StringUtils.isEmpty(temporaryPref.deviceId().get())) {
            // The stored ID gets an "@android" suffix, so "abc" is sent as "abc@android".
            requestBuilder.addHeader("X-KAKAO-TV-DEVICE-ID", temporaryPref.deviceId().get() + "@android");
        }

        Request request = requestBuilder.build();

        return chain.proceed(request);
    }
}
