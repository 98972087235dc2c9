/*
 * Calls the channel and search endpoints through the app's own Retrofit interfaces against the
 * local server, then checks paging and matching on the parsed models. The channel and search
 * routes are registered on that server once, before any test runs. The history test makes no
 * network call: it builds SearchViewModel on an in-memory Room database and checks the list it
 * exposes after one submit and one delete. Each test runs in runBlocking so the suspend calls
 * complete in order.
 */
package com.kakao.playball.ui.search

import android.app.Application
import androidx.room.Room
import app.analytics.tracking.CompositeTracker
import app.data.SettingPrefs
import app.ranking.order.ChannelSortType
import app.ranking.order.ClipSortType
import app.ranking.order.LiveSortField
import app.search.deleteHistory
import app.search.history.SearchHistoryItem
import app.search.searchKeywordSubmit
import com.kakao.playball.data.room.AppDatabase
import com.kakao.playball.gson.PlayballGson
import com.kakao.playball.network.api.v1.ChannelApi
import com.kakao.playball.network.api.v1.SearchApi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.ChannelSearchRoutes
import standin.server.StandInServer

/**
 * The channel and search endpoints the channel home and the search tabs call, through the app's
 * own Retrofit interfaces, against the stand-in server; and the recent-search history of
 * SearchViewModel in the app's database. (The screens and their tab view models wait on the DI root
 * and AppApplication, see the helper's report.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelSearchTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Registers the channel and search routes once on the server that the class shares.
            ChannelSearchRoutes.register(StandInServer.start())
        }
    }

    /**
     * Builds a new Retrofit client for each call, using the app's Gson settings for the API so
     * that responses parse as they do in the app.
     */
    private fun <T> api(service: Class<T>): T = Retrofit.Builder()
        .baseUrl("https://app-tv.example")
        .client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create(PlayballGson.forApi()))
        .build()
        .create(service)

    @Test
    fun aChannelOpensWithItsLivesThenItsClipsPaged() = runBlocking {
        val channels = api(ChannelApi::class.java)
        assertEquals("Mina's kitchen", channels.getChannel(1).name)

        // With only the third argument moving from 1 to 2 between the two calls, the clips split
        // two then one. The live appears only in the first result.
        val first = channels.getChannelVideoLinks(1, ClipSortType.CreateTime, 1, 2, true)
        assertEquals(listOf("101"), first.liveLinkList!!.map { it.id })
        assertEquals(listOf("302", "301"), first.clipLinkList!!.map { it.id })
        assertTrue(first.hasMore)

        val second = channels.getChannelVideoLinks(1, ClipSortType.CreateTime, 2, 2, true)
        // The later page still carries a live list, only empty, so the !! holds and the map yields
        // nothing.
        assertEquals(emptyList<String>(), second.liveLinkList!!.map { it.id })
        assertEquals(listOf("201"), second.clipLinkList!!.map { it.id })
        assertFalse(second.hasMore)
    }

    @Test
    fun aKeywordFindsMatchesInEveryTabAndAnUnknownOneFindsNone() = runBlocking {
        val search = api(SearchApi::class.java)
        // The total search covers all three tabs. The clip tab is checked by its total count
        // alone.
        val total = search.total("noodle", 20, 1)
        assertEquals(listOf(5L), total.channelList!!.list!!.map { it.id })
        assertEquals(listOf("101", "401"), total.liveLinkList!!.list!!.map { it.id })
        assertEquals(3L, total.clipLinkList!!.totalCount)

        // "Noodle" with a capital letter finds the same lives as "noodle".
        assertEquals(listOf("101", "401"), search.livelinks("Noodle", LiveSortField.Score, 20, 1).list!!.map { it.id })
        // A page size of 2 against three matching clips leaves more to load.
        val clips = search.clipLinks("noodle", ClipSortType.Score, 2, 1)
        assertEquals(2, clips.list!!.size)
        assertTrue(clips.hasMore)
        assertEquals(listOf(5L), search.channels("noodle", ChannelSortType.Score, 20, 1).list!!.map { it.id })

        val none = search.total("zzz", 20, 1)
        // An unknown keyword still returns each tab's list, empty.
        assertTrue(none.channelList!!.list!!.isEmpty() && none.liveLinkList!!.list!!.isEmpty() && none.clipLinkList!!.list!!.isEmpty())
    }

    @Test
    fun aSearchedKeywordIsKeptInRecentHistoryAndCanBeDeleted() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The in-memory database starts empty and is closed at the end.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val viewModel = SearchViewModel(db.chatFavoriteConflictDao(), SettingPrefs(context), CompositeTracker())

        viewModel.searchKeywordSubmit("noodle")
        // After one submit, the list reads: header, the keyword, then a footer built with true.
        assertEquals(listOf(SearchHistoryItem.Header.INSTANCE, SearchHistoryItem.History("noodle"), SearchHistoryItem.Footer(true)),
            viewModel.history.value)

        viewModel.deleteHistory("noodle")
        // Deleting the only keyword replaces the header and the row with the no-items entry, and
        // the footer stays.
        assertEquals(listOf(SearchHistoryItem.NoItems.INSTANCE, SearchHistoryItem.Footer(true)), viewModel.history.value)
        db.close()
    }
}
