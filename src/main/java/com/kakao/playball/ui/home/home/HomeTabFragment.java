/*
 * Hosts the home tab list, which is a single HomeTabSection inside a
 * HomeSectionedRecyclerViewAdapter and is fed by HomeTabFragmentPresenterImpl through the
 * HomeTabFragmentView callbacks. Dagger fills the injected collaborators, onInitView builds the
 * list from them, and the presenter then pushes content, loading state and failures back into the
 * views. Pull-to-refresh and the retry button both restart loading through loadFirst. Login
 * dialogs and activity results let the presenter repeat a subscription or friend request after
 * sign-in. onUnInitView empties and nulls the section and adapter, so calls that touch them belong
 * between init and teardown.
 */
package com.kakao.playball.ui.home.home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.home.HomeTabCustomModel;
import com.kakao.playball.domain.model.user.ChannelSubscription;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.ui.home.common.DaggerHomeTagTabFragmentComponent;
import com.kakao.playball.ui.home.common.HomeTagTabFragmentModule;
import com.kakao.playball.ui.home.listener.OnHomeListener;
import com.kakao.playball.ui.widget.loading.LoadingView;
import com.kakao.playball.utils.AndroidUtils;
import com.kakao.playball.utils.NavigationUtils;
import com.squareup.otto.Bus;

import javax.inject.Inject;

import timber.log.Timber;

public class HomeTabFragment extends TabFragment implements HomeTabFragmentView {

    @Inject
    public ImageLoadingDelegator imageLoadingDelegator;

    @Inject
    public HomeTabFragmentPresenterImpl presenter;

    @Inject
    public CrashReporter crashReporter;

    @Inject
    public Bus bus;

    @Inject
    public Tracker tracker;

    @Inject
    public AuthPref authPref;

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recycler_view_home)
    public RecyclerView recyclerView;

    @BindView(R.id.layout_loading)
    public LoadingView layoutLoading;

    @BindView(R.id.failed_item_view)
    public View failedLayout;

    @BindView(R.id.title_text_view)
    public TextView errorMessageView;

    @BindView(R.id.view_search_up)
    public ImageView scrollTopView;

    @BindDimen(R.dimen.video_item_list_margin)
    public int listMargin;

    /**
     * Created in onInitView. scrollListener and scrollTop also read it to judge the visible rows
     * and to jump back to the first one.
     */
    public LinearLayoutManager linearLayoutManager;

    /**
     * Nulled in onUnInitView. notifyList checks for null, while the other view callbacks use it
     * directly.
     */
    @Nullable
    public HomeSectionedRecyclerViewAdapter adapter;

    @Nullable
    public HomeTabSection section;

    /**
     * Set in onAttach only when the host activity implements OnHomeTabSelectionListener, and stays
     * null otherwise.
     */
    public OnHomeTabSelectionListener listener;

    /**
     * Handed over by HomeTabSection through the lambda given in onInitView, so it stays null until
     * the section supplies it. onPause and onResume check for that before forwarding.
     */
    public OnHomeTabHeaderListener.OnHomeTabHeaderCallback onHomeTabHeaderCallback;

    /**
     * Set in onAttach only when the host activity implements OnHomeListener, and stays null
     * otherwise.
     */
    public OnHomeListener onHomeListener;

    /**
     * Packs the tab position and tag into the arguments Bundle rather than constructor fields,
     * because Android restores arguments when it recreates the fragment.
     */
    public static TabFragment newInstance(int tabPosition, @NonNull String tag) {
        Bundle args = new Bundle();
        args.putInt("HOME_TAB_POSITION", tabPosition);
        args.putString("TAG", tag);

        TabFragment fragment = new HomeTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public Presenter getViewListener() {
        return this.presenter;
    }

    @Override
    public void bindingPresenter() {
        this.presenter.bindView(this);
    }

    @Override
    public void unBindingPresenter() {
        this.presenter.unbindView(this);
    }

    @Override
    public void injectComponent() {
        // Builds the Dagger component from the application component plus a module bound to this
        // fragment, then fills every @Inject field. onInitView passes bus, presenter, tracker and
        // the other injected objects into HomeTabSection, so injection must already have run by
        // then.
        DaggerHomeTagTabFragmentComponent.builder()
                                         .applicationComponent(getApplicationComponent())
                                         .homeTagTabFragmentModule(new HomeTagTabFragmentModule(this))
                                         .build().inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_home_tab;
    }

    @Override
    public void onInitView(View rootView) {
        adapter = new HomeSectionedRecyclerViewAdapter(rootView.getContext());
        section =
                new HomeTabSection(
                        rootView.getContext(),
                        bus,
                        crashReporter,
                        imageLoadingDelegator,
                        presenter,
                        presenter,
                        callback -> onHomeTabHeaderCallback = callback,
                        tracker,
                        "홈");
        // The current orientation is applied before the section joins the adapter, so its first
        // layout already matches the screen.
        section.onOrientationChange(getResources().getConfiguration().orientation);
        adapter.addSection(section);
        linearLayoutManager = new LinearLayoutManager(rootView.getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every position except the last two gets a bottom margin. With 10 items,
                // positions 0 through 7 get listMargin below them and positions 8 and 9 get none.
                if (parent.getChildAdapterPosition(view) < parent.getAdapter().getItemCount() - 2) {
                    outRect.bottom = listMargin;
                }
            }
        });
        recyclerView.addOnScrollListener(scrollListener);
        // Pull-to-refresh goes through the same loadFirst path as the retry button.
        swipeRefreshLayout.setOnRefreshListener(this::loadFirst);
    }

    @Override
    public void onAllViewTabSelected() {
        this.listener.onAllViewTabSelect();
    }

    @Override
    public String getScreenName() {
        return "홈_홈";
    }

    @Override
    public void loadFirst() {
        // Returns silently when injection has not populated the presenter.
        if (this.presenter == null) {
            return;
        }
        this.presenter.loadFirst();
    }

    @Override
    public void setHomeTabItem(final @NonNull HomeTabCustomModel homeTabCustomModel) {
        failedLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        // The footer is switched on once real content arrives. The whole adapter is refreshed
        // because the section's data has been replaced.
        section.setHasFooter(true);
        section.setItem(homeTabCustomModel);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateChannelSubscribeList(Paginated<ChannelSubscription> subscribeChannelPaginated) {
        section.updateChannelSubscribeList(subscribeChannelPaginated);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLogin(final int requestCode) {
        PlayballMessageDialog.builder(getContext())
                             .setTitle(getString(R.string.login))
                             .setMessage(getString(R.string.player_alert_login_for_function))
                             .setPositiveButton(getString(R.string.login), (dialog, which) -> {
                                 dialog.dismiss();
                                 // The login screen is opened with the caller's request code so
                                 // onActivityResult can tell which action to repeat.
                                 requestLogin(requestCode);
                             })
                             .setNegativeButton(getString(R.string.player_alert_negative_default), (dialog, which) -> dialog.dismiss())
                             .setOnCancelListener(DialogInterface::dismiss)
                             .build()
                             .show();
    }

    private void requestLogin(int requestCode) {
        NavigationUtils.goAuthenticationActivity(this, requestCode);
    }

    @Override
    public void showLoading() {
        // When the user started the reload by swiping, the swipe spinner already shows progress,
        // so the full loading view stays hidden.
        if (this.swipeRefreshLayout.isRefreshing()) {
            return;
        }
        this.layoutLoading.showLoading();
    }

    @Override
    public void hideLoading() {
        // Clears both indicators, because either the swipe spinner or the loading view may be the
        // one showing.
        if (this.swipeRefreshLayout.isRefreshing()) {
            this.swipeRefreshLayout.setRefreshing(false);
        }
        this.layoutLoading.hideLoading();
    }

    @Override
    public void onResultFailed(String code) {
        // Reverses setHomeTabItem: the list is hidden, the failure panel is shown, and the given
        // code string becomes its message text.
        swipeRefreshLayout.setVisibility(View.GONE);
        errorMessageView.setText(code);
        failedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNotExistTalkUserAlert() {
        PlayballMessageDialog
                .builder(getContext())
                .setTitle(getContext().getString(R.string.add_plus_friend))
                .setMessage(getContext().getString(R.string.login_kakao_account_advice))
                .setPositiveButton(getContext().getString(R.string.player_alert_positive_default),
                        (dialog, which) -> dialog.dismiss())
                .build()
                .show();
    }

    @Override
    public void notifyList() {
        if (adapter != null) {
            // Null check covers calls arriving after onUnInitView has dropped the adapter.
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btn_retry)
    public void onReloadClick() {
        loadFirst();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.onHomeTabHeaderCallback != null) {
            this.onHomeTabHeaderCallback.onActivityPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.onHomeTabHeaderCallback != null) {
            this.onHomeTabHeaderCallback.onActivityResume();
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The section recomputes its layout for the new orientation, then every row is rebound.
        section.onOrientationChange(newConfig.orientation);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUnInitView() {
        if (recyclerView != null) {
            // The scroll listener is detached before the section and adapter are dropped. The
            // section is emptied before the adapter lets go of all its sections.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1004:
                if (resultCode == Activity.RESULT_OK) {
                    // On a successful return for request code 1004, the presenter repeats the
                    // friend request for the channel it kept from before sign-in. Request code
                    // 1005 does the same for subscribing.
                    this.presenter.addPlusFriend(this.presenter.getRequestChannel());
                }
                break;
            case 1005:
                if (resultCode == Activity.RESULT_OK) {
                    this.presenter.addSubscribe(this.presenter.getRequestChannel());
                }
                break;
            case 2002:
                if (resultCode == Activity.RESULT_OK) {
                    // For request code 2002 the result is only logged, and no further action
                    // follows.
                    Timber.i("login success");
                } else {
                    Timber.i("Login failed");
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.view_search_up)
    public void onScrollTopButtonClick() {
        scrollTop(true);
        onHomeListener.onScrollTop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The instanceof check means the cast runs only when it can succeed. A host that does
            // not implement the interface leaves the field null instead of throwing.
            if (context instanceof OnHomeTabSelectionListener) {
                this.listener = (OnHomeTabSelectionListener) context;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnHomeTabSelectionListener");
        }

        try {
            if (context instanceof OnHomeListener) {
                this.onHomeListener = (OnHomeListener) context;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnHomeListener");
        }
    }

    /**
     * Kept as a final field so onInitView and onUnInitView add and remove the very same instance.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Re-evaluated on every scroll state change. The scroll-to-top button is shown
            // whenever AndroidUtils.itemViewState reports true for the current layout, and hidden
            // otherwise.
            if (AndroidUtils.itemViewState(getContext(), linearLayoutManager)) {
                scrollTopView.setVisibility(View.VISIBLE);
            } else {
                scrollTopView.setVisibility(View.GONE);
            }
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    @Override
    public void scrollTop(boolean smooth) {
        if (linearLayoutManager == null || recyclerView == null) {
            return;
        }
        // Any fling in progress is stopped first, so it cannot carry the list away from the top
        // after the jump.
        recyclerView.stopScroll();
        linearLayoutManager.setSmoothScrollbarEnabled(smooth);
        // A smooth request animates to position 0, while a non-smooth one jumps there instantly.
        if (smooth) {
            recyclerView.smoothScrollToPosition(0);
        } else {
            linearLayoutManager.scrollToPosition(0);
        }
        // The button is hidden at once because the list is at or heading to the top.
        // scrollListener shows it again after a later scroll state change.
        scrollTopView.setVisibility(View.GONE);
    }

    //region listener
    public interface OnHomeTabSelectionListener {
        /**
         * Called from onAllViewTabSelected, so the host activity decides what selecting the
         * all-view tab does.
         */
        void onAllViewTabSelect();
    }
    //endregion listener
}
