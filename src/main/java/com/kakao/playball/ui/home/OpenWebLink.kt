/*
 * An action that opens url in WebActivity from a HomeFragment, with the header shown and no title;
 * of is a plain factory for the constructor.
 */
package com.kakao.playball.ui.home

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import bg.Action
import com.kakao.playball.ui.web.WebActivity
import he.HomeFragment

class OpenWebLink(private val url: String) : Action {

    companion object {
        fun of(url: String): OpenWebLink {
            return OpenWebLink(url)
        }
    }

    override suspend fun run(target: LifecycleOwner) {
        target as HomeFragment
        val intent = Intent(target.requireContext(), WebActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_USER_ACTION)
            putExtra("URL", url)
            // The cast selects the String overload of putExtra, which a bare null would leave
            // ambiguous.
            putExtra("TITLE", null as String?)
            putExtra("webview_mode", 1)
            putExtra("WEBVIEW_HEADER_VISIBLE", true)
        }
        target.startActivity(intent)
    }
}
