/*
 * Decides what happens to a URL sent to the bound WebActivity. An empty string is ignored. A URL
 * the activity does not treat as internal closes the activity. An internal URL is loaded in its
 * WebView along with the activity's request headers.
 */
package ui.web;

import com.kakao.playball.ui.web.WebActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;


import java.util.Map;
import java.util.Objects;

public final class UrlLoadFunction extends Lambda<Unit> implements Function1<String, Unit> {
    // The bound receiver of the reference.
    private final WebActivity receiver;

    public UrlLoadFunction(WebActivity webActivity) {
        super(1);
        this.receiver = webActivity;
    }

    @Override
    public Unit invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "p0");
        WebActivity webActivity = this.receiver;
        int i = WebActivity.DEFAULT_INDEX;
        Objects.requireNonNull(webActivity);
        // An empty string skips both branches, so the activity neither loads anything nor
        // finishes.
        if (str.length() > 0) {
            // Closing on a non-internal URL means the WebView only ever loads URLs that pass
            // isInternalUrl.
            if (!webActivity.isInternalUrl(str)) {
                webActivity.finish();
            } else {
                // The headers are fetched fresh for each load and passed with the URL.
                Map<String, String> requestHeaders = webActivity.getRequestHeaders();
                // (a debug-build toast of the URL stood here; the production build shows none)
                webActivity.getBinding().webView.loadUrl(str, requestHeaders);
            }
        }
        return Unit.INSTANCE;
    }
}
