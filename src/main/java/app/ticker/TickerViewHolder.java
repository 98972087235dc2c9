/*
 * Shows one sender's ticker in a RecyclerView row and redraws itself from each ticker it receives
 * as a TickerListener. It shows the newest reward's nickname, amount and color, plus a "+N" badge
 * when there are more rewards than the image view shows. A click sends an analytics event, makes a
 * copy of the ticker the view model's current one, and re-notifies this user's row.
 */
package app.ticker;

import android.view.View;
import android.widget.TextView;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.chat.reward.RewardData;
import com.kakao.playball.ui.ticker.TickerImageView;

import app.analytics.tracking.CompositeTracker;
import app.analytics.tracking.TrackingKt;
import app.ads.LoadingHolders;
import g.a.b.recycler.lifecycle.BindableViewHolder;
import app.coroutine.ViewHelper;

import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class TickerViewHolder extends BindableViewHolder implements TickerViewModel.TickerListener {

    public final CompositeTracker tracker;
    public final TickerViewModel tickerViewModel;
    public final TickerImageView imageView;
    public final TextView nameText;
    public final TextView countText;
    public final TextView badgeText;

    /**
     * Holds the last non-null ticker received. A null only turns clicking off and leaves this
     * field as it is.
     */
    public Ticker currentTicker;

    public TickerViewHolder(final View itemView,
                            final TickerViewModel tickerViewModel,
                            final LoadingHolders imageLoadingDelegator,
                            final CompositeTracker tracker) {
        super(itemView);

        this.tickerViewModel = tickerViewModel;
        this.tracker = tracker;
        this.imageView = itemView.findViewById(R.id.ticker_image_view);
        this.nameText = itemView.findViewById(R.id.text_name);
        this.countText = itemView.findViewById(R.id.text_count);
        this.badgeText = itemView.findViewById(R.id.text_badge);

        // The click handler uses the holder's lifecycleOwner scope, so it is tied to that
        // lifecycle.
        ViewHelper.setDebouncedClickListenerWithScope(itemView, androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                final Ticker ticker = currentTicker;
                // Before the first ticker arrives this is null, and a click does nothing.
                if (ticker != null) {
                    TrackingKt.click(tracker, "player", "player_live", "sponsor_message", null,
                            "후원 티커 클릭");

                    // Make a copy of the clicked ticker the current one
                    if (tickerViewModel.currentTicker != null) {
                        // The previous selection is dismissed first, so tickerListener receives
                        // null and the old sender's row is notified before the new selection.
                        tickerViewModel.dismissCurrent();
                    }
                    // The selection is a new Ticker built from this row's fields, holding every
                    // reward the row's ticker has at click time.
                    Ticker selected = new Ticker(ticker.uid, ticker.userName, ticker.userImageUrl);
                    selected.rewards.addAll(ticker.rewards);
                    tickerViewModel.currentTicker = selected;
                    TickerViewModel.TickerListener listener = tickerViewModel.tickerListener;
                    if (listener != null) {
                        listener.onTickerChanged(selected);
                    }
                    tickerViewModel.notifyUser(ticker.uid, ticker);
                }
                return Unit.INSTANCE;
            }
        });

        imageView.setImageLoadingDelegator(imageLoadingDelegator);
    }

    @Override
    public void onTickerChanged(Ticker newTicker) {
        // A null ticker makes the row unclickable and leaves its current text and image as they
        // are.
        itemView.setClickable(newTicker != null);
        if (newTicker != null) {
            currentTicker = newTicker;

            if (newTicker.rewards.isEmpty()) return;
            final List<Ticker.Item> rewards = newTicker.rewards;
            if (rewards.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            // The newest reward is the last element, because addItem appends.
            final Ticker.Item item = rewards.get(CollectionsKt.getLastIndex(rewards));
            final RewardData currentTickerItem = item.rewardData;
            final int color = item.color;
            nameText.setTextColor(color);

            // Nicknames longer than 4 characters are cut and end with ".."
            String nickname = currentTickerItem.getNickname();
            // "abcdef" becomes "abcd..". Length is counted in UTF-16 units.
            if (nickname != null && nickname.length() > 4) {
                nickname = nickname.substring(0, 4) + "..";
            }
            nameText.setText(nickname);

            countText.setText(currentTickerItem.getReward());
            countText.setTextColor(color);

            // With 7 rewards and a max count of 5 the badge reads "+2"; 5 or fewer hides it.
            final int overCount = newTicker.rewards.size() - imageView.getMaxCount();
            if (overCount > 0) {
                badgeText.setVisibility(View.VISIBLE);
                badgeText.setText(String.format(Locale.getDefault(), "+%d", overCount));
            } else {
                badgeText.setVisibility(View.GONE);
            }

            imageView.setTicker(newTicker);
        }
    }

    /**
     * Nothing is bound here; the content arrives through onTickerChanged.
     */
    @Override
    public void bind2(Object item) {
    }
}
