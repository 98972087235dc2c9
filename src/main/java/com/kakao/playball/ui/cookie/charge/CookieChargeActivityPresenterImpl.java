/*
 * Backs a payment web page screen. handleIntent reads the page URL, title, mode and header flag
 * from the launching Intent into public fields, and the getters return them afterwards, so it must
 * run before getLoadUrl, getTitle, getWebviewMode or isHeaderInvisible give useful values. In mode
 * 2 the URL gets a continue query parameter pointing at a close URL, and checkCloseUrlStatus later
 * reads that URL's status parameter to report success or failure to the attached view.
 * getStringStringMap builds the HTTP headers for the page load from the auth, advertising id and
 * version data. The lifecycle callbacks do nothing.
 */
package com.kakao.playball.ui.cookie.charge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.google.common.collect.Maps;
import com.kakao.playball.R;
import com.kakao.playball.gson.PlayballGson;
import com.kakao.playball.model.adid.GoogleAdid;
import com.kakao.playball.mvp.presenter.ActivityPresenter;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.DebugPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.utils.VersionUtils;
import com.squareup.phrase.Phrase;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class CookieChargeActivityPresenterImpl extends ActivityPresenter<CookieChargeActivityView> {

    public Context context;
    public DebugPref debugPref;
    public AuthPref authPref;
    public TemporaryPref temporaryPref;
    public String loadUrl;
    public String title;
    public boolean headerInvisible = false;
    public int webviewMode;

    public CookieChargeActivityPresenterImpl(@NonNull Activity context, @NonNull DebugPref debugPref,
                                      @NonNull AuthPref authPref, @NonNull TemporaryPref temporaryPref) {
        this.context = context;
        this.debugPref = debugPref;
        this.authPref = authPref;
        this.temporaryPref = temporaryPref;
    }

    /**
     * Appends continue=<close URL> with "&" when loadUrl already has a query and "?" when it has
     * none, so "pay?a=1" becomes "pay?a=1&continue=..." and "pay" becomes "pay?continue=...". Only
     * called after handleIntent has checked that loadUrl is non-empty.
     */
    private String addCloseParameter() {
        try {
            // The close URL is percent-encoded so its own ":" and "/" stay part of the one
            // parameter value and do not break the outer query.
            final String closeUrl = URLEncoder.encode("https://closeapp.example/CloseAppView", "UTF-8");
            return Phrase.from(loadUrl + (loadUrl.indexOf('?') >= 0 ? "&" : "?") + "continue={close_url}")
                    .put("close_url", closeUrl)
                    .format().toString();
        } catch (UnsupportedEncodingException e) {
            Timber.e(e);
        }
        // Reached only when UTF-8 encoding fails, and then the URL is returned without the
        // parameter.
        return loadUrl;
    }

    @Nullable
    private GoogleAdid getGoogleAdid() {
        // The advertising id is stored as a JSON string, and a missing value reads as "", which
        // means no id.
        String adid = temporaryPref.adid().getOr("");
        if (adid.isEmpty()) {
            return null;
        } else {
            return PlayballGson.forApi().fromJson(adid, GoogleAdid.class);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //Do nothing
    }

    @Override
    public void onStart() {
        //Do nothing
    }

    @Override
    public void onResume() {
        //Do nothing
    }

    @Override
    public void onPause() {
        //Do nothing
    }

    @Override
    public void onStop() {
        //Do nothing
    }

    @Override
    public void onDestroy() {
        //Do nothing
    }

    /**
     * Status "0" calls onSuccess. Any other value, or no status parameter at all (null), calls
     * onFailed. Neither is called when no view is attached.
     */
    public void checkCloseUrlStatus(@NonNull String url) {
        String status = Uri.parse(url).getQueryParameter("status");

        if (StringUtils.equals(status, "0")) {
            if (hasView()) {
                getView().onSuccess();

            }
            return;
        }

        if (hasView()) {
            getView().onFailed();
        }
    }

    @Nullable
    public String getLoadUrl() {
        return loadUrl;
    }

    @NonNull
    public Map<String, String> getStringStringMap() {
        final Map<String, String> headerMap = Maps.newHashMap();

        // Either condition adds the stored auth token as the Authorization header.
        if (authPref.isAuthorized() || authPref.hasAccessToken()) {
            headerMap.put("Authorization", authPref.authToken().get());
        }

        GoogleAdid googleAdid = getGoogleAdid();
        if (googleAdid != null) {
            String adid = googleAdid.getAdid();
            if (!StringUtils.isEmpty(adid)) {
                headerMap.put("X-SYRINIA-ADID", adid);
            }
            // The limit-ad-tracking flag is sent whenever an id record exists, even when its id
            // string is empty and the id header was skipped.
            headerMap.put("X-SYRINIA-ADID-LAT", String.valueOf(googleAdid.isLimitAdTrackingEnabled()));
        }

        headerMap.put("from", "app");

        String kakaoTalkVersionName = VersionUtils.kakaoTalkVersionName(context);
        if (kakaoTalkVersionName != null) {
            headerMap.put("X-KAKAOTALK-VERSION", kakaoTalkVersionName);
        }

        return headerMap;
    }

    public String getTitle() {
        // Only a null title falls back to the string resource. An empty title stays empty.
        return Optional.fromNullable(title).or(context.getString(R.string.syrinia));
    }

    public int getWebviewMode() {
        return webviewMode;
    }

    public void handleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        // With no extras, the fields keep whatever values they held before. A missing mode key
        // reads as 1 and a missing header flag reads as false.
        if (extras != null) {
            loadUrl = extras.getString("URL");
            title = extras.getString("TITLE");
            webviewMode = extras.getInt("webview_mode", 1);
            headerInvisible = extras.getBoolean("WEBVIEW_HEADER_VISIBLE", false);
        }

        if (StringUtils.isEmpty(loadUrl)) {
            return;
        }

        // Mode 2 needs a close URL appended so the page can signal completion
        if (webviewMode == 2) {
            loadUrl = addCloseParameter();
        }
        Timber.d("load url : " + loadUrl);
    }

    public boolean isHeaderInvisible() {
        return headerInvisible;
    }
}
