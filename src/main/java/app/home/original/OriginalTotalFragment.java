/*
 * Shows a vertical list of videos with pull-to-refresh, a loading indicator, an error layout and a
 * go-to-top button. Its OriginalTotalViewModel, kept in the fragment's own store, feeds three
 * LiveData streams. onViewCreated observes them with the view lifecycle owner: loading drives the
 * spinners, itemsLiveData goes to the list adapter, and loadingLiveData swaps the list for the
 * error layout. Info clicks on an item go to the HomeActivityViewModel kept in the activity's
 * store. Back navigation is logged through the tracker, which must be set before navigateBack
 * runs.
 */
package app.home.original;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.tracking.CompositeTracker;
import app.analytics.tracking.TrackingKt;
import app.databinding.BroadcastListBinding;
import app.coroutine.ContextExtensionsKt;
import app.tracking.AnalyticsScreen;
import app.player.MessageInfo;
import app.player.detail.list.VideoModelImpl;
import app.player.detail.list.VideoListItem.SearchVideoItem;
import app.paging.Paginator;
import app.ui.bindings.ViewExtensionsKt;

import com.kakao.playball.R;
import com.kakao.playball.ui.home.HomeActivityViewModel;
import com.kakao.playball.ui.home.original.OriginalTotalViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * The class implements SearchItemListener so the adapter, built with this fragment, can report
 * item clicks back to it.
 */
@AnalyticsScreen(actionName = "홈탭 테마별 추천 조회", pageName = "top_home_theme", section = "top")
public final class OriginalTotalFragment extends HiltInjectedBaseFragment<BroadcastListBinding> implements SearchVideoItem.SearchItemListener {
    public final Lazy adapter$delegate;
    public final Lazy homeActivityViewModel$delegate;
    public static final int INITIAL_INDEX = 0;
    /**
     * The margin is read from resources on first use and becomes the bottom gap under every row in
     * the item decoration.
     */
    public final Lazy itemMargin$delegate = ContextExtensionsKt.lazyDimensionFromFragment(this, R.dimen.video_item_list_margin);
    public final Lazy layoutManager$delegate;
    public final Lazy originalTotalViewModel$delegate;
    /**
     * It fades the go-to-top button in once the list has scrolled past its first three rows.
     */
    public final RecyclerView.OnScrollListener scrollListener;
    /**
     * It stays unset until something assigns it; navigateBack throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public CompositeTracker tracker;

    public OriginalTotalFragment() {
        // The producer returns this fragment, which scopes OriginalTotalViewModel to the fragment
        // rather than to the activity.
        FragmentProvider fragmentProvider = new FragmentProvider(this);

        // A null factory producer leaves createViewModelLazy to use the fragment's default
        // factory.
        this.originalTotalViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OriginalTotalViewModel.class), new ViewModelStoreProvider(1, fragmentProvider), null);
        // Both the store and the factory come from the host activity, so this view model is the
        // same instance the activity and its other fragments get.
        this.homeActivityViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeActivityViewModel.class), new ViewModelStoreProvider(0, this), new ViewModelFactoryProvider(this));
        // The adapter is built on first use and needs the view model's pagingScheduler, so the
        // first access also creates the view model.
        this.adapter$delegate = kotlin.LazyKt.lazy(new Function0<OriginalTotalListAdapter>() {

            @Override // kotlin.jvm.functions.Function0
            public OriginalTotalListAdapter invoke() {
                OriginalTotalFragment originalTotalFragment = OriginalTotalFragment.this;
                Paginator paginator = originalTotalFragment.getOriginalTotalViewModel().pagingScheduler;
                return new OriginalTotalListAdapter(originalTotalFragment, paginator);
            }
        });
        this.layoutManager$delegate = kotlin.LazyKt.lazy(new Function0<LinearLayoutManager>() {

            @Override // kotlin.jvm.functions.Function0
            public LinearLayoutManager invoke() {
                return new LinearLayoutManager(OriginalTotalFragment.this.requireContext(), LinearLayoutManager.VERTICAL, false);
            }
        });
        this.scrollListener = new RecyclerView.OnScrollListener() {

            @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // The cast holds because onViewCreated installs a LinearLayoutManager. Example: a
                // first visible position of 3 shows the button, while 0 to 2 hide it.
                int findFirstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                ImageView imageView = OriginalTotalFragment.access$getBinding(OriginalTotalFragment.this).imageGoTop;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.viewSearchUp");
                ViewExtensionsKt.setVisibleAnimated(imageView, findFirstVisibleItemPosition > 2, null);
            }
        };
    }

    /**
     * The listeners and ClickHandler reach the view binding through this accessor.
     */
    public static final BroadcastListBinding access$getBinding(OriginalTotalFragment originalTotalFragment) {
        return originalTotalFragment.getBinding();
    }

    @Override
    public BroadcastListBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The inflated view is not attached here, because attachToRoot is false and the fragment
        // machinery attaches the returned root.
        BroadcastListBinding inflate = androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_home_original_total, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        return inflate;
    }

    public final OriginalTotalViewModel getOriginalTotalViewModel() {
        return (OriginalTotalViewModel) this.originalTotalViewModel$delegate.getValue();
    }

    /**
     * Logs a back-button click, then forwards to the activity's onBackPressed. If the fragment has
     * no activity, only the click is logged.
     */
    public final void navigateBack() {
        CompositeTracker compositeTracker = this.tracker;
        if (compositeTracker != null) {
            TrackingKt.click(compositeTracker, "top", "top_home_theme_gnb", "gnb", "back", "뒤로가기 버튼 클릭");
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
                return;
            }
            return;
        }
        // This call always throws, so the line after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("tracker");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Codes 0, 1 and 2 wire the go-to-top image to scrolling, and both the top image and the
        // toolbar reload button to navigateBack.
        getBinding().imageGoTop.setOnClickListener(new ClickHandler(0, this));
        getBinding().imageTop.setOnClickListener(new ClickHandler(1, this));
        getBinding().toolbar.reloadButton.setOnClickListener(new ClickHandler(2, this));
        // Null values are ignored. True shows the loading layout. False hides it and also stops
        // the swipe-refresh spinner, which is how a pull-to-refresh ends.
        getOriginalTotalViewModel().loading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {

            @Override // androidx.lifecycle.Observer
            public final void onChanged(Boolean bool) {
                if (bool != null) {
                    bool.booleanValue();
                    Intrinsics.checkNotNullExpressionValue(bool, "visible");
                    if (bool.booleanValue()) {
                        OriginalTotalFragment.access$getBinding(OriginalTotalFragment.this).layoutLoading.showLoading();
                    } else {
                        OriginalTotalFragment.access$getBinding(OriginalTotalFragment.this).refreshLayout.setRefreshing(false);
                        OriginalTotalFragment.access$getBinding(OriginalTotalFragment.this).layoutLoading.hideLoading();
                    }
                }
            }
        });
        getOriginalTotalViewModel().itemsLiveData.observe(getViewLifecycleOwner(), new Observer<List>() {

            @Override // androidx.lifecycle.Observer
            public final void onChanged(List list) {
                OriginalTotalListAdapter adapter = (OriginalTotalListAdapter) OriginalTotalFragment.this.adapter$delegate.getValue();
                // A null list is replaced by an empty one, so the adapter clears its rows instead
                // of keeping stale ones.
                List items = list == null ? EmptyList.INSTANCE : list;
                adapter.submitList(items);
            }
        });
        // The list is visible only while messageInfo is null, and the error layout only while it
        // is not, so exactly one of the two is shown.
        getOriginalTotalViewModel().loadingLiveData.observe(getViewLifecycleOwner(), new Observer<MessageInfo>() {

            @Override // androidx.lifecycle.Observer
            public final void onChanged(MessageInfo messageInfo) {
                RecyclerView recyclerView = OriginalTotalFragment.access$getBinding(OriginalTotalFragment.this).recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                ViewExtensionsKt.setVisibleAnimated(recyclerView, messageInfo == null, null);
                LinearLayout linearLayout = OriginalTotalFragment.access$getBinding(OriginalTotalFragment.this).toolbar.rootView;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.errorLayout.root");
                ViewExtensionsKt.setVisibleAnimated(linearLayout, messageInfo != null, null);
            }
        });
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setAdapter((OriginalTotalListAdapter) this.adapter$delegate.getValue());
        // Fixed size tells RecyclerView that adapter changes do not alter its own dimensions,
        // which spares it a full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        // Every row gets zero offsets except a bottom gap equal to itemMargin, and this includes
        // the last row.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                outRect.set(0, 0, 0, 0);
                outRect.bottom = ((Number) OriginalTotalFragment.this.itemMargin$delegate.getValue()).intValue();
            }
        });
        // The listener casts the layout manager, so it relies on the LinearLayoutManager set a few
        // lines above.
        recyclerView.addOnScrollListener(this.scrollListener);
        getBinding().refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
            public final void onRefresh() {
                // A pull restarts loading from the first page; the loading observer stops the
                // spinner once loading turns false.
                OriginalTotalFragment.this.getOriginalTotalViewModel().loadFirst();
            }
        });
    }

    @Override
    public void onSearchItemClick(SearchVideoItem searchVideoItem) {
        Intrinsics.checkNotNullParameter(searchVideoItem, "item");
    }

    @Override
    public void onSearchItemInfoClick(SearchVideoItem searchVideoItem) {
        Intrinsics.checkNotNullParameter(searchVideoItem, "item");
        HomeActivityViewModel homeActivityViewModel = (HomeActivityViewModel) this.homeActivityViewModel$delegate.getValue();
        homeActivityViewModel.playVideoInfo(searchVideoItem);
    }
}
