/*
 * Shows one ticker's rewards as a list of RewardMessageHolder rows, in the reverse of the ticker's
 * own order. The constructor copies the ticker's user fields and reward list into a new Ticker and
 * reverses only that copy. Binding then reads rewards by position from the copy, and the item
 * count comes from the copy's size as well.
 */
package app.ticker;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.LoadingHolders;
import app.chat.history.view.RewardMessageHolder;
import app.coroutine.ContextExtensionsKt;
import app.databinding.RewardEmoticonBinding;

import com.google.gson.Gson;
import com.kakao.playball.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class RewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Gson gson;
    public final LoadingHolders imageLoader;
    public final Ticker ticker;

    public RewardAdapter(Ticker ticker, Gson gson, LoadingHolders imageLoadingDelegator) {
        Intrinsics.checkNotNullParameter(ticker, "ticker");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(imageLoadingDelegator, "imageLoadingDelegator");
        this.gson = gson;
        this.imageLoader = imageLoadingDelegator;
        // The reward list is copied so that reversing it leaves the caller's list untouched; the
        // Item objects themselves are shared.
        Ticker copy = new Ticker(ticker.uid, ticker.userName, ticker.userImageUrl);
        copy.rewards.addAll(ticker.rewards);
        this.ticker = copy;
        List list = this.ticker.rewards;
        Intrinsics.checkNotNullParameter(list, "$this$reverse");
        // After the reverse, position 0 holds the ticker's last reward; with rewards A, B, C the
        // rows are C, B, A.
        Collections.reverse(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflater = ContextExtensionsKt.getLayoutInflater(viewGroup);
        RewardEmoticonBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.viewholder_chat_reward_item2, viewGroup, false, null);
        // Each new row's binding starts with visible set to false.
        binding.setVisible(Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(parent.layoutInflater, parent, false).apply {\n                isFullScreen = false\n            }");
        RewardMessageHolder rewardMessageHolder = new RewardMessageHolder(binding, this.gson, this.imageLoader);
        // Rows built here have emoticons turned off and their item views made clickable.
        rewardMessageHolder.emoticonEnabled = false;
        rewardMessageHolder.itemView.setClickable(true);
        return rewardMessageHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Any holder that is not a RewardMessageHolder is left unbound.
        if (!(holder instanceof RewardMessageHolder)) {
            holder = null;
        }
        RewardMessageHolder rewardMessageHolder = (RewardMessageHolder) holder;
        if (rewardMessageHolder != null) {
            // Position i indexes the reversed copy, matching getItemCount.
            rewardMessageHolder.bindReward(this.ticker.rewards.get(i).rewardData);
        }
    }

    @Override
    public int getItemCount() {
        return this.ticker.rewards.size();
    }
}
