/*
 * Shows the paged live list for the home tab and turns the presenter's loading states into UI.
 * After injectComponent fills the @Inject fields, onInitView builds a TotalPagedListAdapter,
 * observes the presenter's network state and paged list, and wires up the RecyclerView,
 * swipe-to-refresh and the scroll-to-top button. Swipe, the reload button and loadFirst all go
 * through refresh(), which invalidates the presenter's data source; the new PagedList then arrives
 * through observePagedList and is submitted to the adapter. Subscribe and plus-friend requests
 * that need a login leave through showLogin and come back in onActivityResult, which replays the
 * action on the channel the presenter remembered.
 */
package com.kakao.playball.ui.home.total;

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
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.exception.RetrofitException;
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
import com.squareup.otto.Bus;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class HomeTotalTabFragment extends TabFragment implements HomeTotalTabFragmentView {

    /**
     * Request codes given to showLogin by the presenter and matched in onActivityResult; they must
     * stay distinct from each other and from 2002, which is also handled there.
     */
    public static final int REQUEST_ADD_SUBSCRIBE = 1005;
    public static final int REQUEST_ADD_PLUS_FRIEND = 1004;

    @Inject
    public Bus bus;
    @Inject
    public ImageLoadingDelegator imageLoadingDelegator;
    @Inject
    public SettingPref settingPref;
    @Inject
    public HomeTotalTabFragmentPresenterImpl presenter;
    @Inject
    public CrashReporter crashReporter;
    @Inject
    public LinearLayoutManager linearLayoutManager;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindDimen(R.dimen.video_item_list_margin)
    public int listMargin;
    @BindView(R.id.layout_loading)
    public LoadingView layoutLoading;
    @BindView(R.id.view_search_up)
    public ImageView scrollTopView;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.failed_item_view)
    public LinearLayout failedLayout;
    @BindView(R.id.title_text_view)
    public TextView errorMessageView;

    /**
     * Created in onInitView, so it is null until the view has been initialised.
     */
    public TotalPagedListAdapter pagedListAdapter;
    /**
     * Set only when the host context implements OnHomeListener; otherwise it stays null.
     */
    public OnHomeListener onHomeListener;

    /**
     * The tab position is stored in the arguments bundle under HOME_TAB_POSITION; nothing in this
     * class reads it back.
     */
    public static TabFragment newInstance(final int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("HOME_TAB_POSITION", position);

        TabFragment tabFragment = new HomeTotalTabFragment();
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    /**
     * Checked again at every scroll-state change: AndroidUtils.itemViewState decides from the
     * layout manager whether the scroll-to-top button shows.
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

    /**
     * Items reach the list only through the PagedList submitted in onInitView, so this callback
     * does nothing.
     */
    @Override
    public void addItems(@NonNull List<LiveLink> items) {

    }

    @Override
    public void addOnScrollListener(AutoLoadScroller autoLoadScroller) {
        recyclerView.addOnScrollListener(autoLoadScroller);
    }

    @Override
    public void bindingPresenter() {
        presenter.bindView(this);
    }

    @Override
    public void bottomHideLoading() {

    }

    @Override
    public void bottomShowLoading() {

    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    @Nullable
    @Override
    public Presenter getViewListener() {
        return presenter;
    }

    @Override
    public void hideLoading() {
        // Clears the pull-to-refresh spinner as well as the full loading view, so whichever
        // indicator a load started with is removed.
        if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
        layoutLoading.hideLoading();
    }

    @Override
    public void injectComponent() {
        // Has to run before onInitView, since it fills presenter, linearLayoutManager and the
        // other @Inject fields that onInitView uses.
        DaggerHomeTagTabFragmentComponent.builder()
                .applicationComponent(getApplicationComponent())
                .homeTagTabFragmentModule(new HomeTagTabFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void loadFirst() {
        refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK replays a request, using the channel the presenter stored in
        // requestChannel before it asked for a login; any other result drops it.
        switch (requestCode) {
            case REQUEST_ADD_PLUS_FRIEND:
                if (resultCode == Activity.RESULT_OK) {
                    // addPlusFriend ignores a null channel, so a missing requestChannel just drops
                    // the request.
                    presenter.addPlusFriend(presenter.getRequestChannel());
                }
                break;
            case REQUEST_ADD_SUBSCRIBE:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.addSubscribe(presenter.getRequestChannel());
                }
                break;
            // Only the outcome is logged; no pending action is replayed for this code.
            case 2002: // login
                if (resultCode == Activity.RESULT_OK) {
                    Timber.i("login success");
                } else {
                    Timber.i("Login failed");
                }
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Make sure that container activity implement the callback interface
        try {
            // A context that doesn't implement OnHomeListener is accepted without error and leaves
            // onHomeListener null.
            if (context instanceof OnHomeListener) {
                onHomeListener = (OnHomeListener) context;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnHomeListener");
        }
    }

    @Override
    public void onInitView(View view) {

        pagedListAdapter = new TotalPagedListAdapter(getContext(),
                settingPref,
                bus,
                crashReporter,
                imageLoadingDelegator,
                presenter,
                "전체");

        // A null state is ignored, and values outside the four cases leave the layout unchanged.
        presenter.getLoadingViewModel().observeNetworkState(this, integer -> {
            if (integer == null) {
                return;
            }
            switch (integer) {
                case 0: // loading
                    showLoading();
                    break;
                case 1: // success
                    // Shows the list and hides any error panel left from an earlier failure.
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    failedLayout.setVisibility(View.GONE);
                    hideLoading();
                    break;
                case 2: // failed
                    // A null error leaves the current layout in place. A non-null error must be a
                    // RetrofitException. Only the NETWORK kind gets the network message; every
                    // other kind gets the generic one.
                    swipeRefreshLayout.setRefreshing(false);
                    hideLoading();
                    Throwable e = presenter.getLoadingViewModel().getError();
                    if (e != null) {
                        RetrofitException error = (RetrofitException) e;
                        onResultFailed(error.getKind()
                                .equals(RetrofitException.Kind.NETWORK) ?
                                getString(R.string.list_network_error_message) :
                                getString(R.string.list_fail_message)
                        );
                    }
                    break;
                case 3: // no more items
                    swipeRefreshLayout.setRefreshing(false);
                    hideLoading();
                    // onResultNoItems shows the list container again, so an empty result gives an
                    // empty list rather than the error panel.
                    onResultNoItems();
                    break;
            }
        });

        // The adapter watches the same LoadingViewModel instance as the state observer above.
        pagedListAdapter.bindLoadingViewModel(this, presenter.getLoadingViewModel());
        recyclerView.setAdapter(pagedListAdapter);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // With no item animator, rows appear without add or change animations when a new PagedList
        // is submitted.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row whose view type is not Integer.MIN_VALUE gets listMargin pixels below
                // it; with a 12px margin, ten such rows are each followed by a 12px gap.
                if (parent.getChildViewHolder(view).getItemViewType() != Integer.MIN_VALUE) {
                    outRect.bottom = listMargin;
                }
            }
        });
        recyclerView.addOnScrollListener(scrollListener);

        // Each PagedList the presenter emits, including the one built after invalidateDataSource,
        // is handed to the adapter.
        presenter.observePagedList(this, pagedList -> pagedListAdapter.submitList(pagedList));
        // Pull-to-refresh takes the same path as the reload button and loadFirst.
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
    }

    @OnClick(R.id.button_reload)
    public void onReloadClick() {
        refresh();
    }

    @Override
    public void onResultFailed(final String message) {
        // Hides the list container completely and shows the message in the error panel;
        // onResultNoItems, setItems or network state 1 reverse this.
        swipeRefreshLayout.setVisibility(View.GONE);
        errorMessageView.setText(message);
        failedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResultNoItems() {
        failedLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.view_search_up)
    public void onScrollTopButtonClick() {
        scrollTop(true);
        onHomeListener.onScrollTop();
    }

    @Override
    public void onUnInitView() {
        // Guarded because view binding may not have filled recyclerView when this runs.
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    @Override
    public void refresh() {
        // Invalidating makes LivePagedListBuilder create a new data source and PagedList, which
        // reaches submitList through observePagedList. Before the first PagedList is emitted, this
        // does nothing.
        presenter.invalidateDataSource();
    }

    @Override
    public void removeOnScrollListener(AutoLoadScroller autoLoadScroller) {
        recyclerView.removeOnScrollListener(autoLoadScroller);
    }

    @Override
    public void scrollTop(final boolean smoothScrolling) {
        // Returns quietly if injection or view binding has not yet filled these fields.
        if (linearLayoutManager == null || recyclerView == null) {
            return;
        }

        // Stops any fling first, so it can't carry the list away from the top after the jump.
        recyclerView.stopScroll();
        linearLayoutManager.setSmoothScrollbarEnabled(smoothScrolling);
        // Smooth mode animates to position 0; otherwise the layout manager jumps there at once.
        if (smoothScrolling) {
            recyclerView.smoothScrollToPosition(0);
        } else {
            linearLayoutManager.scrollToPosition(0);
        }
        // Hidden immediately instead of waiting for scrollListener, which only reacts to
        // scroll-state changes.
        scrollTopView.setVisibility(View.GONE);
    }

    @Override
    public void setItems(@NonNull List<LiveLink> items) {
        failedLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        if (swipeRefreshLayout.isRefreshing()) return;
        layoutLoading.showLoading();
    }

    @Override
    public void showLogin(int requestCode) {
        // The positive button dismisses the dialog and passes this fragment and requestCode to
        // NavigationUtils; onActivityResult then replays the pending action for the codes it
        // knows.
        PlayballMessageDialog.builder(getContext())
                .setTitle(getString(R.string.login))
                .setMessage(getString(R.string.player_alert_login_for_function))
                .setPositiveButton(getString(R.string.login), (dialog, which) -> {
                    dialog.dismiss();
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
    public void showNotExistTalkUserAlert() {
        // getContext() is used without a null check, so this must be called while the fragment is
        // attached.
        final Context context = getContext();
        PlayballMessageDialog.builder(context)
                .setTitle(context.getString(R.string.add_plus_friend))
                .setMessage(context.getString(R.string.login_kakao_account_advice))
                .setPositiveButton(context.getString(R.string.player_alert_positive_default), (dialog, which) -> dialog.dismiss())
                .build()
                .show();
    }

    @Override
    public void unBindingPresenter() {
        presenter.unbindView(this);
    }

    /**
     * Called by the presenter after a subscribe or plus-friend change succeeds; the list is left
     * as it is.
     */
    @Override
    public void notifyList() {

    }

    @Override
    public String getScreenName() {
        // Same string the presenter returns from its own getScreenName.
        return "홈_전체";
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_home_total_tab;
    }
}
