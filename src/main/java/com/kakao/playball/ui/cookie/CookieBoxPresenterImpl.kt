/*
 * Reads the "PATH" extra from an intent, splits it on slashes into non-empty words, and passes the
 * first two words to the view's bindTab. It also answers the activity's login check through
 * AuthPref. Its lifecycle callbacks are all empty.
 */
package com.kakao.playball.ui.cookie

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.kakao.playball.mvp.presenter.ActivityPresenter
import com.kakao.playball.preferences.AuthPref

import org.apache.commons.lang3.StringUtils

class CookieBoxPresenterImpl(val activity: AppCompatActivity,
                             val authPref: AuthPref): ActivityPresenter<CookieBoxView>() {

    override fun onCreate(savedInstanceState: Bundle?) { }

    override fun onStart() { }

    override fun onResume() { }

    override fun onPause() { }

    override fun onStop() { }

    override fun onDestroy() { }

    private fun tabProcess(extraParams: List<String>) {
        // No words means no tab change.
        if (extraParams.isEmpty()) {
            return;
        }
        var firstTap = extraParams.get(0)
        // A missing second word becomes an empty string, which makes bindTab take its default
        // child.
        var secondTap: String = ""
        if (extraParams.size > 1) {
            secondTap = extraParams.get(1)
        }
        // Nothing happens when no view is bound.
        view?.bindTab(firstTap, secondTap)
    }

    /**
     * Example: PATH "/history/used/" splits into "", "history", "used", ""; the empty parts are
     * dropped, giving bindTab("history", "used"). Missing extras or an empty PATH return without
     * calling the view.
     */
    fun handleIntent(intent: Intent) {
        val args = intent.extras
        if (args == null) {
            return
        }

        val path = args.getString("PATH", "")
        if(!StringUtils.isEmpty(path)) {
            var extraParams = ArrayList<String>()
            val datas = path.split("/")
            datas.forEach {
                if (StringUtils.isNotEmpty(it)) {
                    extraParams.add(it)
                }
            }
            tabProcess(extraParams)
        }
    }

    fun isAuthorized(): Boolean = authPref.isAuthorized()
}
