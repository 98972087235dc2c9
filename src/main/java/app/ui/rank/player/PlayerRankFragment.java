/*
 * Shows a player ranking as one list section: the first-ranked player in a header, the others as
 * numbered rows, and extra ranking data in a footer. The view model is obtained lazily, kept in
 * this fragment's own store, and bound into the layout. refresh() and a click on the error layout
 * both call its loadFirst(). Two observers tied to the view lifecycle react to the loading flag
 * and to ranking data. RankDataHandler writes into rankAdapter and notifies concatAdapter, so
 * onViewCreated must create both adapters before data arrives.
 */
package app.ui.rank.player;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.PlayerRankBaseBinding;
import g.a.b.recycler.lifecycle.BindableViewHolder;
import app.ui.recycler.section.SectionAdapter;
import app.ui.recycler.section.SectionItem;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.rank.ExtraData;
import com.kakao.playball.domain.model.rank.RankPlayer;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.ui.player.live.rank.player.PlayerRankViewModel;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import app.lifecycle.ObserverCallbackForwarder;

public final class PlayerRankFragment extends HiltFragment<PlayerRankBaseBinding> {

    public static final int DEFAULT_CODE = 0;
    /**
     * The store comes from this fragment through FragmentProvider and ViewModelStoreProvider.
     * Passing a null factory producer makes the lazy use the fragment's default factory, which
     * HiltFragment overrides.
     */
    public final kotlin.Lazy viewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PlayerRankViewModel.class),
            new ViewModelStoreProvider(new FragmentProvider(this)), null);

    /**
     * Resolves the lazy on the first call, at the latest from inflateBinding, and returns the same
     * instance afterwards.
     */
    public final PlayerRankViewModel getViewModel() {
        return (PlayerRankViewModel) viewModelLazy.getValue();
    }

    /**
     * Both adapters stay null until onViewCreated, and RankDataHandler checks for that.
     */
    public ConcatRankAdapter concatAdapter;
    public RankPlayerAdapter rankAdapter;
    // Hilt가 주입한다.
    @Inject
    public LinearLayoutManager layoutManager;

    @Override
    public PlayerRankBaseBinding inflateBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment machinery adds the returned view itself.
        PlayerRankBaseBinding bindView = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_player_rank, container, false);
        bindView.setViewModel(getViewModel());
        return bindView;
    }

    @Override
    public void refresh() {
        getViewModel().loadFirst();
    }

    @Override
    public void setChecked(boolean isChecked) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        concatAdapter = new ConcatRankAdapter(view.getContext());
        rankAdapter = new RankPlayerAdapter();
        concatAdapter.addSection(rankAdapter);

        // A layout manager can belong to only one RecyclerView, so each new view gets a fresh one
        // that copies the injected manager's orientation and reverse setting.
        getBinding()
                .recyclerView
                .setLayoutManager(
                        new LinearLayoutManager(view.getContext(), layoutManager.getOrientation(), layoutManager.getReverseLayout())
                );

        getBinding()
                .recyclerView
                .setAdapter(concatAdapter);

        getBinding().layoutApiError
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Shows the list again and hides the error layout before reloading, so the
                        // list reappears even before new data arrives.
                        getBinding().recyclerView.setVisibility(View.VISIBLE);
                        getBinding().layoutApiError.setVisibility(View.GONE);
                        refresh();
                    }
                });

        PlayerRankViewModel model = getViewModel();

        // Observers follow getViewLifecycleOwner(), so they stop when the view is destroyed and
        // are registered again with the next view.
        model.loading
                .observe(getViewLifecycleOwner(), new ObserverCallbackForwarder<>(0b10, new LoadingStateHandler(this)));

        model.rankData
                .observe(getViewLifecycleOwner(), new ObserverCallbackForwarder<>(0b10, new RankDataHandler(this)));
    }

    /**
     * A section with one header for the top player, one row per remaining player, and a footer for
     * extra data. RankDataHandler fills all three fields before notifying the adapter.
     */
    public static final class RankPlayerAdapter extends SectionItem {

        public final List<RankPlayer> players;
        public RankPlayer topPlayer;
        public ExtraData extraData;

        {
            players = new ArrayList<>();
            contentLayoutRes = R.layout.viewholder_rank_player;
            hasHeader = true;
            headerLayoutRes = R.layout.viewholder_rank_player_header;
            setFooterLayoutRes(R.layout.viewholder_rank_player_footer);
        }

        @Override
        public int getContentCount() {
            // Counts rows only, not the header or footer. A ranking of two players gives one
            // header and one row.
            return players.size();
        }

        @Override
        public BindableViewHolder createFooterViewHolder(View v) {
            return new RankFooterViewHolder(v);
        }

        @Override
        public BindableViewHolder createHeaderViewHolder(View v) {
            return new TopRankViewHolder(v);
        }

        @Override
        public BindableViewHolder createContentViewHolder(View v) {
            return new RankPlayerViewHolder(v);
        }

        @Override
        public void bindFooter(BindableViewHolder holder) {
            // extraData can still be null before data arrives. The footer holder ignores anything
            // that is not ExtraData.
            holder.bind2(extraData);
        }

        @Override
        public void bindHeader(BindableViewHolder holder) {
            // A null topPlayer makes TopRankViewHolder show its empty style.
            holder.bind2(topPlayer);
        }

        @Override
        public void bindContent(BindableViewHolder holder, int position) {
            // A null item or user leaves the row's earlier text in place, which may come from a
            // recycled row.
            if (holder instanceof RankPlayerViewHolder) {
                // position indexes players, which excludes the top player. Position 3 is therefore
                // the fifth-ranked player and is labelled 5.
                RankPlayer item = players.get(position);

                if (item != null) {
                    User user = item.getUser();

                    if (user != null) {
                        ((RankPlayerViewHolder) holder).binding.titleText.setText(user.getName());
                    }

                    // 1위는 헤더에 표시되므로 목록은 2위부터 시작한다.
                    ((RankPlayerViewHolder) holder).binding.subtitleText.setText(String.valueOf(position + 2));
                }
            }
        }

    }

    /**
     * requireNonNull makes construction throw NullPointerException when the context is null.
     */
    public static final class ConcatRankAdapter extends SectionAdapter {

        public ConcatRankAdapter(Context context) {
            super(Objects.requireNonNull(context));
        }

    }

}
