/*
 * Picks one destination per URL in openUrl, testing in order the login pattern, then the web-URL
 * pattern, then falling back to an external VIEW intent through openExternal. The regexes are
 * static, built once at class load and shared through the single instance. The app-scheme pattern
 * only decides which package name openExternal receives as a fallback when no activity handles the
 * VIEW intent.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.player.ui.InjectableBindingFragment;

import com.kakao.playball.R;
import com.kakao.playball.ui.auth.AuthenticationActivity;
import com.kakao.playball.ui.web.WebActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Routes URLs. Login pages go to AuthenticationActivity, URLs matching PatternsCompat.AUTOLINK_WEB_URL open in
 * WebActivity, and everything else goes out as an external VIEW intent.
 */
public final class LinkRouter {
    public static final kotlin.text.Regex appSchemePattern;
    public static final LinkRouter instance;
    public static final kotlin.text.Regex loginUrlPattern;
    public static final kotlin.text.Regex ageAuthPattern = new kotlin.text.Regex("^(https?://)?(\\w+-)?tv(.\\w+)?.example/ageauth(\\?.*)?");

    static {
        instance = new LinkRouter();
        // Regex.matches needs the whole URL to match, so a login URL followed by a query string or
        // further path does not take the login branch.
        loginUrlPattern = new kotlin.text.Regex("^(https?://)?(\\w+-)?tv(.\\w+)?.kakao.com/login");
        appSchemePattern = new kotlin.text.Regex("^(kakaotalk|kakaoplus|alphatalk)://.*");
    }

    public final void openUrl(Fragment fragment, String url, int requestCode) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(url, "url");
        if (loginUrlPattern.matches(url)) {
            // requestCode is boxed into num, so the result comes back to this fragment's
            // onActivityResult under that code.
            Integer num = requestCode;
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            // The fragment must be an InjectableBindingFragment, since its contextWrapper is the
            // intent's context; any other Fragment throws ClassCastException here.
            Intent intent = new Intent(((InjectableBindingFragment) fragment).contextWrapper, AuthenticationActivity.class);
            // Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (num != null) {
                fragment.startActivityForResult(intent, num);
                return;
            } else {
                fragment.startActivity(intent);
                return;
            }
        }

        if (androidx.core.util.PatternsCompat.AUTOLINK_WEB_URL.matcher(url).matches()) {
            String TITLE = fragment.getString(R.string.syrinia);
            Intrinsics.checkNotNullExpressionValue(TITLE, "fragment.getString(R.string.syrinia)");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(TITLE, "title");
            // Uses getContext() rather than contextWrapper, so this branch works for any Fragment
            // type.
            Intent intent = new Intent(fragment.getContext(), WebActivity.class);
            // Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("URL", url);
            intent.putExtra("TITLE", TITLE);
            intent.putExtra("webview_mode", 1);
            fragment.startActivity(intent);
            return;
        }


        // A package name is passed only when the URL matches one of the three app schemes;
        // otherwise openExternal gets null and does nothing more if the VIEW intent fails.
        String PKG_NAME_KAKAOTALK = appSchemePattern.matches(url) ? "com.kakao.talk" : null;
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "fragment.requireContext()");
        openExternal(requireContext, url, PKG_NAME_KAKAOTALK);
    }

    public final void openExternal(Context context, String url, String str) {
        try {
            // Only ActivityNotFoundException is caught: it is logged through Timber and, when a
            // package name was given, that name is handed to AppLauncher.launchPackage.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            timber.log.Timber.w(e);
            if (str != null) {
                AppLauncher.launchPackage(context, str);
            }
        }
    }
}
