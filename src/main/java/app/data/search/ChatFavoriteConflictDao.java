package app.data.search;

import com.kakao.playball.data.room.ChatFavoriteConflict;

public interface ChatFavoriteConflictDao {

    f2.a.b insert(ChatFavoriteConflict chatFavoriteConflict);

    /**
     * Yields at most one row, because only the first match is read.
     */
    f2.a.h<ChatFavoriteConflict> findByGroupId(String groupId);
}
