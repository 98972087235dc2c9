/*
 * Hosts a WebView that loads a charge page whose URL, headers and title come from the presenter,
 * and sends navigation events back out. onInit sets up the toolbar, cookies and WebView settings,
 * installs both client classes, lets the presenter read the launching intent, picks a title or a
 * logo, and then loads the presenter's URL with its headers. A page navigation either becomes an
 * outside intent, goes to the presenter when its path is /CloseAppView, or goes to a scheme check.
 * ACTION_VIEW intents arriving through onNewIntent run page JavaScript or load a result page.
 * onSuccess and onFailed set the activity result and finish, and onPause, onResume and
 * onBackPressed first close any fullscreen view the chrome client is showing.
 */
package com.kakao.playball.ui.cookie.charge;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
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

import com.kakao.playball.R;
import com.kakao.playball.base.activity.BaseActivity;
import com.kakao.playball.common.annotation.ScreenName;
import com.kakao.playball.internal.di.component.ActivityComponent;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.ui.widget.loading.LoadingView;
import com.kakao.playball.utils.DebugUtils;
import com.kakao.playball.utils.UriController;
import com.kakao.playball.utils.VersionUtils;
import com.kakao.playball.utils.WebViewUtils;
import com.kakao.util.helper.log.Logger;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * The screen name is the two literals joined into one constant string.
 */
@ScreenName(id = "쿠키충전" + " payment 웹뷰")
public class CookieChargeActivity extends BaseActivity implements CookieChargeActivityView {
    /**
     * Set by onInject through the activity component, whose module creates one presenter per
     * activity scope.
     */
    @Inject
    public CookieChargeActivityPresenterImpl presenter;
    @Inject
    public AuthPref authPref;
    @Inject
    public TemporaryPref temporaryPref;

    /**
     * Bound from the layout named by getContentViewResource. cleanupWebView sets webView to null,
     * and onPause and onResume check for that.
     */
    @BindView(R.id.webview)
    public WebView webView;
    @BindView(R.id.layout_loading)
    public LoadingView layoutLoading;
    @BindView(R.id.frame_web_container)
    public FrameLayout frameWebContainer;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.logo)
    public ImageView imageLogo;
    @BindView(R.id.title)
    public TextView textTitle;
    @BindView(R.id.header)
    public View headerView;

    /**
     * Stays null until onInit creates it, which is why onPause, onResume and onBackPressed test it
     * for null.
     */
    public CustomWebChromeClient chromeClient;

    // region CustomWebViewClient
    private class CustomWebViewClient extends WebViewClient {

        /**
         * The checks run in order. A URL that UriController turns into an intent starts that
         * intent and finishes this screen. A URL whose path is exactly /CloseAppView goes to the
         * presenter, and returning true stops the WebView from loading it. Any other URL is
         * decided by WebViewUtils.checkUrlScheme. For example, a URL ending in /CloseAppView?x=1
         * has the path /CloseAppView, so the presenter receives it with its query intact.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intent intent = UriController.createIntent(self,
                    Uri.parse(url));
            if (intent != null) {
                startActivity(intent);
                finish();
                // Writes the in-memory cookies to storage as the screen closes, so cookies set by
                // the page are kept.
                CookieSyncManager.getInstance().sync();
                return super.shouldOverrideUrlLoading(view, url);
            } else if (StringUtils.equals("/CloseAppView", Uri.parse(url).getPath())) {
                presenter.checkCloseUrlStatus(url);
                return true;
            } else {
                // The helper's boolean is returned unchanged; true means the WebView does not load
                // the URL itself.
                return WebViewUtils.checkUrlScheme(CookieChargeActivity.this, url);
            }
        }

        /**
         * SSL errors are left to the base WebViewClient's default handling.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }
    }// CustomWebViewClient
    // endregion

    // region CustomWebChromeClient
    private class CustomWebChromeClient extends WebChromeClient {
        /**
         * customView is non-null only while a fullscreen view is up. onShowCustomView sets
         * fullscreenContainer and customViewCallback together with it, and onHideCustomView clears
         * them.
         */
        public View customView;
        public FullscreenHolder fullscreenContainer;
        public CustomViewCallback customViewCallback;
        public WebView webView;

        /**
         * Instantiates a new custom web chrome client.
         *
         * @param mainView the main view    메인 웹뷰.
         */
        public CustomWebChromeClient(WebView mainView) {
            // Keeps its own reference to the WebView, used to reach the hosting Activity through
            // getContext and to switch the WebView's visibility.
            this.webView = mainView;
        }

        /**
         * 지정한 CustomView 를 보이고 있는지의 여부를 확인한다.
         *
         * @return boolean
         */
        public boolean isCustomViewShowing() {
            return customView != null;
        }

        /**
         * On hide custom view.
         */
        @Override
        public void onHideCustomView() {       //멀티미디어의 Restore 시 사용.

            // The WebView becomes visible before the null check, so a call with no custom view
            // showing still restores it.
            webView.setVisibility(View.VISIBLE);
            if (customView == null) {
                return;
            }

            // The cast assumes the WebView was created with an Activity context. If any step here
            // throws, the exception is logged and the fields not yet cleared keep their values.
            try {
                Activity activity = (Activity) webView.getContext();
                Window window = activity.getWindow(); // 액티비티의 윈도우 객체 반환
                // Must run before customView is cleared below, because setFullscreen resets the
                // custom view's system UI only while customView is set.
                setFullscreen(window, false);   // 풀 스크린 FLAG 모두 해제
                FrameLayout decor = (FrameLayout) window.getDecorView();
                decor.removeView(fullscreenContainer);
                fullscreenContainer = null;
                customView = null;

                // From KitKat on, the callback is told that the view is hidden and then dropped.
                // Earlier versions are told through the callback that the view is hidden.
                if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                } else {
                    customViewCallback.onCustomViewHidden();
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        /**
         * On progress changed.
         *
         * @param view        the view
         * @param newProgress the new progress
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Drives the loading overlay: any value below 100 shows it, and 100 hides it.
            showLoadingLayout(newProgress);
        }

        /**
         * 멀티미디어 컨텐츠를 재생 시 사용.
         *
         * @param view                the view
         * @param requestedOrientation the requested orientation
         * @param callback             the callback
         */
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        @Override
        public void onShowCustomView(View view, int requestedOrientation,
                                     CustomViewCallback callback) {
            // The requested orientation is ignored and the two-argument overload does the work.
            this.onShowCustomView(view, callback);
        }

        /**
         * 멀티미디어 컨텐츠를 재생 시 사용.
         * <p>
         * 전체화면 모드 ( Fullscreen mode ) 로 전환해야 한다는것을 System 에 알린다
         *
         * @param view     the view
         * @param callback the callback
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second request while a view is showing is refused at once by telling its own
            // callback that the view is hidden.
            if (customView != null && isCustomViewShowing()) {
                callback.onCustomViewHidden();
                return;
            }

            Activity activity = (Activity) webView.getContext();
            Window window = activity.getWindow(); // 액티비티의 윈도우 객체 반환
            FrameLayout decor = (FrameLayout) window.getDecorView();
            // The holder wraps the media view at full size and is added on top of the window's
            // decor view, so it covers the whole activity layout, toolbar included.
            fullscreenContainer = new FullscreenHolder(activity);
            fullscreenContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            decor.addView(fullscreenContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            customView = view;
            setFullscreen(window, true);
            // INVISIBLE rather than GONE keeps the WebView's layout space while it is hidden.
            webView.setVisibility(View.INVISIBLE);
            // Kept so that onHideCustomView can tell the WebView the fullscreen view has closed.
            customViewCallback = callback;
        }

        /**
         * 전체화면 및 화면 켜짐 유지 플래그를 설정하거나 해제한다.
         *
         * @param isFullscreen the is full screen *
         * @param window       the window
         */
        public void setFullscreen(Window window, boolean isFullscreen) { // isFullscreen : flag
            // Reads the window attributes, sets or clears the two bits, and writes the attributes
            // back; the window keeps its old flags until setAttributes is called. For example,
            // with flags at 0, showing gives FLAG_FULLSCREEN | FLAG_KEEP_SCREEN_ON, and hiding
            // clears exactly those two bits and leaves all others as they were.
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // 변경할 윈도우 화면 정보
            if (isFullscreen) {
                windowParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                windowParams.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            } else {
                windowParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                windowParams.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                if (customView != null) {
                    // Runs only while customView is still set, so callers must clear customView
                    // after this call.
                    customView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }

            window.setAttributes(windowParams);
        }

        /**
         * The Class FullscreenHolder.
         */
        private class FullscreenHolder extends FrameLayout {

            /**
             * Instantiates a new fullscreen holder.
             *
             * @param ctx the ctx
             */
            public FullscreenHolder(Context ctx) {
                // Gives the media view a black backdrop wherever it does not fill the holder.
                super(ctx);
                // noinspection deprecation
                setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
            }

            /**
             * 전체화면 상태에서는 모든 터치 이벤트를 소비한다.
             *
             * @param evt the evt
             * @return true, if successful
             */
            @Override
            public boolean onTouchEvent(MotionEvent evt) {
                // Because the holder sits on top of the decor view, consuming touches here keeps
                // them from reaching the activity layout underneath.
                return true;
            }
        }  // FullscreenHolder
    } // CustomWebChromeClient
    // endregion

    /*
     * ######################## LifeCycle part ###################################
     */

    @Override
    public void onInject(@Nullable ActivityComponent component) {
        // getInitializeComponent builds the component. If it is null, the @Inject fields stay
        // unset.
        if (component != null) {
            ((CookieChargeActivityComponent) component).inject(this);
        }
    }

    @Override
    public int getContentViewResource() {
        // This layout must contain every view bound with @BindView above.
        return R.layout.activity_web2;
    }

    /**
     * Builds the per-activity component from the application component and a module holding this
     * activity, which the module uses to create the presenter.
     */
    @Override
    public ActivityComponent getInitializeComponent() {
        return DaggerCookieChargeActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .cookieChargeActivityModule(new CookieChargeActivityModule(this))
                .build();
    }

    @Override
    public void bindingPresenter() {
        presenter.bindView(this);
    }

    @Nullable
    @Override
    public Presenter getViewListener() {
        return presenter;
    }

    @Override
    public void onInit() {
        // 툴바 설정
        setSupportActionBar(toolbar);
        // The action bar exists only after setSupportActionBar, and it may still be null, hence
        // the check.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setHomeAsUpIndicator(R.drawable.back_press_btn);
        }
        // Hides the up arrow even though an indicator was just set. onOptionsItemSelected still
        // handles android.R.id.home.
        setDisplayShowHomeEnable(false);
        // Cookies are accepted for this WebView. From Lollipop on, third-party cookies need a
        // separate call for each WebView.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (VersionUtils.hasLollipop()) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        // The settings and both clients are installed before handleIntent and loadWebUrl, so the
        // first load already uses them.
        initWebViewSetting();
        chromeClient = new CustomWebChromeClient(webView);
        webView.setWebViewClient(new CustomWebViewClient());
        webView.setWebChromeClient(chromeClient);

        // Must come before getTitle, isHeaderInvisible and loadWebUrl, which read what the
        // presenter takes from the intent.
        presenter.handleIntent(getIntent());

        final String title = presenter.getTitle();
        // The logo replaces the title when the title equals the syrinia string resource or is
        // empty; otherwise the title text is shown.
        if (title.equals(getString(R.string.syrinia)) || StringUtils.isEmpty(title)) {
            textTitle.setVisibility(View.GONE);
            imageLogo.setVisibility(View.VISIBLE);
        } else {
            imageLogo.setVisibility(View.GONE);
            textTitle.setText(presenter.getTitle());
            textTitle.setVisibility(View.VISIBLE);
        }

        headerView.setVisibility(presenter.isHeaderInvisible() ? View.GONE : View.VISIBLE);

        // 최근 앱 목록에서 다시 실행된 경우 종료한다.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            // finish does not return from onInit, so loadWebUrl below still runs.
            finish();
        }

        // Loads nothing when the presenter's URL is null or empty. Otherwise the presenter's
        // header map is sent with the first request.
        loadWebUrl();
    }

    @Override
    public void onUnInit() {

    }

    @Override
    public void unbindingPresenter() {
        presenter.unbindView(this);
    }

    /**
     * 웹뷰를 설정한다.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSetting() {
        //noinspection deprecation
        WebSettings webSettings = webView.getSettings();

        // The marker is added only to a non-blank agent string. For example, "Mozilla/5.0 (Linux)"
        // becomes "Mozilla/5.0 (Linux);playball".
        String userAgent = webView.getSettings().getUserAgentString();     //자신의 Agent 명  지정 가능
        if (StringUtils.isNotBlank(userAgent)) {
            userAgent += ";playball";
            webView.getSettings().setUserAgentString(userAgent);
        }

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);     //가장 작은 단위 Column 기준 scroll Bar 생성
        webSettings.setSaveFormData(true); // Formdata 을 자동으로 저장할 지 결정.
        webSettings.setJavaScriptEnabled(true);   // 자바 스크립트를 가능하게 한다.
        webSettings.setDomStorageEnabled(true);   // Enable DOM Storage feature.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setBuiltInZoomControls(true);     // 내장 줌 컨트롤을 사용한다.
        // Text zoom is fixed at 100 percent, so the system font size does not scale page text.
        webSettings.setTextZoom(100);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);   // 렌더링 우선순위를 높인다.
        webSettings.setLoadWithOverviewMode(true);    // 웹 뷰에서 관리되는 컨텐츠를 조정합니다.

        webSettings.setUseWideViewPort(true); // viewport 메타 태그를 지원하고 와이드 뷰포트를 사용한다.

        if (VersionUtils.hasLollipop()) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }


        // On-screen zoom controls are shown only when the device reports neither multitouch
        // feature. For example, a device with only distinct fake multitouch gets isZoom true and
        // no controls.
        PackageManager packageManager = getPackageManager();
        boolean isZoom =
                packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH)
                        || packageManager.hasSystemFeature(PackageManager.FEATURE_FAKETOUCH_MULTITOUCH_DISTINCT);   // 줌기능 여부 판별

        // A NullPointerException from this call is logged and setup continues.
        try {
            webSettings.setDisplayZoomControls(!isZoom); // 화면에 줌 컨트롤을 표시할지 지정
        } catch (NullPointerException e) {
            Timber.e(e);
        }
        webSettings.setEnableSmoothTransition(true);    // 페이지 사이를 전환 할 때 부드러운 전환 애니메이션을 사용할 수 있음
        webSettings.setAllowContentAccess(false); // 콘텐츠 프로바이더 액세스를 필요에 따라 해지
        webSettings.setPluginState(WebSettings.PluginState.ON); // 웹 페이지에 플러그인을 로드 할 때 모든 플러그인이 즉시로드됨
        webSettings.setSavePassword(false); // 비밀번호를 저장하지 않는다.

        // Applies the same Lollipop-and-later mixed-content rule that was set above.
        settingMixedContent(webSettings);
    }


    /*
     * ######################## /LifeCycle part ###################################
     */

    /**
     * Load web url.
     */
    private void loadWebUrl() {
        if (!StringUtils.isEmpty(presenter.getLoadUrl())) {
            Map<String, String> headers = presenter.getStringStringMap();
            // 초기 시작 주소 설정.
            webView.loadUrl(presenter.getLoadUrl(), headers);
        }
    }

    /**
     * webview 를 destroy 해주는 수단.
     * 주의 : 여기서, 과도한 예외처리 시, webview 자체가 destroy 되지 않을 수 있다. webView 로 시작하는 method 가 동작하지 않을 수 있음.
     */
    private void cleanupWebView() {
        // Stops and clears the WebView and detaches it from its container before destroying it.
        // The field is then set to null so that onPause and onResume skip it. If any step throws,
        // the remaining steps are skipped and the exception is logged.
        try {
            if (webView != null) {
                webView.stopLoading();
                webView.clearCache(true);
                webView.destroyDrawingCache();
                frameWebContainer.removeView(webView);
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The first menu item is shown only on API level 19 and stays hidden on every other level.
        getMenuInflater().inflate(R.menu.menu_webview, menu);
        if (Build.VERSION.SDK_INT == 19) {
            menu.getItem(0).setVisible(true);
        } else {
            menu.getItem(0).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // 백버튼 구현.
            case android.R.id.home:
                // Goes through onBackPressed, so a fullscreen view is closed before the screen is
                // left.
                onBackPressed();
                return true;
            case R.id.action_reload:
                webView.reload();
                return true;
            case R.id.action_close:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        // Closes any fullscreen view before pausing, which clears the window flags and makes the
        // WebView visible again.
        if (chromeClient != null && chromeClient.isCustomViewShowing()) {
            chromeClient.onHideCustomView();
        }
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        // The same close step runs here, so the screen never resumes with a leftover fullscreen
        // view.
        if (chromeClient != null && chromeClient.isCustomViewShowing()) {
            chromeClient.onHideCustomView();
        }
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is torn down before the base class's onDestroy.
        cleanupWebView();
        super.onDestroy();
    }

    // 처리할 액티비티가 없는 인텐트는 무시한다.
    @Override
    public void startActivity(Intent intent) {
        // An intent that no activity can handle is dropped after printing its stack trace, so
        // callers carry on without an exception.
        try {
            super.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes a fullscreen view; only when none is showing does it leave the screen.
        if (chromeClient != null && chromeClient.isCustomViewShowing()) {
            chromeClient.onHideCustomView();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only ACTION_VIEW intents that carry a data URI go further. The action and the URI are
        // logged and shown as debug toasts.
        if (intent == null) {
            return;
        }
        DebugUtils.showToastDebugMessage("ACTION : " + intent.getAction());
        Timber.i("ACTION : %s", intent.getAction());

        if (!StringUtils.equals(Intent.ACTION_VIEW, intent.getAction())) {
            return;
        }

        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        DebugUtils.showToastDebugMessage("Uri : " + intent.getData());
        Timber.i("Uri : %s", intent.getData());

        // The host picks the action. The two easy-payment hosts run a JavaScript call in the
        // current page. The two money-result hosts load a result page built from the channel_id
        // and pay_id query values. Any other host is ignored.
        String host = uri.getHost();

        if (StringUtils.equals(host, getString(R.string.payment_host_cardlgcns_easy_cancel))) {
            // 간편결제 등록 취소
            webView.loadUrl("javascript:kakaopayDlp.closeServerDlp()");
        } else if (StringUtils.equals(host, getString(R.string.payment_host_cardlgcns_easy_ok))) {
            // 간편결제 등록 승인
            webView.loadUrl("javascript:kakaopayDlp.getAuthInfo()");
        } else if (StringUtils.equals(host, getString(R.string.payment_host_money_common_purchase_result))) {
            // 카카오머니 결제요청 결과
            String channelId = uri.getQueryParameter("channel_id");
            String payId = uri.getQueryParameter("pay_id");
            loadKakaoPayMoneyState(host, channelId, payId);
        } else if (StringUtils.equals(host, getString(R.string.payment_host_money_common_cancel_result))) {
            // 카카오머니 결제 취소 결과
            String channelId = uri.getQueryParameter("channel_id");
            String payId = uri.getQueryParameter("pay_id");
            loadKakaoPayMoneyState(host, channelId, payId);
        }

    }

    /**
     * Builds the URL by plain concatenation: the host becomes the path segment after v1/kpg/, and
     * the two IDs are added as query values exactly as given. For example, host h, channel c and
     * pay p give .../v1/kpg/h?channel_id=c&pay_id=p.
     */
    private void loadKakaoPayMoneyState(@NonNull String host, @NonNull String channelId, @NonNull String payId) {
        String url = "https://web.payments.example/v1/kpg/" + host + "?channel_id=" + channelId + "&pay_id=" + payId;
        webView.loadUrl(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2002 with RESULT_OK reloads the current page, with the presenter's
        // headers; every other result is ignored.
        if (requestCode == 2002) {
            if (resultCode == RESULT_OK) {
                Map<String, String> headers = presenter.getStringStringMap();
                DebugUtils.showToastDebugMessage(presenter.getLoadUrl());
                webView.loadUrl(webView.getUrl(), headers);
            }
        }
    }

    private void showLoadingLayout(int newProgress) {
        // May be reached after the views are released, so a null overlay is skipped.
        if (layoutLoading == null) {
            return;
        }
        if (newProgress < 100) {
            layoutLoading.showLoading();
        } else {
            layoutLoading.hideLoading();
        }
    }

    /**
     * Has an effect only once the support action bar exists.
     */
    private void setDisplayShowHomeEnable(boolean isEnable) {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(isEnable);
        }
    }

    @Override
    public void onSuccess() {
        // View callbacks that end the screen, returning RESULT_OK on success or RESULT_CANCELED on
        // failure to the starting activity.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * 캐시 설정
     *
     * @param webSettings
     */
    private void settingCache(WebSettings webSettings) {
        // Turns on DOM storage, the database and the app cache, with the app's internal cache
        // directory as the cache path.
        String cacheDir = getCacheDir().getAbsolutePath();
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            try {
                File cache = new File(getExternalCacheDir() + "database");
                if (!cache.exists()) {
                    cache.mkdirs();
                }
                webSettings.setDatabasePath(cache.getPath());
            } catch (Exception e) {
                Logger.e(e);
            }
        }
        // 8 * 1024 * 1024 = 8,388,608 bytes.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);   // 8MB 캐시 설정
        webSettings.setAppCachePath(cacheDir);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); // 가능하면 캐시 사용
    }

    /**
     * Below Lollipop the mode is left at its default.
     */
    private void settingMixedContent(WebSettings webSettings) {
        if (VersionUtils.hasLollipop()) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }
}
