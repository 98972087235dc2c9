package com.kakao.playball.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.kakao.playball.R;
import com.kakao.playball.utils.NavigationUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.server.StandInServer;
import standin.server.WebPages;
import standin.ProgramRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebViewActivity2Test {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    private static final String PRIVACY = "https://tv.example/info/privacy";

    /** NavigationUtils' web page: the older web screen loads the page the stand-in server serves. */
    @Test
    public void webPageLoadsTheServedUrl() throws Exception {
        WebPages.register(StandInServer.start());
        // A screen of the app that opens a web page (a banner's link, the terms' policy link).
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationUtils.goWebViewActivity(caller, PRIVACY, "Privacy Policy");
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(WebViewActivity2.class.getName(), started.getComponent().getClassName());

        WebViewActivity2 activity = Robolectric.buildActivity(WebViewActivity2.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(PRIVACY, shadowOf(webView).getLastLoadedUrl());
        // the page has the room below the header: the frame that holds the WebView takes the rest of the screen
        View header = activity.findViewById(R.id.header);
        assertSame(activity.frameWebContainer, webView.getParent());
        assertTrue(header.isShown() && header.getHeight() > 0);
        assertEquals(activity.container.getHeight() - header.getHeight(), activity.frameWebContainer.getHeight());
        try (InputStream page = new URL(PRIVACY).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Privacy Policy"));
        }
    }

    /** An HTTPS page the web screen shows loads no plain HTTP scripts or resources. */
    @Test
    public void webPageBlocksMixedContent() throws Exception {
        WebPages.register(StandInServer.start());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationUtils.goWebViewActivity(caller, PRIVACY, "Privacy Policy");
        WebViewActivity2 activity = Robolectric.buildActivity(WebViewActivity2.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
    }
}
