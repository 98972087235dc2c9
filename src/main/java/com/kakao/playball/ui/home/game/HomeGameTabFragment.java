/*
 * Shows a list of live broadcasts for the game tag in a one-section RecyclerView and acts as the
 * view for an injected presenter. Dagger injection runs first. onInitView then builds the shared
 * section and adapter, and wires item spacing, the scroll-to-top button and pull-to-refresh. The
 * presenter calls back into setItems, addItems, onResultNoItems, onResultFailed and the loading
 * toggles. Each of these changes the shared section and then redraws the whole adapter. A login
 * prompt starts authentication with a request code, and onActivityResult uses that code to send
 * the outcome back to the presenter's pending channel.
 */
package com.kakao.playball.ui.home.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.kakao.playball.R;
import com.kakao.playball.base.fragment.TabFragment;
import com.kakao.playball.base.scroller.AutoLoadScroller;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.domain.model.home.ThemeLive;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.ui.home.common.DaggerHomeTagTabFragmentComponent;
import com.kakao.playball.ui.home.common.HomeSectionedRecyclerViewAdapter;
import com.kakao.playball.ui.home.common.HomeTagTabFragmentModule;
import com.kakao.playball.ui.home.common.HomeTagTabFragmentSection;
import com.kakao.playball.ui.home.listener.OnHomeListener;
import com.kakao.playball.ui.widget.loading.LoadingView;
import com.kakao.playball.utils.AndroidUtils;
import com.kakao.playball.utils.NavigationUtils;
import com.squareup.otto.Bus;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class HomeGameTabFragment extends TabFragment implements HomeGameTabFragmentView {

    @Inject
    public Bus bus;

    @Inject
    public HomeGameTabFragmentPresenterImpl presenter;

    @Inject
    public ImageLoadingDelegator imageLoadingDelegator;

    @Inject
    public SettingPref settingPref;

    @Inject
    public CrashReporter crashReporter;

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.view_search_up)
    public ImageView scrollTopView;

    @BindView(R.id.failed_item_view)
    public LinearLayout failedLayout;

    @BindView(R.id.title_text_view)
    public TextView errorMessageView;

    @BindView(R.id.layout_loading)
    public LoadingView layoutLoading;

    @BindDimen(R.dimen.video_item_list_margin)
    public int listMargin;

    public HomeTagTabFragmentSection section;
    public HomeSectionedRecyclerViewAdapter adapter;
    public LinearLayoutManager linearLayoutManager;
    public OnHomeListener onHomeListener;

    /**
     * Packs the position, tag and title into the fragment's arguments under the keys
     * HOME_TAB_POSITION, TAG and TITLE, so the values survive when the system recreates the
     * fragment.
     */
    public static TabFragment newInstance(int position, @NonNull String tag, @NonNull String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("HOME_TAB_POSITION", position);
        bundle.putString("TAG", tag);
        bundle.putString("TITLE", title);
        TabFragment fragment = new HomeGameTabFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_home_game_tab;
    }

    @Override
    public String getScreenName() {
        return "홈_게임";
    }

    @Override
    public void injectComponent() {
        DaggerHomeTagTabFragmentComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .homeTagTabFragmentModule(new HomeTagTabFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onInitView(View view) {
        // The section receives the presenter and the fixed "게임" label; the orientation is applied
        // before the section is added so the first layout already matches the current
        // configuration.
        section = new HomeTagTabFragmentSection(view.getContext(), presenter.getTitle(), bus, crashReporter, imageLoadingDelegator, settingPref, presenter, "게임");
        adapter = new HomeSectionedRecyclerViewAdapter(view.getContext());
        section.onOrientationChange(getResources().getConfiguration().orientation);
        adapter.addSection(section);
        // The recycler's own size is declared independent of its contents, which is valid here
        // because every update goes through notifyDataSetChanged on an unchanged layout.
        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(view.getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Adds listMargin pixels below every item, the last one included; with a margin of 8 px,
        // each row gets 8 px of space under it.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = listMargin;
            }
        });
        recyclerView.addOnScrollListener(scrollListener);
        // Pull-to-refresh reuses loadFirst, so a refresh follows the same null-guarded path as the
        // reload button.
        swipeRefreshLayout.setOnRefreshListener(this::loadFirst);
    }

    /**
     * Detaches the scroll listener and empties and drops the section and adapter; after this,
     * notifyList does nothing, while callbacks that use section or adapter directly need
     * onInitView to run again.
     */
    @Override
    public void onUnInitView() {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        if (section != null) {
            section.removeAll();
            section = null;
        }
        if (adapter != null) {
            adapter.removeAllSections();
            adapter = null;
        }
    }

    @Override
    public void bindingPresenter() {
        presenter.bindView(this);
    }

    @Override
    public void unBindingPresenter() {
        presenter.unbindView(this);
    }

    @Nullable
    @Override
    public Presenter getViewListener() {
        return presenter;
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    @Override
    public void addOnScrollListener(AutoLoadScroller autoLoadScroller) {
        recyclerView.addOnScrollListener(autoLoadScroller);
    }

    @Override
    public void removeOnScrollListener(AutoLoadScroller autoLoadScroller) {
        recyclerView.removeOnScrollListener(autoLoadScroller);
    }

    /**
     * The footer is the section's bottom loading row, and the whole adapter is redrawn because the
     * row count changes.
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

    /**
     * Clears both loading indicators, the pull-to-refresh spinner only if it is active and the
     * overlay in every case, so either way of loading ends the same way.
     */
    @Override
    public void hideLoading() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        layoutLoading.hideLoading();
    }

    @Override
    public void loadFirst() {
        if (presenter == null) {
            return;
        }
        presenter.loadFirst();
    }

    @Override
    public void notifyList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Code 1005 subscribes to the channel the presenter recorded before asking for login, and 1004
     * adds that channel as a plus friend; 2002 only logs the outcome, and any other code is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes passed to the authentication screen
        switch (requestCode) {
            case 1005:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.addSubscribe(presenter.getRequestChannel());
                }
                break;
            case 1004:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.addPlusFriend(presenter.getRequestChannel());
                }
                break;
            case 2002:
                if (resultCode == Activity.RESULT_OK) {
                    Timber.i("login success");
                } else {
                    Timber.i("Login failed");
                }
                break;
        }
    }

    /**
     * onHomeListener is assigned only when the host implements OnHomeListener; otherwise it stays
     * null, and onScrollTopButtonClick relies on it being set.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof OnHomeListener) {
                onHomeListener = (OnHomeListener) context;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnHomeListener");
        }
    }

    /**
     * Reapplies the new orientation to the section and redraws; this needs onInitView to have
     * created the section and adapter.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        section.onOrientationChange(newConfig.orientation);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_reload)
    public void onReloadClick() {
        loadFirst();
    }

    /**
     * Returns quietly before the view exists; otherwise it stops any fling so it cannot override
     * the new position, jumps or smooth-scrolls to item 0, and hides the button in both cases.
     */
    @Override
    public void scrollTop(boolean animated) {
        if (linearLayoutManager == null || recyclerView == null) {
            return;
        }

        recyclerView.stopScroll();
        linearLayoutManager.setSmoothScrollbarEnabled(animated);
        if (animated) {
            recyclerView.smoothScrollToPosition(0);
        } else {
            linearLayoutManager.scrollToPosition(0);
        }
        scrollTopView.setVisibility(View.GONE);
    }

    /**
     * Scrolls this list and then tells the host activity, so the host can react to the same
     * gesture.
     */
    @OnClick(R.id.view_search_up)
    public void onScrollTopButtonClick() {
        scrollTop(true);
        onHomeListener.onScrollTop();
    }

    /**
     * Swaps the list for the error layout and shows the presenter's message; onResultNoItems and
     * setItems swap them back.
     */
    @Override
    public void onResultFailed(String message) {
        swipeRefreshLayout.setVisibility(View.GONE);
        errorMessageView.setText(message);
        failedLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the list again with the section in state 5 and no header, unlike setItems, which uses
     * state 3 with a header.
     */
    @Override
    public void onResultNoItems() {
        failedLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        section.setState(5);
        section.setHasHeader(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the section's contents for a first load or a refresh and restores list visibility,
     * whereas addItems only appends a page and leaves visibility and state alone.
     */
    @Override
    public void setItems(@NonNull List<LiveLink> items) {
        failedLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        section.setState(3);
        section.setHasHeader(true);
        section.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addItems(@NonNull List<LiveLink> items) {
        section.addItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * The operation live item and the theme banner are kept apart from the list items in the
     * section; the banner may be null.
     */
    @Override
    public void setOperationLiveItem(@NonNull LiveLink operationLiveLink) {
        section.setOperationLiveItem(operationLiveLink);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setOperationThemeLiveItem(@Nullable ThemeLive bannerThemeLive) {
        section.setOperationThemeLiveItem(bannerThemeLive);
        adapter.notifyDataSetChanged();
    }

    /**
     * Skips the overlay while the pull-to-refresh spinner is running, so at most one loading
     * indicator is shown at a time.
     */
    @Override
    public void showLoading() {
        if (swipeRefreshLayout.isRefreshing()) {
            return;
        }

        layoutLoading.showLoading();
    }

    /**
     * Positive dismisses the dialog and starts authentication with the same requestCode, so
     * onActivityResult can tell which action was waiting; negative and cancel only dismiss.
     */
    @Override
    public void showLogin(final int requestCode) {
        PlayballMessageDialog.builder(getContext())
                .setTitle(getString(R.string.login))
                .setMessage(getString(R.string.player_alert_login_for_function))
                .setPositiveButton(getString(R.string.login), (dialog, which) -> {
                    dialog.dismiss();
                    requestLogin(requestCode);
                })
                .setNegativeButton(getString(R.string.player_alert_negative_default), (dialog, which) -> dialog.dismiss())
                .setOnCancelListener(dialog -> dialog.dismiss())
                .build()
                .show();
    }

    /**
     * Started from the fragment so that the result arrives in this fragment's onActivityResult.
     */
    private void requestLogin(int requestCode) {
        NavigationUtils.goAuthenticationActivity(this, requestCode);
    }

    @Override
    public void showNotExistTalkUserAlert() {
        // Informational only: the single button dismisses the dialog and nothing else is
        // triggered.
        PlayballMessageDialog.builder(getContext())
                .setTitle(getContext().getString(R.string.add_plus_friend))
                .setMessage(getContext().getString(R.string.login_kakao_account_advice))
                .setPositiveButton(getContext().getString(R.string.player_alert_positive_default), (dialog, which) -> dialog.dismiss())
                .build()
                .show();
    }

    /**
     * The listener is created once with the fragment, so the instance added in onInitView is the
     * same one removed in onUnInitView.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // On every change of scroll state, AndroidUtils.itemViewState decides from the layout
            // manager's position whether the scroll-to-top button is shown or hidden.
            boolean state = AndroidUtils.itemViewState(getContext(), linearLayoutManager);
            if (state) {
                scrollTopView.setVisibility(View.VISIBLE);
            } else {
                scrollTopView.setVisibility(View.GONE);
            }
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

}
