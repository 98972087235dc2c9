package app.player

import android.app.Application
import app.core.AppRootComponent
import app.core.MoshiConverter
import com.kakao.playball.network.api.v1.ClipLinkApi
import com.kakao.playball.network.api.v1.LiveLinkApiV1
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import standin.server.StandInServer

/**
 * The player screen's endpoints (related clips, which the next clip is picked from; a live's like)
 * through the app's own Retrofit interfaces and Moshi models, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerScreenRoutesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandInServer.start()
        }
    }

    private fun <T> api(service: Class<T>, token: String? = null): T = Retrofit.Builder()
        .baseUrl(AppRootComponent.KLIMT_API)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request: Request = chain.request()
            chain.proceed(if (token == null) request else request.newBuilder().header("Authorization", token).build())
        }.build())
        .addConverterFactory(MoshiConverter.FACTORY)
        .build()
        .create(service)

    @Test
    fun relatedClipsLeaveOutTheClipAndPutItsChannelFirst() = runBlocking {
        val related = api(ClipLinkApi::class.java).getRelatedClipLinks("201", 1, 20, null)

        val ids = related.list!!.map { it.id }
        assertFalse("201" in ids)
        assertEquals(related.totalCount, ids.size)
        // clip 201 is channel 1's: its other clips come first, each with its channel
        val first = related.list!!.first()
        assertEquals(1L, first.channel!!.id)
        assertFalse(related.hasMore)
    }

    @Test
    fun aLikeNeedsLoginAndCountsOncePerViewer() = runBlocking {
        val refused = runCatching { api(LiveLinkApiV1::class.java).increaseLikeCount("102") }.exceptionOrNull()
        assertEquals(401, (refused as HttpException).code())

        val lives = api(LiveLinkApiV1::class.java, "standin-token-1001")
        val before = lives.getLiveStat("102").likeCount!!.toLong()
        lives.increaseLikeCount("102").close()
        lives.increaseLikeCount("102").close()
        assertEquals(before + 1, lives.getLiveStat("102").likeCount!!.toLong())
        assertTrue(lives.getLiveLink("102", null).live!!.likeCount >= before + 1)
    }
}
