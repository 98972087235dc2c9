package com.kakao.playball.ui.cookie

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kakao.playball.R
import com.kakao.playball.ui.cookie.history.CookieHistoryTabFragment
import com.kakao.playball.ui.cookie.history.charged.ChargedCookieAdapter
import com.kakao.playball.ui.cookie.history.received.ReceivedCookieAdapter
import com.kakao.playball.ui.cookie.history.used.UsedCookieAdapter
import com.kakao.playball.ui.cookie.my.MyCookieTabFragment
import com.kakao.playball.ui.home.HomeActivity
import com.kakao.playball.ui.splash.transparent.SplashTransparentActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import standin.ProgramRun
import standin.ProgramRun.runUntil
import standin.server.StandInServer

/**
 * The cookiebox deep link, while home runs, opens the cookie box on the tab its path names; the box
 * shows the user's balance, plus cookies and history from the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CookieBoxTest {
    @get:Rule
    val screens: TestRule = ProgramRun.closesScreens()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            ProgramRun.startServer()
        }
    }

    @Test
    fun theDeepLinkOpensTheBoxWithTheBalanceAndTheReceivedHistory() {
        val wallet = StandInServer.start().store().find("cookieWallets", "userId", 1001)
        val box = openBox("history/received")
        val total = (wallet["charged"].asInt + wallet["plus"].asInt).toString()
        runUntil { box.total() == total }

        runUntil { box.viewPagerCookieBox().currentItem == 1 }
        val history = box.findViewById<RecyclerView>(R.id.recycler_view_history)!!
        runUntil { history.adapter is ReceivedCookieAdapter && history.adapter!!.itemCount == 1 }
        // the sender and the live of the donation (my.json)
        assertEquals(listOf("Joon", "Sunday noodle soup, live"), rowTexts(history, 0))
    }

    /** The sent history names each donation's channel and live; a live that is gone shows its channel as removed. */
    @Test
    fun theSentHistoryNamesTheChannelAndTheLive() {
        val store = StandInServer.start().store()
        val sent = listOf(103, 999).mapIndexed { i, live ->
            JsonParser.parseString("""{"senderId": 1001, "receiverId": 1003, "liveLinkId": $live, "count": 10, "message": "",
                "createTime": "2026-12-1${2 + i} 20:00:00"}""").asJsonObject
        }
        sent.forEach { store.list("cookieDonations").add(it) }
        try {
            val box = openBox("history/used")
            val history = box.findViewById<RecyclerView>(R.id.recycler_view_history)!!
            runUntil { history.adapter is UsedCookieAdapter && history.adapter!!.itemCount >= 2 }
            val rows = (0 until history.adapter!!.itemCount).map { rowTexts(history, it) }
            assertTrue(listOf("Studio Nine Originals", "Nine o'clock news talk") in rows)
            assertTrue(listOf(box.getString(R.string.cookie_box_removed_channel), "") in rows)
        } finally {
            sent.forEach { store.remove("cookieDonations", it) }
        }
    }

    /** A charge whose cookies are all still in the wallet offers its cancel, and is cancelled from the charged history. */
    @Test
    fun aChargeIsCancelledFromTheChargedHistory() {
        val store = StandInServer.start().store()
        val wallet = store.find("cookieWallets", "userId", 1001)
        val charged = wallet["charged"].asInt
        val box = openBox("history/charged")
        val history = box.findViewById<RecyclerView>(R.id.recycler_view_history)!!
        runUntil { box.viewPagerCookieBox().currentItem == 1 && history.adapter is ChargedCookieAdapter && history.adapter!!.itemCount == 2 }
        runUntil { layOut(history); history.findViewHolderForAdapterPosition(0) != null }

        // the newest charge: 20 cookies, all of them cancelable
        val cancel = history.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.textCancel)!!
        assertEquals("20", history.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.textChargedCount)!!.text.toString())
        assertEquals(box.getString(R.string.cookie_box_charged_cookie_cancelable_count, "20"), cancel.text.toString())
        cancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ProgramRun.dialogOf(box)!!.findViewById<TextView>(R.id.text_dlg_positive)!!.performClick()
        runUntil { store.find("cookieCharges", "transactionId", 502).has("canceled") }
        assertEquals(charged - 20, wallet["charged"].asInt)
        runUntil { layOut(history); box.getString(R.string.cookie_box_charged_cookie_canceled) == cancel.text.toString() }
    }

    /** The new plus cookie button leads to the offer; receiving it adds its cookies to the wallet the box shows. */
    @Test
    fun aPlusCookieOnOfferIsReceivedAndTheBalanceShowsIt() {
        val store = StandInServer.start().store()
        val wallet = store.find("cookieWallets", "userId", 1001)
        val offer = store.find("plusCookies", "id", 302)
        val plus = wallet["plus"].asInt
        try {
            val box = openBox("my_cookie")
            // the user's plus cookie (my.json) is listed: the empty state's header and help lines are hidden, its row takes taps
            val tab = box.supportFragmentManager.fragments.filterIsInstance<MyCookieTabFragment>().single().requireView()
            val list = tab.findViewById<RecyclerView>(R.id.recycler_view)!!
            runUntil { list.findViewHolderForAdapterPosition(1) != null }
            listOf(R.id.header_view, R.id.text_help_title, R.id.text_help_content).forEach { assertFalse(tab.findViewById<View>(it)!!.isShown) }
            // scrolled to it, as a finger does where the header leaves it at the screen's edge
            list.scrollToPosition(1)
            runUntil { !list.isLayoutRequested }
            ProgramRun.assertTappable(list.findViewHolderForAdapterPosition(1)!!.itemView)
            val before = wallet["charged"].asInt + plus
            runUntil { box.total() == before.toString() }

            val newPlusCookie = box.header()!!.findViewById<FrameLayout>(R.id.button_new_plus_cookie)!!
            assertEquals(View.VISIBLE, newPlusCookie.visibility)
            newPlusCookie.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            runUntil { box.viewPagerCookieBox().currentItem == 2 }
            val offers = box.findViewById<RecyclerView>(R.id.recyclerViewPlusCookie)!!
            layOut(offers)
            runUntil { layOut(offers); offers.findViewHolderForAdapterPosition(0) != null }
            val row = offers.findViewHolderForAdapterPosition(0)!!.itemView
            // the offer of channel 3, which is on air
            assertEquals("LIVE Opening week gift", row.findViewById<TextView>(R.id.text_plus_cookie_name)!!.text.toString())
            row.findViewById<TextView>(R.id.text_receive)!!.performClick()
            runUntil { offer["status"].asString == "ACCEPTED" }
            assertEquals(plus + 10, wallet["plus"].asInt)

            // the dialog that tells of it, then the balance (the list reloads from the server
            // meanwhile, so its rows are not read here)
            runUntil { ProgramRun.dialogOf(box) != null }
            ProgramRun.dialogOf(box)!!.findViewById<TextView>(R.id.text_dlg_positive)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            runUntil { box.total() == (before + 10).toString() }
        } finally {
            offer.addProperty("status", "WAIT_ACCEPT")
            offer.remove("sendable")
            wallet.addProperty("plus", plus)
        }
    }

    /** The sent history's loading row under its rows: the list is told of it coming and going, as a next page loads and as the last one does. */
    @Test
    fun theListIsToldOfTheLoadingRowComingAndGoing() {
        val store = StandInServer.start().store()
        val sent = (10..34).map { m ->
            JsonParser.parseString("""{"senderId": 1001, "receiverId": 1003, "liveLinkId": 103, "count": 1, "message": "",
                "createTime": "2026-11-01 20:$m:00"}""").asJsonObject
        }
        sent.forEach { store.list("cookieDonations").add(it) }
        try {
            val box = openBox("history/used")
            val history = box.findViewById<RecyclerView>(R.id.recycler_view_history)!!
            runUntil { history.adapter is UsedCookieAdapter && history.adapter!!.itemCount == 20 }
            val adapter = history.adapter!!
            var told = adapter.itemCount
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += itemCount }
                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { told -= itemCount }
            })
            // as the history's data source reports a next page loading, then loaded with more to come
            val loading = box.supportFragmentManager.fragments.filterIsInstance<CookieHistoryTabFragment>().single().presenter.usedCookieLoadingModel
            loading.setShowFooterLoading(true)
            runUntil { adapter.itemCount == 21 }
            loading.setShowFooterLoading(false)
            runUntil { adapter.itemCount == 20 }
            assertEquals(20, told)
            // and a page loading that turns out the last
            loading.setShowFooterLoading(true)
            runUntil { adapter.itemCount == 21 }
            loading.setHasMore(false)
            loading.setShowFooterLoading(false)
            runUntil { adapter.itemCount == 20 }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(20, told)
        } finally {
            sent.forEach { store.remove("cookieDonations", it) }
        }
    }

    /** Made again (the phone turned), the box turns to the page its link names, the one the pager restored. */
    @Test
    fun theBoxMadeAgainTurnsToThePageItsLinkNames() {
        val box = openBox("history/used", recreate = true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, box.viewPagerCookieBox().currentItem)
        assertTrue(box.supportFragmentManager.fragments.filterIsInstance<CookieHistoryTabFragment>().single().isResumed)
    }

    /** Signed in, home running, the cookiebox link with this path: the box it opens. */
    private fun openBox(path: String, recreate: Boolean = false): CookieBoxActivity {
        ProgramRun.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(home.getString(R.string.syrinia_live_scheme) + "://cookiebox/$path"))
        Robolectric.buildActivity(SplashTransparentActivity::class.java, link).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(home.application).nextStartedActivity
        assertEquals(CookieBoxActivity::class.java.name, started.component!!.className)
        val box = Robolectric.buildActivity(CookieBoxActivity::class.java, started).setup()
        if (recreate) {
            shadowOf(Looper.getMainLooper()).idle()
            box.recreate()
        }
        return box.get()
    }

    /** Lays a list out as the screen would (the pages' placeholder layouts give it no height of its own). */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 320, 900)
    }

    /** A history row's channel (or member) and live texts. */
    private fun rowTexts(history: RecyclerView, position: Int): List<String> {
        runUntil { layOut(history); history.findViewHolderForAdapterPosition(position) != null }
        val row = history.findViewHolderForAdapterPosition(position)!!.itemView
        return listOf(R.id.textChannelName, R.id.textVideoName).map { row.findViewById<TextView>(it)!!.text.toString() }
    }

    /** The my cookie tab's header that shows: its list's while the user holds plus cookies, else the one over the empty list. */
    private fun CookieBoxActivity.header(): View? {
        val tab = supportFragmentManager.fragments.filterIsInstance<MyCookieTabFragment>().single().requireView()
        val list = tab.findViewById<RecyclerView>(R.id.recycler_view)!!
        if (list.visibility != View.VISIBLE) {
            return tab.findViewById(R.id.header_view)
        }
        layOut(list)
        return list.findViewHolderForAdapterPosition(0)?.itemView
    }

    private fun CookieBoxActivity.total(): String = header()?.findViewById<TextView>(R.id.textTotalCookieCount)?.text.toString()

    private fun CookieBoxActivity.viewPagerCookieBox() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPagerCookieBox)!!
}
