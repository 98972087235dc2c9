package com.kakao.playball.ui.my

import android.content.pm.ServiceInfo
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.alarm.coroutine.AlarmFragment
import app.alarm.coroutine.AlarmItem
import app.alarm.coroutine.AlarmViewHolder
import app.databinding.EditAlarmBinding
import app.databinding.MyFragmentBinding
import app.edit.coroutine.EditAlarmAdapter
import app.edit.coroutine.EditAlarmFragment
import app.ui.dialog.MessageDialog
import app.ui.my.MyFragment
import app.auth.ui.ProfileEditFragment
import app.databinding.ProfileEditBinding
import app.databinding.WebLayoutBinding
import app.util.FormatUtils
import app.util.NetworkStateMonitor
import android.content.Intent
import android.net.Uri
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.kakao.playball.ui.cookie.CookieChargeActivity
import com.kakao.playball.ui.web.WebActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.google.firebase.FirebaseApp
import com.google.gson.JsonObject
import com.kakao.playball.R
import com.kakao.playball.ui.home.HomeActivity
import com.kakao.playball.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import standin.ProgramRun
import standin.ProgramRun.component
import standin.ProgramRun.runUntil
import standin.server.StandInServer
import java.util.concurrent.TimeUnit

/**
 * My page, opened from the home toolbar, shows the signed-in user and the cookie balance from the
 * stand-in server and the alarm list's two tabs (subscribed channels, talk channels); its settings
 * button opens the settings; the alarm edit screen turns an alarm off and deletes subscriptions on
 * the server.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MyPageTest {
    @get:Rule
    val screens: TestRule = ProgramRun.closesScreens()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            ProgramRun.startServer()
        }
    }

    private fun signIn() {
        ProgramRun.signIn()
        // on a phone the push library's merged manifest entries and init provider do this
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) {
            shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
                packageName = app.packageName
                name = "com.google.firebase.components.ComponentDiscoveryService"
                metaData = Bundle().apply {
                    for (registrar in listOf("iid.Registrar", "installations.FirebaseInstallationsRegistrar")) {
                        putString("com.google.firebase.components:com.google.firebase.$registrar",
                                "com.google.firebase.components.ComponentRegistrar")
                    }
                }
            })
            FirebaseApp.initializeApp(app)
        }
    }

    /** Home, its toolbar's "my" item, and the My page it starts. */
    private fun openMyPage(turned: Boolean = false): Pair<MyActivity, MyFragment> {
        signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.toolbar.menu.performIdentifierAction(R.id.action_my, 0))
        val started = shadowOf(home).nextStartedActivity
        assertEquals(MyActivity::class.java.name, started.component!!.className)
        val controller = Robolectric.buildActivity(MyActivity::class.java, started).setup()
        shadowOf(Looper.getMainLooper()).idle()
        if (turned) {
            // made again, as when the phone turns
            controller.recreate()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val activity = controller.get()
        return activity to activity.supportFragmentManager.findFragmentByTag("FRAGMENT_STACK_MY") as MyFragment
    }

    @Test
    fun theHomeToolbarOpensMyPageWithTheUserTheBalanceAndTheAlarms() {
        val (activity, my) = openMyPage()
        val binding = my.binding as MyFragmentBinding
        runUntil { binding.titleText.text.toString() == "Mina" }
        val wallet = StandInServer.start().store().find("cookieWallets", "userId", 1001)
        runUntil { binding.countText.text.toString() == FormatUtils.formatInt(wallet["charged"].asInt) }

        // the TV alarm tab lists the header and the user's two subscribed channels, the talk
        // channel tab the header and the one talk channel the user added (my.json)
        assertEquals(2, my.getPagerAdapter().count)
        val alarms = my.getPagerAdapter().getItem(0) as AlarmFragment
        runUntil { alarms.isAdded && alarms.adapter.itemCount == 3 }
        // the list shows, not the empty message over it; a row lays its channel's name beside its picture
        assertFalse(alarms.binding.emptyText.isShown)
        runUntil { alarms.binding.recyclerView.findViewHolderForAdapterPosition(1) != null }
        val row = (alarms.binding.recyclerView.findViewHolderForAdapterPosition(1) as AlarmViewHolder.ChannelViewHolder).binding
        val (thumb, name) = listOf(row.closeButton, row.timeText).map { Rect().apply { it.getGlobalVisibleRect(this) } }
        assertTrue("$thumb $name", name.left >= thumb.right && name.top < thumb.bottom && name.bottom > thumb.top)
        val talk = my.getPagerAdapter().getItem(1) as AlarmFragment
        runUntil { talk.isAdded && talk.adapter.itemCount == 2 }
        assertEquals("@studionine", (talk.adapter.items[1] as AlarmItem.ChannelItem).talkChannelUuid)

        ProgramRun.assertTappable(binding.buttonSetting)
        binding.buttonSetting.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    /** Scrolled to its end, the subscribed channels' list adds the next page once, below the first. */
    @Test
    fun theAlarmListPagesOnWithoutRepeatingItsFirstPage() {
        val store = StandInServer.start().store()
        val added = mutableListOf<Pair<String, JsonObject>>()
        try {
            // 21 more subscribed channels, so the list (20 a page) has a second page
            for (i in 1..21) {
                val channel = store.add("channels", store.find("channels", "id", 2).deepCopy().apply { addProperty("name", "Channel $i") })
                val subscription = store.add("subscriptions", JsonObject().apply {
                    addProperty("userId", 1001); addProperty("channelId", channel["id"].asLong); addProperty("setAlarm", true)
                })
                added += "channels" to channel
                added += "subscriptions" to subscription
            }
            val subscribed = store.where("subscriptions") { it["userId"].asLong == 1001L }.size
            val (_, my) = openMyPage()
            val alarms = my.getPagerAdapter().getItem(0) as AlarmFragment
            runUntil { alarms.isAdded && alarms.adapter.itemCount == 22 }
            alarms.binding.recyclerView.scrollToPosition(21)
            runUntil { alarms.adapter.itemCount > 22 }
            val channels = alarms.adapter.items.filterIsInstance<AlarmItem.ChannelItem>().map { it.channelId }
            assertEquals(subscribed + 1, alarms.adapter.itemCount)
            assertEquals(subscribed, channels.distinct().size)
        } finally {
            for ((table, record) in added) {
                store.remove(table, record)
            }
        }
    }

    /** My page made again (the phone turned): a tap on a live alarm opens that live, once, from the new page. */
    @Test
    fun afterTurningThePhoneALiveAlarmOpensItsLive() {
        val (activity, my) = openMyPage(turned = true)
        val alarms = my.getPagerAdapter().getItem(0) as AlarmFragment
        runUntil { alarms.isAdded && alarms.adapter.itemCount == 3 }
        runUntil { alarms.binding.recyclerView.findViewHolderForAdapterPosition(1) != null }
        assertTrue((alarms.adapter.items[1] as AlarmItem.ChannelItem).live)
        while (shadowOf(activity).nextStartedActivity != null) {
        }
        alarms.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        runUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, started.component!!.className)
        assertEquals("live", started.getStringExtra("TYPE"))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun editAlarmsTurnsAnAlarmOffAndDeletesTheSubscriptionsOnTheServer() {
        val store = StandInServer.start().store()
        val mine = { store.where("subscriptions") { it["userId"].asLong == 1001L } }
        val seeded = mine().map(JsonObject::deepCopy)
        try {
            val (activity, my) = openMyPage()
            val alarms = my.getPagerAdapter().getItem(0) as AlarmFragment
            runUntil { alarms.isAdded && alarms.adapter.itemCount == 3 }
        // the list shows, not the empty message over it
        assertFalse(alarms.binding.emptyText.isShown)
            // the TV tab's header's Edit opens the edit screen over the page
            runUntil { alarms.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
            val editButton = (alarms.binding.recyclerView.findViewHolderForAdapterPosition(0) as AlarmViewHolder.HeaderViewHolder).binding.titleText
            val openEdit = {
                ProgramRun.assertTappable(editButton)
                editButton.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                activity.supportFragmentManager.fragments.filterIsInstance<EditAlarmFragment>().single()
            }
            // the edit lies over the page and takes its taps: one at the top of the page's settings
            // button, above the edit's toolbar where the edit shows no button, opens nothing; the
            // edit's toolbar's back button closes it
            val over = openEdit()
            while (shadowOf(activity).nextStartedActivity != null) {
            }
            tap(activity, (my.binding as MyFragmentBinding).buttonSetting, 2f)
            assertNull(shadowOf(activity).nextStartedActivity)
            val back = ProgramRun.navigationButton((over.binding as EditAlarmBinding).toolbar)
            ProgramRun.assertTappable(back)
            back.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(over.isAdded)
            val edit = openEdit()
            val list = (edit.binding as EditAlarmBinding).recyclerView
            runUntil { edit.adapter.itemCount == 3 && list.findViewHolderForAdapterPosition(1) != null }

            val first = edit.adapter.subscriptions[0]
            val row = { i: Int -> list.findViewHolderForAdapterPosition(i) as EditAlarmAdapter.ChannelViewHolder }
            // a row lays its title beside its picture, not over or under it
            val (thumb, title) = listOf(row(1).binding.frameThumb, row(1).binding.textChannelTitle)
                    .map { Rect().apply { it.getGlobalVisibleRect(this) } }
            assertTrue("$thumb $title", title.left >= thumb.right && title.top < thumb.bottom && title.bottom > thumb.top)
            val wasOn = row(1).binding.btnAlarmCheck.isSelected
            ProgramRun.assertTappable(row(1).binding.btnAlarmCheck)
            row(1).binding.btnAlarmCheck.performClick()
            runUntil { store.find("subscriptions", "channelId", first.channel!!.id)["setAlarm"].asBoolean == !wasOn }

            for (i in 0 until 2) {
                // past the row buttons' click debounce
                shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
                ProgramRun.assertTappable(row(1).binding.btnDelete)
                row(1).binding.btnDelete.performClick()
                (ProgramRun.dialogOf(activity) as MessageDialog).binding.positiveText.performClick()
                runUntil { mine().size == 1 - i && edit.adapter.subscriptions.size == 1 - i }
            }
            // with none left the edit screen closes and the alarm tab shows its empty state
            runUntil { !edit.isAdded }
            runUntil { alarms.binding.recyclerView.visibility == View.GONE }
            assertEquals(activity.getString(R.string.subscription_no_item_label), alarms.binding.emptyText.text.toString())
            assertTrue(alarms.binding.emptyText.isShown)
        } finally {
            mine().forEach { store.remove("subscriptions", it) }
            seeded.forEach { store.list("subscriptions").add(it) }
        }
    }

    /**
     * An unverified user's broadcast button opens the identity page that the server's answer names;
     * once the page has verified the user it returns, and the broadcast goes on to its TTS check.
     */
    @Test
    fun theBroadcastButtonOfAnUnverifiedUserOpensTheIdentityPage() {
        val verified = StandInServer.start().store().find("authData", "name", "identityVerified")["value"].asJsonArray
        // the user has not verified yet (auth.json has them verified; other tests may add them again)
        while (verified.remove(JsonPrimitive(1001))) {
        }
        val (activity, my) = openMyPage()
        NetworkStateMonitor.currentNetworkType = NetworkStateMonitor.NetworkType.WIFI
        (my.binding as MyFragmentBinding).buttonBroadcast.performClick()
        val seen = ArrayList<Intent>()
        runUntil {
            shadowOf(activity).nextStartedActivityForResult?.let { seen.add(it.intent) }
            seen.any { it.component?.className == WebActivity::class.java.name }
        }
        val check = seen.first { it.component?.className == WebActivity::class.java.name }
        assertTrue(check.getStringExtra("URL")!!.startsWith("https://app.example/identity/check?id="))

        // the web screen loads the page, which names the address the screen waits for
        val web = Robolectric.buildActivity(WebActivity::class.java, check).setup().get()
        val view = shadowOf((web.binding as WebLayoutBinding).webView)
        runUntil { view.lastLoadedUrl != null }
        val page = http(view.lastLoadedUrl, null)
        // the user verifies: the page's form posts, and the page goes on to that address
        val action = Regex("action=\"([^\"]+)\"").find(page)!!.groupValues[1].replace("&amp;", "&")
        val next = Regex("url=([^\"]+)\"").find(http("https://app.example$action", ""))!!.groupValues[1]
        assertTrue(JsonPrimitive(1001) in verified)
        view.webViewClient.shouldOverrideUrlLoading((web.binding as WebLayoutBinding).webView, next)
        assertTrue(web.isFinishing)
        shadowOf(activity).receiveResult(check, shadowOf(web).resultCode, null)
        assertEquals("android.speech.tts.engine.CHECK_TTS_DATA", shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    /** My page's charge button opens the payment page; the payment app's return reaches that screen, whose result is unpaid. */
    @Test
    fun aPaymentReturnReachesTheChargeScreenAndAnswersUnpaid() {
        val (activity, my) = openMyPage()
        val chargeButton = (my.binding as MyFragmentBinding).buttonCookieCharge
        assertTrue(chargeButton.width > 0 && chargeButton.height > 0)
        chargeButton.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(CookieChargeActivity::class.java.name, started.component!!.className)
        val charge = Robolectric.buildActivity(CookieChargeActivity::class.java, started).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val web = (charge.get().binding as WebLayoutBinding).webView
        assertEquals("https://tv.example/cookie/charge", shadowOf(web).lastLoadedUrl)

        // the payment app comes back through its result host, which the manifest gives to the charge screen
        val host = charge.get().getString(R.string.payment_host_money_common_purchase_result)
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(charge.get().getString(R.string.syrinia_live_scheme) + "://$host?channel_id=7&pay_id=9")).addCategory(Intent.CATEGORY_BROWSABLE)
        val handlers = activity.packageManager.queryIntentActivities(back, 0).map { it.activityInfo.name }
        assertEquals(listOf(CookieChargeActivity::class.java.name), handlers)
        charge.newIntent(back)
        val result = shadowOf(web).lastLoadedUrl
        assertEquals("https://checkout.example/v1/kpg/$host?channel_id=7&pay_id=9", result)
        assertEquals("UNPAID", JsonParser.parseString(http(result, null)).asJsonObject["status"].asString)
    }

    /** The profile edit from My page lies over it and takes its taps; a nickname another user has, or one too short, is refused, and the field says which. */
    @Test
    fun aNicknameAnotherUserHasIsRefused() {
        val (activity, my) = openMyPage()
        val binding = my.binding as MyFragmentBinding
        runUntil { binding.titleText.text.toString() == "Mina" }
        val edit = openProfileEdit(activity, binding)
        val form = edit.binding as ProfileEditBinding
        runUntil { form.nameInput.text.toString() == "Mina" }
        ProgramRun.assertTappable(form.nameInput)
        // a tap where the edit shows nothing stays on it: My page's name under it (which opens the channel) takes none
        while (shadowOf(activity).nextStartedActivity != null) {
        }
        tap(activity, binding.titleText)
        assertNull(shadowOf(activity).nextStartedActivity)
        form.nameInput.setText("joon")
        assertTrue(form.toolbar.menu.performIdentifierAction(R.id.action_save, 0))
        runUntil { activity.getString(R.string.profile_edit_nickname_already_exist) == form.cancelText.text.toString() }
        assertEquals("Mina", StandInServer.start().store().find("users", "id", 1001)["name"].asString)
        // one the server finds too short: the field shows the code's own message
        form.nameInput.setText("a")
        assertTrue(form.toolbar.menu.performIdentifierAction(R.id.action_save, 0))
        runUntil { activity.getString(R.string.profile_edit_nickname_short) == form.cancelText.text.toString() }
    }

    /** The profile edit's spinner, shown while it loads the user, goes once the user is in. */
    @Test
    fun theProfileEditHidesItsSpinnerOnceTheUserIsLoaded() {
        val (activity, my) = openMyPage()
        val binding = my.binding as MyFragmentBinding
        runUntil { binding.titleText.text.toString() == "Mina" }
        val edit = openProfileEdit(activity, binding)
        runUntil { (edit.binding as ProfileEditBinding).nameInput.text.toString() == "Mina" }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(edit.loadingDialog.isShowing)
    }

    /** A finger's tap on the window over the view (mid-width, dy below its top; its centre by default): it reaches whatever lies over the view there. */
    /** The profile edit from My page's edit button, online (offline, the edit shows an alert instead), past its notice. */
    private fun openProfileEdit(activity: MyActivity, binding: MyFragmentBinding): ProfileEditFragment {
        NetworkStateMonitor.currentNetworkType = NetworkStateMonitor.NetworkType.WIFI
        binding.profileUserEditView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ProgramRun.dialogOf(activity) as MessageDialog).binding.positiveText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("FRAGMENT_STACK_SETTING_PROFILE") as ProfileEditFragment
    }

    private fun tap(activity: MyActivity, view: View, dy: Float = view.height / 2f) {
        val window = activity.window.decorView
        val at = IntArray(2)
        view.getLocationInWindow(at)
        val x = at[0] + view.width / 2f
        val y = at[1] + dy
        val now = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A GET (or, with a body, a form POST) through the app's own HTTP client, as its web view would send it. */
    private fun http(url: String, form: String?): String {
        val request = Request.Builder().url(url)
        if (form != null) {
            request.post(form.toRequestBody("application/x-www-form-urlencoded".toMediaType()))
        }
        return component().okHttpClient.get().newCall(request.build()).execute().body!!.string()
    }
}
