/*
 * Creates WebViewModel from a SavedStateHandle that holds the same extras an intent would carry,
 * under a plain Application so no app startup code runs. It then checks the URL the model builds
 * in identity check mode.
 */
package com.kakao.playball.ui.web;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import app.data.DebugPrefs;
import ui.web.WebViewModelFactory;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewModelTest {

    /** The identity check (webview_mode 2) sends the page where to return when it is done. */
    @Test
    public void identityCheckUrlCarriesTheCloseUrl() {
        Map<String, Object> extras = new HashMap<>();
        extras.put("URL", "https://auth.example/identity?from=app");
        extras.put("TITLE", "Identity check");
        extras.put("webview_mode", 2);
        // The factory is given a supplier of DebugPrefs built on the Robolectric application.
        WebViewModel model = (WebViewModel) new WebViewModelFactory(
                () -> new DebugPrefs(RuntimeEnvironment.getApplication())).create(new SavedStateHandle(extras));
        // An observer is attached so the url LiveData computes its value.
        model.url.observeForever(url -> { });

        // The close address is percent-encoded and joined with an ampersand because the URL
        // already has a query.
        assertEquals("https://auth.example/identity?from=app&continue=https%3A%2F%2Ftv.media.example%2FCloseAppView",
                model.url.getValue());
    }
}
