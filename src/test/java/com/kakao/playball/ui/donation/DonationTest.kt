package com.kakao.playball.ui.donation

import androidx.lifecycle.SavedStateHandle
import app.donation.ui.DonationState
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import standin.ProgramRun
import standin.ProgramRun.component
import standin.ProgramRun.runUntil
import standin.server.StandInServer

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
            ProgramRun.startServer()
        }
    }

    @Test
    fun aDonationTakesCookiesFromTheBalanceAndOneOverTheBalanceIsRefused() {
        ProgramRun.signIn()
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
