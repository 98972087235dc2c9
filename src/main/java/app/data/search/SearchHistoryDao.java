/*
 * Kotlin suspend operations on search history as seen from Java: each takes a Continuation and
 * returns Object, which is either the result or the coroutine suspension marker.
 */
package app.data.search;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.kakao.playball.data.room.SearchHistory;

import java.util.List;

public interface SearchHistoryDao {

    Object delete(SearchHistory searchHistory, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    Object deleteById(int id, Continuation<? super Unit> continuation);

    Object insert(SearchHistory searchHistory, Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<SearchHistory>> continuation);
}
