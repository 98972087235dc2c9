/*
 * Shows the details of the clip playing in a parent player fragment, along with a list of related
 * clips. onInitView first connects to view models scoped to the parent fragment: clip state,
 * related-clip auto-play, completion and player size. It then builds the RecyclerView around a
 * single ClipDetailSection and routes tag clicks to the event bus. The injected presenter loads
 * related clips and reports back through the PlayerClipDetailFragmentView methods, such as
 * setClipItems, showErrorView and showLoadingIndicator. Each clip pushed by PlayerStateViewModel
 * runs setChannelInfo, which sets the hasTag and hasDesc flags that the fold button reads later.
 * Without a parent fragment no view model is bound, so the view model fields stay null and the
 * code checks for that.
 */
package com.kakao.playball.ui.player.vod;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.common.base.Optional;
import com.kakao.playball.R;
import com.kakao.playball.base.fragment.BaseFragment;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.event.GoSearchEvent;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.channel.widget.TagFlowLayout;
import com.kakao.playball.ui.chat.widget.PDInfoView;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.ui.player.holder.ClipDetailRecyclerViewAdapter;
import com.kakao.playball.ui.player.vod.section.ClipDetailSection;
import com.kakao.playball.ui.widget.loading.LoadingView;
import com.kakao.playball.utils.FormatUtils;
import com.kakao.playball.utils.ToastUtils;
import com.kakao.playball.utils.TrackingUtil;
import com.kakao.playball.viewmodel.RelateClipListViewModel;
import com.kakao.playball.viewmodel.factory.SettingPrefFactory;
import com.kakao.playball.viewmodel.player.PlayerCompleteViewModel;
import com.kakao.playball.viewmodel.player.PlayerSizeViewModel;
import com.kakao.playball.viewmodel.player.PlayerStateViewModel;
import com.squareup.otto.Bus;

import java.text.ParseException;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class PlayerClipDetailFragment extends BaseFragment implements PlayerClipDetailFragmentView {

    @BindView(R.id.text_clip_play_count) public TextView clipPlayCountView;
    @BindView(R.id.text_clip_time) public TextView clipTimeView;
    @BindView(R.id.text_clip_desc) public TextView clipDescView;
    @BindView(R.id.recycler_view) public RecyclerView recyclerView;
    @BindView(R.id.switch_repeat) public SwitchCompat switchRepeat;

    @BindView(R.id.failed_item_view) public LinearLayout errorLayout;
    @BindView(R.id.title_text_view) public TextView errorMessageView;
    @BindView(R.id.layout_loading) public LoadingView layoutLoading;
    @BindView(R.id.no_item_view) public View noItemView;

    @BindView(R.id.text_clip_title) public TextView textClipTitle;
    @BindView(R.id.pd_info_view) public PDInfoView pdInfoView;
    @BindView(R.id.layout_tag_container) public TagFlowLayout tagContainer;
    @BindView(R.id.button_fold_clip_info) public ImageView foldButton;
    @BindView(R.id.appbar_layout_channel) public View appbar;
    @BindView(R.id.linear_scroll) public View linearScroll;
    @BindView(R.id.frame_list_title) public View frameListTitle;
    @BindView(R.id.text_list_title) public TextView textListTitle;

    /**
     * Bottom spacing that the item decoration in onInitView adds below every list item.
     */
    @BindDimen(R.dimen.video_item_list_margin) public int listMargin;

    @Inject public PlayballMessageDialog playballMessageDialog;

    @Inject public SettingPref settingPref;
    @Inject public TemporaryPref temporaryPref;
    @Inject public ImageLoadingDelegator imageLoadingDelegator;
    @Inject public Bus bus;
    @Inject public LinearLayoutManager layoutManager;
    @Inject public CrashReporter crashReporter;
    @Inject public AuthPref authPref;

    /**
     * Stays null unless initModelView finds a parent fragment; showPopupWindowIfNeed checks it
     * before use.
     */
    public PlayerSizeViewModel playerSizeViewModel;
    /**
     * Stays null without a parent fragment; the scroll listener and onRepeatClick skip their work
     * in that case.
     */
    public RelateClipListViewModel relateClipListViewModel;
    /**
     * Set by setChannelInfo and read by foldingDetailViewState, so that expanding reveals only the
     * parts that have content.
     */
    public boolean hasTag = false;
    public boolean hasDesc = false;

    /**
     * One instance per component, from PlayerClipDetailFragmentModule; it also serves as the PD
     * info listener and is handed to the list section.
     */
    @Inject public PlayerClipDetailFragmentPresenter presenter;
    public ClipDetailSection section;
    public ClipDetailRecyclerViewAdapter adapter;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_player_clip_detail;
    }

    @Override
    public void injectComponent() {
        // The module wraps this fragment, so the presenter and dialog it provides are built around
        // this fragment and its context.
        DaggerPlayerClipDetailFragmentComponent.builder()
                .applicationComponent(getApplicationComponent())
                .playerClipDetailFragmentModule(new PlayerClipDetailFragmentModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public Presenter getViewListener() {
        return presenter;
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
     * initModelView must run first: it sets the view model fields that the scroll listener and the
     * final showPopupWindowIfNeed call rely on.
     */
    @Override
    public void onInitView(View view) {
        //init ViewModels
        initModelView();

        section = new ClipDetailSection(getContext(), bus, imageLoadingDelegator, crashReporter, presenter, "VOD뷰");
        adapter = new ClipDetailRecyclerViewAdapter(getContext());
        adapter.addSection(section);

        // Tells RecyclerView that adapter changes never resize the RecyclerView itself, so it can
        // skip extra layout passes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Returns RecyclerView.NO_POSITION (-1) when no item is fully visible, which is
                // why the check below requires position >= 0.
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();

                // parent fragment가 없으면 viewModel이 null
                if (relateClipListViewModel != null && position >= 0) {
                    relateClipListViewModel.setScrollPosition(position);
                }
            }
        });

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Applies to every item, including the last, so the list always ends with
                // listMargin of space.
                outRect.bottom = listMargin;
            }
        });

        pdInfoView.setOnPDInfoViewListener(presenter);

        // Each tapped tag's text is posted as a GoSearchEvent; whatever subscribes to the bus
        // handles the search.
        tagContainer.setOnTagClickListener(tag -> bus.post(new GoSearchEvent(53, tag)));

        showPopupWindowIfNeed();

    }

    @Override
    public void onUnInitView() {

    }

    /**
     * An empty list only shows the no-item view and leaves the section's previous items in place;
     * a non-empty list replaces them and redraws the whole adapter.
     */
    @Override
    public void setClipItems(LinkedList<ClipLink> list) {

        if (list.size() > 0) {

            showNoItemView(false);
            section.setClipLinkItems(list);
            adapter.notifyDataSetChanged();

        } else {
            showNoItemView(true);
        }
    }

    @Override
    public void showErrorView(boolean flag) {
        // Swaps the list and the error layout; the no-item view and loading view are left as they
        // are.
        recyclerView.setVisibility(flag ? View.GONE : View.VISIBLE);
        errorLayout.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshNotifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSubscribeAlreadyAddedMessage() {
        ToastUtils.show(R.string.duplicate_subscribe);
    }

    @Override
    public void showPlusFriendAlreadyAddedMessage() {
        ToastUtils.show(R.string.duplicate_plus_channel_added);
    }

    @Override
    public void showTalkAccountAdvice() {
        // The dialog is a single injected instance, so any open copy is closed before it is shown
        // again with new content.
        if (playballMessageDialog.isShowing()) playballMessageDialog.dismiss();

        playballMessageDialog.show(PlayballMessageDialog.builder(this.getContext())
                .setTitle(getString(R.string.alert))
                .setMessage(getString(R.string.login_kakao_account_advice))
                .setPositiveButton(
                        getString(R.string.player_alert_positive_default),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }));
    }

    @Override
    public void showLoginFailMessage() {
        ToastUtils.show(getContext().getString(R.string.error_login_failed));
    }

    @Override
    public void showLoadingIndicator(boolean flag) {
        if (flag) {
            layoutLoading.showLoading();
        } else {
            layoutLoading.hideLoading();
        }
    }

    /**
     * The clip link is stored in the arguments Bundle under "CLIP_LINK", which the framework keeps
     * when it recreates the fragment.
     */
    public static PlayerClipDetailFragment newInstance(@NonNull ClipLink clipLink) {

        Bundle args = new Bundle();
        args.putParcelable("CLIP_LINK", clipLink);

        PlayerClipDetailFragment fragment = new PlayerClipDetailFragment();
        fragment.setArguments(args);

        return fragment;

    }

    @OnClick(R.id.button_fold_clip_info)
    public void onClickFoldButton() {
        // A selected button means the detail block is expanded; foldingDetailViewState reads this
        // state right after the toggle.
        foldButton.setSelected(!foldButton.isSelected());
        foldingDetailViewState();
    }

    @OnClick(R.id.switch_repeat)
    public void onRepeatClick() {
        if (relateClipListViewModel == null) {
            return;
        }
        // isAutoPlay is read after the toggle, so the tracked value is the new state: a switch
        // going from off to on reports "ON".
        relateClipListViewModel.toggleAutoPlay();
        presenter.sendTrackerEvent("추천동영상 자동재생", TrackingUtil.eventMap("자동재생 설정값", relateClipListViewModel.isAutoPlay() ? "ON" : "OFF"));
    }

    @OnClick(R.id.button_reload)
    public void onClickReload() {
        // Retries the related-clip load for the clip the presenter currently holds, using its id.
        long clipId = presenter.getClipLink().getId();
        presenter.loadRelatedClipLinks(clipId);
    }

    /**
     * 영상 init하게 될때.
     */
    private void initModelView() {
        // With no parent fragment there is no shared ViewModel scope, so nothing below runs and
        // all view model fields stay null.
        if (getParentFragment() == null) {
            return;
        }

        PlayerStateViewModel playerStateViewModel =
                ViewModelProviders.of(getParentFragment()).get(PlayerStateViewModel.class);
        // Observation is bound to this fragment's lifecycle; each clip posted by the player
        // refreshes the title, time, count, description and tags.
        playerStateViewModel.getClipLinkLiveData().observe(this, new Observer<ClipLink>() {
                    @Override
                    public void onChanged(@Nullable ClipLink clipLink) {
                        setChannelInfo(clipLink);
                    }
                }
        );

        pdInfoView.bindPlayerStateViewModel(playerStateViewModel);

        // ViewModelProviders returns the parent's existing instance if there is one; the factory
        // carrying settingPref is used only when it must create one.
        relateClipListViewModel =
                ViewModelProviders.of(getParentFragment(), new SettingPrefFactory(settingPref))
                        .get(RelateClipListViewModel.class);

        // Keeps the repeat switch in sync with the shared auto-play value, including changes made
        // outside this fragment.
        relateClipListViewModel.observeAutoPlay(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                onChangedRepeat(aBoolean);
            }
        });

        PlayerCompleteViewModel playerCompleteViewModel =
                ViewModelProviders.of(getParentFragment()).get(PlayerCompleteViewModel.class);
        //시작할때, clear
        playerCompleteViewModel.clear();

        playerSizeViewModel = ViewModelProviders.of(getParentFragment())
                .get(PlayerSizeViewModel.class);
        // Any fullscreen change re-checks the subscribe guide, so it hides on entering fullscreen
        // and may reappear on leaving.
        playerSizeViewModel.observeFullscreen(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                showPopupWindowIfNeed();
            }
        });
    }

    private void onChangedRepeat(boolean isRepeat) {
        switchRepeat.setChecked(isRepeat);
    }


    /**
     * Optional.fromNullable(...).or("") turns a null create time into an empty string; on a
     * ParseException the error is logged and the time text keeps its previous value.
     */
    private void setChannelInfo(@NonNull ClipLink clipLink) {
        textClipTitle.setText(clipLink.getDisplayTitle());
        try {
            clipTimeView.setText(FormatUtils.convertDateMinute(Optional.<String>fromNullable(clipLink.getCreateTime()).or("")));
        } catch (ParseException e) {
            Timber.e(e);
        }

        // The PD info view is shown only when the clip link has a channel.
        if (clipLink.getChannel() == null) {
            pdInfoView.setVisibility(View.GONE);
        } else {
            pdInfoView.setVisibility(View.VISIBLE);
        }

        // When getClip() is null, the play count, description and tag views keep whatever the
        // previous clip set.
        if (clipLink.getClip() != null) {
            clipPlayCountView.setText(FormatUtils.parse(clipLink.getClip().getPlayCount()));

            String desc = clipLink.getClip().getDescription();
            // StringUtils.isEmpty is true for both null and "", so a missing description counts as
            // absent and the text is cleared.
            hasDesc = !StringUtils.isEmpty(desc);
            if (hasDesc) {
                clipDescView.setText(desc);
            } else {
                clipDescView.setText("");
            }

            List<String> tagList = clipLink.getClip().getTagList();
            hasTag = !tagList.isEmpty();

            // With tags or a description, the tags are added and the fold button appears, while
            // the tag container's visibility is left to foldingDetailViewState. With neither, the
            // container and button are hidden and the title gets right padding of dimen_size_17dp.
            if (hasTag || hasDesc) {
                tagContainer.addTagList(tagList);
                foldButton.setVisibility(View.VISIBLE);
                textClipTitle.setPadding(0, 0, 0, 0);
            } else {
                tagContainer.setVisibility(View.GONE);
                foldButton.setVisibility(View.GONE);
                textClipTitle.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.dimen_size_17dp), 0);
            }
        }



    }

    /**
     * Expanded shows the tags and description only where they exist; collapsed hides both. The app
     * bar's new height is known only after the next layout, so the padding is recalculated there.
     */
    private void foldingDetailViewState() {
        if (foldButton.isSelected()) {
            tagContainer.setVisibility(hasTag ? View.VISIBLE : View.GONE);
            clipDescView.setVisibility(hasDesc ? View.VISIBLE : View.GONE);
        } else {
            tagContainer.setVisibility(View.GONE);
            clipDescView.setVisibility(View.GONE);
        }

        // Removes itself on its first call, so it runs once per fold toggle. For example, an app
        // bar 600px high with a 100px list title gives the no-item view 500px of top padding.
        appbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (appbar != null) {
                    appbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                if (noItemView.getVisibility() == View.VISIBLE) {
                    noItemView.setPadding(0, appbar.getHeight() - frameListTitle.getHeight(), 0, 0);
                }
            }
        });
    }

    /**
     * Besides toggling the empty view, switch and list, this sets the header's scroll flags.
     * SCROLL_FLAG_SCROLL lets it collapse while the list is shown; 0 keeps it fixed while the
     * empty view is shown.
     */
    private void showNoItemView(boolean isShow) {
        noItemView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The same app-bar-minus-title-height offset that foldingDetailViewState applies after a
        // relayout.
        noItemView.setPadding(0, appbar.getHeight() - frameListTitle.getHeight(), 0, 0);

        switchRepeat.setVisibility(isShow ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(!isShow ? View.VISIBLE : View.GONE);

        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) linearScroll.getLayoutParams();
        params.setScrollFlags(!isShow ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL : 0);
    }

    /**
     * The guide shows only when the user is authorized, the firstFavorite flag is set, a size view
     * model exists, and the player is neither minimized nor fullscreen. Every other case hides it.
     */
    private void showPopupWindowIfNeed() {
        if (authPref.isAuthorized() && temporaryPref.firstFavorite().get() && playerSizeViewModel != null
                && !playerSizeViewModel.isMinimized() && !playerSizeViewModel.isFullscreen()) {
            pdInfoView.notifySubscribeGuideWindow(1000);
        } else {
            pdInfoView.hidePopupWindow();
        }
    }
}
