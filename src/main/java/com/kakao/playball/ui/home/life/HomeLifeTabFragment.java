/*
 * Shows a home tag tab as a pull-to-refresh, auto-loading list of live links, driven by a
 * presenter. Dagger fills the injected fields, and onInitView builds one HomeTagTabFragmentSection
 * inside a HomeSectionedRecyclerViewAdapter. The presenter, bound through bindingPresenter, calls
 * back through the view interface methods (setItems, addItems, footer and state changes, failure),
 * and each of them updates the section and redraws the whole adapter. Swipe refresh, the reload
 * button and loadFirst all lead to presenter.loadFirst. A scroll listener toggles a scroll-to-top
 * button, and login, plus-friend and subscribe flows return through onActivityResult keyed by
 * request code.
 */
package com.kakao.playball.ui.home.life;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.kakao.playball.common.annotation.ScreenName;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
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

@ScreenName(id = "홈_전체")
public class HomeLifeTabFragment extends TabFragment implements HomeLifeTabFragmentView {

    /**
     * These are filled by injectComponent and stay null until it runs, which is why loadFirst
     * checks presenter.
     */
    @Inject @NonNull public Bus bus;
    @Inject @NonNull public HomeLifeTabFragmentPresenterImpl presenter;
    @Inject @NonNull public CrashReporter crashReporter;
    @Inject @NonNull public ImageLoadingDelegator imageLoadingDelegator;
    @Inject @NonNull public SettingPref settingPref;

    @BindView(R.id.layout_loading) public LoadingView layoutLoading;
    @BindView(R.id.swipe_refresh) public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_video_list) public RecyclerView recyclerView;
    /**
     * Bottom gap in pixels that the item decoration in onInitView adds under every row.
     */
    @BindDimen(R.dimen.video_item_list_margin) public int listMargin;
    @BindView(R.id.failed_item_view) public LinearLayout failedLayout;
    @BindView(R.id.title_text_view) public TextView errorMessageView;
    @BindView(R.id.view_search_up) public ImageView scrollTopView;

    /**
     * Created in onInitView; onUnInitView nulls section and adapter, and the view callbacks below
     * use them without null checks, so those callbacks must not run after teardown.
     */
    public LinearLayoutManager linearLayoutManager;
    public HomeTagTabFragmentSection section;
    public HomeSectionedRecyclerViewAdapter adapter;

    /**
     * Set in onAttach only when the host context implements OnHomeListener; otherwise it stays
     * null.
     */
    public OnHomeListener onHomeListener;

    public HomeLifeTabFragment() {
    }

    /**
     * Stores the tab position, tag and title in the fragment's arguments under fixed keys and
     * returns the fragment typed as TabFragment.
     */
    public static TabFragment newInstance(int position, @NonNull String index,
                                          @NonNull String title) {
        Bundle args = new Bundle();
        args.putInt("HOME_TAB_POSITION", position);
        args.putString("TAG", index);
        args.putString("TITLE", title);

        HomeLifeTabFragment fragment = new HomeLifeTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_home_life_tab;
    }

    @Override
    public void injectComponent() {
        // Builds the tab's Dagger component from the application component plus a module that
        // receives this fragment, then fills the @Inject fields.
        DaggerHomeTagTabFragmentComponent.builder()
            .applicationComponent(getApplicationComponent())
            .homeTagTabFragmentModule(new HomeTagTabFragmentModule(this))
            .build().inject(this);
    }

    @Override
    public void bindingPresenter() {
        presenter.bindView(this);
    }

    @Override
    public void onInitView(View view) {
        // A single section holds every row. It receives the presenter's title, the shared
        // collaborators, the presenter itself and a fixed source label.
        section = new HomeTagTabFragmentSection(view.getContext(),
                presenter.getTitle(), bus, crashReporter, imageLoadingDelegator, settingPref,
                presenter, "엔터");

        adapter = new HomeSectionedRecyclerViewAdapter(view.getContext());
        adapter.addSection(section);

        // Fixed size tells RecyclerView that adapter changes do not resize the RecyclerView
        // itself, so it can skip relaying out the whole view.
        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(view.getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the bottom edge is set, so each row is followed by listMargin pixels of
                // space.
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = listMargin;
            }
        });
        // Drives the scroll-to-top button; onUnInitView removes it again.
        recyclerView.addOnScrollListener(scrollListener);

        // Pull-to-refresh reloads from the first page; showLoading then skips the center spinner
        // because the refresh indicator is already showing.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadFirst();
        });
    }

    @Override
    public void onUnInitView() {
        // Each step is null-guarded so teardown tolerates fields that were never set or were
        // already cleared.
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
    public void unBindingPresenter() {
        presenter.unbindView(this);
    }

    @Override
    public @Nullable
    Presenter getViewListener() {
        return presenter;
    }

    @Override
    public void loadFirst() {
        // Guards calls that arrive before injection, while presenter is still null.
        if(presenter == null) {
            return;
        }
        presenter.loadFirst();
    }

    @Override
    public void notifyList() {
        if(adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public String getScreenName() {
        return "홈_엔터";
    }

    @Override
    public void showLoading() {
        // While the pull-to-refresh spinner runs, the full loading view is not shown on top of it.
        if(swipeRefreshLayout.isRefreshing()) {
            return;
        }
        layoutLoading.showLoading();
    }

    @Override
    public void hideLoading() {
        // Ends the refresh spinner as well, so whichever indicator is visible goes away.
        if(swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        layoutLoading.hideLoading();
    }

    @Override
    public void setItems(@NonNull List<LiveLink> items) {
        // A successful first load hides the error layout, shows the list, sets section state 3
        // with a header, and replaces the items before redrawing.
        failedLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        section.setState(3);
        section.setHasHeader(true);
        section.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setOperationLiveItem(@NonNull LiveLink item) {
        section.setOperationLiveItem(item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addItems(@NonNull List<LiveLink> items) {
        // Appends another page; the whole adapter is redrawn rather than just the inserted range.
        section.addItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bottomShowLoading() {
        // The section footer is shown while the next page loads and removed by bottomHideLoading.
        section.setHasFooter(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bottomHideLoading() {
        section.setHasFooter(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResultNoItems() {
        // An empty result keeps the list visible but sets section state 5 without a header; the
        // section's items are not cleared here.
        failedLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        section.setState(5);
        section.setHasHeader(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResultFailed(String errorMessage) {
        // A failure hides the list behind the error layout; setItems or onResultNoItems make the
        // list visible again, and the reload button calls loadFirst.
        swipeRefreshLayout.setVisibility(View.GONE);
        errorMessageView.setText(errorMessage);
        failedLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.button_reload)
    public void onReloadClick() {
        loadFirst();
    }

    @Override
    public void showLogin(int requestCode) {
        // The positive button opens the authentication screen with the caller's requestCode, so
        // the outcome comes back through onActivityResult.
        PlayballMessageDialog.builder(getContext())
                .setTitle(getString(R.string.login))
                .setMessage(getString(R.string.player_alert_login_for_function))
                .setPositiveButton(getString(R.string.login),
                        (dialog, which) -> {
                            dialog.dismiss();
                            requestLogin(requestCode);
                        })
                .setNegativeButton(getString(R.string.player_alert_negative_default),
                        (dialog, which) -> dialog.dismiss())
                .setOnCancelListener(DialogInterface::dismiss)
                .build().show();
    }

    @Override
    public void showNotExistTalkUserAlert() {
        PlayballMessageDialog.builder(getContext())
                .setTitle(getContext().getString(R.string.add_plus_friend))
                .setMessage(getContext().getString(R.string.login_kakao_account_advice))
                .setPositiveButton(getContext().getString(R.string.player_alert_positive_default),
                        (dialog, which) -> dialog.dismiss())
                .build().show();
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    @Override
    public void addOnScrollListener(AutoLoadScroller scroller) {
        recyclerView.addOnScrollListener(scroller);
    }

    @Override
    public void removeOnScrollListener(AutoLoadScroller scroller) {
        recyclerView.removeOnScrollListener(scroller);
    }

    @OnClick(R.id.view_search_up)
    public void onScrollTopButtonClick() {
        // This calls onHomeListener without a check, so it needs a host that implements
        // OnHomeListener.
        scrollTop(true);
        onHomeListener.onScrollTop();
    }

    @Override
    public void scrollTop(boolean smoothScroll) {
        // Does nothing before onInitView has created the layout manager.
        if (linearLayoutManager != null && recyclerView != null) {
            recyclerView.stopScroll();
            linearLayoutManager.setSmoothScrollbarEnabled(smoothScroll);
            if (smoothScroll) {
                recyclerView.smoothScrollToPosition(0);
            } else {
                linearLayoutManager.scrollToPosition(0);
            }

            // The button is hidden at once because the list is already moving to the top.
            scrollTopView.setVisibility(View.GONE);
        }
    }

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Checked on every scroll state change; AndroidUtils.itemViewState decides from the
            // layout manager whether the button is shown.
            if (AndroidUtils.itemViewState(getContext(), linearLayoutManager)) {
                scrollTopView.setVisibility(View.VISIBLE);
            } else {
                scrollTopView.setVisibility(View.GONE);
            }
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that is not an OnHomeListener is accepted and leaves onHomeListener null.
            if(context instanceof OnHomeListener) {
                onHomeListener = (OnHomeListener) context;
            }
        }catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnHomeListener");
        }
    }

    private void requestLogin(int requestCode) {
        NavigationUtils.goAuthenticationActivity(this, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode) {
            // This code only logs the login outcome.
            case 2002:
                if (resultCode == Activity.RESULT_OK) {
                    Timber.i("login success");
                } else {
                    Timber.i("Login failed");
                }
                break;
            // On success this retries the plus-friend request for the channel the presenter kept.
            case 1004:
                if(resultCode == Activity.RESULT_OK) {
                    presenter.addPlusFriend(presenter.getRequestChannel());
                }
                break;
            // On success this retries the subscribe request for the channel the presenter kept.
            case 1005:
                if(resultCode == Activity.RESULT_OK) {
                    presenter.addSubscribe(presenter.getRequestChannel());
                }
                break;
        }
    }
}
