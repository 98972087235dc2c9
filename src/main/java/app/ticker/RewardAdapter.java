package app.ticker;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.LoadingHolders;
import app.chat.history.view.RewardMessageHolder;
import app.coroutine.ContextExtensionsKt;
import app.databinding.ViewholderChatRewardItem2Binding;

import com.google.gson.Gson;
import com.kakao.playball.R;

import h2.n.c.k;

import java.util.Collections;
import java.util.List;

/**
 * Shows the rewards of one ticker in full-screen-off reward rows.
 */
public final class RewardAdapter extends RecyclerView.e<RecyclerView.b0> {
    public final Gson gson;
    public final LoadingHolders imageLoader;
    public final Ticker ticker;

    public RewardAdapter(Ticker ticker, Gson gson, LoadingHolders imageLoadingDelegator) {
        k.e(ticker, "ticker");
        k.e(gson, "gson");
        k.e(imageLoadingDelegator, "imageLoadingDelegator");
        this.gson = gson;
        this.imageLoader = imageLoadingDelegator;
        // The rewards are copied into a new list. Items are shared, but later adds or removes on
        // the caller's ticker do not change this adapter.
        Ticker copy = new Ticker(ticker.uid, ticker.userName, ticker.userImageUrl);
        copy.rewards.addAll(ticker.rewards);
        this.ticker = copy;
        List list = h2.h.e.x(this.ticker.rewards);
        k.e(list, "$this$reverse");
        Collections.reverse(list);
        a_4.b();
    }

    @Override
    public RecyclerView.b0 l(ViewGroup viewGroup, int i) {
        k.e(viewGroup, "parent");
        LayoutInflater layoutInflater = ContextExtensionsKt.getLayoutInflater(viewGroup);
        ViewholderChatRewardItem2Binding binding = (ViewholderChatRewardItem2Binding) ViewDataBinding.j(layoutInflater, R.layout.viewholder_chat_reward_item2, viewGroup, false, null);
        binding.setIsFullScreen(Boolean.FALSE);
        k.d(binding, "inflate(parent.layoutInflater, parent, false).apply {\n                isFullScreen = false\n            }");
        RewardMessageHolder rewardMessageHolder = new RewardMessageHolder(binding, this.gson, this.imageLoader);
        rewardMessageHolder.emoticonEnabled = false;
        rewardMessageHolder.a_4.setClickable(true);
        return rewardMessageHolder;
    }

    @Override
    public void j(RecyclerView.b0 holder, int i) {
        k.e(holder, "holder");
        // This adapter only creates RewardMessageHolder, so the bind always runs here. Any other
        // holder type is left unbound.
        if (!(holder instanceof RewardMessageHolder)) {
            holder = null;
        }
        RewardMessageHolder rewardMessageHolder = (RewardMessageHolder) holder;
        if (rewardMessageHolder != null) {
            rewardMessageHolder.bindReward(this.ticker.rewards.get(i).rewardData);
        }
    }

    @Override
    public int f() {
        return this.ticker.rewards.size();
    }
}
