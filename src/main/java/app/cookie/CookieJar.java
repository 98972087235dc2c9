/*
 * Picks, from a list of HttpCookie objects, the ones that apply to a given url and returns them as
 * strings. A cookie matches when the url's host equals the cookie's domain (with any leading dot
 * removed), or ends with a dot plus that domain, ignoring case. If the url has a non-empty path,
 * that path must also start with the cookie's path. A url without a host matches no cookie.
 */
package app.cookie;

import android.net.Uri;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CookieJar {
    /**
     * The list is public and unsynchronized, and callers add to it directly. It must not change
     * while getCookiesForUrl is looping over it, or the loop throws
     * ConcurrentModificationException.
     */
    public final ArrayList<HttpCookie> cookies = new ArrayList<>();

    public final List<String> getCookiesForUrl(String videoUrl) {
        Objects.requireNonNull(videoUrl, "videoUrl");

        Uri uri = Uri.parse(videoUrl);
        Iterable<HttpCookie> allCookies = this.cookies;
        ArrayList<HttpCookie> matching = new ArrayList<>();
        for (HttpCookie it : allCookies) {
            Objects.requireNonNull(uri, "uri");
            CharSequence host = uri.getHost();
            CharSequence path = uri.getPath();
            boolean z;
            if (!(host == null || host.length() == 0)) {
                String domain = it.getDomain();
                // For a url with a host, a cookie whose domain is null makes the whole call throw
                // NullPointerException here.
                Objects.requireNonNull(domain, "it.domain");
                String bareDomain = StringsKt.removePrefix(domain, ".");
                // For host "m.example.com", the domain ".example.com" becomes "example.com" and
                // matches through the suffix test. Host "badexample.com" fails both tests, because
                // the suffix must include the leading dot.
                if (StringsKt.equals(host.toString(), bareDomain, true)
                        || StringsKt.endsWith(host.toString(), "." + bareDomain, true)) {
                    z = true;
                    // A cookie path only has to match when the url has a path
                    if (!(path == null || path.length() == 0)) {
                        String cookiePath = it.getPath();
                        Objects.requireNonNull(cookiePath, "it.path");
                        // The prefix test is case-sensitive. The url path "/video/1" matches
                        // cookie paths "/video" and "/", but not "/Video".
                        if (!StringsKt.startsWith(path, cookiePath, false)) {
                            z = false;
                        }
                    }
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
            if (z) {
                matching.add(it);
            }
        }
        ArrayList<String> cookieStrings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matching, 10));
        for (HttpCookie item : matching) {
            // Each matching cookie is turned into text by HttpCookie.toString, and the list order
            // is kept.
            cookieStrings.add(item.toString());
        }
        return cookieStrings;
    }
}
