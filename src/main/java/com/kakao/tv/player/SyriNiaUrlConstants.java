package com.kakao.tv.player;

import java.util.regex.Pattern;

/**
 * The player's link patterns, read by SyriNiaLinkifyUtils. Same rules as the app's
 * com.kakao.playball.common.UrlConstants (real hosts): the app path is /v/{id} or /l/{id}, the PC
 * web path /channel/{channel}/cliplink/{id} or /channel/{channel}/livelink/{id}.
 */
public class SyriNiaUrlConstants {
    // VOD APP PATH
    public static final Pattern SYRINIA_VOD_URL_PATTERN = Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(web-tv|tv)\\.kakao\\.com\\/v\\/(([^\\s/\\/]+)*)?\\/?([^#\\s\\?]*)(\\?([^#\\s]*))?(#(\\w*))?$", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
    // VOD PC WEB
    public static final Pattern SYRINIA_VOD_PC_WEB_URL_PATTENR = Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(web-tv|tv)\\.kakao\\.com\\/channel\\/\\w+\\/cliplink\\/(\\w+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
    // LIVE APP PATH
    public static final Pattern SYRINIA_LIVE_URL_PATTERN = Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(web-tv|tv)\\.kakao\\.com\\/l\\/(([^\\s/\\/]+)*)?\\/?([^#\\s\\?]*)(\\?([^#\\s]*))?(#(\\w*))?$", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
    // LIVE PC WEB
    public static final Pattern SYRINIA_LIVE_PC_WEB_URL_PATTENR = Pattern.compile("\\b((http|https):\\/\\/)?(.*\\.)?(web-tv|tv)\\.kakao\\.com\\/channel\\/\\w+\\/livelink\\/(\\w+)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
}
