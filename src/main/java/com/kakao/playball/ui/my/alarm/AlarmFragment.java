/*
 * Shows the user's subscribed channels as one section in a recycler list, and switches between the
 * list, an empty placeholder and a loading view as the presenter reports results. onInitView
 * builds the AlarmSection and the adapter. The presenter then drives setItems, addItems, counts,
 * footer loading and success or failure; each of these changes the section and refreshes the whole
 * adapter. Tapping an on-air channel asks the presenter for its live link, which comes back
 * through sendLiveData to open playback; any other channel opens its channel home directly.
 * onUnInitView drops the section and the adapter, so section callbacks must not arrive after it.
 */
package com.kakao.playball.ui.my.alarm;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.google.common.base.Optional;
import com.kakao.emoticon.util.StringUtils;
import com.kakao.playball.R;
import com.kakao.playball.base.fragment.TabFragment;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.domain.model.user.ChannelSubscription;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.ui.my.alarm.holder.AlarmSection;
import com.kakao.playball.ui.widget.adapter.KotlinRecyclerViewAdapter;
import com.kakao.playball.ui.widget.loading.LoadingView;
import com.kakao.playball.utils.NavigationUtils;
import com.kakao.playball.utils.TrackingUtil;
import com.squareup.otto.Bus;

import java.util.List;

import javax.inject.Inject;

public class AlarmFragment extends TabFragment implements AlarmFragmentView {
    @Inject
    public CrashReporter crashReporter;
    @Inject
    public AlarmFragmentPresenterImpl presenter;
    @Inject
    public PlayballMessageDialog playballMessageDialog;
    @Inject
    public Bus bus;
    @Inject
    public LinearLayoutManager layoutManager;
    @Inject
    public ImageLoadingDelegator imageLoadingDelegator;
    @Inject
    public Tracker tracker;

    @BindDimen(R.dimen.my_edit_button_layout_height)
    public int myEditButtonLayoutHeight;

    @BindView(R.id.layout_loading)
    public LoadingView layoutLoading;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.container_empty)
    public View containerEmpty;

    /**
     * Created in onInitView and set to null in onUnInitView. Most view callbacks use it without a
     * null check.
     */
    public AlarmSection section;
    public KotlinRecyclerViewAdapter adapter;

    public AlarmFragment() {
    }

    /**
     * Attaches an empty argument bundle, so getArguments is non-null but carries no values.
     */
    public static AlarmFragment newInstance() {
        Bundle args = new Bundle();

        AlarmFragment fragment = new AlarmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a fragment-scoped component on top of the application component and passes this
     * fragment to AlarmFragmentModule, which builds the presenter and the dialog with this
     * fragment's context. Must run before any injected field is read.
     */
    @Override
    public void injectComponent() {
        DaggerAlarmFragmentComponent.builder().applicationComponent(getApplicationComponent())
                .alarmFragmentModule(new AlarmFragmentModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_my_alarm;
    }

    /**
     * The empty case only swaps visibility and leaves the section untouched. The non-empty case
     * sets section state 3 before refreshing.
     */
    @Override
    public void onResultSuccess(boolean isEmpty) {
        if (isEmpty) {
            containerEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            containerEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            section.setState(3);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * On failure the header is hidden and state 4 is set. The list stays visible instead of the
     * empty placeholder, so the section itself shows the failure.
     */
    @Override
    public void onResultFailed() {
        section.setHasHeader(false);
        section.setState(4);
        adapter.notifyDataSetChanged();

        recyclerView.setVisibility(View.VISIBLE);
        containerEmpty.setVisibility(View.GONE);
    }

    /**
     * The adapter holds this single section. setHasFixedSize tells the RecyclerView that item
     * changes do not alter its own size.
     */
    @Override
    public void onInitView(View view) {
        section = new AlarmSection(view.getContext(), bus, crashReporter, imageLoadingDelegator);

        adapter = new KotlinRecyclerViewAdapter(view.getContext());
        adapter.addSection(section);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each reference is cleared only when present, so a second call, or a call before onInitView,
     * does nothing.
     */
    @Override
    public void onUnInitView() {
        if (null != section) {
            section.removeAll();
            section = null;
        }
        if (null != adapter) {
            adapter.removeAllSections();
            adapter = null;
        }
    }

    @Override
    public void onItemClicked(Channel channel, String category) {
        // A null onAir value counts as not live, through Optional.or(false).
        boolean isLive = Optional.fromNullable(channel.getOnAir()).or(false);
        if (isLive) {
            String channelId = String.valueOf(channel.getId());
            presenter.getCurrentLivelinkFromChannel(channelId);
        } else {
            // Only the offline path records a tracking event before it navigates.
            tracker.event("채널홈 진입", TrackingUtil.eventMap("채널홈 진입 위치", "MY_구독채널"));
            NavigationUtils.goHomeActivityChannelHome(getActivity(), channel.getId(), channel.getName(), category);
        }
    }

    /**
     * Does nothing until both the layout manager and the recycler view exist. stopScroll halts any
     * running fling first, so that the fling does not override the move to position 0.
     */
    @Override
    public void scrollTop(boolean smoothScroll) {
        if (layoutManager != null && recyclerView != null) {
            recyclerView.stopScroll();
            layoutManager.setSmoothScrollbarEnabled(smoothScroll);
            if (smoothScroll) {
                recyclerView.smoothScrollToPosition(0);
            } else {
                layoutManager.scrollToPosition(0);
            }
        }
    }

    /**
     * When the link has no live part, playback opens with an empty thumbnail. Both branches pass
     * the same source tag.
     */
    @Override
    public void sendLiveData(LiveLink liveLink) {
        if (liveLink.getLive() != null) {
            NavigationUtils.goHomeActivityPlay(getActivity(), liveLink.getId(), liveLink.getLive().getThumbnailUri(), "MY즐겨찾기");
        } else {
            NavigationUtils.goHomeActivityPlay(getActivity(), liveLink.getId(), StringUtils.EMPTY, "MY즐겨찾기");
        }
    }

    /**
     * Only the total count changes here; whether the header is shown is set by setItems and
     * onResultFailed.
     */
    @Override
    public void setFavoritesCount(int favoritesCount) {
        section.setTotalCount(favoritesCount);
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the section's items and turns the header back on after onResultFailed turned it
     * off.
     */
    @Override
    public void setItems(List<ChannelSubscription> channelLists) {
        section.setHasHeader(true);
        section.setItems(channelLists);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addItems(List<ChannelSubscription> channelLists) {
        section.addItems(channelLists);
        adapter.notifyDataSetChanged();
    }

    /**
     * The footer shows progress at the end of the list and is separate from the full-screen
     * layoutLoading.
     */
    @Override
    public void bottomShowLoading() {
        section.setHasFooter(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bottomHideLoading() {
        section.setHasFooter(false);
        adapter.notifyDataSetChanged();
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
    public void bindingPresenter() {
        presenter.bindView(this);
    }

    @Override
    public void unBindingPresenter() {
        presenter.unbindView(this);
    }

    /**
     * Empties the section but keeps the section and the adapter for reuse, unlike onUnInitView.
     */
    @Override
    public void onClearData() {
        section.removeAll();
        adapter.notifyDataSetChanged();
    }

    /**
     * The lambda parameter shadows the field of the same name, so the positive button dismisses
     * the dialog instance passed to the callback.
     */
    @Override
    public void onAlertMessageBox(String message) {
        playballMessageDialog.show(
                PlayballMessageDialog.builder(getContext())
                        .setTitle(getContext().getString(R.string.alert))
                        .setMessage(message)
                        .setPositiveButton(getContext().getString(R.string.player_alert_positive_default),
                                (playballMessageDialog, which) -> playballMessageDialog.dismiss())
                        .setOnDismissListener(DialogInterface::dismiss));
    }

    @Nullable
    @Override
    public Presenter getViewListener() {
        return presenter;
    }

    /**
     * Skipped while injection has not supplied a presenter.
     */
    @Override
    public void loadFirst() {
        if (null != presenter) {
            // 데이터 최신화 요청
            presenter.onLoadMySubscription();
        }
    }

    /**
     * Scroll listeners go straight onto the recycler view, so callers must remove each listener
     * they add.
     */
    @Override
    public void addOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        recyclerView.addOnScrollListener(onScrollListener);
    }

    @Override
    public void removeOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        recyclerView.removeOnScrollListener(onScrollListener);
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return layoutManager;
    }

    @Override
    public String getScreenName() {
        return "방송알림 채널";
    }
}
