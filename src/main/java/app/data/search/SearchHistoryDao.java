package app.data.search;

import com.kakao.playball.data.room.SearchHistory;

import java.util.List;

/**
 * Each operation reports its result through the continuation argument rather than a plain return
 * type.
 */
public interface SearchHistoryDao {

    Object delete(SearchHistory searchHistory, h2.k.d<? super h2.g_2> continuation);

    Object deleteAll(h2.k.d<? super h2.g_2> continuation);

    Object deleteById(int id, h2.k.d<? super h2.g_2> continuation);

    Object insert(SearchHistory searchHistory, h2.k.d<? super h2.g_2> continuation);

    Object getAll(h2.k.d<? super List<SearchHistory>> continuation);
}
