package ui.web;

import com.kakao.playball.ui.web.WebActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.WebLayoutBinding;
import media.video.util.CommonUtils;

import java.util.Map;
import java.util.Objects;

/**
 * Reference to WebActivity.loadWebUrl.
 */
public final class UrlLoadFunction extends FunctionReferenceImpl implements Function1<String, Unit> {
    public UrlLoadFunction(WebActivity webActivity) {
        super(1, webActivity, WebActivity.class, "loadWebUrl", "loadWebUrl(Ljava/lang/String;)V", 0);
    }

    @Override
    public Unit invoke(String str) {
        String str2 = str;
        Intrinsics.checkNotNullParameter(str2, "p0");
        WebActivity webActivity = (WebActivity) this.receiver;
        int i = WebActivity.DEFAULT_INDEX;
        Objects.requireNonNull(webActivity);
        // An empty URL is ignored: nothing loads and the activity stays open.
        if (str2.length() > 0) {
            // Non-internal URLs are never loaded here. The activity finishes instead.
            if (!webActivity.isInternalUrl(str2)) {
                webActivity.finish();
            } else {
                // Internal URLs load with the activity's request headers attached.
                Map<String, String> requestHeaders = webActivity.getRequestHeaders();
                CommonUtils.validateString(str2);
                ((WebLayoutBinding) webActivity.getBinding()).webView.loadUrl(str2, requestHeaders);
            }
        }
        return Unit.INSTANCE;
    }
}
