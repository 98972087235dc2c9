package com.kakao.playball.ui.cookie

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.AppRootComponent
import com.kakao.playball.AppApplication
import com.kakao.playball.R
import com.kakao.playball.ui.cookie.history.received.ReceivedCookieAdapter
import com.kakao.playball.ui.home.HomeActivity
import com.kakao.playball.ui.splash.transparent.SplashTransparentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import standin.server.StandInServer
import java.util.concurrent.TimeUnit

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
            StandInServer.start()
            for (i in 0 until 150) {
                try {
                    java.net.InetAddress.getByName("app-tv.example")
                    break
                } catch (e: java.net.UnknownHostException) {
                    Thread.sleep(100)
                }
            }
        }
    }

    private fun component() = (RuntimeEnvironment.getApplication() as AppApplication).generatedComponent() as AppRootComponent

    private fun runUntil(condition: () -> Boolean) {
        for (i in 0 until 100) {
            if (condition()) break
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun theDeepLinkOpensTheBoxWithTheBalanceAndTheReceivedHistory() {
        // signed in as user 1001, as a login leaves it
        val authPref = com.kakao.playball.preferences.AuthPref(RuntimeEnvironment.getApplication())
        authPref.authToken().put("standin-token-1001")
        authPref.userId().put(1001L)
        component().authPrefs.get().authStep().save(6)
        val wallet = StandInServer.start().store().find("cookieWallets", "userId", 1001)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("playball://cookiebox/history/received"))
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
