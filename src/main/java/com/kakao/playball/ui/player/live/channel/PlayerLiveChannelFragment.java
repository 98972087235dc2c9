/*
 * Shows a live broadcast's info header (title, play and like counts, description, tags, channel
 * info) above a list of clips, and acts as the view that the injected presenter drives.
 * injectComponent fills the fields, and onInitView then wires the view models, the list adapter
 * and the listeners, so injection has to happen first. Live data arrives through
 * PlayerStateViewModel LiveData and is drawn in setChannelInfo, which also sets the hasTag/hasDesc
 * flags that the fold button reads later. The presenter pushes clip pages through setClipItems and
 * addClipItems, which fill the adapter's one section and switch between the list and the no-item
 * view. A subscribe guide popup is shown or hidden whenever the sliding panel state or the
 * fullscreen state changes.
 */
package com.kakao.playball.ui.player.live.channel;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.zenlenex.libdchat.util.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.kakao.playball.R;
import com.kakao.playball.base.fragment.BaseFragment;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.event.GoSearchEvent;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.channel.widget.TagFlowLayout;
import com.kakao.playball.ui.chat.widget.PDInfoView;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.ui.player.holder.ClipDetailRecyclerViewAdapter;
import com.kakao.playball.ui.widget.loading.LoadingView;
import com.kakao.playball.utils.FormatUtils;
import com.kakao.playball.viewmodel.player.PlayerCompleteViewModel;
import com.kakao.playball.viewmodel.player.PlayerSizeViewModel;
import com.kakao.playball.viewmodel.player.PlayerStateViewModel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.otto.Bus;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class PlayerLiveChannelFragment extends BaseFragment implements PlayerLiveChannelFragmentView {

    @BindView(R.id.appbar_layout_channel)
    public AppBarLayout appbar;
    @BindView(R.id.layout_loading)
    public LoadingView layoutLoading;
    @BindView(R.id.button_fold_live_info)
    public ImageView foldButton;
    @BindView(R.id.layout_tag_container)
    public TagFlowLayout tagContainer;
    @BindView(R.id.linear_scroll)
    public View linearScroll;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.no_item_view)
    public View noItemView;
    @BindView(R.id.failed_item_view)
    public LinearLayout errorLayout;
    @BindView(R.id.text_live_title)
    public TextView textLiveTitle;
    @BindView(R.id.text_live_desc)
    public TextView liveDescView;
    @BindView(R.id.text_live_play_count)
    public TextView livePlayCountView;
    @BindView(R.id.text_live_time)
    public TextView liveTimeView;
    @BindView(R.id.pd_info_view)
    public PDInfoView pdInfoView;

    @BindView(R.id.text_list_title)
    public TextView textListTitle;

    @BindView(R.id.title_text_view)
    public TextView errorMessageView;

    @Inject
    public AuthPref authPref;

    @Inject
    public TemporaryPref temporaryPref;

    @Inject
    public SettingPref settingPref;

    @Inject
    public Bus bus;

    @Inject
    public CrashReporter crashReporter;

    @Inject
    public ImageLoadingDelegator imageLoadingDelegator;

    @Inject
    public LinearLayoutManager layoutManager;

    @Inject
    public PlayballMessageDialog playballMessageDialog;

    @Inject
    public PlayerLiveChannelFragmentPresenter presenter;

    /**
     * Bottom space added under the last list item on top of listMargin; see the item decoration in
     * onInitView.
     */
    @BindDimen(R.dimen.dimen_size_40dp)
    public int chatBarSize;
    @BindDimen(R.dimen.video_item_list_margin)
    public int listMargin;

    /**
     * playerStateViewModel comes from the presenter, while the other two are taken from the
     * grandparent fragment's ViewModel scope, so they are shared with other fragments under that
     * same grandparent; they stay null when there is no parent fragment.
     */
    public PlayerStateViewModel playerStateViewModel;
    public PlayerCompleteViewModel playerCompleteViewModel;
    public PlayerSizeViewModel playerSizeViewModel;

    /**
     * The only section added to the adapter; it holds the clip items that setClipItems and
     * addClipItems pass in.
     */
    public PlayerLiveChannelSection section;

    public ClipDetailRecyclerViewAdapter adapter;

    /**
     * Both flags are written by setChannelInfo and read by foldingDetailViewState; they stay false
     * until a live with tags or a description arrives.
     */
    public boolean hasTag = false;
    public boolean hasDesc = false;

    /**
     * Creates the fragment with an empty arguments bundle; nothing is passed in through arguments.
     */
    public static Fragment newInstance() {
        Bundle bundle = new Bundle();
        Fragment fragment = new PlayerLiveChannelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_player_live_channel;
    }

    @Override
    public void injectComponent() {
        DaggerPlayerLiveChannelFragmentComponent.builder()
                .applicationComponent(getApplicationComponent())
                .playerLiveChannelFragmentModule(new PlayerLiveChannelFragmentModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public Presenter getViewListener() {
        return presenter;
    }

    /**
     * initModelView runs first because it needs the injected presenter and pdInfoView; the adapter
     * and its section are then created fresh each time the view is initialised.
     */
    @Override
    public void onInitView(View view) {
        initModelView();
        section = new PlayerLiveChannelSection(view.getContext(), bus, imageLoadingDelegator, crashReporter, "LIVE\ubdf0");
        adapter = new ClipDetailRecyclerViewAdapter(view.getContext());
        adapter.addSection(section);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Gives every item a bottom gap of listMargin, and the last one chatBarSize + listMargin;
        // for example, with 5 items the child at position 4 gets the larger gap. The last position
        // is read from the adapter's current item count on each layout.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (recyclerView.getChildLayoutPosition(view) == (adapter.getItemCount() - 1)) {
                    outRect.bottom = chatBarSize + listMargin;
                } else {
                    outRect.bottom = listMargin;
                }
            }
        });

        pdInfoView.setOnPDInfoViewListener(presenter);
        // A tag tap posts a GoSearchEvent carrying the tapped tag text on the event bus; the
        // fragment does not handle the search itself.
        tagContainer.setOnTagClickListener(tag -> bus.post(new GoSearchEvent(53, tag)));
    }

    @Override
    public void onUnInitView() {

    }

    @Override
    public void bindingPresenter() {
        presenter.bindView(this);
    }

    @Override
    public void unBindingPresenter() {
        presenter.unbindView(this);
    }


    /**
     * The observers are bound to this fragment's lifecycle. Both a sliding panel state change and
     * a fullscreen change re-run showPopupWindowIfNeed, so the guide popup is checked again
     * whenever either one changes.
     */
    private void initModelView() {
        Fragment parentFragment = getParentFragment();

        playerStateViewModel = presenter.getPlayerStateViewModel();
        playerStateViewModel.getLiveLinkLiveData().observe(this,  (liveLink) -> setChannelInfo(liveLink));
        playerStateViewModel.getSlidingUpPanelState().observe(this, state -> showPopupWindowIfNeed());
        pdInfoView.bindPlayerStateViewModel(playerStateViewModel);

        if (parentFragment != null) {
            // Both view models are looked up on the parent's parent, not on the direct parent.
            playerCompleteViewModel = ViewModelProviders.of(parentFragment.getParentFragment()).get(PlayerCompleteViewModel.class);
            playerSizeViewModel = ViewModelProviders.of(parentFragment.getParentFragment()).get(PlayerSizeViewModel.class);
            playerSizeViewModel.observeFullscreen(this, fullscreen -> showPopupWindowIfNeed());
        }
    }

    /**
     * The title always comes from the presenter rather than from liveLink. When getLive() is null,
     * only the title and the like icon are updated, and the counts, description, tags and flags
     * keep their earlier values.
     */
    private void setChannelInfo(@NonNull LiveLink liveLink) {

        textLiveTitle.setText(presenter.getLiveDisplayTitle());
        liveTimeView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.clap_icon_g_y), null, null, null);

        if (liveLink.getLive() != null) {
            livePlayCountView.setText(FormatUtils.parse(liveLink.getLive().getPlayCount()));
            liveTimeView.setText(FormatUtils.parse(liveLink.getLive().getLikeCount()));

            // StringUtils.isEmpty decides whether a description exists; when it does not,
            // liveDescView keeps its previous text but is hidden by foldingDetailViewState.
            hasDesc = !StringUtils.isEmpty(liveLink.getLive().getDescription());
            if (hasDesc) {
                liveDescView.setText(liveLink.getLive().getDescription());
            }

            List<String> tagList = liveLink.getLive().getTagList();
            // A null tag list and an empty tag list both count as having no tags.
            hasTag = !(tagList == null || tagList.isEmpty());

            // Case: no tags, no description.
            if (!hasTag && !hasDesc) {
                tagContainer.setVisibility(View.GONE);
                foldButton.setVisibility(View.GONE);
                // With the fold button gone, the title gets a 17dp right padding.
                textLiveTitle.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.dimen_size_17dp), 0);
            } else {
                // Tags are added here, but whether the container shows is decided later by
                // foldingDetailViewState through the fold button's selected state.
                tagContainer.addTagList(tagList);
                foldButton.setVisibility(View.VISIBLE);
                textLiveTitle.setPadding(0, 0, 0, 0);
            }

            // The channel info view is shown only when the link carries a channel, and this check
            // runs only when a live is present.
            if (liveLink.getChannel() != null) {
                pdInfoView.setVisibility(View.VISIBLE);
            } else {
                pdInfoView.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Replaces the list. The whole list, even an empty one, is first handed to
     * playerCompleteViewModel. On an empty list the section is left as it was and is only hidden
     * behind the no-item view.
     */
    @Override
    public void setClipItems(LinkedList<ClipLink> clipLinkItems) {
        playerCompleteViewModel.setVideoList(clipLinkItems);

        if (clipLinkItems.isEmpty()) {
            showNoItemView(true);
        } else {
            showNoItemView(false);
            section.setClipLinkItems(clipLinkItems);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends a page. The empty state is shown only when the section holds nothing and the page is
     * empty too. For example, 10 existing items plus an empty page keep the list visible, with
     * nothing added.
     */
    @Override
    public void addClipItems(LinkedList<ClipLink> clipLinkItems) {

        if (section.getContentItemsTotal() == 0 && clipLinkItems.isEmpty()) {
            showNoItemView(true);
        } else {
            showNoItemView(false);
            section.addClipLinkItems(clipLinkItems);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadingIndicator(boolean isShow) {
        if (isShow) {
            layoutLoading.showLoading();
        } else {
            layoutLoading.hideLoading();
        }
    }

    /**
     * Shows the subscribe guide, passing it 1000, only when the user is authorised, the
     * firstFavorite preference is true, the panel is COLLAPSED, and the player is neither
     * minimised nor fullscreen; in every other case it hides the popup.
     */
    private void showPopupWindowIfNeed() {
        if (authPref.isAuthorized()
                && temporaryPref.firstFavorite().get()
                && playerStateViewModel.getSlidingUpPanelState().getValue() == SlidingUpPanelLayout.PanelState.COLLAPSED
                && !playerSizeViewModel.isMinimized()
                && !playerSizeViewModel.isFullscreen()) {
            pdInfoView.notifySubscribeGuideWindow(1000);
        } else {
            pdInfoView.hidePopupWindow();
        }
    }

    /**
     * Swaps the list for the error layout and back; it does not change noItemView.
     */
    @Override
    public void showErrorView(boolean b) {
        recyclerView.setVisibility(b ? View.GONE : View.VISIBLE);
        errorLayout.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTalkAccountAdviceLive(@StringRes int stringResId) {
        // The single injected dialog instance is reused, so any dialog already showing is
        // dismissed before the new content is shown.
        if (playballMessageDialog.isShowing()) {
            playballMessageDialog.dismiss();
        }
        playballMessageDialog.show(PlayballMessageDialog.builder(getContext())
                .setTitle(getString(R.string.alert))
                .setMessage(getString(stringResId))
                .setPositiveButton(
                        getString(R.string.player_alert_positive_default),
                        (dialog, which) -> dialog.dismiss())
        );

    }


    @Override
    public void showDeleteSubscribeConfirmDialog() {
        if (playballMessageDialog.isShowing()) {
            playballMessageDialog.dismiss();
        }
        // Only the positive button goes on to call presenter.onDeleteSubscribe, after the dialog
        // is dismissed; the negative button just closes it.
        playballMessageDialog.show(PlayballMessageDialog.builder(getContext())
                .setTitle(getContext().getString(R.string.remove_favorites))
                .setMessage(getContext().getString(R.string.remove_favorites_message))
                .setPositiveButton(getContext().getString(R.string.player_alert_positive_default),
                        (dialog, which) -> {
                            dialog.dismiss();
                            presenter.onDeleteSubscribe();
                        })
                .setNegativeButton(getContext().getString(R.string.player_alert_negative_default),
                        (dialog, which) -> dialog.dismiss()));
    }

    /**
     * Toggles between the empty view and the list. The empty view is pushed below the header by
     * the app bar height minus the list title height; for example, 600px - 100px gives a 500px top
     * padding. Scroll flags set to 0 stop the header from scrolling away while the list is empty,
     * and SCROLL restores it when items exist.
     */
    private void showNoItemView(boolean isShow) {
        noItemView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The heights are read as they are at this moment; before the first layout they may both
        // be 0, and the padding is corrected again after folding.
        noItemView.setPadding(0, appbar.getHeight() - textListTitle.getHeight(), 0, 0);
        recyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        ((AppBarLayout.LayoutParams) linearScroll.getLayoutParams()).setScrollFlags(isShow ? 0 : AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
    }


    @OnClick(R.id.button_fold_live_info)
    public void onClickFoldButton() {
        // The button's selected state doubles as the expanded flag: selected means expanded.
        foldButton.setSelected(!foldButton.isSelected());
        foldingDetailViewState();
    }

    /**
     * When expanded, only the parts that exist (per hasTag/hasDesc) are shown; when folded, both
     * are hidden.
     */
    private void foldingDetailViewState() {
        if (foldButton.isSelected()) {
            tagContainer.setVisibility(hasTag ? View.VISIBLE : View.GONE);
            liveDescView.setVisibility(hasDesc ? View.VISIBLE : View.GONE);
        } else {
            tagContainer.setVisibility(View.GONE);
            liveDescView.setVisibility(View.GONE);
        }

        // Changing the visibility changes the app bar height only on the next layout pass, so the
        // empty view padding is recomputed then. The listener removes itself first so it runs just
        // once for each toggle.
        appbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                appbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (noItemView.getVisibility() == View.VISIBLE) {
                    noItemView.setPadding(0, (appbar.getHeight() - textListTitle.getHeight()), 0, 0);
                }
            }
        });
    }

    private void onSlidingUpPanelStateChanged(SlidingUpPanelLayout.PanelState state) {
        if ((SlidingUpPanelLayout.PanelState.COLLAPSED == state)
                && authPref.isAuthorized()
                && temporaryPref.firstFavorite().getOr(true)) {
            pdInfoView.notifySubscribeGuideWindow(0);
        }
    }

    @OnClick(R.id.failed_item_view)
    public void onClickReload() {
        presenter.loadClipLinksFirst();
    }
}
