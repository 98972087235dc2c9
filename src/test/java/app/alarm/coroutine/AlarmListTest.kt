package app.alarm.coroutine

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.core.AppRootComponent
import app.edit.coroutine.ModifySubscribeCoroutine
import app.edit.coroutine.UnSubscribeCoroutine
import app.event.bus.RxBus
import app.event.message.UserFrame
import app.request.ChannelKind
import com.google.gson.JsonObject
import com.kakao.playball.AppApplication
import com.kakao.playball.R
import com.kakao.playball.ui.home.HomeActivity
import com.kakao.playball.ui.my.edit.EditAlarmViewModel
import kotlinx.coroutines.runBlocking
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
 * The signed-in user's alarm list shows their channel subscriptions from the stand-in server; the
 * edit screen's requests turn an alarm off and delete subscriptions there, and with none left the
 * list shows its empty state.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AlarmListTest {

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
    fun listsTheSubscriptionsAndTheEditsChangeThemOnTheServer() {
        val store = StandInServer.start().store()
        val mine = { store.where("subscriptions") { it["userId"].asLong == 1001L } }
        val seeded = mine().map(JsonObject::deepCopy)
        try {
            // the session as the request interceptor reads it (the older preference class, same file)
            com.kakao.playball.preferences.AuthPref(RuntimeEnvironment.getApplication()).authToken().put("standin-token-1001")
            component().authPrefs.get().authStep().save(6)
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            val alarms = AlarmFragment().apply { arguments = Bundle().apply { putSerializable("TYPE", ChannelKind.TV) } }
            home.supportFragmentManager.beginTransaction().add(R.id.home_container, alarms).commitNow()
            // the header and the user's two subscribed channels
            runUntil { alarms.binding.recyclerView.adapter!!.itemCount == 3 }

            val edit = ViewModelProvider(home)[EditAlarmViewModel::class.java]
            runUntil { edit.subscriptions.value?.size == 2 }
            val first = edit.subscriptions.value!![0]
            runBlocking { ModifySubscribeCoroutine(edit, first.copy(setAlarm = !first.setAlarm))() }
            assertEquals(!first.setAlarm, store.find("subscriptions", "channelId", first.channel!!.id)["setAlarm"].asBoolean)

            runBlocking {
                for (subscription in edit.subscriptions.value!!) {
                    UnSubscribeCoroutine(edit, mapOf("id" to subscription.channel!!.id))()
                }
            }
            assertTrue(mine().isEmpty())

            // what the edit screen posts when it closes after a change
            RxBus.post(UserFrame(20))
            runUntil { alarms.binding.recyclerView.visibility == View.GONE }
            assertEquals(View.VISIBLE, alarms.binding.scrollView.visibility)
            assertEquals(home.getString(R.string.subscription_no_item_label), alarms.binding.emptyText.text.toString())
        } finally {
            mine().forEach { store.remove("subscriptions", it) }
            seeded.forEach { store.list("subscriptions").add(it) }
        }
    }

    @Test
    fun theTalkChannelTabListsTheTalkChannelsTheUserAdded() {
        com.kakao.playball.preferences.AuthPref(RuntimeEnvironment.getApplication()).authToken().put("standin-token-1001")
        component().authPrefs.get().authStep().save(6)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val talk = AlarmFragment().apply { arguments = Bundle().apply { putSerializable("TYPE", ChannelKind.TALK_CHANNEL) } }
        home.supportFragmentManager.beginTransaction().add(R.id.home_container, talk).commitNow()
        // the header and the one talk channel the user added (my.json)
        runUntil { talk.binding.recyclerView.adapter!!.itemCount == 2 }
        val item = talk.adapter.items[1] as AlarmItem.ChannelItem
        assertEquals(3L, item.channelId)
        assertEquals("@studionine", item.talkChannelUuid)
    }
}
