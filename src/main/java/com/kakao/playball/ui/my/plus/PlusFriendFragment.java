/*
 * Shows the plus friend channels that the presenter loads page by page in a single RecyclerView
 * section, and is the view half of an MVP pair with PlusFriendFragmentPresenterImpl. Dagger fills
 * the injected fields in injectComponent, ButterKnife binds the views, and onInitView wraps one
 * PlusFriendSection in a KotlinRecyclerViewAdapter. The presenter then drives the screen through
 * the PlusFriendFragmentView calls (loading toggles, setItems or addItems, and success or failure
 * results), and each change to the section is followed by notifyDataSetChanged. Tapping an on-air
 * channel asks the presenter for a live link, which comes back through sendLiveData to start
 * playback.
 */
package com.kakao.playball.ui.my.plus;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.google.common.base.Optional;
import com.kakao.playball.R;
import com.kakao.playball.base.fragment.TabFragment;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.ui.my.plus.holder.PlusFriendSection;
import com.kakao.playball.ui.widget.adapter.KotlinRecyclerViewAdapter;
import com.kakao.playball.ui.widget.loading.LoadingView;
import com.kakao.playball.utils.NavigationUtils;
import com.squareup.otto.Bus;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class PlusFriendFragment extends TabFragment implements PlusFriendFragmentView {

    @Inject
    public PlusFriendFragmentPresenterImpl presenter;

    @Inject
    public CrashReporter crashReporter;

    @Inject
    public ImageLoadingDelegator imageLoadingDelegator;

    @Inject
    public Bus bus;

    @Inject
    public Tracker tracker;

    @Inject
    public LinearLayoutManager layoutManager;

    @Inject
    public PlayballMessageDialog playballMessageDialog;

    @BindView(R.id.layout_loading)
    public LoadingView layoutLoading;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.container_empty)
    public View containerEmpty;

    @BindDimen(R.dimen.my_edit_button_layout_height)
    public int myEditButtonLayoutHeight;

    /**
     * Null until onInitView runs, so the section and adapter calls below need the view to be
     * initialised first.
     */
    public KotlinRecyclerViewAdapter adapter;

    public PlusFriendSection section;

    /**
     * The arguments bundle is empty, so the fragment has no per-instance parameters.
     */
    public static PlusFriendFragment newInstance() {
        Bundle args = new Bundle();

        PlusFriendFragment fragment = new PlusFriendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void injectComponent() {
        // Builds a fresh per-fragment component and injects this fragment. The module takes this
        // fragment so its providers can read its context. The injected fields stay null until this
        // runs.
        DaggerPlusFriendFragmentComponent.builder()
                .applicationComponent(getApplicationComponent())
                .plusFriendFragmentModule(new PlusFriendFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_my_plus_friends;
    }

    @Override
    public void onInitView(View rootView) {
        // The section shares the injected bus, crash reporter and image loader. It is the only
        // section added to the adapter, so every list change below goes through it.
        section = new PlusFriendSection(rootView.getContext(), bus, crashReporter, imageLoadingDelegator);
        adapter = new KotlinRecyclerViewAdapter(rootView.getContext());
        adapter.addSection(section);

        // Tells RecyclerView that item changes do not resize the RecyclerView itself, so it can
        // skip relayout of its own bounds.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onUnInitView() {
    }

    @Override
    @Nullable
    public Presenter getViewListener() {
        return presenter;
    }

    @Override
    public String getScreenName() {
        return "\ub0b4 \ud50c\ub7ec\uc2a4 \uce5c\uad6c";
    }


    @Override
    public void showLoading() {
        layoutLoading.showLoading();
    }

    @Override
    public void hideLoading() {
        layoutLoading.hideLoading();
    }

    @Override
    public void setItems(List<Channel> items) {
        // A replacing load turns the section header back on, because onResultFailed may have
        // turned it off.
        section.setHasHeader(true);
        section.setItems(items);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void addItems(List<Channel> items) {
        // Appends a later page to the existing items without touching the header.
        section.addItems(items);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClicked(Channel channel) {
        // A null on-air flag is treated as false.
        boolean isOnAir = Optional.fromNullable(channel.getOnAir()).or(false);
        if (isOnAir) {
            String channelId = String.valueOf(channel.getId());
            presenter.getCurrentLivelinkFromChannel(channelId);
        } else if (channel.getPlusFriendProfile() != null && !StringUtils.isEmpty(channel.getPlusFriendProfile().getUuid())) {
            // A new dialog is built for each tap instead of using the injected one. Its positive
            // button opens the KakaoTalk plus friend home for the profile uuid.
            PlayballMessageDialog.builder(getContext())
                    .setTitle(channel.getPlusFriendProfile().getName())
                    .setMessage(getContext().getString(R.string.open_plus_friend_home_message))
                    .setPositiveButton(getContext().getString(R.string.open_plus_friend_button_label),
                            (dialog, which) -> NavigationUtils.goKakaoTalkPlusFriend(getContext(), channel.getPlusFriendProfile().getUuid()))
                    .setNegativeButton(getContext().getString(R.string.cancel),
                            (dialog, which) -> dialog.dismiss())
                    .build().show();
        }
    }

    @Override
    public void bottomShowLoading() {
        // The footer shows the loading row used for pages after the first.
        section.setHasFooter(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bottomHideLoading() {
        section.setHasFooter(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResultFailed() {
        // On failure the header is hidden and the section is put into state 4. The list stays
        // visible and the empty container is hidden, so the section itself shows the failure.
        section.setHasHeader(false);
        section.setState(4);
        adapter.notifyDataSetChanged();

        recyclerView.setVisibility(View.VISIBLE);
        containerEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onResultSuccess(boolean isEmpty) {
        // On an empty result the list is hidden and the empty container is shown. The section's
        // items and state are left as they were.
        if (isEmpty) {
            recyclerView.setVisibility(View.GONE);
            containerEmpty.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            containerEmpty.setVisibility(View.GONE);

            // A non-empty result puts the section into state 3.
            section.setState(3);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    @Override
    public void removeOnScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.removeOnScrollListener(listener);
    }

    @Override
    public void scrollTop(boolean isSmooth) {
        // Returns early while either the view or the layout manager is not available.
        if (recyclerView == null || layoutManager == null) {
            return;
        }
        // Stops any fling in progress first, so the jump to the top is not overridden by ongoing
        // momentum.
        recyclerView.stopScroll();
        layoutManager.setSmoothScrollbarEnabled(isSmooth);
        if (isSmooth) {
            recyclerView.smoothScrollToPosition(0);
        } else {
            layoutManager.scrollToPosition(0);
        }
    }

    @Override
    public void sendLiveData(final LiveLink liveLink) {
        // A link without a live object still starts playback, with an empty thumbnail string.
        if (liveLink.getLive() != null){
            NavigationUtils.goHomeActivityPlay(getActivity(),
                    liveLink.getId(),
                    liveLink.getLive().getThumbnailUri(),
                    "MY\ud50c\uce5c\ubaa9\ub85d");
        } else {
            NavigationUtils.goHomeActivityPlay(getActivity(),
                    liveLink.getId(),
                    "",
                    "MY\ud50c\uce5c\ubaa9\ub85d");
        }
    }

    @Override
    public void onUpdateResultCount(Long totalCount) {
    }

    @Override
    public void onClearData() {
        section.removeAll();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPlusFriendsCount(int count) {
        // The count comes from the TabLayoutEvent that the presenter forwards, so it can change
        // independently of the items loaded.
        section.setTotalCount(count);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAlertMessageBox(String message) {
        // Reuses the injected dialog instance and gives it a new builder each time. The positive
        // button only dismisses it.
        playballMessageDialog.show(PlayballMessageDialog.builder(getContext())
                .setTitle(getContext().getString(R.string.alert))
                .setMessage(message)
                .setPositiveButton(getContext().getString(R.string.player_alert_positive_default), (dialog1, which) -> dialog1.dismiss())
                .setOnDismissListener(dialog2 -> {
                }));
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return layoutManager;
    }

    @Override
    public void loadFirst() {
        // Guards against a call made before injection has filled the presenter.
        if (presenter != null) {
            presenter.onLoadMyPlusFriend();
        }
    }

    @Override
    public void showPlusFriendInfo() {
        onAlertMessageBox(getResources().getString(R.string.my_page_plus_friend_edit_toast_message));
    }

    @Override
    public void bindingPresenter() {
        // Attaches this view so the presenter's hasView and getView calls see it.
        presenter.bindView(this);
    }

    @Override
    public void unBindingPresenter() {
        presenter.unbindView(this);
    }
}
