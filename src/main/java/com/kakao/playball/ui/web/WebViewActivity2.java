/*
 * Shows a web page whose URL, title and mode come from the intent through the injected presenter,
 * and reports the outcome to the caller as RESULT_OK or RESULT_CANCELED. onInit turns on cookies,
 * applies the WebView settings, registers the JavaScript bridge and both clients, and only then
 * calls presenter.handleIntent and loads the URL; onNewIntent repeats the handle-then-load step.
 * CustomWebViewClient routes each navigation to another activity, to the presenter's close check,
 * to WebViewUtils for other hosts, or back into the WebView with the full header map.
 * CustomWebChromeClient drives the loading view, fullscreen video and file choosers. Chooser
 * callbacks are parked in activity fields until onActivityResult answers them, and the page's
 * bridge calls are posted to the main thread.
 */
package com.kakao.playball.ui.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.common.collect.Maps;
import com.kakao.playball.AppApplication;
import com.kakao.playball.R;
import com.kakao.playball.base.activity.BaseActivity;
import com.kakao.playball.common.annotation.ScreenName;
import com.kakao.playball.common.config.HostConfig;
import com.kakao.playball.gson.PlayballGson;
import com.kakao.playball.internal.di.component.ActivityComponent;
import com.kakao.playball.model.adid.GoogleAdid;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.ui.widget.loading.LoadingView;
import com.kakao.playball.utils.AndroidUtils;
import com.kakao.playball.utils.DebugUtils;
import com.kakao.playball.utils.NavigationUtils;
import com.kakao.playball.utils.UriController;
import com.kakao.playball.utils.VersionUtils;
import com.kakao.playball.utils.WebViewUtils;
import com.kakao.util.helper.log.Logger;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

@ScreenName(id = "웹뷰")
public class WebViewActivity2 extends BaseActivity implements WebViewActivity2View {

    /**
     * Compared with presenter.getWebviewMode(). Of the three, only WEBVIEW_MODE_CHECKING_SYSTEM
     * changes behaviour here: back with no history, or the close item, kills the app instead of
     * finishing.
     */
    public final static int WEBVIEW_MODE_DEFAULT = 1;
    public final static int WEBVIEW_MODE_AUTH = 2;
    // 이 모드에서 닫기/뒤로가기로 나가면 앱을 종료합니다.
    public final static int WEBVIEW_MODE_CHECKING_SYSTEM = 3;

    @Inject
    public WebViewActivity2PresenterImpl presenter;

    @Inject
    public AuthPref authPref;

    @Inject
    public TemporaryPref temporaryPref;

    @BindView(R.id.title)
    public TextView textTitle;

    @BindView(R.id.logo)
    public ImageView imageLogo;

    @BindView(R.id.frame_web_container)
    public FrameLayout frameWebContainer;

    @BindView(R.id.webview)
    public WebView webView;

    @BindView(R.id.layout_loading)
    public LoadingView layoutLoading;


    @BindView(R.id.container_webview)
    public View container;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.header_view)
    public View headerView;

    // 파일 선택 결과 콜백 (openFileChooser)
    public ValueCallback<Uri> filePathCallback = null;
    // 파일 선택 결과 콜백 (onShowFileChooser)
    public ValueCallback<Uri[]> filePathCallbackLollipop = null;

    /**
     * Kept as a field so that onBackPressed, onResume and onPause can ask whether a fullscreen
     * custom view is up and hide it.
     */
    public CustomWebChromeClient chromeClient;

    /**
     * Stays null until onCreateOptionsMenu runs, which is why the bridge's show and hide close
     * calls check it before use.
     */
    public MenuItem menuClose;

    /**
     * Written in onShowCustomView just before fullscreen is entered. setFullscreen reads it to
     * decide whether to force landscape and later return to portrait.
     */
    public int currentOrientation;

    /**
     * The cookie and settings setup runs before any load, so the first request already carries
     * cookies and the custom user agent.
     */
    @Override
    public void onInit() {

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setHomeAsUpIndicator(R.drawable.back_press_btn);
        }
        setDisplayShowHomeEnable(false);

        // Native! & WebView! CookieManager!
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are set per WebView, and that call exists only from Lollipop.
        if (VersionUtils.hasLollipop()) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        initWebViewSetting();
        initJavaScripts();

        chromeClient = new CustomWebChromeClient(webView);
        webView.setWebViewClient(new CustomWebViewClient());
        webView.setWebChromeClient(chromeClient);

        // Must run before the title, the header visibility and loadWebUrl, all of which read
        // presenter values.
        presenter.handleIntent(getIntent());

        setTitle(presenter.getTitle());

        headerView.setVisibility(presenter.isHeaderInvisible() ? View.GONE : View.VISIBLE);

        loadWebUrl();
    }

    @Override
    public void onUnInit() {

    }

    @Override
    public void bindingPresenter() {
        presenter.bindView(this);
    }

    @Override
    public void unbindingPresenter() {
        presenter.unbindView(this);
    }

    /**
     * 인젝션시점의 Presenter 선언 , Module의 Presenter 선언
     */
    @Override
    @Nullable
    public Presenter getViewListener() {
        return presenter;
    }

    @Override
    public ActivityComponent getInitializeComponent() {

        return DaggerWebViewActivity2Component.builder()
                .applicationComponent(getApplicationComponent())
                .webViewActivity2Module(new WebViewActivity2Module(this))
                .build();
    }

    @Override
    public void onInject(@Nullable ActivityComponent initializeComponent) {
        WebViewActivity2Component component = (WebViewActivity2Component) initializeComponent;
        if (null != component) {
            component.inject(this);
        }
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_web2;
    }

    /**
     * Reuses the running activity, so its WebView and history are kept. Only the new URL is
     * loaded; the title and header visibility set in onInit are not recomputed.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        presenter.handleIntent(intent);

        loadWebUrl();
    }

    /**
     * A null or empty URL loads nothing. Otherwise the URL goes out with headers filtered by host,
     * so Authorization is sent only to SYRINIA_HOST.
     */
    private void loadWebUrl() {
        if (StringUtils.isEmpty(presenter.getLoadUrl())) {
            return;
        }

        Map<String, String> stringStringMap = getHeadersForUrl(presenter.getLoadUrl());

        DebugUtils.showToastDebugMessage(presenter.getLoadUrl());
        webView.loadUrl(presenter.getLoadUrl(), stringStringMap);
    }

    @SuppressWarnings("deprecation")
    private void initWebViewSetting() {
        WebSettings webSettings = webView.getSettings();
        // The app marker is appended to the stock agent, not swapped in for it. For example,
        // "Mozilla/5.0 (Linux; Android 10)" becomes "Mozilla/5.0 (Linux; Android 10);playball". A
        // blank agent is left as it is.
        String userAgent = webView.getSettings().getUserAgentString();
        if (StringUtils.isNotBlank(userAgent)) {
            webView.getSettings().setUserAgentString(userAgent + ";playball");
        }

        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDomStorageEnabled(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setTextZoom(100);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 1. content 폭에 맞게 축소해서 보여줌
        webSettings.setLoadWithOverviewMode(true);
        // 2. HTML meta 태그의 "viewport" 속성 사용 가능 하게
        webSettings.setUseWideViewPort(true);
        if (VersionUtils.hasLollipop()) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        // zoomControl becomes true if the device reports either real multitouch or distinct
        // faketouch multitouch.
        PackageManager packageManager = getPackageManager();
        boolean zoomControl = false;
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH)) {
            zoomControl = true;
        } else if (packageManager.hasSystemFeature(PackageManager.FEATURE_FAKETOUCH_MULTITOUCH_DISTINCT)) {
            zoomControl = true;
        } else {
            zoomControl = false;
        }

        // 멀티터치가 안 되는 기기에서만 줌 컨트롤을 보여줌
        try {
            webSettings.setDisplayZoomControls(!zoomControl);
        } catch (NullPointerException e) {
            Timber.e(e);
        }
        webSettings.setEnableSmoothTransition(true);

        webSettings.setAllowContentAccess(false);

        webSettings.setPluginState(WebSettings.PluginState.ON);

        webSettings.setSavePassword(false);
        settingMixedContent(webSettings);
    }

    /**
     * Web과 연동되는 JavaScript interface 등록
     * 1. CloseButton 보이기/숨기기, 닫기
     * 2. BackButton 보이기/숨기기, 뒤로가기
     */
    private void initJavaScripts() {
        // Guards against a call made after cleanupWebView has set the field to null.
        if (webView == null) {
            return;
        }

        // Pages call the bridge methods through the name in KakaoLiveAppJavaScript.NAME.
        webView.addJavascriptInterface(new KakaoLiveAppJavaScript(), KakaoLiveAppJavaScript.NAME);
    }

    /**
     * Builds a fresh map on every call. Authorization is added when the user is authorized or
     * holds an access token. The ADID header is added only when the id is non-empty, while the LAT
     * flag goes in whenever the stored ADID parses. "from" is always "app". For example, a
     * logged-out user with a stored ADID whose id is empty gets just the LAT flag and from=app.
     */
    @NonNull
    private Map<String, String> getStringStringMap() {
        Map<String, String> stringStringMap = Maps.newHashMap();

        if (authPref.isAuthorized() || authPref.hasAccessToken()) {
            stringStringMap.put("Authorization", authPref.authToken().get());
        }

        // ADID
        GoogleAdid googleAdid = getGoogleAdid();
        if (googleAdid != null) {
            String adid = googleAdid.getAdid();
            if (!StringUtils.isEmpty(adid)) {
                stringStringMap.put("X-SYRINIA-ADID", adid);
            }
            stringStringMap.put("X-SYRINIA-ADID-LAT", String.valueOf(googleAdid.isLimitAdTrackingEnabled()));
        }

        stringStringMap.put("from", "app");
        return stringStringMap;
    }

    /**
     * Used for the first load and for the reload after a login result. Navigations that
     * CustomWebViewClient reloads itself call getStringStringMap directly.
     */
    @NonNull
    private Map<String, String> getHeadersForUrl(@Nullable String url) {
        Map<String, String> headers = getStringStringMap();
        // The Authorization header is kept only when the URL's host equals HostConfig.SYRINIA_HOST
        // exactly. A null URL, another host or a subdomain all drop it, while the ADID and "from"
        // headers still go out.
        if (url == null || !StringUtils.equals(HostConfig.SYRINIA_HOST, Uri.parse(url).getHost())) {
            headers.remove("Authorization");
        }
        return headers;
    }

    /**
     * An empty preference means no ADID has been stored, so no ADID headers are sent. Otherwise
     * the JSON is parsed with the API Gson instance.
     */
    @Nullable
    private GoogleAdid getGoogleAdid() {
        String jsonText = temporaryPref.adid().getOr("");
        if (jsonText.isEmpty()) {
            return null;
        }

        return PlayballGson.forApi().fromJson(jsonText, GoogleAdid.class);
    }

    /**
     * The order matters. Leaving fullscreen video comes first, then WebView history, and only when
     * there is no history does the mode decide between killing the app and a normal finish.
     */
    @Override
    public void onBackPressed() {
        if (chromeClient != null && chromeClient.isCustomViewShowing()) {
            chromeClient.onHideCustomView();
            return;
        }

        // WebView 작업하기
        if (webView.canGoBack()) {
            webView.goBack();

        } else if (presenter.getWebviewMode() == WEBVIEW_MODE_CHECKING_SYSTEM) {
            AppApplication.AppUtils.killApp();

        } else {
            super.onBackPressed();
        }
    }

    /**
     * Home goes through onBackPressed, so the toolbar arrow steps back through web history rather
     * than closing. Handled items return true; unknown ones fall through to super.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.action_reload:
                webView.reload();
                break;

            case R.id.action_close:
                if (presenter.getWebviewMode() == WEBVIEW_MODE_CHECKING_SYSTEM) {
                    AppApplication.AppUtils.killApp();
                } else {
                    finish();
                }

                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        getMenuInflater().inflate(R.menu.menu_webview, menu);
        // The first menu item is shown only on API 19 exactly and is hidden on every other level.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            menu.getItem(0).setVisible(true);
        } else {
            menu.getItem(0).setVisible(false);
        }

        // Stored so the JavaScript bridge can toggle the close item later.
        menuClose = menu.findItem(R.id.action_close);

        return true;
    }

    @Override
    public void onResume() {
        // Any fullscreen video is torn down before super.onResume, so the activity never resumes
        // in the custom-view state.
        if (chromeClient != null) {
            if (chromeClient.isCustomViewShowing()) {
                chromeClient.onHideCustomView();
            }
        }

        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        // Fullscreen is left before pausing, so the window flags and orientation go back to normal
        // while in the background.
        if (chromeClient != null) {
            if (chromeClient.isCustomViewShowing()) {
                chromeClient.onHideCustomView();
            }
        }

        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    /**
     * The WebView is stopped and taken out of its parent before destroy(). Nulling the field makes
     * later callbacks such as onPageFinished, onResume and onPause skip it. Any exception is only
     * logged, so onDestroy still reaches super.
     */
    private void cleanupWebView() {
        try {
            if (webView != null) {
                webView.stopLoading();
                webView.clearCache(true);
                webView.destroyDrawingCache();
                frameWebContainer.removeView(webView);
                webView.destroy();
                webView = null;
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    @Override
    public void onDestroy() {
        cleanupWebView();
        super.onDestroy();
    }

    /**
     * Intents with no matching app, such as links fired from the WebView or UriController, are
     * dropped after a stack trace instead of crashing the activity.
     */
    @Override
    public void startActivity(Intent intent) {
        try {
            super.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Webview Setting : MixedContent
     */
    @SuppressLint("NewApi")
    private void settingMixedContent(WebSettings webSetting) {
        // From Lollipop on, an HTTPS page may never load HTTP subresources.
        if (VersionUtils.hasLollipop()) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    /**
     * Webview Setting : Cache
     */
    private void settingCache(WebSettings webSetting) {
        // Enables local storage and databases, an 8 MiB application cache (1024 * 1024 * 8 =
        // 8,388,608 bytes) in the app cache directory, and file access.
        String cacheDirPath = getCacheDir().getAbsolutePath();
        webSetting.setDomStorageEnabled(true); //웹뷰에서 로컬스토리지 사용여부
        webSetting.setDatabaseEnabled(true); //웹뷰에서 데이터베이스 사용 여부

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { //API 19 미만에서는 데이터베이스 경로를 직접 지정한다.
            try {
                File databaseCacheDir = new File(getExternalCacheDir() + "database");
                if (!databaseCacheDir.exists()) {
                    databaseCacheDir.mkdirs();
                }

                webSetting.setDatabasePath(databaseCacheDir.getPath());
            } catch (Exception e) {
                Logger.e(e);
            }
        }

        // Size and path are set before setAppCacheEnabled turns the cache on.
        webSetting.setAppCacheMaxSize(1024 * 1024 * 8);
        webSetting.setAppCachePath(cacheDirPath);
        webSetting.setAllowFileAccess(true); //웹뷰에서 파일액서스 사용 여부
        webSetting.setAppCacheEnabled(true); //웹뷰에서 어플케이션 캐시 사용 여부
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT); //웹뷰 내 컨텐츠 캐시 사용 모드
    }

    /**
     * Called by the presenter through WebViewActivity2View. Each call sets the caller's result and
     * closes this screen.
     */
    @Override
    public void onSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Holds the fullscreen custom-view state. customView doubles as the "showing" flag, and
     * fullscreenContainer is the wrapper added to the window's decor view.
     */
    private class CustomWebChromeClient extends WebChromeClient {

        public View customView;
        public FullscreenHolder fullscreenContainer;
        public WebChromeClient.CustomViewCallback customViewCallback;
        public WebView webView;

        public CustomWebChromeClient(WebView webView) {
            this.webView = webView;
        }

        public boolean isCustomViewShowing() {
            return customView != null;
        }

        /**
         * The requested orientation is ignored. Orientation is handled instead by setFullscreen
         * from the orientation saved at show time.
         */
        @SuppressLint("NewApi")
        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            onShowCustomView(view, callback);
        }

        /**
         * Every progress step toggles the loading view, which is shown below 100 and hidden at
         * 100.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            showLoadingLayout(newProgress);
        }

        /**
         * Only one custom view at a time is allowed; a second request is answered as hidden at
         * once. The new view is wrapped in a black FullscreenHolder over the whole decor view, and
         * the WebView is made invisible beneath it.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // if a view already exists then immediately terminate the new one
            if (customView != null && isCustomViewShowing()) {
                callback.onCustomViewHidden();
                return;
            }

            final Activity activity = (Activity) webView.getContext();

            final Window window = activity.getWindow();
            FrameLayout decor = (FrameLayout) window.getDecorView();
            fullscreenContainer = new FullscreenHolder(activity);
            fullscreenContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            decor.addView(fullscreenContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            customView = view;
            // Captured before setFullscreen because setFullscreen reads this field to decide
            // whether to rotate.
            currentOrientation = AndroidUtils.getOrientation(activity);
            setFullscreen(window, true);
            webView.setVisibility(View.INVISIBLE);

            customViewCallback = callback;
        }

        /**
         * The WebView is made visible again even when no custom view is up, so calling this from
         * onResume, onPause or back is harmless.
         */
        @Override
        public void onHideCustomView() {
            webView.setVisibility(View.VISIBLE);
            if (customView == null) {
                return;
            }
            try {
                final Window window = ((Activity) webView.getContext()).getWindow();

                setFullscreen(window, false);

                FrameLayout decor = (FrameLayout) window.getDecorView();
                // The holder is removed and customView is nulled before the callback is told, so
                // isCustomViewShowing is already false while the callback runs.
                decor.removeView(fullscreenContainer);
                fullscreenContainer = null;
                customView = null;
                // From API 19 the callback is notified with onCustomViewHidden() and then dropped;
                // below 19 it is notified.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                } else {
                    customViewCallback.onCustomViewHidden();
                }
            } catch (Exception ex) {
                Timber.e(ex);
            }
        }

        /**
         * Only one Lollipop-style request is kept. A still-pending one is answered with null first
         * so that the page's earlier request does not stay waiting. Returning true tells the
         * WebView the app will deliver the result, which happens under request code 2007.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallbackLollipop, FileChooserParams fileChooserParams) {
            // 이전 콜백이 남아 있으면 null 로 응답하고 정리합니다.
            if (WebViewActivity2.this.filePathCallbackLollipop != null) {
                WebViewActivity2.this.filePathCallbackLollipop.onReceiveValue(null);
                WebViewActivity2.this.filePathCallbackLollipop = null;
            }

            WebViewActivity2.this.filePathCallbackLollipop = filePathCallbackLollipop;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), 2007);

            return true;
        }

        public void openFileChooser(ValueCallback<Uri> filePathCallback) {
            WebViewActivity2.this.filePathCallback = filePathCallback;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), 2006);
        }

        /**
         * Works on the activity's own decor view; the window parameter is not read. Entering sets
         * the immersive-sticky flags and lets the container draw under the system bars, while
         * leaving restores the layout-only flags, fitsSystemWindows and toolbar padding.
         */
        public void setFullscreen(Window window, boolean enabled) {
            View decorView = getWindow().getDecorView();
            int visibility = decorView.getSystemUiVisibility();
            int flags;

            if (enabled) {
                flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                // Returns early when SYSTEM_UI_FLAG_FULLSCREEN is already set. For example, if
                // visibility already contains that bit, OR-ing it in leaves the value unchanged,
                // so the flags, container and orientation are all left alone.
                if ((visibility | View.SYSTEM_UI_FLAG_FULLSCREEN) == visibility) {
                    return;
                }

                container.setFitsSystemWindows(false);
            } else {
                flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                container.setFitsSystemWindows(true);

                toolbar.setPadding(0, 0, 0, 0);
            }

            decorView.setSystemUiVisibility(flags);
            // Only a screen that was portrait at show time is rotated. It goes to sensor landscape
            // on enter and is locked back to portrait on exit, while a landscape start keeps the
            // orientation untouched.
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {

                setRequestedOrientation(enabled ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        /**
         * A black full-size backdrop for the custom view.
         */
        private class FullscreenHolder extends FrameLayout {
            public FullscreenHolder(Context ctx) {
                super(ctx);
                setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
            }

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouchEvent(MotionEvent evt) {
                return true;
            }
        }
    }

    private class CustomWebViewClient extends WebViewClient {

        /**
         * Decides each navigation in this order: an intent from UriController wins; then the
         * "/CloseAppView" path on any host; then any host other than SYRINIA_HOST; then the
         * cookie-charge page; and whatever is left is reloaded by hand with the full header map.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            //Url isTarget(로딩하려는 url 이 내 host ) ?
            //1) YES :외부앱에서 작동 되어야하는 것 (DeepLink Call)
            Intent intent =
                    UriController.createIntent(self, Uri.parse(url));

            // A deep link opens its activity and closes this screen, then falls through to the
            // shared cookie sync and the super call.
            if (intent != null) {
                startActivity(intent);
                finish();

            } else {
                //2) NO : Webview에서 작동되는 것 (URL Call)
                if (StringUtils.equals("/CloseAppView", Uri.parse(url).getPath())) {
                    presenter.checkCloseUrlStatus(url);
                    return true;
                } else if (!StringUtils.equals(HostConfig.SYRINIA_HOST, Uri.parse(url).getHost())) {
                    // For hosts other than SYRINIA_HOST, WebViewUtils.checkUrlScheme's result
                    // decides whether the WebView loads the URL itself.
                    return WebViewUtils.checkUrlScheme(WebViewActivity2.this, url);
                } else if (StringUtils.equals(url, "https://tv.kakao.com/cookie/charge")) {
                    NavigationUtils.goCookieCharge(webView.getContext());
                    finish();

                } else {

                    // Reached only when the host equals SYRINIA_HOST, because the other hosts
                    // return earlier. So the full header map, including Authorization, is sent
                    // here.
                    Map<String, String> stringStringMap = getStringStringMap();
                    // Returning true stops the WebView's own load, so this manual loadUrl is the
                    // only request and it carries the headers.
                    webView.loadUrl(url, stringStringMap);
                    CookieSyncManager.getInstance().sync();
                    return true;
                }
            }

            // Reached only after the deep-link or cookie-charge branch. Both have already called
            // finish().
            CookieSyncManager.getInstance().sync();
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Every page start, redirects included, is reported to the presenter with its URL.
            presenter.addPageTimeMap(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The toolbar back arrow appears only while the WebView has history to go back to.
            setDisplayShowHomeEnable(webView != null && webView.canGoBack());

            if (webView != null) {
                // These two event-agreement URLs keep the presenter's title even though they are
                // on the SyriNia host.
                if (StringUtils.equals("https://tv.kakao.com/profile/event_agreement?type=simple", url) ||
                        StringUtils.equals("https://tv.kakao.com/profile/event_agreement", url)) {
                    setTitle(presenter.getTitle());
                } else {
                    // Any other page on SYRINIA_HOST shows the logo instead of a text title.
                    if (!StringUtils.isEmpty(url) && StringUtils.equals(HostConfig.SYRINIA_HOST, Uri.parse(url).getHost())) {
                        setTitle(getString(R.string.syrinia));
                    } else {
                        setTitle(presenter.getTitle());
                    }
                }
            }

            super.onPageFinished(view, url);

            // The presenter is told after the title is updated and the super call is made.
            presenter.pageFinished(url);
        }
    }

    /**
     * 현재 클라이언트에서 필요한 액션을 설정
     * WebViewActivity2View 참조
     */
    private class KakaoLiveAppJavaScript {
        /**
         * The page reaches these methods as window.syriNiaWeb.
         */
        public static final String NAME = "syriNiaWeb";

        public Handler mainHandler = new Handler(Looper.getMainLooper());

        public KakaoLiveAppJavaScript() {

        }

        @JavascriptInterface
        public void showBackBtn() {
            mainHandler.post(() -> setDisplayShowHomeEnable(true));
        }

        @JavascriptInterface
        public void hideBackBtn() {
            mainHandler.post(() -> setDisplayShowHomeEnable(false));
        }

        @JavascriptInterface
        public void showCloseBtn() {
            mainHandler.post(() -> {
                if (menuClose != null) {
                    menuClose.setVisible(true);
                }
            });
        }

        @JavascriptInterface
        public void hideCloseBtn() {
            mainHandler.post(() -> {
                if (menuClose != null) {
                    menuClose.setVisible(false);
                }
            });
        }

        /**
         * Takes the same path as the hardware back key, including the app kill in checking-system
         * mode.
         */
        @JavascriptInterface
        public void onBack() {
            mainHandler.post(WebViewActivity2.this::onBackPressed);
        }

        @JavascriptInterface
        public void onClose() {
            mainHandler.post(WebViewActivity2.this::finish);
        }
    }

    private void setDisplayShowHomeEnable(boolean bool) {
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(bool);
        }
    }

    /**
     * The argument only chooses between logo and text. The text shown is always
     * presenter.getTitle(), whatever string is passed.
     */
    private void setTitle(String title) {
        if (title.equals(getString(R.string.syrinia))) {
            textTitle.setVisibility(View.GONE);
            imageLogo.setVisibility(View.VISIBLE);
        } else {
            imageLogo.setVisibility(View.GONE);
            textTitle.setText(presenter.getTitle());
            textTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A progress value of 0 to 99 shows the loading view, and 100 hides it. Calls made before view
     * binding are ignored.
     */
    private void showLoadingLayout(int value) {
        if (layoutLoading == null) {
            return;
        }

        if (value < 100) {
            layoutLoading.showLoading();

        } else {
            layoutLoading.hideLoading();
        }
    }

    // 로그인 결과(2002)와 파일 선택 결과(2006, 2007)를 처리합니다.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful 2002 result reloads the current URL with host-filtered headers. Any other
        // 2002 result does nothing.
        if (requestCode == 2002) {
            if (resultCode == RESULT_OK) {
                Map<String, String> stringStringMap = getHeadersForUrl(webView.getUrl());

                webView.loadUrl(webView.getUrl(), stringStringMap);
            }
        } else if (requestCode == 2006) {
            if (filePathCallback == null) {
                return;
            }

            // A cancel or missing data is passed as null, and the callback is cleared so each
            // chooser request is answered exactly once.
            Uri result = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                result = data.getData();
            }

            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
            return;
        } else if (requestCode == 2007) {
            if (filePathCallbackLollipop == null) {
                return;
            }
            // FileChooserParams.parseResult turns the returned Intent into a Uri array. A cancel
            // yields null.
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
            }
            filePathCallbackLollipop.onReceiveValue(results);
            filePathCallbackLollipop = null;
        }
    }
}
