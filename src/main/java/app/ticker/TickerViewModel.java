/*
 * Keeps one Ticker per reward sender, the display order of senders, and a row listener for each
 * sender key. addItem appends a reward, moves its sender to the front, rotates row listeners and
 * schedules a RemoveTickerTask on the handler; the task later removes the reward and, once empty,
 * the sender. currentTicker holds a copy chosen by a click, and dismissCurrent clears it.
 * onCleared drops callbacks still posted.
 */
package app.ticker;

import android.graphics.Color;
import android.os.Handler;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.ViewModel;

import com.kakao.playball.domain.model.chat.ChatUserData;
import com.kakao.playball.domain.model.chat.reward.RewardChatData;
import com.kakao.playball.domain.model.chat.reward.RewardData;
import com.kakao.playball.domain.model.chat.reward.SetupData;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class TickerViewModel extends ViewModel {

    /**
     * Keyed by sender id, with -1 for rewards that have no user data. Display order comes from
     * userOrder, not from the map's insertion order.
     */
    public final LinkedHashMap<Long, Ticker> tickersByUser = new LinkedHashMap<>();
    /**
     * Listeners are rotated in addItem so that each one stays with a row position while users move
     * between rows.
     */
    public final LongSparseArray<TickerListener> listenersByUser = new LongSparseArray<>();
    /**
     * Index 0 is the front row, and these indexes are the positions reported to countListener.
     */
    public final ArrayList<Long> userOrder = new ArrayList<>();
    public final Handler handler = new Handler();

    /**
     * Receives the selected ticker, and null when the selection is dismissed.
     */
    public TickerListener tickerListener;
    public CountListener countListener;
    public Ticker currentTicker;

    public final void notifyUser(long uid, Ticker ticker) {
        // Users with no registered listener are skipped.
        TickerListener listener = this.listenersByUser.get(uid, null);
        if (listener != null) {
            listener.onTickerChanged(ticker);
        }
    }

    public final void dismissCurrent() {
        TickerListener listener = this.tickerListener;
        if (listener != null) {
            listener.onTickerChanged(null);
        }

        // With no current ticker the key is null, which LinkedHashMap allows; it finds nothing and
        // nobody is notified. Otherwise that sender's row is redrawn from the map's ticker, not
        // the copy.
        Ticker currentTickerInMap = tickersByUser.get(currentTicker == null ? null : currentTicker.uid);
        if (currentTickerInMap != null) {
            notifyUser(currentTickerInMap.uid, currentTickerInMap);
        }
        this.currentTicker = null;
    }

    /**
     * Adds the reward to its sender's ticker, which moves to the front (a new sender's ticker is
     * added there, reported through countListener.onItemRemoved with the new count); the row
     * listeners follow their users. The reward is removed again after its exposure seconds
     * (RemoveTickerTask).
     */
    public final void addItem(RewardData rewardData) {
        RewardChatData chatData = rewardData.getChatData();
        ChatUserData userData = chatData == null ? null : chatData.getUserData();
        // All rewards without user data share the single ticker under -1.
        long uid = userData == null ? -1L : userData.getUserId();
        if (!this.tickersByUser.containsKey(uid)) {
            this.tickersByUser.put(uid, new Ticker(uid, rewardData.getNickname(), userData == null ? null : userData.getProfileImageUrl()));
            if (this.countListener != null) {
                this.countListener.onItemRemoved(getTickerCount());
            }
            // A new sender goes to the front, so its index is 0 below and only its own row is
            // notified.
            this.userOrder.add(0, uid);
        }
        Ticker ticker = this.tickersByUser.get(uid);
        SetupData setupData = chatData == null ? null : chatData.getSetupData();
        String backgroundColor = setupData == null ? null : setupData.getBackgroundColor();
        // A missing or empty color gives transparent. Color.parseColor throws
        // IllegalArgumentException for a format it doesn't know.
        Ticker.Item item = new Ticker.Item(rewardData, backgroundColor == null || backgroundColor.isEmpty() ? Color.TRANSPARENT : Color.parseColor(backgroundColor));
        ticker.rewards.add(item);
        int index = this.userOrder.indexOf(uid);
        if (index > 0) {
            // Each row keeps its listener while its user moves one row down: the user of row i
            // takes the listener of row i + 1, and the moved user the listener of row 0.
            TickerListener first = this.listenersByUser.get(this.userOrder.get(0));
            for (int i = 0; i < index; i++) {
                this.listenersByUser.put(this.userOrder.get(i), this.listenersByUser.get(this.userOrder.get(i + 1)));
            }
            this.listenersByUser.put(this.userOrder.get(index), first);
            this.userOrder.remove(Long.valueOf(uid));
            this.userOrder.add(0, uid);
            // For example, [A, B, C] with a reward for C (index 2) becomes [C, A, B]. C takes row
            // 0's listener, A row 1's and B row 2's, and rows 0 to 2 are redrawn.
            for (int i = 0; i <= index; i++) {
                notifyUser(this.userOrder.get(i), this.tickersByUser.get(this.userOrder.get(i)));
            }
        } else {
            notifyUser(uid, ticker);
        }
        // The delay is exposure seconds times 1000 in long arithmetic, so 5 gives 5000 ms. Without
        // setup data it is 0, and the reward is removed on the handler's next turn.
        this.handler.postDelayed(new RemoveTickerTask(this, item), (setupData == null ? 0 : setupData.getExposureSecond()) * 1000L);
    }

    @Override
    protected void onCleared() {
        // The null token removes every callback posted on this handler, so no RemoveTickerTask
        // runs after clearing.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Counts senders, not rewards.
     */
    public final int getTickerCount() {
        return this.tickersByUser.size();
    }

    /**
     * RemoveTickerTask calls onRangeChanged with the count after a removal and the row's old
     * index; addItem calls onItemRemoved with the count after adding a sender.
     */
    public interface CountListener {
        void onRangeChanged(int itemCount, int start);

        void onItemRemoved(int pos);
    }

    public interface TickerListener {
        void onTickerChanged(Ticker ticker);
    }
}
