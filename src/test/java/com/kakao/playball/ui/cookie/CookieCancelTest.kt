package com.kakao.playball.ui.cookie

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kakao.playball.R
import com.kakao.playball.ui.cookie.history.charged.ChargedCookieAdapter
import com.kakao.playball.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import standin.ProgramRun
import standin.ProgramRun.runUntil
import standin.server.StandInServer

/**
 * The cookie box, opened on its charged history, cancels a charge on the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CookieCancelTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            ProgramRun.startServer()
        }
    }

    /** A charge whose cookies are all still in the wallet is cancelled from the charged history. */
    @Test
    fun aChargeIsCancelledFromTheChargedHistory() {
        ProgramRun.signIn()
        val store = StandInServer.start().store()
        val wallet = store.find("cookieWallets", "userId", 1001)
        val charged = wallet["charged"].asInt
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        com.kakao.playball.utils.NavigationUtils.goCookieBoxActivity(home, android.os.Bundle().apply { putString("PATH", "/history/charged") })
        val box = Robolectric.buildActivity(CookieBoxActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val history = box.findViewById<RecyclerView>(R.id.recycler_view_history)!!
        runUntil { box.viewPagerCookieBox().currentItem == 1 && history.adapter is ChargedCookieAdapter && history.adapter!!.itemCount == 2 }
        // the list lays out its rows (the placeholder page layout gives it no height of its own)
        history.measure(android.view.View.MeasureSpec.makeMeasureSpec(320, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(470, android.view.View.MeasureSpec.EXACTLY))
        history.layout(0, 0, 320, 470)
        runUntil { history.findViewHolderForAdapterPosition(0) != null }

        // the newest charge: 20 cookies
        history.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.textCancel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.text_dlg_positive)!!.performClick()
        runUntil { store.find("cookieCharges", "transactionId", 502).has("canceled") }
        assertEquals(charged - 20, wallet["charged"].asInt)
    }

    private fun CookieBoxActivity.viewPagerCookieBox() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPagerCookieBox)!!
}
