/*
 * Declares reactive operations for ignore entries: stream the entries of one group and add one
 * entry.
 */
package app.data.search;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import com.kakao.playball.data.room.ChatIgnore;

import java.util.List;

public interface ChatIgnoreDao {

    Flowable<List<ChatIgnore>> findByGroupId(String groupId);

    Completable insert(ChatIgnore chatIgnore);
}
