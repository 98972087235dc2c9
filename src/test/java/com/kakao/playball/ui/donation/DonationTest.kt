package com.kakao.playball.ui.donation

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.core.AppRootComponent
import app.donation.ui.DonationState
import com.kakao.playball.AppApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import standin.server.StandInServer
import java.util.concurrent.TimeUnit

/**
 * A donation with a message takes its cookies from the sender's wallet on the stand-in server and
 * is listed there; a donation larger than the wallet is refused, and the view model hands the
 * refusal to the page, which shows its charge prompt.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DonationTest {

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
    fun aDonationTakesCookiesFromTheBalanceAndOneOverTheBalanceIsRefused() {
        com.kakao.playball.preferences.AuthPref(RuntimeEnvironment.getApplication()).authToken().put("standin-token-1001")
        component().authPrefs.get().authStep().save(6)
        val store = StandInServer.start().store()
        val wallet = store.find("cookieWallets", "userId", 1001)
        val balance = wallet["charged"].asInt + wallet["plus"].asInt
        val donation = component().viewModelFactories[DonationViewModel::class.java.canonicalName]!!.get()
                .create(SavedStateHandle(mapOf("LINK_ID" to "102"))) as DonationViewModel

        donation.sendCookie("102", mapOf("message" to "great stream", "chargedCookieCount" to 10), 10)
        runUntil { store.where("cookieDonations") { it["message"].asString == "great stream" }.isNotEmpty() }
        assertEquals(balance - 10, wallet["charged"].asInt + wallet["plus"].asInt)

        donation.sendCookie("102", mapOf("message" to "too much", "chargedCookieCount" to balance), balance)
        runUntil { donation.actionEvents.value is DonationState.NotFoundPlusCookie }
        assertEquals(balance - 10, wallet["charged"].asInt + wallet["plus"].asInt)
    }
}
