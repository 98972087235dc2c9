package app.alarm.coroutine

import android.os.Bundle
import android.os.Looper
import app.core.AppRootComponent
import app.request.ChannelKind
import com.kakao.playball.AppApplication
import com.kakao.playball.R
import com.kakao.playball.ui.home.HomeActivity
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
 * The alarm list's talk channel tab shows the talk channels the signed-in user added on the
 * stand-in server (the TV tab and the alarm edits: MyPageTest).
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
