package app.data.search;

import com.kakao.playball.data.room.ChatHistory;

import java.util.List;

public interface ChatHistoryDao {

    f2.a.b clear();

    /**
     * The newest 200 rows of the group, highest id first.
     */
    f2.a.d<List<ChatHistory>> findByGroupId(String groupId);

    f2.a.b insert(ChatHistory chatHistory);
}
