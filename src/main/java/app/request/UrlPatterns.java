/*
 * Compiles regular expressions once, when the class loads, for channel, clip-link, VOD, live-link,
 * short-link and blog URLs. The host label in each pattern depends on the static phase, which
 * comes from ServerPhase.getProduction, so the Production branches are the ones that run; the
 * other phases use other host prefixes. All patterns are case-insensitive and multiline. In the
 * phase-dependent patterns the scheme is optional and a subdomain prefix may precede the host
 * label.
 */
package app.request;

import java.util.regex.Pattern;

public class UrlPatterns {

    /**
     * Declared before the static block because static initializers run in textual order, and the
     * switches below read it.
     */
    static public final ServerPhase phase = ServerPhase.getProduction();

    static public final Pattern CHANNEL_URL;
    static public final Pattern CLIP_LINK;
    static public final Pattern VOD_URL;
    static public final Pattern LIVE_LINK;
    static public final Pattern SHORT_URL;
    static public final Pattern BLOG_URL;

    static {
        // Each current ServerPhase constant has a case, so the throwing default is reached only by
        // a constant without one. Throwing there makes class initialization fail.
        switch (phase) {
            case Dev:
                CHANNEL_URL = Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(alpha-tv)\\.video\\.example\\/channel\\/(\\w+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
                break;
            case Sandbox:
                CHANNEL_URL = Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(sandbox-tv)\\.video\\.example\\/channel\\/(\\w+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
                break;
            case Cbt:
                CHANNEL_URL = Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(beta-tv)\\.video\\.example\\/v\\/(([^\\s/\\/]+)*)?\\/?([^#\\s\\?]*)(\\?([^#\\s]*))?(#(\\w*))?$", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
                break;
            case Production:
                CHANNEL_URL = Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(web-tv|tv)\\.video\\.example\\/channel\\/(\\w+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
                break;
            default:
                CHANNEL_URL = null;
                throw new IllegalStateException("ChannelUrlPattern Deploy phase init first!!!");
        }
        switch (phase) {
            case Dev:
                CLIP_LINK = Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(alpha-tv)\\.video\\.example\\/channel\\/\\w+\\/cliplink\\/(\\w+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
                break;
            case Sandbox:
                CLIP_LINK = Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(sandbox-tv)\\.video\\.example\\/channel\\/\\w+\\/cliplink\\/(\\w+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
                break;
            case Cbt:
                CLIP_LINK = Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(beta-tv)\\.video\\.example\\/channel\\/\\w+\\/cliplink\\/(\\w+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
                break;
            case Production:
                // Example: tv.video.example/channel/12/cliplink/345 matches without a scheme, and
                // group 5 is the clip id 345. The channel id before it is matched but not
                // captured.
                CLIP_LINK = Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(web-tv|tv)\\.video\\.example\\/channel\\/\\w+\\/cliplink\\/(\\w+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
                break;
            default:
                CLIP_LINK = null;
                throw new IllegalStateException("LiveUrlPattern Deploy phase init first!!!");
        }

        switch (phase) {
            case Dev:
                VOD_URL = Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(alpha-tv)\\.video\\.example\\/v\\/(([^\\s/\\/]+)*)?\\/?([^#\\s\\?]*)(\\?([^#\\s]*))?(#(\\w*))?$", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
                break;
            case Sandbox:
                VOD_URL = Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(sandbox-tv)\\.video\\.example\\/v\\/(([^\\s/\\/]+)*)?\\/?([^#\\s\\?]*)(\\?([^#\\s]*))?(#(\\w*))?$", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
                break;
            case Cbt:
                VOD_URL = Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(beta-tv)\\.video\\.example\\/v\\/(([^\\s/\\/]+)*)?\\/?([^#\\s\\?]*)(\\?([^#\\s]*))?(#(\\w*))?$", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
                break;
            case Production:
                VOD_URL = Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(web-tv|tv)\\.video\\.example\\/v\\/(([^\\s/\\/]+)*)?\\/?([^#\\s\\?]*)(\\?([^#\\s]*))?(#(\\w*))?$", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
                break;
            default:
                VOD_URL = null;
                throw new IllegalStateException("VodUrlPattern Deploy phase init first!!!");
        }

        switch (phase) {
            case Dev:
                LIVE_LINK = Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(alpha-tv)\\.video\\.example\\/channel\\/\\w+\\/livelink\\/(\\w+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
                break;
            case Sandbox:
                LIVE_LINK = Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(sandbox-tv)\\.video\\.example\\/channel\\/\\w+\\/livelink\\/(\\w+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
                break;
            case Cbt:
                LIVE_LINK = Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(beta-tv)\\.video\\.example\\/channel\\/\\w+\\/livelink\\/(\\w+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
                break;
            case Production:
                // Same shape as the clip pattern but with livelink; group 5 is the live link id.
                LIVE_LINK = Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(web-tv|tv)\\.video\\.example\\/channel\\/\\w+\\/livelink\\/(\\w+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
                break;
            default:
                LIVE_LINK = null;
                throw new IllegalStateException("LiveUrlPattern Deploy phase init first!!!");
        }
        switch (phase) {
            case Dev:
                SHORT_URL = Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(alpha-tv)\\.video\\.example\\/l\\/(([^\\s/\\/]+)*)?\\/?([^#\\s\\?]*)(\\?([^#\\s]*))?(#(\\w*))?$", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
                break;
            case Sandbox:
                SHORT_URL = Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(sandbox-tv)\\.video\\.example\\/l\\/(([^\\s/\\/]+)*)?\\/?([^#\\s\\?]*)(\\?([^#\\s]*))?(#(\\w*))?$", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
                break;
            case Cbt:
                SHORT_URL = Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(beta-tv)\\.video\\.example\\/l\\/(([^\\s/\\/]+)*)?\\/?([^#\\s\\?]*)(\\?([^#\\s]*))?(#(\\w*))?$", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
                break;
            case Production:
                // Same structure and groups as VOD_URL, under the /l/ path.
                SHORT_URL = Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(web-tv|tv)\\.video\\.example\\/l\\/(([^\\s/\\/]+)*)?\\/?([^#\\s\\?]*)(\\?([^#\\s]*))?(#(\\w*))?$", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
                break;
            default:
                SHORT_URL = null;
                throw new IllegalStateException("LiveUrlPattern Deploy phase init first!!!");
        }
        BLOG_URL = Pattern.compile("\\b((http|https):\\/\\/)tv-blog\\.example/(\\w+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
    }


}
