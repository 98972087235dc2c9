/*
 * Turns an incoming custom-scheme Uri into the Intent that opens the matching screen. The host
 * decides both the target and the extras: when isRunningHome is true the target is the final
 * screen (HomeActivity, CookieBoxActivity or WebViewActivity2), otherwise SplashActivity, which
 * receives the same extras. Most branches put a TYPE extra plus values read from query parameters
 * or the path. A foreign scheme or an unmatched host returns a bare SplashActivity intent. All
 * results end with CLEAR_TOP and SINGLE_TOP set.
 */
package com.kakao.playball.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.google.common.base.Optional
import com.kakao.playball.R
import com.kakao.playball.ui.cookie.CookieBoxActivity
import com.kakao.playball.ui.home.HomeActivity
import com.kakao.playball.ui.splash.SplashActivity
import com.kakao.playball.ui.web.WebViewActivity2

import java.net.URLDecoder
import java.util.regex.Pattern

import org.apache.commons.lang3.StringUtils

object SyriNiaLiveSchemeHelper {

    fun getParsingUri(context: Context, uri: Uri, isRunningHome: Boolean, extra: Bundle?): Intent {
        val scheme = uri.scheme
        val host = uri.host
        val path = uri.path
        // Default result, kept with no extras when the scheme is foreign or no host branch
        // matches.
        var intent = Intent(context, SplashActivity::class.java)

        // scheme가 맞지 않다면,
        if (scheme != context.getString(R.string.syrinia_live_scheme)) {
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        // Live 플레이트
        else if (host == context.getString(R.string.syrinia_live_scheme_host_live)) {
            intent = if (isRunningHome) Intent(context, HomeActivity::class.java) else Intent(context, SplashActivity::class.java)

            val linkId = uri.getQueryParameter("liveLinkId")
            val profile = uri.getQueryParameter("profile")
            val from = uri.getQueryParameter("from")


            // Extras are added only when a link id is present; without one the intent opens the
            // target with no TYPE.
            if (!StringUtils.isEmpty(linkId)) {
                intent.putExtra("TYPE", "live")
                intent.putExtra("link_Id", linkId)

                if (!StringUtils.isEmpty(profile)) {
                    intent.putExtra("profile", profile)
                }

                // A missing or empty from is replaced by a fixed default source label.
                if (StringUtils.isEmpty(from)) {
                    intent.putExtra("from", "SyriNia_Live_App_Android")
                } else {
                    intent.putExtra("from", from)
                }
            }
        }
        // Clip 플레이트
        else if (host == context.getString(R.string.syrinia_live_scheme_host_clip)) {
            intent = if (isRunningHome) Intent(context, HomeActivity::class.java) else Intent(context, SplashActivity::class.java)

            val linkId = uri.getQueryParameter("clipLinkId")
            val profile = uri.getQueryParameter("profile")
            val from = uri.getQueryParameter("from")

            if (!StringUtils.isEmpty(linkId)) {
                intent.putExtra("TYPE", "clip")
                intent.putExtra("link_Id", linkId)


                if (!StringUtils.isEmpty(profile)) {
                    intent.putExtra("profile", profile)
                }

                if (StringUtils.isEmpty(from)) {
                    intent.putExtra("from", "SyriNia_Live_App_Android")
                } else {
                    intent.putExtra("from", from)
                }
            }
        } // "SyriNia Live Main" 앱 실행
        else if (host == context.getString(R.string.syrinia_live_host_home)) {
            // The path with its leading slash removed becomes TAB, e.g. "/popular" gives
            // "popular"; a missing path gives a null TAB.
            val tab = uri.path
            intent = if (isRunningHome) Intent(context, HomeActivity::class.java) else Intent(context, SplashActivity::class.java)

            intent.putExtra("TYPE", "home")
            intent.putExtra("TAB", tab?.removePrefix("/"))
        } // 채널 홈 플레이트
        else if (host == context.getString(R.string.syrinia_live_host_channel)) {
            val channelId = uri.getQueryParameter("channelId")
            val from = uri.getQueryParameter("from")
            intent = if (isRunningHome) Intent(context, HomeActivity::class.java) else Intent(context, SplashActivity::class.java)

            // isNumeric accepts digits only, so "-5" or "12a" add no extras; a digit string beyond
            // the Long range would make toLong throw.
            if (!StringUtils.isEmpty(channelId) && StringUtils.isNumeric(channelId)) {
                intent.putExtra("TYPE", "channelHome")
                intent.putExtra("CHANNEL_ID", channelId?.toLong())
                // A missing from is stored as an empty string instead of null.
                intent.putExtra("from", Optional.fromNullable(from).or(""))
            }

        } // Searchresults
        else if (host == context.getString(R.string.syrinia_live_host_searchresult)) {
            // getQueryParameter already decodes once, so this second decode handles double-encoded
            // text, e.g. "a%2520b" becomes "a%20b" and then "a b"; malformed escapes make decode
            // throw, and the raw value is kept.
            val rawQuery = uri.getQueryParameter("query") ?: ""
            val query = try {
                URLDecoder.decode(rawQuery, "UTF-8")
            } catch (e: IllegalArgumentException) {
                rawQuery
            }
            intent = if (isRunningHome) Intent(context, HomeActivity::class.java) else Intent(context, SplashActivity::class.java)

            intent.putExtra("TYPE", "searchresults")
            intent.putExtra("SEARCH_KEYWORD", query)

        } // 쿠키박스 플레이트
        else if (host == context.getString(R.string.syrinia_live_host_cookiebox)) {
            intent = if (isRunningHome) Intent(context, CookieBoxActivity::class.java) else Intent(context, SplashActivity::class.java)

            intent.putExtra("TYPE", "cookiebox")
            // PATH keeps the full path including its leading slash, unlike TAB above.
            intent.putExtra("PATH", path)

        } // 웹화면 띄우기 플레이트
        else if (host == context.getString(R.string.syrinia_live_host_web)) {
            var link: String
            val rawLink = uri.getQueryParameter("link") ?: ""
            link = try {
                URLDecoder.decode(rawLink, "UTF-8")
            } catch (e: IllegalArgumentException) {
                rawLink
            }

            link = if (Pattern.matches("^(http|https)://.*", link)) link else "http://" + link

            intent = if (isRunningHome) Intent(context, WebViewActivity2::class.java) else Intent(context, SplashActivity::class.java)
            intent.putExtra("TYPE", "web")
            intent.putExtra("URL", link)

        }  // 채널구독 플레이트
        else if (host == context.getString(R.string.syrinia_live_host_channelsubscribe)) {
            intent = if (isRunningHome) Intent(context, HomeActivity::class.java) else Intent(context, SplashActivity::class.java)
            // No TYPE is set here; the only extras are whatever the caller's bundle holds.
            if (extra != null) intent.putExtras(extra)
        }
        // Assigning flags replaces any set earlier, so an existing instance of the target on the
        // back stack is brought forward instead of being stacked again.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP
        return intent
    }
}
