/*
 * Declares a reactive data-access contract: store one conflict record, and look one up by group
 * id.
 */
package app.data.search;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import com.kakao.playball.data.room.ChatFavoriteConflict;

public interface ChatFavoriteConflictDao {

    Completable insert(ChatFavoriteConflict chatFavoriteConflict);

    Maybe<ChatFavoriteConflict> findByGroupId(String groupId);
}
