/*
 * Holds a web screen's state. Title, header visibility, view mode and URL are backed by
 * SavedStateHandle keys, so they survive state restoration. The URL exposed to the view is
 * recomputed from the saved URL on each change: in non-production builds it may be rewritten to a
 * debug host, and in view mode 2 a continue parameter is appended. The title is a mediator that
 * mirrors the saved title but can be overwritten through syncTitle. A separate event stream
 * carries WebResult values to the view.
 */
package com.kakao.playball.ui.web;

import android.net.Uri;

import androidx.lifecycle.LiveData;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.config.TvUrls;
import app.data.DebugPrefs;
import app.main.util.AppUtils;

import g.a.b.recycler.lifecycle.WrappedLiveData;

import ui.web.WebResult;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 웹뷰를 위한 ViewModel입니다.
 *
 */
public final class WebViewModel extends ViewModel {
    public final DebugPrefs debugPref;
    public final SavedStateHandle savedStateHandle;
    public final Map<String, Long> loadTimes;
    public final MutableLiveData<String> titleData;
    /**
     * Mediator over titleData. syncTitle writes to it directly, so it can differ from titleData
     * until titleData next changes.
     */
    public final MediatorLiveData<String> title;
    public final MutableLiveData<Boolean> headerVisibleData;
    public final MutableLiveData<Integer> webViewModeData;
    public final LiveData<String> url;
    public final WrappedLiveData<WebResult> eventSource;
    public final LiveData<WebResult> events;

    public WebViewModel(
            DebugPrefs debugPref,
            SavedStateHandle savedStateHandle
    ) {
        super();

        this.debugPref = debugPref;
        this.savedStateHandle = savedStateHandle;
        this.loadTimes = new HashMap<>();

        // getLiveData returns the LiveData bound to the key, so a write to titleData is also
        // stored in the handle.
        final MutableLiveData<String> titleData = savedStateHandle.getLiveData("TITLE");
        this.titleData = titleData;
        final MediatorLiveData<String> titleMediator = new MediatorLiveData<>();
        this.title = titleMediator;
        titleMediator.addSource(titleData, new TitleObserver(titleMediator));

        final MutableLiveData<Boolean> headerVisibleLiveData =
                savedStateHandle.getLiveData("WEBVIEW_HEADER_VISIBLE");
        this.headerVisibleData = headerVisibleLiveData;

        final MutableLiveData<Integer> webViewModeLiveData =
                savedStateHandle.getLiveData("webview_mode");
        this.webViewModeData = webViewModeLiveData;

        final MutableLiveData<String> urlLiveData = savedStateHandle.getLiveData("URL");
        // The mapping runs when the saved URL changes while url has an active observer. It reads
        // webViewModeData's value at that moment, so changing only the mode does not recompute the
        // URL.
        final LiveData<String> urlData = Transformations.map(
                urlLiveData,
                new Function<String, String>() {
                    @Override
                    public final String apply(String o) {
                        // URLEncoder.encode declares a checked exception that Function.apply
                        // cannot throw, so any throwable is passed through rethrow unchecked.
                        try {
                            String currentUrl = o;
                            String serviceHost = TvUrls.host;
                            // Host rewriting needs all three conditions: a non-production build,
                            // the debug hostChange preference switched on, and a URL whose host
                            // equals the service host.
                            if (!AppUtils.isProduction()) {
                                Object value = debugPref.hostChange().get();
                                boolean hostChange = (boolean)value;
                                if (hostChange) {
                                    Uri currentUri
                                            = Uri.parse(currentUrl);
                                    String currentHost = currentUri.getHost();
                                    if (StringUtils.equals(serviceHost, currentHost)) {
                                        // Get host name by preference.
                                        value = debugPref.host().get();
                                        String host = (String)value;
                                        boolean empty = StringUtils.isEmpty(host);
                                        if (!empty) {
                                            // Change host name.
                                            currentUrl = "https://" + host +
                                                    ".media.example" + currentUri.getPath();

                                            String query = currentUri.getQuery();
                                            if (query != null) {
                                                // An empty query adds nothing, so no bare "?" is
                                                // left at the end.
                                                if (query.length() > 0) {
                                                    currentUrl += "?" + query;
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            String loadUrl = currentUrl;
                            // An empty URL skips both the continue suffix and the log line and is
                            // returned as it is.
                            if (loadUrl.length() > 0) {
                                Integer mode = webViewModeData.getValue();
                                // The suffix is appended with '&' after an existing query, else
                                // with '?', so ".../a?b=1"
                                // becomes
                                // ".../a?b=1&continue=https%3A%2F%2Ftv.media.example%2FCloseAppView".
                                if (mode != null && mode == 2) {
                                    Object continueFormat = (currentUrl.indexOf('?') >= 0 ? "&" : "?") + "continue=%s";
                                    Object[] encode = new Object[1];
                                    String value =
                                            URLEncoder.encode("https://tv.media.example/CloseAppView", "UTF-8");
                                    encode[0] = value;
                                    String url = (String)continueFormat;
                                    currentUrl = currentUrl + String.format(url, Arrays.copyOf(encode, encode.length));
                                }
                                String message = "load url : " + currentUrl;
                                Timber.d(message);
                            }
                            return currentUrl;
                        } catch (Throwable error) {
                            throw rethrow(error);
                        }
                    }
                }
        );
        this.url = urlData;

        this.eventSource = new WrappedLiveData<>();
        this.events = this.eventSource;
    }

    /**
     * Sets title directly. When bit 0 of flag is set, the passed value is ignored and replaced by
     * titleData's current value, or an empty string if it has none. For example, with titleData
     * holding "Home", syncTitle(m, "x", 1) sets "Home" and syncTitle(m, "x", 0) sets "x".
     */
    public static void syncTitle(WebViewModel model, String value, int flag) {
        if ((flag & 1) != 0) {
            value = "";
            String object = model.titleData.getValue();
            if (object != null) {
                value = object;
            }
        }
        model.title.setValue(value);
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private final <T extends Throwable> RuntimeException rethrow(
            Throwable error
    ) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates as it is. At the call site T is inferred as RuntimeException, so callers need
        // not declare it. The method never returns normally.
        throw (T) error;
    }

    @Override
    public void onCleared() {
        // Runs when the ViewModel is cleared and empties the load-time map.
        if (!this.loadTimes.isEmpty()) {
            this.loadTimes.clear();
        }
    }
}
