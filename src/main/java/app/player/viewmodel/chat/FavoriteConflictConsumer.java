package app.player.viewmodel.chat;

import com.kakao.playball.data.room.ChatFavoriteConflict;

public final class FavoriteConflictConsumer implements f2.a.s.b<ChatFavoriteConflict> {
    public final f2.a.s.b<Boolean> callback;

    public FavoriteConflictConsumer(f2.a.s.b<Boolean> callback) {
        this.callback = callback;
    }

    /**
     * Any emitted conflict reports false to callback, and the conflict's contents are ignored.
     */
    @Override
    public void d(ChatFavoriteConflict chatFavoriteConflict) throws Exception {
        callback.d(false);
    }
}
