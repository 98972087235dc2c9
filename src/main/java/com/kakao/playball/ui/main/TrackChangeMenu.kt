/*
 * Sends a tracking event for the bottom navigation item with the given view id, each of home, live
 * and search with its own label and key. Any other id sends nothing.
 */
package com.kakao.playball.ui.main

import androidx.lifecycle.z_2
import command.Action
import com.kakao.playball.R

class TrackChangeMenu(private val id: Int) : Action
{
    override suspend fun execute(owner: z_2)
    {
        val activity = owner as MainActivity
        when (id)
        {
            R.id.btmNavigationHome   -> activity.trackEvent("홈", "home")
            R.id.btmNavigationLive   -> activity.trackEvent("라이브", "liveonair")
            R.id.btmNavigationSearch -> activity.trackEvent("검색", "search_btn")
        }
    }
}
