/*
 * Runs the original tab screen, showing video rows, a total row and a company information row fed
 * by HomeOriginalTabViewModel through LiveData. onViewCreated sets up the grid layout, the row
 * spacing, the go-top button, pull to refresh and the reload button. It then observes the items,
 * loading and error LiveData and routes them to ItemListObserver and ListStateUpdater. Clicks from
 * the adapter come back through the listener methods, which log to analyticsTracker and forward to
 * the host through mainListener. The host context is captured in onAttach, and the grid layout
 * manager and the adapter are created once and reused across views.
 */
package app.home.original;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kakao.playball.R;
import com.kakao.playball.ui.home.original.HomeOriginalTabViewModel;

import app.analytics.tracking.AnalyticsTracker;
import app.analytics.tracking.CompositeTracker;
import app.analytics.tracking.TrackingKt;
import app.coroutine.ContextExtensionsKt;
import app.coroutine.ViewHelper;
import app.databinding.ScrollRecyclerBinding;
import app.home.HomeNavigator;
import app.home.refresh.Refreshable;
import app.player.detail.list.VideoModelImpl;
import app.player.detail.list.VideoListItem.LinkVideoItem;
import app.tracking.AnalyticsScreen;
import app.ui.bindings.ViewExtensionsKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import app.lifecycle.ObserverCallbackForwarder;

@AnalyticsScreen(
        actionName = "오리지널탭 조회", pageName = "top_original", section = "top"
)
public final class HomeOriginalTabFragment extends HiltInjectedFragment<ScrollRecyclerBinding> implements HomeOriginalTabAdapter.HomeOriginalTabListener {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Top gap placed above each row except the company information row; getItemOffsets reads it
     * lazily.
     */
    public final Lazy spacing = ContextExtensionsKt.lazyDimension(this, R.dimen.dimen_size_20dp);
    /**
     * Resolved on the first getViewModel call. The owner comes from OwnerFragmentProvider, and the
     * null factory lets the fragment's default, Hilt-backed factory create the view model.
     */
    public final Lazy viewModel;
    /**
     * Created on first use and needs a context, so it must not be touched before attach. It lives
     * as long as the fragment rather than the view.
     */
    public final Lazy layoutManager;
    public final HomeOriginalTabAdapter adapter;

    /**
     * One instance serves the whole fragment and is added to each new RecyclerView in
     * onViewCreated.
     */
    public final RecyclerView.OnScrollListener scrollListener;

    /**
     * Holds the host when it implements Refreshable and null otherwise; the go-top click uses it.
     */
    public Refreshable parentNavigator;
    /**
     * Holds the host when it implements HomeNavigator and null otherwise; the click handlers skip
     * navigation when it is null.
     */
    public HomeNavigator mainListener;

    /**
     * Not assigned in this class. onMoreClick and onLinkInfoClick throw
     * UninitializedPropertyAccessException if it is still null.
     */
    public CompositeTracker analyticsTracker;

    public HomeOriginalTabFragment() {
        OwnerFragmentProvider ownerProducer = new OwnerFragmentProvider(this);
        ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(ownerProducer);
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeOriginalTabViewModel.class), storeProducer, null);

        adapter = new HomeOriginalTabAdapter(this);
        final class LayoutManagerFactory extends Lambda<GridLayoutManager> implements Function0<GridLayoutManager> {
            @Override
            public GridLayoutManager invoke() {
                Fragment fragment = HomeOriginalTabFragment.this;
                // The span count is the screen width in dp divided by the span width resource,
                // with a minimum of 1. With a 411dp width and a resource of 180, 411/180 gives 2
                // columns, and a 120dp screen still gets 1 column.
                return new GridLayoutManager(HomeOriginalTabFragment.this.requireContext(),
                        Math.max(1, fragment.getResources().getConfiguration().screenWidthDp / fragment.getResources().getInteger(R.integer.home_original_span_width_dp)));
            }

            LayoutManagerFactory() {
                super(0);
            }
        };
        layoutManager = kotlin.LazyKt.lazy(new LayoutManagerFactory());
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                ImageView imageView = HomeOriginalTabFragment.this.getBinding().imageView;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageGoTop");
                // The go-top image shows once the list has scrolled at least one screen height in
                // pixels. With heightPixels at 2000, an offset of 1999 keeps it hidden and an
                // offset of 2000 shows it.
                ViewExtensionsKt.setVisibleAnimated(imageView, (HomeOriginalTabFragment.this.getBinding().recyclerView.computeVerticalScrollOffset() >= HomeOriginalTabFragment.this.getResources().getDisplayMetrics().heightPixels), null);
            }
        };
    }

    public final GridLayoutManager getLayoutManager() {
        return (GridLayoutManager) layoutManager.getValue();
    }

    public final HomeOriginalTabViewModel getViewModel() {
        return (HomeOriginalTabViewModel) viewModel.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view , "view");
        // Video rows take one span, and every other row takes the full width computed by the same
        // formula as the span count. With 3 columns, a video cell gets 1 span and the total row
        // gets 3.
        getLayoutManager().setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanCount;
                if (HomeOriginalTabFragment.this.adapter.getItemViewType(position) == 0) {
                    spanCount = 1;
                } else {
                    Fragment fragment = HomeOriginalTabFragment.this;
                    spanCount = fragment.getResources().getConfiguration().screenWidthDp / fragment.getResources().getInteger(R.integer.home_original_span_width_dp);
                }
                return Math.max(1, spanCount);
            }
        });

        ScrollRecyclerBinding binding = getBinding();
        binding.recyclerView.setLayoutManager(getLayoutManager());
        binding.recyclerView.setAdapter(this.adapter);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int topOfFirstItem;
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                // Only the top edge gets an offset. It is the spacing for every row except the
                // company information row (type 2), which sits flush against the row above it.
                outRect.left = 0;
                outRect.top = 0;
                outRect.right = 0;
                outRect.bottom = 0;
                if (parent.getChildViewHolder(view).getItemViewType() == 2) {
                    topOfFirstItem = 0;
                } else {
                    topOfFirstItem = ((Number) HomeOriginalTabFragment.this.spacing.getValue()).intValue();
                }
                outRect.top = topOfFirstItem;
            }
        });
        binding.recyclerView.addOnScrollListener(this.scrollListener);
        // Pull to refresh reloads from the first page, and ListStateUpdater kind 0 stops the
        // spinner when loading ends.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                HomeOriginalTabFragment.this.getViewModel().loadFirst();
            }
        });
        ImageView imageView = binding.imageView;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Each handler receives this fragment as its target and reads the fragment's binding and
        // layout manager when clicked.
        ViewHelper.setOnClick(imageView, LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), new ClickActionHandler(0, this));
        TextView textView = binding.textReload;
        LifecycleOwner reloadOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(reloadOwner, "viewLifecycleOwner");
        ViewHelper.setOnClick(textView, LifecycleOwnerKt.getLifecycleScope(reloadOwner), new ClickActionHandler(1, this));
        // All three observers use the view lifecycle owner, so they are removed with the view and
        // registered afresh on the next onViewCreated without stacking up.
        LiveData<List<HomeOriginalItem>> itemsLiveData = getViewModel().itemsLiveData;
        ItemListObserver itemListObserver = new ItemListObserver(binding, this);
        LifecycleOwner itemsOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(itemsOwner, "viewLifecycleOwner");
        itemsLiveData.observe(itemsOwner, new ObserverCallbackForwarder<>(2, itemListObserver));

        LiveData<Boolean> loadingLiveData = getViewModel().loadingLiveData;
        // The loading state shows the loading view or ends the pull-to-refresh spinner.
        ListStateUpdater loadingUpdater = new ListStateUpdater(0, binding);
        LifecycleOwner loadingOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(loadingOwner, "viewLifecycleOwner");
        loadingLiveData.observe(loadingOwner, new ObserverCallbackForwarder<>(2, loadingUpdater));

        LiveData<Boolean> errorLiveData = getViewModel().errorLiveData;
        // The error state swaps the failure panel and the list.
        ListStateUpdater errorUpdater = new ListStateUpdater(1, binding);
        LifecycleOwner errorOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(errorOwner, "viewLifecycleOwner");
        errorLiveData.observe(errorOwner, new ObserverCallbackForwarder<>(2, errorUpdater));
    }

    @Override
    public void onDestroyView() {
        // The grid outlives the view: the old list lets it go, so the next view's list can take it.
        getBinding().recyclerView.setLayoutManager(null);
        // The adapter is also a fragment field; detaching it clears the destroyed list's hold on
        // it while the next view reuses it.
        getBinding().recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public ScrollRecyclerBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // attachToParent is false, so the root is not added to container here.
        ScrollRecyclerBinding binding = (ScrollRecyclerBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_home_original_tab, container, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        return binding;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        // Recomputes the column count from the new width. Rotating from 411dp to 731dp with a
        // 180dp span width moves the grid from 2 to 4 columns, and the full-width rows follow
        // through the span size lookup.
        getLayoutManager().setSpanCount(Math.max(1, newConfig.screenWidthDp / getResources().getInteger(R.integer.home_original_span_width_dp)));
    }

    @Override
    public void onMoreClick() {
        // Logs the "more" click and then calls the host's onRetry; analyticsTracker must be set or
        // the call throws.
        CompositeTracker tracker = this.analyticsTracker;
        if (tracker != null) {

            TrackingKt.click(tracker, this.getTrackingTitle(), this.getTrackingId(), "tv_channel", "more", "홈 영역 하단 전체보기 버튼 클릭");
            HomeNavigator listener = this.mainListener;
            if(listener != null)  {
                listener.onRetry();
            }

            return;
        }

        // Reached only when analyticsTracker is null. The helper always throws, so the throw null
        // after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("tracker");
        throw null;
    }

    @Override
    public void onLinkClick(LinkVideoItem item) {
        // Opens the channel menu for the item through the host, logs nothing, and does nothing
        // when there is no HomeNavigator host.
        Intrinsics.checkNotNullParameter(item, "item");
        HomeNavigator listener = this.mainListener;
        if (listener != null) {
            listener.showChannelMenu(item);
        }
    }

    @Override
    public void onLinkInfoClick(final LinkVideoItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        AnalyticsTracker tracker = this.analyticsTracker;
        if (tracker != null) {
            VideoModelImpl video = item.video;
            // Logs the name, level text and id of the clicked video's channel before navigating,
            // so the event is recorded even when no HomeNavigator host exists.
            tracker.logClickDefaults(this.getTrackingTitle(), this.getTrackingId(), "tv_channel", "home", "카카오TV 채널홈 원형 아이콘 클릭", video.channelName, video.channelLevelText, String.valueOf(video.channelId));
            final HomeNavigator listener = this.mainListener;
            if (listener != null) {
                listener.onChannelSelected(item.video.channelId);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tracker");
        throw null;
    }

    /**
     * super.onAttach runs Hilt injection first. The host is then cast only when it implements each
     * interface, so a host without them leaves the fields null instead of throwing.
     */
    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.parentNavigator = context instanceof Refreshable ? (Refreshable) context : null;
        this.mainListener = context instanceof HomeNavigator ? (HomeNavigator) context : null;
    }
}
