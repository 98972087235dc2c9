/*
 * Shows recommendation rows in a RecyclerView. setItems swaps in a new list and redraws
 * everything. onCreateViewHolder inflates a data-bound viewholder_recommend_vod_item row and gives
 * it the shared click listener. onBindViewHolder then sets the RecommendItem at the row's
 * position.
 */
package app.player.recommend;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProfileItemBinding;

import androidx.databinding.DataBindingUtil;

import com.kakao.playball.R;

import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public final class PlayerRecommendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates RecommendViewHolder
        // instances.
        RecommendViewHolder holder = (RecommendViewHolder) viewHolder;
        RecommendItem recommendItem = this.items.get(position);
        holder.binding.setItem(recommendItem);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        ProfileItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.viewholder_recommend_vod_item, parent, false);
        // Every row binding receives the same listener once, at creation, so rebinding to another
        // item does not need to set it again.
        binding.setState(listener);
        return new RecommendViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final PlayerRecommendListAdapter.OnRecommendClickListener listener;

    /**
     * The adapter owns this list; setItems copies entries into it instead of keeping the caller's
     * list.
     */
    public final ArrayList<RecommendItem> items = new ArrayList<>();

    public static final class RecommendViewHolder extends RecyclerView.ViewHolder {
        public final ProfileItemBinding binding;

        public RecommendViewHolder(ProfileItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnRecommendClickListener {
        void onItemClick(RecommendItem item);
    }

    public PlayerRecommendListAdapter(PlayerRecommendListAdapter.OnRecommendClickListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * Clearing and refilling, then notifyDataSetChanged, rebinds every row. An empty list shows no
     * rows, and a null list throws from addAll.
     */
    public final void setItems(List<RecommendItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
