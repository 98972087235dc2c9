/*
 * Declares reactive operations on chat history: wipe every entry, stream the entries of one group,
 * and add one entry.
 */
package app.data.search;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import com.kakao.playball.data.room.ChatHistory;

import java.util.List;

public interface ChatHistoryDao {

    Completable clear();

    Flowable<List<ChatHistory>> findByGroupId(String groupId);

    Completable insert(ChatHistory chatHistory);
}
