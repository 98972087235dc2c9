/*
 * Web-view payment screen for charging cookies. It treats URLs under the charge page prefix as its
 * own page. When the activity receives a VIEW intent, it routes on the URI host: either it calls a
 * JavaScript function in the loaded page, or it loads a payment result URL built from the URI's
 * query values. Other intents go to the base class, and page views and back-button clicks are sent
 * to the tracker.
 */
package com.kakao.playball.ui.cookie;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.kakao.playball.R;

import app.analytics.tracking.TrackingKt;
import app.ui.cookie.web.CookieChargeBaseActivity;
import common.LogUtils;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class CookieChargeActivity extends CookieChargeBaseActivity {

    @Override
    public boolean isPageUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");

        return StringsKt.startsWith(url, "https://media.example/cookie/charge", true);
    }

    public final void loadPaymentResult(
        String host,
        String channelId,
        String payId) {
        StringBuilder sb = new StringBuilder();

        sb.append("https://");
        sb.append("checkout.example");

        sb.append("/v1/");
        sb.append("kpg").append("/");

        sb.append(host);
        sb.append("?");
        sb.append("channel_id").append("=").append(channelId);
        sb.append("&");
        sb.append("pay_id").append("=").append(payId);

        getBinding().webView.loadUrl(sb.toString());
    }

    @Override
    public void onNewIntent(final Intent intent) {
        // A null intent is ignored, and the base method is not called.
        if (intent == null) {
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ACTION : ").append(intent.getAction());
        LogUtils.log(stringBuilder.toString());

        Timber.d("ACTION : %s", intent.getAction());

        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri == null) {
                return;
            }

            stringBuilder = new StringBuilder();
            stringBuilder.append("Uri : ").append(intent.getData());
            LogUtils.log(stringBuilder.toString());
            Timber.d("Uri : %s", intent.getData());

            final String host = uri.getHost();
            // Hosts are compared with string resources; a VIEW intent whose host matches none of
            // them is dropped, and nothing reaches the base class.
            if (Intrinsics.areEqual(host, getString(R.string.payment_host_cardlgcns_easy_cancel))) {
                getBinding().webView.loadUrl("javascript:kakaopayDlp.closeServerDlp()");
            } else if (Intrinsics.areEqual(host, getString(R.string.payment_host_cardlgcns_easy_ok))) {
                getBinding().webView.loadUrl("javascript:kakaopayDlp.getAuthInfo()");
            } else if (Intrinsics.areEqual(host, getString(R.string.payment_host_money_common_purchase_result))) {
                String channelId = uri.getQueryParameter("channel_id");
                String payId = uri.getQueryParameter("pay_id");

                // Both query parameters must be present; a missing one throws instead of loading a
                // URL with null in it.
                Intrinsics.checkNotNull(channelId);
                Intrinsics.checkNotNull(payId);

                loadPaymentResult(host, channelId, payId);
            } else if (Intrinsics.areEqual(host, getString(R.string.payment_host_money_common_cancel_result))) {
                String channelId = uri.getQueryParameter("channel_id");
                String payId = uri.getQueryParameter("pay_id");

                Intrinsics.checkNotNull(channelId);
                Intrinsics.checkNotNull(payId);

                loadPaymentResult(host, channelId, payId);
            }
        } else {
            super.onNewIntent(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        TrackingKt.page(getTracker(), "webview", "web_charge",
                "쿠키 충전 웹뷰 조회");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        // Only the home (up) button is tracked; the base method still handles it afterwards.
        if (item.getItemId() == android.R.id.home) {
            TrackingKt.click(getTracker(), "my", "my_cookie_charge_gnb",
                    "gnb", "back", "뒤로가기 버튼 클릭");
        }

        return super.onOptionsItemSelected(item);
    }
}
