/*
 * Builds and starts Android intents for outward navigation: a messenger deep link (or the store
 * listing when the messenger is missing), the in-app web screen, and the charge screen. The static
 * helpers need only a Context, Fragment or Activity. startWebActivity is the one instance method
 * and is reached through the shared instance, and startWebActivityWithDefaults picks its mode and
 * request code from a mask. Every WebActivity launch carries the extras URL, TITLE and
 * webview_mode. Each also uses FLAG_ACTIVITY_CLEAR_TOP, so if that screen is already in the task,
 * the activities above it are cleared instead of another copy being stacked.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.kakao.playball.R;
import com.kakao.playball.ui.cookie.CookieChargeActivity;
import com.kakao.playball.ui.web.WebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CookieNavigator {

    public static final CookieNavigator instance = new CookieNavigator();

    /**
     * Opens the page for uuid in the messenger through a custom-scheme URI when its package is
     * installed, and otherwise opens the market listing for that package. Any exception, such as
     * no activity accepting the intent, is logged and swallowed, so the caller gets no signal of
     * failure.
     */
    public static final void openTalkPlusFriend(Context context, String uuid) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uuid, "uuid");

        try {
            if (AppLauncher.isInstalled(context, "com.kakao.talk")) {
                // Pinning the package means only the messenger can receive this view intent, not a
                // browser or another app that claims the scheme.
                Intent talkIntent = new Intent().setPackage("com.kakao.talk");
                talkIntent.setAction(Intent.ACTION_VIEW);
                String url = "kakaoplus://plusfriend/home/{uuid}";
                Intrinsics.checkNotNullParameter(uuid, "uuid");
                // Phrase replaces the {uuid} placeholder; for uuid abc, the URI path ends in
                // /home/abc.
                com.squareup.phrase.Phrase template = com.squareup.phrase.Phrase.from(url);

                template.put("uuid", uuid);

                Uri result = Uri.parse(template.format().toString());
                talkIntent.setData(result);
                context.startActivity(talkIntent);
            } else {
                AppLauncher.openMarket(context, "com.kakao.talk");
            }
        } catch (Exception ex) {
            timber.log.Timber.e(ex);
        }
    }

    public static final void openWebPage(Context context, String requestUrl, String title) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(requestUrl, "url");
        Intrinsics.checkNotNullParameter(title, "title");

        // An Activity context launches from itself, and any other context goes through
        // Context.startActivity. Both branches build the same intent, with webview_mode fixed at
        // 1.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(requestUrl, "url");
            Intrinsics.checkNotNullParameter(title, "title");

            final Intent intent = new Intent(activity, WebActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("URL", requestUrl);
            intent.putExtra("TITLE", title);
            intent.putExtra("webview_mode", 1);
            activity.startActivity(intent);
        } else {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(requestUrl, "url");
            Intrinsics.checkNotNullParameter(title, "title");

            final Intent intent = new Intent(context, WebActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("URL", requestUrl);
            intent.putExtra("TITLE", title);
            intent.putExtra("webview_mode", 1);
            context.startActivity(intent);
        }
    }

    public static final void openCookieCharge(Fragment fragment, int requestCode) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Started for result, so the charge screen's outcome returns to this fragment's
        // onActivityResult with requestCode. The title comes from the fragment's string resources.
        final Intent intent = new Intent(fragment.getContext(), CookieChargeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("URL", "https://tv.example/cookie/charge");
        intent.putExtra("TITLE", fragment.getString(R.string.cookie_charge));
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * A null requestCode gives a plain launch. A non-null one starts for result, so the caller's
     * onActivityResult receives it.
     */
    public final void startWebActivity(Activity activity, String requestUrl, String title, int webviewMode, Integer requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(requestUrl, "url");
        Intrinsics.checkNotNullParameter(title, "title");

        final Intent intent = new Intent(activity, WebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("URL", requestUrl);
        intent.putExtra("TITLE", title);
        intent.putExtra("webview_mode", webviewMode);

        if (requestCode != null) {
            activity.startActivityForResult(intent, requestCode.intValue());
        } else {
            activity.startActivity(intent);
        }
    }

    // Bit 8 of the mask selects the default webview mode (1); bit 16 drops the request code
    public static void startWebActivityWithDefaults(CookieNavigator cookieNavigator, Activity activity, String url, String title, int webviewMode, Integer requestCode, int mask) {
        // Example: mask 24 has both flags set, which gives mode 1 and a null request code, so the
        // launch is plain. Mask 0 passes webviewMode and requestCode through unchanged.
        int mode = 1;
        if ((mask & 8) == 0) {
            mode = webviewMode;
        }
        int requestCodeBit = mask & 16;
        cookieNavigator.startWebActivity(activity, url, title, mode, requestCodeBit != 0 ? null : requestCode);
    }
}
