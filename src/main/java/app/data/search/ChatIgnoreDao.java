package app.data.search;

import com.kakao.playball.data.room.ChatIgnore;

import java.util.List;

public interface ChatIgnoreDao {

    /**
     * Every entry of the group, with no ordering or limit.
     */
    f2.a.d<List<ChatIgnore>> findByGroupId(String groupId);

    f2.a.b insert(ChatIgnore chatIgnore);
}
