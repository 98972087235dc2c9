/*
 * Creates the binding and WebViewModel, sets up the WebView and observes four model streams:
 * title, header visibility, url and events. loadWebUrl loads only http and https URLs, adding
 * headers from getRequestHeaders, and closes the screen for anything else. Links followed inside
 * the page go through PageClient. It turns the CloseAppView path into a WebResult, hands other
 * schemes to other apps and loads the service's own host with headers. onNewIntent writes a new
 * URL into the model's saved state. The WebView is resumed, paused and destroyed along with the
 * activity.
 */
package com.kakao.playball.ui.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;

import com.kakao.playball.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import app.analytics.tracking.CompositeTracker;
import app.config.TvUrls;
import app.data.AuthPrefs;
import app.databinding.WebLayoutBinding;
import app.databinding.WebViewBinding;
import timber.log.Timber;
import ui.web.HeaderVisibilityFunction;
import ui.web.ResultFunction;
import ui.web.TitleFunction;
import ui.web.UrlLoadFunction;
import ui.web.WebActivityBase;
import ui.web.WebResult;

/**
 * The in-app web page (policies, help, events, identity check, purchase). The intent's URL, TITLE,
 * webview_mode and WEBVIEW_HEADER_VISIBLE extras reach WebViewModel through its saved state; the
 * model's title, header visibility, URL and result drive the screen.
 */
public class WebActivity extends WebActivityBase<WebLayoutBinding> {
    public static final int DEFAULT_INDEX = 0;

    @Inject
    public CompositeTracker tracker;

    @Inject
    public AuthPrefs authPref;

    public WebViewModel viewModel;

    public final CompositeTracker getTracker() {
        return tracker;
    }

    public final WebViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public WebLayoutBinding createBinding() {
        return new WebViewBinding(null, getLayoutInflater().inflate(R.layout.activity_web, null, false));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(WebViewModel.class);
        WebLayoutBinding binding = getBinding();
        binding.setViewModel(viewModel);

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Clears the default toolbar title; setTitle shows the title in the binding's own
            // views instead.
            actionBar.setTitle("");
            actionBar.setHomeAsUpIndicator(R.drawable.back_press_btn);
        }

        WebSettings settings = binding.webView.getSettings();
        // ";playball" lets the pages tell the app from a browser.
        settings.setUserAgentString(settings.getUserAgentString() + ";playball");
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With wide viewport and overview mode together, the page is zoomed out to fit the screen
        // width and follows its viewport meta tag.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        binding.webView.setWebViewClient(new PageClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The loading view shows while progress is below 100 and hides once the page
                // reports 100.
                if (newProgress < 100) {
                    getBinding().loadingView.showLoading();
                } else {
                    getBinding().loadingView.hideLoading();
                }
            }
        });

        viewModel.title.observe(this, new TitleFunction(this)::invoke);
        viewModel.headerVisibleData.observe(this, new HeaderVisibilityFunction(binding.customViewFrame)::invoke);
        viewModel.url.observe(this, new UrlLoadFunction(this)::invoke);
        viewModel.events.observe(this, new ResultFunction(this)::invoke);
    }

    /** A title equal to the app's name shows the logo, any other the text. */
    public void setTitle(String title) {
        // The title must not be null, since equals is called on it.
        if (title.equals(getString(R.string.syrinia))) {
            getBinding().titleText.setVisibility(View.GONE);
            getBinding().backImage.setVisibility(View.VISIBLE);
        } else {
            getBinding().backImage.setVisibility(View.GONE);
            getBinding().titleText.setText(title);
            getBinding().titleText.setVisibility(View.VISIBLE);
        }
    }

    /** Loads an http(s) URL with the request headers; any other URL closes the screen. */
    public void loadWebUrl(String url) {
        // An empty URL does nothing: no page loads and the screen stays open.
        if (url.length() > 0) {
            if (!isInternalUrl(url)) {
                finish();
            } else {
                // The headers are worked out from the model's current url value, not from this
                // argument.
                getBinding().webView.loadUrl(url, getRequestHeaders());
            }
        }
    }

    public boolean isInternalUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }

    /** A page of this screen: it is loaded here with the request headers. */
    public boolean isPageUrl(String url) {
        // The host must match exactly, so a subdomain does not count. A URL with no host gives
        // null and returns false.
        return TvUrls.host.equals(Uri.parse(url).getHost());
    }

    /** "from: app", and the sign-in token when the page is on the service's own host. */
    public Map<String, String> getRequestHeaders() {
        return getRequestHeaders(viewModel.url.getValue());
    }

    private Map<String, String> getRequestHeaders(String url) {
        Map<String, String> headers = new HashMap<>();
        // The token is sent only when one is stored, the URL is known and its host is the service
        // host. For a page on another host the map holds only "from".
        if (authPref.hasAccessToken() && url != null && isPageUrl(url)) {
            headers.put("Authorization", authPref.accessToken().get());
        }
        headers.put("from", "app");
        return headers;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras, not the launch intent.
        setIntent(intent);
        String url = intent.getStringExtra("URL");
        // An intent with no URL extra leaves the current page as it is.
        if (url != null) {
            viewModel.savedStateHandle.set("URL", url);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_webview, menu);
        // Reload is hidden when the menu is created, but onOptionsItemSelected still handles it if
        // it is ever shown.
        menu.findItem(R.id.action_reload).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar's up arrow goes through onBackPressed, so it steps back through web
            // history first.
            onBackPressed();
        } else if (id == R.id.action_reload) {
            getBinding().webView.reload();
        } else if (id == R.id.action_close) {
            finish();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history and leaves the activity only when there is none left.
        if (getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the WebView's own resumed and paused state in step with the activity.
        getBinding().webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        getBinding().webView.onPause();
    }

    @Override
    public void onDestroy() {
        // The order matters: stop loading, take the WebView out of its parent, then destroy it,
        // because a WebView should be destroyed only after it leaves the view hierarchy.
        getBinding().webView.stopLoading();
        getBinding().contentFrame.removeView(getBinding().webView);
        getBinding().webView.destroy();
        super.onDestroy();
    }

    @Override
    public void startActivity(Intent intent) {
        // Every start from this activity comes through here, including PageClient's app links. An
        // intent no app can handle is logged instead of crashing.
        try {
            super.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
        }
    }

    /**
     * Returning true means this client has handled the URL and the WebView loads nothing; false
     * lets the WebView load it itself.
     */
    private final class PageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            // The identity check (webview_mode 2) ends on CloseAppView; status 0 is success.
            if ("/CloseAppView".equals(uri.getPath())) {
                // A CloseAppView URL with status=0 gives Ok; any other status, or none, gives
                // Canceled.
                viewModel.eventSource.setValue("0".equals(uri.getQueryParameter("status"))
                        ? WebResult.Ok.INSTANCE : WebResult.Canceled.INSTANCE);
                return true;
            }
            if (!URLUtil.isNetworkUrl(url)) {
                // App links (market:, intent schemes) go to the app that handles them.
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            }
            // Pages on the service host are loaded again here so they carry the request headers,
            // which the WebView's own navigation would not add.
            if (isPageUrl(url)) {
                view.loadUrl(url, getRequestHeaders(url));
                return true;
            }
            // URLs on any other host load normally, without the extra headers.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                // The back arrow shows while the page has history to go back to.
                actionBar.setDisplayHomeAsUpEnabled(view.canGoBack());
            }
        }
    }
}
