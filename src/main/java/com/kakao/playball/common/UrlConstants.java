/*
 * Holds fixed web addresses, store links and placeholder templates as string constants, plus
 * compiled regular expressions that recognise channel, live and clip links for the current deploy
 * phase. The five phase-dependent patterns are built once, during class initialization, by static
 * methods that switch on DEPLOY_PHASE, so that field must be assigned before them. Templates use
 * either a %s slot for String.format or braced names such as {clip_id}, and nothing in this class
 * fills either in. The notice pattern is the only pattern that does not depend on the phase.
 */
package com.kakao.playball.common;

import java.util.regex.Pattern;

@SuppressWarnings({"WeakerAccess", "unused"})
public class UrlConstants {
    // Must stay declared above the Pattern fields: static initializers run in textual order and
    // the init methods switch on this value, so declaring it later would leave it null there and
    // the switch would throw NullPointerException while the class loads.
    public static final DeployPhase DEPLOY_PHASE = DeployPhase.current();

    // The %s slot takes a package name through String.format; MARKET_URL_2 below has the same slot
    // in an https form.
    public static final String MARKET_URL = "market://details?id=%s";
    public static final String MARKET_URL_2 = "https://play.google.com/store/apps/details?id=%s";

    public static final String URL_SCHEME_MARKET  = "market://";

    // Braced names here and below are literal placeholders, so {channel_id}, {clip_id} or
    // {live_id} must be replaced by the caller before the string is a usable address.
    public static final String CHANNEL_WEB_URL = "https://tv.kakao.com/channel/{channel_id}";
    public static final String CHANNEL_CLIP_LINK_URL = "https://tv.kakao.com/v/{clip_id}";
    public static final String CHANNEL_LIVE_LINK_URL = "https://tv.kakao.com/l/{live_id}";

    public static final String COOKIE_CHARGE_URL = "https://tv.kakao.com/cookie/charge";

    public static final String SCHEME_PLUS_FRIEND_HOME = "kakaoplus://plusfriend/home/{uuid}";

    // Holds the bare scheme name with no colon or slashes, unlike URL_SCHEME_MARKET and
    // URL_SCHEME_INTENT, which keep their separators, so it suits comparison with a parsed scheme
    // rather than a prefix test.
    public static final String URL_SCHEME_KAKAOPLUS = "kakaoplus";
    public static final String URL_SCHEME_INTENT = "intent:";

    // Equals MARKET_URL formatted with com.kakao.playball, fixed to this app's own package.
    public static final String URL_APPSTORE = "market://details?id=com.kakao.playball";

    public static final String URL_CLOSE_WEBVIEW = "https://tv.kakao.com/CloseAppView";

    public static final String URL_OSA = "http://t1.daumcdn.net/osa/hermes/notice/1148.html";

    public static final String URL_PLUS_COOKIE_DETAIL = "https://cs.kakao.com/helps?category=244&device=660&locale=ko&service=53&articleId=1073191041";
    public static final String URL_COOKIE_CANCEL_SERVICE_CENTER = "https://cs.kakao.com/requests?category=302&locale=ko&service=53";

    // This is the path part of URL_CLOSE_WEBVIEW, so either the full address or only its path can
    // be matched.
    public static final String URL_PATH_CLOSE = "/CloseAppView";
    public static final String URL_PATH_PROFILE = "/profile";

    public static final String URL_BAD_KEYWORD = "http://t1.daumcdn.net/potplayer/chat/prohibit_words.json";

    public static final String LIVE_REPORT_URL = "https://tv.kakao.com/report?type=liveLink&id={live_link_id}";
    public static final String CLIP_REPORT_URL = "https://tv.kakao.com/report?type=clipLink&id={clip_link_id}";

    // The last path segment is percent-encoded and must stay encoded for the string to remain a
    // valid URL.
    public static final String URL_NOTICE_DEFAULT = "http://kakao-tv.tistory.com/category/%EA%B3%B5%EC%A7%80%EC%82%AC%ED%95%AD";
    // {host} should not end in a slash, because the template already puts one before {path}; a
    // host ending in / would yield a double slash.
    public static final String URL_DEFAULT = "{host}/{path}";

    public static final String URL_KAKAO_TERMS = "https://www.kakao.com/policy/terms?without_layout=y";
    public static final String URL_KAKAO_RIGHTS = "http://www.kakao.com/ko/right";
    public static final String URL_KAKAO_REQUESTS = "http://cs.kakao.com/requests?service=53&without_layout=y";
    public static final String URL_KAKAO_HELPS_GUIDE = "http://cs.kakao.com/helps?locale=ko&service=53&without_layout=y";
    public static final String URL_KAKAO_VIOLATION = "https://tv.kakao.com/station/violation";
    public static final String URL_OPPOLICY = "https://tv.kakao.com/info/oppolicy?type=simple";

    public static final String URL_POLICY = "https://tv.kakao.com/info/policy?type=simple";
    public static final String URL_PRIVACY = "https://www.kakao.com/ko/privacy";

    public static final String URL_EVENT_MARKETING = "https://tv.kakao.com/profile/event_agreement";
    // Appends ?type=simple to URL_EVENT_MARKETING; concatenating two constants is folded at
    // compile time, so this is still a compile-time constant.
    public static final String URL_EVENT_MARKETING_AGREEMENT = URL_EVENT_MARKETING + "?type=simple";

    // Because {original_url} lands inside the query string, a value containing & or ? would split
    // the parameters unless it is encoded first.
    public static final String URL_DAUM_CDN_THUMBNAIL = "http://img1.daumcdn.net/thumb/{image_size}/?fname={original_url}&scode=syrinia";

    // Uses the same size and source placeholders as URL_DAUM_CDN_THUMBNAIL, over https, plus
    // {water_mark_id} for watermark mode.
    public static final String URL_DAUM_THUMBNAIL_FARM_WATERMARK =
        "https://t1.daumcdn.net/thumb/{image_size}/?fname={original_url}&mode=watermark&wm_id={water_mark_id}";


    public static final String URL_HOME_FOOTER_KAKAO_TV_POLICY = "https://tv.kakao.com/info/policy";
    public static final String URL_HOME_FOOTER_KAKAO_POLICY = "http://www.kakao.com/policy/terms";
    public static final String URL_HOME_FOOTER_KAKAO_PRIVACY = "https://www.kakao.com/policy/privacy";
    public static final String URL_HOME_FOOTER_BIZ_PRIVACY = "https://biz.kakao.com/resources/html/business_privacy.html";
    public static final String URL_HOME_FOOTER_CS_CONFLICT = "https://cs.kakao.com/conflict";
    public static final String URL_HOME_FOOTER_SERVICE_CENTER = "https://cs.kakao.com/requests?service=53";
    public static final String URL_HOME_FOOTER_COMPANY_INFORMATION = "http://www.ftc.go.kr/bizCommPop.do?wrkr_no=1208147521";

    // 카카오TV 채널 홈 정규식
    public static final Pattern SYRINIA_CHANNEL_URL_PATTERN = initChannelHomeUrlPattern();
    // 카카오TV VOD WEB 정규식
    public static final Pattern SYRINIA_VOD_WEB_URL_PATTERN = initVodPCWebUrlPattern();
    // 카카오TV VOD APP PATH 정규식
    public static final Pattern SYRINIA_VOD_URL_PATTERN = initVodUrlPattern();
    // 카카오TV LIVE WEB 정규식
    public static final Pattern SYRINIA_LIVE_WEB_URL_PATTERN = initLivePCWebUrlPattern();
    // 카카오TV LIVE APP PATH 정규식
    public static final Pattern SYRINIA_LIVE_URL_PATTERN = initLiveUrlPattern();
    // 카카오TV 공지사항 정규식
    public static final Pattern SYRINIA_NOTICE_URL_PATTERN = Pattern.compile("\\b((http|https):\\/\\/)kakao-tv\\.tistory\\.com/(\\w+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);

    /**
     * 채널 홈 URL regex 가져오는 메서드.
     * 알 수 없는 배포 단계면 IllegalStateException throw
     *
     * @return 채널 홈 regex
     */
    public static Pattern initChannelHomeUrlPattern() {
        // The cases cover four phases; any other enum value reaches default, and because this runs
        // from a static initializer the exception surfaces as ExceptionInInitializerError and
        // later uses of the class fail with NoClassDefFoundError.
        switch (DEPLOY_PHASE) {
            case Alpha:
                // Groups: 1 is the optional scheme with ://, 2 the scheme name, 3 any subdomain
                // prefix ending in a dot, 4 the host label and 5 the channel id; for a link ending
                // in /channel/abc123, group 5 is abc123, and it stops at the first non-word
                // character.
                return Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(alpha-tv)\\.kakao\\.com\\/channel\\/(\\w+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
            case Sandbox:
                return Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(sandbox-tv)\\.kakao\\.com\\/channel\\/(\\w+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
            case Beta:
                return Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(beta-tv)\\.kakao\\.com\\/channel\\/(\\w+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
            case Real:
                // Real accepts both the web-tv and tv host labels, while each other phase accepts
                // a single label.
                return Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(web-tv|tv)\\.kakao\\.com\\/channel\\/(\\w+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
            default:
                throw new IllegalStateException("ChannelUrlPattern Deploy phase init first!!!");
        }
    }

    /**
     * PC 웹에서 Live에 대한 URL regex 가져오는 메서드
     * 알 수 없는 배포 단계면 IllegalStateException throw
     *
     * @return PC 웹 Live URL regex
     */
    public static Pattern initLivePCWebUrlPattern() {
        // Uses the same group layout as the channel pattern, but the path must be
        // /channel/<id>/livelink/<id>; the channel id has no group, so group 5 holds the livelink
        // id.
        switch (DEPLOY_PHASE) {
            case Alpha:
                return Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(alpha-tv)\\.kakao\\.com\\/channel\\/\\w+\\/livelink\\/(\\w+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
            case Sandbox:
                return Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(sandbox-tv)\\.kakao\\.com\\/channel\\/\\w+\\/livelink\\/(\\w+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
            case Beta:
                return Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(beta-tv)\\.kakao\\.com\\/channel\\/\\w+\\/livelink\\/(\\w+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
            case Real:
                return Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(web-tv|tv)\\.kakao\\.com\\/channel\\/\\w+\\/livelink\\/(\\w+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
            default:
                throw new IllegalStateException("LiveUrlPattern Deploy phase init first!!!");
        }
    }

    /**
     * App Path Live를 위한 URL regex 가져오는 메서드
     * 알 수 없는 배포 단계면 IllegalStateException throw
     *
     * @return App Path Live regex
     */
    public static Pattern initLiveUrlPattern() {
        switch (DEPLOY_PHASE) {
            case Alpha:
                // After /l/, group 5 is the first segment, meaning any run of characters that are
                // neither whitespace nor slash; group 7 is the rest of the path after an optional
                // slash, group 9 the query after ? and group 11 the fragment after #, and $ under
                // MULTILINE anchors at the end of a line. For a link ending in /l/456/abc, group 5
                // is 456 and group 7 is abc.
                return Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(alpha-tv)\\.kakao\\.com\\/l\\/(([^\\s/\\/]+)*)?\\/?([^#\\s\\?]*)(\\?([^#\\s]*))?(#(\\w*))?$", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
            case Sandbox:
                return Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(sandbox-tv)\\.kakao\\.com\\/l\\/(([^\\s/\\/]+)*)?\\/?([^#\\s\\?]*)(\\?([^#\\s]*))?(#(\\w*))?$", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
            case Beta:
                return Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(beta-tv)\\.kakao\\.com\\/l\\/(([^\\s/\\/]+)*)?\\/?([^#\\s\\?]*)(\\?([^#\\s]*))?(#(\\w*))?$", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
            case Real:
                return Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(web-tv|tv)\\.kakao\\.com\\/l\\/(([^\\s/\\/]+)*)?\\/?([^#\\s\\?]*)(\\?([^#\\s]*))?(#(\\w*))?$", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
            default:
                throw new IllegalStateException("LiveUrlPattern Deploy phase init first!!!");
        }
    }

    /**
     * PC 웹에서 VOD에 대한 URL regex 가져오는 메서드
     * 알 수 없는 배포 단계면 IllegalStateException throw
     *
     * @return PC 웹 VOD URL regex
     */
    public static Pattern initVodPCWebUrlPattern() {
        // Uses the same layout as the live web pattern with cliplink in place of livelink, so
        // group 5 holds the cliplink id.
        switch (DEPLOY_PHASE) {
            case Alpha:
                return Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(alpha-tv)\\.kakao\\.com\\/channel\\/\\w+\\/cliplink\\/(\\w+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
            case Sandbox:
                return Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(sandbox-tv)\\.kakao\\.com\\/channel\\/\\w+\\/cliplink\\/(\\w+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
            case Beta:
                return Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(beta-tv)\\.kakao\\.com\\/channel\\/\\w+\\/cliplink\\/(\\w+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
            case Real:
                return Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(web-tv|tv)\\.kakao\\.com\\/channel\\/\\w+\\/cliplink\\/(\\w+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
            default:
                throw new IllegalStateException("LiveUrlPattern Deploy phase init first!!!");
        }
    }

    /**
     * App Path VOD에 대한 URL regex 가져오는 메서드
     * 알 수 없는 배포 단계면 IllegalStateException throw
     *
     * @return App Path VOD regex
     */
    public static Pattern initVodUrlPattern() {
        // Matches the same way as the live app path pattern except for the /v/ segment, so groups
        // 5, 7, 9 and 11 carry the id, remaining path, query and fragment.
        switch (DEPLOY_PHASE) {
            case Alpha:
                return Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(alpha-tv)\\.kakao\\.com\\/v\\/(([^\\s/\\/]+)*)?\\/?([^#\\s\\?]*)(\\?([^#\\s]*))?(#(\\w*))?$", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
            case Sandbox:
                return Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(sandbox-tv)\\.kakao\\.com\\/v\\/(([^\\s/\\/]+)*)?\\/?([^#\\s\\?]*)(\\?([^#\\s]*))?(#(\\w*))?$", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
            case Beta:
                return Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(beta-tv)\\.kakao\\.com\\/v\\/(([^\\s/\\/]+)*)?\\/?([^#\\s\\?]*)(\\?([^#\\s]*))?(#(\\w*))?$", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
            case Real:
                return Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(web-tv|tv)\\.kakao\\.com\\/v\\/(([^\\s/\\/]+)*)?\\/?([^#\\s\\?]*)(\\?([^#\\s]*))?(#(\\w*))?$", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
            default:
                throw new IllegalStateException("VodUrlPattern Deploy phase init first!!!");
        }
    }
}
