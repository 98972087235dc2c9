package com.kakao.playball.ui.cookie

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kakao.playball.R
import com.kakao.playball.ui.cookie.history.received.ReceivedCookieAdapter
import com.kakao.playball.ui.home.HomeActivity
import com.kakao.playball.ui.splash.transparent.SplashTransparentActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import standin.ProgramRun
import standin.ProgramRun.component
import standin.ProgramRun.runUntil
import standin.server.StandInServer

/**
 * The cookiebox deep link, while home runs, opens the cookie box on the tab its path names; the box
 * shows the user's balance and history from the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CookieBoxTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            ProgramRun.startServer()
        }
    }

    @Test
    fun theDeepLinkOpensTheBoxWithTheBalanceAndTheReceivedHistory() {
        ProgramRun.signIn()
        val wallet = StandInServer.start().store().find("cookieWallets", "userId", 1001)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        val link = Intent(Intent.ACTION_VIEW, Uri.parse(home.getString(R.string.syrinia_live_scheme) + "://cookiebox/history/received"))
        Robolectric.buildActivity(SplashTransparentActivity::class.java, link).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(home.application).nextStartedActivity
        assertEquals(CookieBoxActivity::class.java.name, started.component!!.className)

        val box = Robolectric.buildActivity(CookieBoxActivity::class.java, started).setup().get()
        val total = (wallet["charged"].asInt + wallet["plus"].asInt).toString()
        runUntil { box.findViewById<TextView>(R.id.textTotalCookieCount)?.text.toString() == total }

        runUntil { box.viewPagerCookieBox().currentItem == 1 }
        val history = box.findViewById<RecyclerView>(R.id.recycler_view_history)!!
        runUntil { history.adapter is ReceivedCookieAdapter && history.adapter!!.itemCount == 1 }
    }

    private fun CookieBoxActivity.viewPagerCookieBox() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPagerCookieBox)!!
}
