/*
 * Runs after a reward's exposure time and takes that reward out of its sender's ticker. The sender
 * key is worked out as in TickerViewModel.addItem, with -1 when chat or user data is missing, so
 * it finds the same map entry. When the last reward goes, the row is reported to countListener
 * before the user leaves userOrder, and the row listener gets null. Otherwise the listener gets
 * the shortened ticker.
 */
package app.ticker;

import com.kakao.playball.domain.model.chat.ChatUserData;
import com.kakao.playball.domain.model.chat.reward.RewardChatData;

public final class RemoveTickerTask implements Runnable {

    public final TickerViewModel viewModel;
    public final Ticker.Item item;

    public RemoveTickerTask(TickerViewModel viewModel, Ticker.Item item) {
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final void run() {
        RewardChatData chatData = item.rewardData.getChatData();
        ChatUserData userData;
        if (chatData == null) {
            userData = null;
        } else {
            userData = chatData.getUserData();
        }
        long uid;
        if (userData == null) {
            uid = -1L;
        } else {
            uid = userData.getUserId();
        }
        Ticker ticker = viewModel.tickersByUser.get(uid);
        // A ticker already removed makes the task do nothing.
        if (ticker != null) {
            ticker.rewards.remove(item);
            // Drop the user's ticker once its last reward is gone
            if (ticker.rewards.isEmpty()) {
                viewModel.tickersByUser.remove(Long.valueOf(uid));
                TickerViewModel.CountListener countListener = viewModel.countListener;
                if (countListener != null) {
                    // The count is read after the map removal and the index before the userOrder
                    // removal. With users [A, B, C], emptying B gives onRangeChanged(2, 1).
                    countListener.onRangeChanged(viewModel.getTickerCount(), viewModel.userOrder.indexOf(uid));
                }
                viewModel.userOrder.remove(Long.valueOf(uid));
                viewModel.notifyUser(uid, null);
            } else {
                viewModel.notifyUser(uid, ticker);
            }
        }
    }
}
