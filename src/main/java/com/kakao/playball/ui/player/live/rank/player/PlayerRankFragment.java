/*
 * Shows the player ranking as a RecyclerView with one section: a header for first place, a list of
 * the remaining players and a footer with the viewer's own rank status. Dagger injects the
 * presenter and layout manager through injectComponent. onInitView then builds the adapter and
 * section, and the presenter's setRank calls do nothing before that. The presenter pushes the
 * header, list and footer into the section. It then calls notifyDataSetChanged to redraw and
 * reveal the list, or showErrorLayout to swap in the error view, which reloads on tap.
 */
package com.kakao.playball.ui.player.live.rank.player;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.kakao.playball.R;
import com.kakao.playball.base.fragment.TabFragment;
import com.kakao.playball.domain.model.rank.ExtraData;
import com.kakao.playball.domain.model.rank.RankPlayer;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.ui.player.live.rank.DaggerRankFragmentComponent;
import com.kakao.playball.ui.player.live.rank.RankFragmentModule;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.ui.widget.adapter.KotlinRecyclerViewAdapter;
import com.kakao.playball.ui.widget.adapter.KotlinSection;
import com.kakao.playball.ui.widget.loading.LoadingView;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

import java.util.List;

import javax.inject.Inject;

public class PlayerRankFragment extends TabFragment implements PlayerRankFragmentView {
  public PlayerRankSectionedRecyclerViewAdapter adapter;
  public PlayerRankSection section;
  @Inject
  public PlayerRankFragmentPresenter presenter;
  @Inject
  public LinearLayoutManager layoutManager;

  @BindView(R.id.recycler_view)
  public RecyclerView recyclerView;
  @BindView(R.id.layout_api_error)
  public View layoutApiError;
  @BindView(R.id.layout_loading)
  public LoadingView layoutLoading;

  public static Fragment newInstance(@Nullable Bundle bundle) {
    Fragment fragment = new PlayerRankFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Attaches this fragment as the presenter's view; unBindingPresenter detaches the same instance.
   */
  @Override public void bindingPresenter() {
    presenter.bindView(this);
  }

  @Override public void unBindingPresenter() {
    presenter.unbindView(this);
  }

  @Nullable @Override public Presenter getViewListener() {
    return presenter;
  }

  @Override public int getLayoutResource() {
    return R.layout.fragment_player_rank;
  }

  @Override public void injectComponent() {
    DaggerRankFragmentComponent.builder()
        .applicationComponent(getApplicationComponent())
        .rankFragmentModule(new RankFragmentModule(this))
        .build().inject(this);
  }

  /**
   * Registers the single section with the adapter before the adapter is attached, then gives the
   * list the injected layout manager and the adapter.
   */
  @Override public void onInitView(View view) {
    adapter = new PlayerRankSectionedRecyclerViewAdapter(view.getContext());
    section = new PlayerRankSection();
    adapter.addSection(section);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
  }

  @Override public void onUnInitView() {

  }

  /**
   * Tapping the error view shows the list again and asks the presenter for the first page.
   * loadFirst returns without effect if injection has not run yet.
   */
  @OnClick(R.id.layout_api_error)
  public void onReloadButtonClick(View view) {
    recyclerView.setVisibility(View.VISIBLE);
    layoutApiError.setVisibility(View.GONE);

    loadFirst();
  }

  @Override public String getScreenName() {
    return "\ud50c\ub808\uc774\uc5b4";
  }

  @Override public void scrollTop(boolean smoothScroll) {

  }

  /**
   * Only the list entries count as content items. The header and footer are held separately and
   * passed to their holders as they are, null included.
   */
  private static class PlayerRankSection extends KotlinSection {
    public final List<RankPlayer> list = Lists.newArrayList();

    public RankPlayer header;

    public ExtraData footer;

    /**
     * Chooses the row, header and footer layouts; each one pairs with the holder type created by
     * the matching factory method below.
     */
    public PlayerRankSection() {
      setItemResourceId(R.layout.viewholder_rank_player);
      setHeaderResourceId(R.layout.viewholder_rank_player_header);
      setFooterResourceId(R.layout.viewholder_rank_player_footer);
    }

    @Override public int getContentItemsTotal() {
      return list.size();
    }

    @Override public GenericViewHolder getHeaderViewHolder(@NonNull View view) {
      return new PlayerRankViewHolderHeader(view);
    }

    @Override public GenericViewHolder getFooterViewHolder(@NonNull View view) {
      return new PlayerRankViewHolderFooter(view);
    }

    @Override public GenericViewHolder getItemViewHolder(@NonNull View view) {
      return new PlayerRankViewHolder(view);
    }

    @Override public void onBindHeaderViewHolder(GenericViewHolder holder) {
      holder.bind(header);
    }

    @Override public void onBindFooterViewHolder(GenericViewHolder holder) {
      holder.bind(footer);
    }

    /**
     * Passes the list index as the rank argument. PlayerRankViewHolder adds 2 to it, so index 0
     * shows rank 2.
     */
    @Override public void onBindItemViewHolder(GenericViewHolder holder, int position) {
      if (holder instanceof PlayerRankViewHolder) {
        ((PlayerRankViewHolder) holder).bind(list.get(position), position);
      }
    }

    /**
     * Clears only the items; the header and footer keep their last values.
     */
    @Override public void removeAll() {
      list.clear();
    }

    public void setHeader(RankPlayer header) {
      this.header = header;
    }

    public void setFooter(ExtraData footer) {
      this.footer = footer;
    }

    /**
     * Replaces the contents in place, because the list field is final. The old items are dropped
     * before the new ones are added.
     */
    public void setItems(List<RankPlayer> items) {
      list.clear();
      list.addAll(items);
    }
  }

  /**
   * Reports a visible divider for every position, so a divider decoration that queries this
   * adapter draws between all rows.
   */
  private static class PlayerRankSectionedRecyclerViewAdapter extends KotlinRecyclerViewAdapter
      implements FlexibleDividerDecoration.VisibilityProvider {
    public PlayerRankSectionedRecyclerViewAdapter(Context context) {
      super(context);
    }

    @Override public boolean shouldHideDivider(int position, RecyclerView parent) {
      return false;
    }
  }

  /**
   * The three setters return quietly until onInitView has created the section. None of them
   * redraws the list, so each update needs a following notifyDataSetChanged.
   */
  @Override public void setRankHeader(@Nullable RankPlayer header) {
    if (section == null) {
      return;
    }

    section.setHeader(header);
  }

  @Override public void setRankFooter(@Nullable ExtraData footer) {
    if (section == null) {
      return;
    }

    section.setFooter(footer);
  }

  @Override public void setRankData(@Nullable List<RankPlayer> data) {
    if (section == null) {
      return;
    }

    section.setItems(data);
  }

  /**
   * Refreshes all rows and switches from the error view back to the list. Before onInitView has
   * created the adapter, it does nothing.
   */
  @Override public void notifyDataSetChanged() {
    if (adapter == null) {
      return;
    }

    adapter.notifyDataSetChanged();
    recyclerView.setVisibility(View.VISIBLE);
    layoutApiError.setVisibility(View.GONE);
  }

  /**
   * Hides the list and shows the error view, whose tap handler is onReloadButtonClick.
   */
  @Override public void showErrorLayout() {
    recyclerView.setVisibility(View.GONE);
    layoutApiError.setVisibility(View.VISIBLE);
  }

  @Override
  public void showLoading() {
    layoutLoading.showLoading();
  }

  @Override
  public void hideLoading() {
    layoutLoading.hideLoading();
  }

  @Override public void loadFirst() {
    if (presenter == null) {
      return;
    }

    presenter.loadFirst();
  }

  @Override public void onAttachFragment(Fragment childFragment) {
    super.onAttachFragment(childFragment);
  }
}
