/*
 * Reports false to the wrapped Boolean callback for each ChatFavoriteConflict it receives. The
 * conflict's contents are ignored, so only the fact that one arrived matters.
 */
package app.player.viewmodel.chat;

import com.kakao.playball.data.room.ChatFavoriteConflict;

import io.reactivex.functions.Consumer;

public final class FavoriteConflictConsumer implements Consumer<ChatFavoriteConflict> {
    public final Consumer<Boolean> callback;

    public FavoriteConflictConsumer(Consumer<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(ChatFavoriteConflict chatFavoriteConflict) throws Exception {
        callback.accept(false);
    }
}
