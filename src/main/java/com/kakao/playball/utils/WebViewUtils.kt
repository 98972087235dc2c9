package com.kakao.playball.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.kakao.playball.common.config.HostConfig

import java.net.URISyntaxException

import timber.log.Timber

object WebViewUtils {

    /**
     * WebView 내에서 링크 클릭시 그 링크들이 앱 실행 스키마일 경우 처리해주지 않아
     * 직접 Activity를 실행해 주고 기존 WebView에서는 분기처리하는 역할을 한다.
     * URL이 앱 실행 스키마가 맞다면 true를 리턴 해주기 때문에
     * 기존 로직에서 별도 분기처리를 하면 된다.
     * @param activity
     * @param url
     * @return true - 앱 실행 및 URL 로드 중단 , false - URL 로드 진행
     */
    @JvmStatic
    fun checkUrlScheme(activity: Activity, url: String): Boolean {

        if (url.startsWith("intent:")) {
            try {
                // Adding BROWSABLE and clearing component and selector means the target is chosen
                // from the action, data and categories, not from a class named in the URL.
                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                val packageManager = activity.packageManager
                // With no package the thrown exception is caught below, so nothing launches but
                // the method still returns true.
                val pack = intent.`package` ?: throw NullPointerException()

                // If the package has no launch intent, its store page is opened instead.
                if (packageManager.getLaunchIntentForPackage(pack) != null) {
                    activity.startActivity(intent)
                } else {
                    val marketLaunch = Intent(Intent.ACTION_VIEW)
                    marketLaunch.data = Uri.parse("market://details?id=" + intent.`package`)
                    activity.startActivity(marketLaunch)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return true
        }

        if (url.startsWith("market://")) {
            try {
                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                if (intent != null) {
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    activity.startActivity(intent)
                }
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)
            }

            return true
        }

        // This check comes before the http test, so http and https links to this host go to the
        // authentication screen instead of loading.
        if (HostConfig.SYRINIA_ACCOUNT_HOST == Uri.parse(url).host) {
            NavigationUtils.goAuthenticationActivity(activity, 2002)

            return true
        }

        // ispmobile links are sent straight to an external handler; if none is installed the error
        // is only logged.
        if (url.startsWith("ispmobile://")) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)
            }

            return true
        }

        // Any remaining non-http scheme is handed to whatever app handles it; for kakaoplus with
        // no handler, the store listing for the package named below is opened.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            val uri = Uri.parse(url)
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = uri
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                if ("kakaoplus" == uri.scheme) {
                    IntentUtils.startGooglePlay(activity, "com.kakao.talk")
                }

                Timber.e(e)
            }

            return true
        }

        // Only plain http or https URLs reach here, so the WebView loads them itself.
        return false
    }
}
