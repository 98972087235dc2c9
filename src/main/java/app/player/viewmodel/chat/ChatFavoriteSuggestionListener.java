/*
 * Listens to Ticker ticks for a ChatViewModel. Each tick first advances the view model's timer.
 * When the chatEvent subscription is disposed and favorite suggestions are enabled, it also stores
 * a ChatFavoriteConflict with the channel id and current time, then appends a
 * CHAT_TYPE_SUGGEST_FAVORITE chat item.
 */
package app.player.viewmodel.chat;

import app.data.search.ChatFavoriteConflictDao;
import app.util.Ticker;

import com.kakao.playball.data.room.ChatFavoriteConflict;
import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel;

public final class ChatFavoriteSuggestionListener implements Ticker.TickListener {
    public final ChatViewModel viewModel;

    @Override
    public final void onTick(long millisUntilFinished) {
        viewModel.onTimerTick();
        // Both conditions are needed; otherwise the tick only calls onTimerTick.
        if (viewModel.chatEvent.isDisposed() && viewModel.suggestFavoriteEnabled) {
            String str = viewModel.channelId;
            if (str != null) {
                ChatFavoriteConflictDao favoriteConflictDao = viewModel.favoriteConflictDao;
                // The insert is subscribed on the io scheduler and not awaited before the item is added.
                favoriteConflictDao.insert(new ChatFavoriteConflict(str, System.currentTimeMillis())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
            }
            // The suggestion row is added even when channelId is null; only the database record is
            // skipped.
            viewModel.addChatItem("CHAT_TYPE_SUGGEST_FAVORITE", "");
        }
    }

    public ChatFavoriteSuggestionListener(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
