/*
 * Home screen tab that lists TV live links, with category buttons, pull-to-refresh, a
 * scroll-to-top button and failed and empty states. Dagger fills the injected fields, onInitView
 * builds the section and adapter, and the presenter then drives the screen through the view
 * methods (setItems, addItems, onResultFailed, onResultNoItems, the loading toggles). Category and
 * sort choices go through settingPref, which the header holder reads too, and each change calls
 * loadFirst. onUnInitView drops the section and adapter built in onInitView.
 */
package com.kakao.playball.ui.home.tving;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.kakao.playball.R;
import com.kakao.playball.base.fragment.TabFragment;
import com.kakao.playball.base.scroller.AutoLoadScroller;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.ui.home.common.DaggerHomeTagTabFragmentComponent;
import com.kakao.playball.ui.home.common.HomeTagTabFragmentModule;
import com.kakao.playball.ui.home.listener.OnHomeListener;
import com.kakao.playball.ui.widget.loading.LoadingView;
import com.kakao.playball.utils.AndroidUtils;
import com.kakao.playball.utils.NavigationUtils;
import com.kakao.playball.utils.TrackingUtil;
import com.squareup.otto.Bus;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class HomeTvingTVTabFragment
        extends TabFragment
        implements HomeTvingTVTabFragmentView {

    @Inject
    public Bus bus;

    @Inject
    public CrashReporter crashReporter;

    @Inject
    public ImageLoadingDelegator imageLoadingDelegator;

    @Inject
    public HomeTvingTVTabFragmentPresenterImpl presenter;

    @Inject
    public SettingPref settingPref;

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.layout_loading)
    public LoadingView layoutLoading;

    @BindView(R.id.failed_item_view)
    public LinearLayout failedLayout;

    @BindView(R.id.title_text_view)
    public TextView errorMessageView;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.view_search_up)
    public ImageView scrollTopView;

    @BindDimen(R.dimen.video_item_list_margin)
    public int listMargin;

    @BindViews({R.id.button_total, R.id.button_drama, R.id.button_entertainment, R.id.button_game, R.id.button_life})
    public List<RadioButton> allButtons;

    /**
     * Excludes the total button, so its indexOf result is -1, which is the value stored for the
     * total category.
     */
    @BindViews({R.id.button_drama, R.id.button_entertainment, R.id.button_game, R.id.button_life})
    public List<RadioButton> tvingButtons;

    public HomeTvingTVSectionedRecyclerViewAdapter adapter;
    public HomeTvingTVFragmentSection section;
    public LinearLayoutManager linearLayoutManager;

    /**
     * Only given its initial value here; nothing in this class reads or changes it.
     */
    public boolean isOnTop = true;

    public OnHomeListener onHomeListener;

    /**
     * Stores the tab position in the arguments under HOME_TAB_POSITION.
     */
    public static TabFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("HOME_TAB_POSITION", position);

        HomeTvingTVTabFragment fragment = new HomeTvingTVTabFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void requestLogin(int requestCode) {
        NavigationUtils.goAuthenticationActivity(this, requestCode);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_home_tvingtv_tab;
    }

    @Override
    public void injectComponent() {
        DaggerHomeTagTabFragmentComponent.builder()
                .applicationComponent(getApplicationComponent())
                .homeTagTabFragmentModule(new HomeTagTabFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public String getScreenName() {
        return "홈_티빙TV";
    }

    @Override
    public void bindingPresenter() {
        presenter.bindView(this);
    }

    @Override
    public void unBindingPresenter() {
        presenter.unbindView(this);
    }

    @Override
    @Nullable
    public Presenter getViewListener() {
        return presenter;
    }

    @Override
    public void onInitView(View view) {
        // The last argument is the source label the item view holders receive.
        section = new HomeTvingTVFragmentSection(view.getContext(),
                bus,
                settingPref,
                crashReporter,
                imageLoadingDelegator,
                presenter,
                "티빙TV");

        adapter = new HomeTvingTVSectionedRecyclerViewAdapter(view.getContext());
        adapter.addSection(section);

        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip a
        // relayout of itself.
        recyclerView.setHasFixedSize(true);

        linearLayoutManager = new LinearLayoutManager(view.getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Each item gets listMargin of space below it.
                outRect.bottom = listMargin;
            }
        });

        recyclerView.addOnScrollListener(scrollListener);

        // A pull-to-refresh goes through the same first-page load as the reload button.
        swipeRefreshLayout.setOnRefreshListener(this::loadFirst);
    }

    /**
     * Each step is guarded by a null check; afterwards the section and adapter are null until
     * onInitView builds them again.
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

    /**
     * On every scroll state change, AndroidUtils.itemViewState with the layout manager decides
     * whether the scroll-to-top button shows.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (AndroidUtils.itemViewState(getContext(), linearLayoutManager)) {
                scrollTopView.setVisibility(View.VISIBLE);
            } else {
                scrollTopView.setVisibility(View.GONE);
            }

            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    @OnClick({R.id.button_total, R.id.button_drama, R.id.button_entertainment, R.id.button_game, R.id.button_life})
    public void onRadioButtonClicked(RadioButton radioButton) {

        // The clicked button is already checked by the time this runs, so it becomes bold and the
        // others normal.
        for (RadioButton radioButtons : allButtons) {
            if (radioButtons.isChecked()) {
                radioButtons.setTypeface(null, Typeface.BOLD);
            } else {
                radioButtons.setTypeface(null, Typeface.NORMAL);
            }
        }

        // Drama, entertainment, game and life give 0 to 3; total gives -1, which the header shows
        // as the total label.
        int position = tvingButtons.indexOf(radioButton);
        settingPref.homeTvingTVTabType().put(position);

        // Reloads before sending the tracking event; each button id sends its own tab value.
        loadFirst();

        switch (radioButton.getId()) {
            case R.id.button_total:
                presenter.sendTrackingEvent("tvingTV", TrackingUtil.eventMap("탭종류", "전체"));
                return;
            case R.id.button_drama:
                presenter.sendTrackingEvent("tvingTV", TrackingUtil.eventMap("탭종류", "드라마"));
                return;
            case R.id.button_entertainment:
                presenter.sendTrackingEvent("tvingTV", TrackingUtil.eventMap("탭종류", "예능"));
                return;
            case R.id.button_game:
                presenter.sendTrackingEvent("tvingTV", TrackingUtil.eventMap("탭종류", "게임"));
                return;
            case R.id.button_life:
                presenter.sendTrackingEvent("tvingTV", TrackingUtil.eventMap("탭종류", "라이프"));
        }
    }

    @OnClick(R.id.view_search_up)
    public void onScrollTopButtonClick() {
        scrollTop(true);

        // Also tells the host activity, through the listener taken in onAttach.
        onHomeListener.onScrollTop();
    }

    @Override
    public void scrollTop(boolean isSmoothScroll) {
        if (linearLayoutManager != null && recyclerView != null) {

            // Stops any fling first, so that it cannot carry the list away from the top after the
            // scroll.
            recyclerView.stopScroll();

            // Uses the smooth scrollbar only for a smooth scroll, and an immediate jump otherwise.
            linearLayoutManager.setSmoothScrollbarEnabled(isSmoothScroll);
            if (isSmoothScroll) {
                recyclerView.smoothScrollToPosition(0);
            } else {
                linearLayoutManager.scrollToPosition(0);
            }

            // The list ends at the top, so the scroll-to-top button is hidden.
            scrollTopView.setVisibility(View.GONE);
        }
    }

    @Override
    public void addOnScrollListener(@NonNull AutoLoadScroller autoLoadScroller) {
        recyclerView.addOnScrollListener(autoLoadScroller);
    }

    @Override
    public void removeOnScrollListener(@NonNull AutoLoadScroller autoLoadScroller) {
        recyclerView.removeOnScrollListener(autoLoadScroller);
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    @Override
    public void setItems(@NonNull List<LiveLink> liveLinks) {
        // A successful load shows the list again in case a failure had hidden it.
        failedLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);

        // loaded state
        section.setState(3);
        // Replaces the content; addItems appends to it afterwards.
        section.setItems(liveLinks);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addItems(@NonNull List<LiveLink> liveLinks) {
        // Links whose id is already shown are dropped by the section.
        section.addItems(liveLinks);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyList() {
        // Unlike the other update methods, this one does nothing when the adapter has been
        // cleared.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bottomShowLoading() {
        // Shows the loading footer row under the list while a next page loads.
        section.setHasFooter(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bottomHideLoading() {
        section.setHasFooter(false);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.reload_button})
    public void onReloadClick() {
        loadFirst();
    }

    @Override
    public void loadFirst() {
        // Returns without loading when no presenter is set.
        if (presenter == null) {
            return;
        }

        presenter.loadFirst();
    }

    @Override
    public void onResultFailed(String message) {
        // Hides the list and shows the failed layout with the presenter's message.
        swipeRefreshLayout.setVisibility(View.GONE);
        errorMessageView.setText(message);
        failedLayout.setVisibility(View.VISIBLE);
        scrollTopView.setVisibility(View.GONE);
    }

    @Override
    public void onResultNoItems() {
        failedLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        // no-item state
        section.setState(5);
        scrollTopView.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // During a pull-to-refresh its spinner is already showing, so the centered loading view is
        // not shown as well.
        if (swipeRefreshLayout.isRefreshing()) {
            return;
        }

        layoutLoading.showLoading();
    }

    @Override
    public void hideLoading() {
        // Ends both indicators, whichever of them started the load.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        layoutLoading.hideLoading();
    }

    @Override
    public void showLogin(final int requestCode) {
        PlayballMessageDialog.builder(getContext())
                .setTitle(getString(R.string.login))
                .setMessage(getString(R.string.player_alert_login_for_function))
                .setPositiveButton(getString(R.string.login), (dialog, which) -> {
                    dialog.dismiss();
                    requestLogin(requestCode);
                })
                .setNegativeButton(getString(R.string.player_alert_negative_default), (dialog, which) -> {
                    dialog.dismiss();
                })
                .setOnCancelListener(DialogInterface::dismiss)
                .build()
                .show();
    }

    @Override
    public void showNotExistTalkUserAlert() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The listener is taken only when the host implements OnHomeListener; otherwise it
            // stays null.
            if (context instanceof OnHomeListener) {
                onHomeListener = (OnHomeListener) context;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnHomeListener");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // On success, retries the action for the channel the presenter stored before asking
            // for login.
            case 1004:
                if (resultCode == Activity.RESULT_OK) {
                    // Call API addPlusFriend
                    presenter.addPlusFriend(presenter.getRequestChannel());
                }
                break;
            case 1005:
                if (resultCode == Activity.RESULT_OK) {
                    // Call API addSubscribe
                    presenter.addSubscribe(presenter.getRequestChannel());
                }
                break;
            case 2002:
                // This code only logs the outcome.
                if (resultCode == Activity.RESULT_OK) {
                    Timber.i("login success");
                } else {
                    Timber.i("Login failed");
                }
                break;
            default:
                break;
        }
    }
}
