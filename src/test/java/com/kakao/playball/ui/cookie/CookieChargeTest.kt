package com.kakao.playball.ui.cookie

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import app.databinding.WebLayoutBinding
import app.util2.CookieNavigator
import com.google.gson.JsonParser
import com.kakao.playball.R
import com.kakao.playball.ui.home.HomeActivity
import okhttp3.Request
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

/**
 * Cookie charge opens the payment page; when the payment app comes back with a purchase result,
 * the screen loads the payment service's result, which the billing stand-in answers unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CookieChargeTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            ProgramRun.startServer()
        }
    }

    @Test
    fun chargeOpensThePaymentPageAndComesBackUnpaid() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val page = Fragment()
        home.supportFragmentManager.beginTransaction().add(page, "my").commitNow()
        CookieNavigator.openCookieCharge(page, 2000)
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(CookieChargeActivity::class.java.name, started.intent.component!!.className)

        val charge = Robolectric.buildActivity(CookieChargeActivity::class.java, started.intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val web = (charge.get().binding as WebLayoutBinding).webView
        assertEquals("https://tv.example/cookie/charge", shadowOf(web).lastLoadedUrl)

        // the payment app returns through its result host
        val host = charge.get().getString(R.string.payment_host_money_common_purchase_result)
        charge.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("payment://$host?channel_id=7&pay_id=9")))
        val result = shadowOf(web).lastLoadedUrl
        assertEquals("https://checkout.example/v1/kpg/$host?channel_id=7&pay_id=9", result)
        val answer = component().okHttpClient.get().newCall(Request.Builder().url(result).build()).execute().body!!.string()
        assertEquals("UNPAID", JsonParser.parseString(answer).asJsonObject["status"].asString)
    }
}
