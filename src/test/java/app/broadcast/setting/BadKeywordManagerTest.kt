package app.broadcast.setting

import app.data.TemporaryPrefs
import com.google.gson.Gson
import com.kakao.playball.network.api.SimpleRequestApi
import com.kakao.playball.okhttp.StringConverterFactory
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import standin.ProgramRun

/**
 * The broadcaster's bad-word filter: the prohibited words are fetched from the chat CDN, a text
 * that holds one (in any case) is refused, and the words are kept, so a filter built later refuses
 * it before any fetch.
 */
@RunWith(RobolectricTestRunner::class)
class BadKeywordManagerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            ProgramRun.startServer()
        }
    }

    @Test
    fun fetchedWordsAreRefusedAndKept() {
        val prefs = TemporaryPrefs(RuntimeEnvironment.getApplication())
        val api = Retrofit.Builder().baseUrl("http://cdn.example/").addConverterFactory(StringConverterFactory.create())
            .build().create(SimpleRequestApi::class.java)
        val filter = BadKeywordManager(prefs, api, Gson())
        assertTrue(filter.isAllowed("buy spamword now"))

        filter.update()
        for (i in 0 until 100) {
            if (!filter.isAllowed("buy spamword now")) break
            Thread.sleep(50)
        }
        assertFalse(filter.isAllowed("buy spamword now"))
        assertTrue(filter.isAllowed("a fine title"))
        assertFalse(BadKeywordManager(prefs, api, Gson()).isAllowed("SpamWord!"))
    }
}
