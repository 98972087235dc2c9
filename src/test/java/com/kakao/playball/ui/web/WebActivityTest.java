/*
 * Opens WebActivity with the extras TermsFragment passes and checks that its WebView loads the
 * policy URL with the app's extra header, and that the title bar shows the given title.
 * WebPages.register runs first, so the same URL fetched directly with URL.openStream returns the
 * page the server holds.
 */
package com.kakao.playball.ui.web;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.databinding.WebLayoutBinding;
import standin.server.StandInServer;
import standin.server.WebPages;
import standin.ProgramRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebActivityTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    /**
     * Fixed policy address; once WebPages is registered, the server answers it.
     */
    private static final String POLICY = "https://tv.service.example/info/policy?type=simple";

    /** The terms screen's policy link: WebActivity loads the page the stand-in server serves. */
    @Test
    public void policyPageLoadsTheServedUrl() throws Exception {
        WebPages.register(StandInServer.start());
        // As TermsFragment opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        // Same flags and extras as the terms screen's link, so the activity reads them as it does
        // in use.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("URL", POLICY);
        intent.putExtra("TITLE", "Terms of use");
        intent.putExtra("webview_mode", 1);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // Runs the work posted during setup, such as the page load, before the asserts read the
        // WebView.
        shadowOf(Looper.getMainLooper()).idle();

        WebLayoutBinding binding = activity.getBinding();
        assertEquals(POLICY, shadowOf(binding.webView).getLastLoadedUrl());
        // Each page request from this screen carries a from header set to app.
        assertEquals("app", shadowOf(binding.webView).getLastAdditionalHttpHeaders().get("from"));
        assertEquals("Terms of use", binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, binding.titleText.getVisibility());
        // Fetching the same URL again checks that the served page is the policy page;
        // try-with-resources closes the stream.
        try (InputStream page = new URL(POLICY).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Terms of Service"));
        }
    }
}
