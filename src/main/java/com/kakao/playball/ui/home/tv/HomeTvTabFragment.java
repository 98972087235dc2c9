/*
 * Shows the home TV tab as a pull-to-refresh grid. It builds one HomeTVTabFragmentSection inside a
 * HomeTVTabRecyclerViewAdapter and renders whatever the injected presenter pushes back through the
 * HomeTVTabFragmentView callbacks. Dagger supplies the presenter, bus, crash reporter and image
 * delegator, and these must be set before onInitView passes them to the section. Each data
 * callback updates the section's state or items and then refreshes the adapter. Failures swap the
 * list for an error panel whose reload button calls loadFirst again. The grid's span sizes and
 * item offsets read the live orientation, and login prompts return through onActivityResult to
 * finish the presenter's pending action.
 */
package com.kakao.playball.ui.home.tv;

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
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.kakao.playball.domain.model.home.HomeTVTabHeaderData;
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
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@ScreenName(id = "홈_전체")
public class HomeTvTabFragment extends TabFragment implements HomeTVTabFragmentView {

    @BindView(R.id.failed_item_view)
    public LinearLayout failedLayout;

    @BindView(R.id.title_text_view)
    public TextView errorMessageView;

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.layout_loading)
    public LoadingView layoutLoading;

    @BindView(R.id.recycler_view_tv)
    public RecyclerView recyclerView;
    @BindView(R.id.view_search_up)
    public ImageView scrollTopView;

    /**
     * Full side margin for grid items and divider margin; landscape columns use a quarter of it on
     * their inner side.
     */
    @BindDimen(R.dimen.dimen_size_20dp)
    public int decoSize;

    @Inject
    public HomeTvTabFragmentPresenterImpl presenter;

    @Inject
    public ImageLoadingDelegator imageLoadingDelegator;

    @Inject
    public Bus bus;
    @Inject
    public SettingPref settingPref;
    @Inject
    public CrashReporter crashReporter;
    /**
     * Created in onInitView and cleared in onUnInitView, together with section.
     */
    public HomeTVTabRecyclerViewAdapter adapter;

    public HomeTVTabFragmentSection section;
    public OnHomeListener onHomeListener;
    /**
     * Null until onInitView; it is handed to the presenter through getGridLayoutManager and
     * checked by scrollTop.
     */
    public GridLayoutManager tvTabGridLayoutManager;

    public boolean isOnTop = true;

    /**
     * Stores the tab position under "HOME_TAB_POSITION" in the fragment arguments.
     */
    public static TabFragment newInstance(final int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("HOME_TAB_POSITION", position);

        TabFragment fragment = new HomeTvTabFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public Presenter getViewListener() {
        return presenter;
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
    public int getLayoutResource() {
        return R.layout.fragment_home_tv_tab;
    }

    @Override
    public String getScreenName() {
        return "홈_TV";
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
     * The host is kept as onHomeListener only when it implements OnHomeListener; otherwise the
     * field stays null.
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
     * Span sizes and offsets are computed only during layout, so after telling the section the new
     * orientation the whole list is rebound to apply them.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        section.onOrientationChange(newConfig.orientation);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInitView(View view) {
        section = new HomeTVTabFragmentSection(
                view.getContext(),
                bus,
                crashReporter,
                imageLoadingDelegator,
                presenter, "TV");
        // The section needs the starting orientation before the first bind, because
        // onConfigurationChanged covers only later changes.
        section.onOrientationChange(getResources().getConfiguration().orientation);

        adapter = new HomeTVTabRecyclerViewAdapter(view.getContext());
        adapter.addSection(section);

        recyclerView.setHasFixedSize(true);
        tvTabGridLayoutManager = new GridLayoutManager(view.getContext(),2);
        // Two spans per row. Position 0 always takes both. Every other item takes 2 in portrait,
        // giving one column, and 1 in landscape, giving a header row and then two columns.
        tvTabGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(position == 0){
                    return 2;
                }
                return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(tvTabGridLayoutManager);
        recyclerView.setAdapter(adapter);
        // The adapter hides every divider, so this decoration only sets left margin decoSize and
        // right margin 0 for a line that is never drawn.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(view.getContext())
                .visibilityProvider(adapter)
                .margin(decoSize,0)
                .build());
        // Portrait gives every item decoSize on both sides. In landscape the header keeps both
        // full margins, and because it shifts later items by one, odd positions sit in the left
        // column and even ones in the right. With decoSize 40, position 1 gets left 40 and right
        // 10, and position 2 gets left 10 and right 40, leaving a 20 px gap between the columns.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                    outRect.left = decoSize;
                    outRect.right = decoSize;
                }else {
                    int spanCount =((GridLayoutManager)parent.getLayoutManager()).getSpanCount();
                    int position = parent.getChildAdapterPosition(view);
                    if(position==0){
                        outRect.left = decoSize;
                        outRect.right = decoSize;
                    }else if(position%spanCount==0){
                        outRect.left = decoSize/4;
                        outRect.right = decoSize;
                    }else if(position%spanCount==1){
                        outRect.left = decoSize;
                        outRect.right = decoSize/4;
                    }
                }
            }
        });
        // Registered here and removed in onUnInitView so the scroll-to-top button tracks the list.
        recyclerView.addOnScrollListener(scrollListener);
        // Pulling down reloads from the first page through the presenter.
        swipeRefreshLayout.setOnRefreshListener(this::loadFirst);
    }


    @Override
    public void onUnInitView() {
        // The view may be torn down before onInitView ran, so each reference is checked first.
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
    public void showLoading() {
        // While the pull-to-refresh spinner runs, the full loading overlay is skipped so only one
        // indicator shows.
        if (!swipeRefreshLayout.isRefreshing()) {
            layoutLoading.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Clears whichever indicator showLoading or a pull gesture started.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        layoutLoading.hideLoading();
    }

    @Override
    public void onResultFailed(String message) {
        // The list container is hidden and the error panel shown with the message; btn_reload in
        // that panel calls loadFirst.
        swipeRefreshLayout.setVisibility(View.GONE);
        errorMessageView.setText(message);
        failedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResultNoItems() {
        failedLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        // section state: no items
        section.setState(5);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setTVTabHeaderItem(HomeTVTabHeaderData tvTabHeaderItem) {
        failedLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        // section state: loaded
        section.setState(3);
        section.setHeaderData(tvTabHeaderItem);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setItems(@NonNull List<LiveLink> items) {
        failedLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        // Same loaded state as the header callback; the list items are stored alongside the header
        // data.
        section.setState(3);
        section.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFirst() {
        // Guards the swipe and reload paths if injection has not filled the presenter.
        if (presenter == null) return;

        presenter.loadFirst();
    }

    @Override
    public void addItems(@NonNull List<LiveLink> items) {
        // Appends a page to the items already in the section rather than replacing them.
        section.addItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bottomShowLoading() {
        // The footer row acts as the bottom loading indicator while the next page loads.
        section.setHasFooter(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bottomHideLoading() {
        section.setHasFooter(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addOnScrollListener(AutoLoadScroller autoLoadScroller) {
        // The presenter supplies its own paging scroller; it is added next to scrollListener, not
        // in place of it.
        recyclerView.addOnScrollListener(autoLoadScroller);
    }

    @Override
    public void removeOnScrollListener(AutoLoadScroller autoLoadScroller) {
        recyclerView.removeOnScrollListener(autoLoadScroller);
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return tvTabGridLayoutManager;
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        // This screen lays out with a grid only, so the linear variant is always null.
        return null;
    }

    /**
     * The request code passed in is reused for the authentication screen and decides in
     * onActivityResult what runs after login.
     */
    @Override
    public void showLogin(int requestCode) {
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
                .setOnCancelListener(dialog -> dialog.dismiss())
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

    @OnClick(R.id.view_search_up)
    public void onScrollTopButtonClick() {
        // The list scrolls first, then the host is told so it can react.
        scrollTop(true);
        onHomeListener.onScrollTop();
    }

    @Override
    public void scrollTop(boolean smoothScroll) {
            // Before onInitView there is no layout manager, so the call does nothing.
            if(tvTabGridLayoutManager == null)
                return;

            if(recyclerView!=null){
                // Stops any fling still running so it does not fight the new scroll.
                recyclerView.stopScroll();
                tvTabGridLayoutManager.setSmoothScrollbarEnabled(smoothScroll);
                // A smooth request scrolls to the top; otherwise the list jumps there.
                if (smoothScroll) {
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    tvTabGridLayoutManager.scrollToPosition(0);
                }
                // The list is now at the top, so the button is hidden.
                scrollTopView.setVisibility(View.GONE);
            }
    }

    /**
     * Each time the scroll state changes, the button is shown or hidden according to
     * AndroidUtils.itemViewState for the grid manager.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if(AndroidUtils.itemViewState(getContext(),tvTabGridLayoutManager)){
                scrollTopView.setVisibility(View.VISIBLE);
            }else{
                scrollTopView.setVisibility(View.GONE);
            }

            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    @OnClick({R.id.btn_reload})
    public void onReloadClick(){
        loadFirst();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes match those given to showLogin. A successful login resumes the action for
        // the channel the presenter remembered, and any other result does nothing.
        switch (requestCode) {
            // login requested before subscribing
            case 1005:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.addSubscribe(presenter.getRequestChannel());
                }
                break;
            // login requested before adding a plus friend
            case 1004:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.addPlusFriend(presenter.getRequestChannel());
                }
                break;
            // plain login
            case 2002:
                if (resultCode == Activity.RESULT_OK) {
                    Timber.i("login success");
                } else {
                    Timber.i("Login failed");
                }
                break;
        }
    }

    private void requestLogin(int requestCode) {
        // Starts the authentication activity from this fragment so the result comes back to
        // onActivityResult here.
        NavigationUtils.goAuthenticationActivity(this, requestCode);
    }
}
