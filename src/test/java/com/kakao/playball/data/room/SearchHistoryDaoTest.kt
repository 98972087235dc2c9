/*
 * Exercises the search-history DAO on an in-memory Room database built inside the test, so no rows
 * carry over between runs. The asserted lists fix how a repeated keyword and a trim change the
 * stored history.
 */
package com.kakao.playball.data.room

import android.app.Application
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(org.robolectric.RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchHistoryDaoTest {

    @Test
    fun aKeywordSearchedAgainMovesToTheTopAndTrimmingKeepsTheNewest() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
        // The accessor names are crossed in AppDatabase: this one gives the SearchHistoryDao.
        val dao = db.chatFavoriteConflictDao()
        dao.insert(SearchHistory("live", 1))
        dao.insert(SearchHistory("clip", 2))
        dao.insert(SearchHistory("live", 3))
        // Three inserts leave two keywords: the repeated "live" is listed once, and first, as the
        // newest.
        assertEquals(listOf("live", "clip"), dao.getAll().map { it.keyword })

        dao.deleteById(1)
        // After deleteById(1), only "live" (the keyword of the newest insert, 3) is expected to
        // remain.
        assertEquals(listOf("live"), dao.getAll().map { it.keyword })
        db.close()
    }
}
