package com.kakao.playball.ui.my

import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import app.alarm.coroutine.AlarmFragment
import app.alarm.coroutine.AlarmItem
import app.databinding.EditAlarmBinding
import app.databinding.MyFragmentBinding
import app.edit.coroutine.EditAlarmAdapter
import app.edit.coroutine.EditAlarmFragment
import app.ui.dialog.MessageDialog
import app.ui.my.MyFragment
import app.util2.FormatUtils
import com.google.firebase.FirebaseApp
import com.google.gson.JsonObject
import com.kakao.playball.R
import com.kakao.playball.ui.home.HomeActivity
import com.kakao.playball.ui.setting.SettingActivity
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
import org.robolectric.shadows.ShadowDialog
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
    private fun openMyPage(): Pair<MyActivity, MyFragment> {
        signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.toolbar.menu.performIdentifierAction(R.id.action_my, 0))
        val started = shadowOf(home).nextStartedActivity
        assertEquals(MyActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(MyActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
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
        val talk = my.getPagerAdapter().getItem(1) as AlarmFragment
        runUntil { talk.isAdded && talk.adapter.itemCount == 2 }
        assertEquals("@studionine", (talk.adapter.items[1] as AlarmItem.ChannelItem).talkChannelUuid)

        binding.buttonSetting.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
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
            // the TV tab's header opens the edit screen over the page
            alarms.onHeaderClick(alarms.adapter.items[0] as AlarmItem.HeaderItem)
            shadowOf(Looper.getMainLooper()).idle()
            val edit = activity.supportFragmentManager.fragments.filterIsInstance<EditAlarmFragment>().single()
            val list = (edit.binding as EditAlarmBinding).recyclerView
            runUntil { edit.adapter.itemCount == 3 }
            list.measure(1080, 1920)
            list.layout(0, 0, 1080, 1920)

            val first = edit.adapter.subscriptions[0]
            val row = { i: Int -> list.findViewHolderForAdapterPosition(i) as EditAlarmAdapter.ChannelViewHolder }
            val wasOn = row(1).binding.btnAlarmCheck.isSelected
            row(1).binding.btnAlarmCheck.performClick()
            runUntil { store.find("subscriptions", "channelId", first.channel!!.id)["setAlarm"].asBoolean == !wasOn }

            for (i in 0 until 2) {
                // past the row buttons' click debounce
                shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
                list.measure(1080, 1920)
                list.layout(0, 0, 1080, 1920)
                row(1).binding.btnDelete.performClick()
                (ShadowDialog.getLatestDialog() as MessageDialog).binding.positiveText.performClick()
                runUntil { mine().size == 1 - i && edit.adapter.subscriptions.size == 1 - i }
            }
            // with none left the edit screen closes and the alarm tab shows its empty state
            runUntil { !edit.isAdded }
            runUntil { alarms.binding.recyclerView.visibility == View.GONE }
            assertEquals(activity.getString(R.string.subscription_no_item_label), alarms.binding.emptyText.text.toString())
        } finally {
            mine().forEach { store.remove("subscriptions", it) }
            seeded.forEach { store.list("subscriptions").add(it) }
        }
    }
}
