package com.kakao.playball.network.api.live

import com.kakao.playball.domain.model.cast.RequestBody
import com.kakao.playball.preferences.AuthPref
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import standin.ProgramRun
import standin.ProgramRun.component

/**
 * The broadcast API as the camera screen calls it (the program's ApiHolder): the settings
 * chosen before the start are kept by the server, start (register) makes the broadcast live so
 * home's live list shows it with those settings, an update while live changes it there, and end
 * takes it off the list.
 */
@RunWith(RobolectricTestRunner::class)
class CastApiTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            ProgramRun.startServer()
        }
    }

    @Test
    fun settingsAreSavedAndStartMakesTheBroadcastLiveOnHome() = runBlocking {
        AuthPref(RuntimeEnvironment.getApplication()).authToken().put("standin-token-1001")
        val castApi = component().apiHolder.get().castApi
        val exApi = component().exApi.get()

        // Channel 2 is another user's: no cast token for it.
        try {
            castApi.castToken(2, "device-1")
            throw AssertionError("a cast token for another user's channel")
        } catch (e: HttpException) {
            assertEquals(403, e.code())
        }
        val token = castApi.castToken(1, "device-1").data!!.castToken
        val settings = RequestBody(castToken = token, title = "Dumplings at midnight", password = "1234", category = 31, support = 1)
        assertEquals(200, castApi.ready(settings).status)

        val live = castApi.register(token, "1", null, null, null, "npp", "android", 5, 3000, false).data!!
        assertEquals("Dumplings at midnight", live.displayTitle)
        assertTrue(live.canDonation)
        val onHome = exApi.getAllLives(1, 50, null).list!!.first { it.id == live.id }
        assertEquals("Dumplings at midnight", onHome.live!!.title)
        assertTrue(onHome.live!!.needPassword)

        castApi.update(settings.copy(title = "Dumplings, second round", password = ""))
        val updated = exApi.getAllLives(1, 50, null).list!!.first { it.id == live.id }
        assertEquals("Dumplings, second round", updated.displayTitle)
        assertFalse(updated.live!!.needPassword)

        assertEquals(200, castApi.unregister(token).status)
        assertTrue(exApi.getAllLives(1, 50, null).list!!.none { it.id == live.id })
    }
}
