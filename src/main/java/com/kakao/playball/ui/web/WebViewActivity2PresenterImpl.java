/*
 * Reads the web view's URL, title, mode and header flag from the launching Intent. In mode 2 it
 * appends a continue parameter holding a fixed close URL. Later it reports success or failure to
 * the attached view from the status parameter of that close URL. handleIntent must run before
 * getLoadUrl, getTitle or getWebviewMode return anything but their defaults.
 */
package com.kakao.playball.ui.web;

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
import com.kakao.playball.mvp.presenter.ActivityPresenter;
import com.kakao.playball.preferences.DebugPref;
import com.squareup.phrase.Phrase;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class WebViewActivity2PresenterImpl extends ActivityPresenter<WebViewActivity2View> {

    public Context context;
    public DebugPref debugPref;
    public String loadUrl;
    public String title;
    public int webviewMode;
    public boolean headerInvisible = false;

    /**
     * Keyed by page URL and emptied in onDestroy.
     */
    public Map<String, Long> pageTimeMap = Maps.newHashMap();

    public WebViewActivity2PresenterImpl(@NonNull Activity activity, @NonNull DebugPref debugPref) {
        context = activity;
        this.debugPref = debugPref;
    }

    private String addCloseParameter() {
        try {
            // Picks '&' when the URL already has a query and '?' otherwise, so "page?a=1" becomes
            // "page?a=1&continue={close_url}" before the key is filled with the percent-encoded
            // close URL.
            Phrase closeUrl = Phrase.from(loadUrl + (loadUrl.indexOf('?') >= 0 ? "&" : "?") + "continue={close_url}");
            closeUrl.put("close_url", URLEncoder.encode("https://tv.kakao.com/CloseAppView", "UTF-8"));
            return closeUrl.format().toString();
        } catch (UnsupportedEncodingException e) {
            Timber.e(e);
        }
        // Reached only when UTF-8 encoding fails, and the URL is then returned unchanged.
        return loadUrl;
    }

    public void checkCloseUrlStatus(@NonNull String closeUrl) {
        Uri closeUri = Uri.parse(closeUrl);
        // Only an exact status value of "0" counts as success. A missing status or any other
        // value, such as "1", goes to onFailed.
        if (StringUtils.equals(closeUri.getQueryParameter("status"), "0")) {
            // The hasView checks make calls that arrive while no view is attached do nothing.
            if (hasView()) getView().onSuccess();
        } else {
            if (hasView()) getView().onFailed();
        }
    }

    @Nullable
    public String getLoadUrl() {
        return loadUrl;
    }

    /**
     * Falls back to the R.string.syrinia text only when title is null, that is, when no extras
     * were read. An empty title from the intent stays empty.
     */
    public String getTitle() {
        return Optional.fromNullable(title).or(context.getString(R.string.syrinia));
    }

    public int getWebviewMode() {
        return webviewMode;
    }

    public void handleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        // With no extras every field keeps its previous value, so title stays null and getTitle
        // falls back.
        if (bundle != null) {
            loadUrl = bundle.getString("URL");
            title = bundle.getString("TITLE", "");
            // Mode defaults to 1 when the extra is absent.
            webviewMode = bundle.getInt("webview_mode", 1);
            headerInvisible = bundle.getBoolean("WEBVIEW_HEADER_VISIBLE", false);
        }

        // A null or empty URL skips both the rewrite and the log.
        if (!StringUtils.isEmpty(loadUrl)) {
            // mode 2 needs a close URL appended so the page can signal completion
            if (webviewMode == 2) {
                loadUrl = addCloseParameter();
            }

            Timber.d("load url : " + loadUrl);
        }
    }

    public boolean isHeaderInvisible() {
        return headerInvisible;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        if (!pageTimeMap.isEmpty()) {
            pageTimeMap.clear();
        }
    }

    public void pageFinished(@NonNull String url) {
        pageTimeMap.containsKey(url);
    }

    public void addPageTimeMap(@NonNull String url) {
    }
}
