/*
 * Shows the home live tab: a swipe-refreshable list of live videos, fed by HomeLiveTabViewModel,
 * with a sort header and a loading footer. onViewCreated wires the list, the buttons and three
 * LiveData observers (items, loading, error) to the view lifecycle. LiveVideoAdapter calls back
 * into loadMore when its last row binds and into setSortByViewer from the header. The sort choice
 * lives in the view model's preferences, where 0 means sort by viewers, and a change reloads from
 * the first page. Playing a video goes to the activity-scoped HomeActivityViewModel, and the
 * channel menu goes to the hosting HomeNavigator.
 */
package app.home.live;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.request.CoroutineBuilder;
import g.a.b.recycler.lifecycle.LifecycleViewHolder;
import app.ranking.order.LiveSortType;
import app.tracking.AnalyticsScreen;
import androidx.databinding.DataBindingUtil;
import app.databinding.ErrorRecyclerBinding;
import app.request.RequestExecutionKt;
import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.live.LiveLink;
import app.coroutine.ContextExtensionsKt;
import app.ui.bindings.ViewExtensionsKt;
import app.home.HomeNavigator;
import app.player.detail.list.VideoListItem;
import app.util.NetworkStateMonitor;

import com.kakao.playball.R;
import com.kakao.playball.ui.home.HomeActivityViewModel;
import com.kakao.playball.ui.home.live.HomeLiveTabViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

@AnalyticsScreen(
        pageName = "top_live",
        actionName = "라이브탭 조회",
        section = "top")
public final class HomeLiveTabFragment extends BaseHiltFragment<ErrorRecyclerBinding> implements LiveVideoAdapter.LiveTabListener {

    /**
     * Set on each attach; it is null when the host context does not implement HomeNavigator, and
     * then info clicks do nothing.
     */
    @Nullable
    private HomeNavigator homeListener;

    @Override
    public void onAttach(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // super runs first, so injection has happened before the host context is inspected.
        super.onAttach(context);
        homeListener = context instanceof HomeNavigator ? (HomeNavigator) context : null;
    }

    @NonNull
    @Override
    public ErrorRecyclerBinding inflateBinding(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates fragment_home_live_tab as an ErrorRecyclerBinding with attachToParent false,
        // because the fragment manager adds the root view itself.
        ErrorRecyclerBinding q = DataBindingUtil.inflate(inflater, R.layout.fragment_home_live_tab, container, false);
        Intrinsics.checkNotNullExpressionValue(q, "inflate(inflater, container, false)");
        return q;
    }

    /**
     * Scoped to this fragment's own ViewModelStore, so the tab's list and paging state outlive
     * view recreation but not the fragment. The null factory falls back to
     * getDefaultViewModelProviderFactory, which BaseHiltFragment points at Hilt's fragment
     * factory.
     */
    private final Lazy<HomeLiveTabViewModel> liveTabViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeLiveTabViewModel.class), new Function0<ViewModelStore>() {
        // The view model is owned by this fragment itself
        private final Function0<Fragment> ownerProducer = new Function0<Fragment>() {
            @Override
            public Fragment invoke() {
                return HomeLiveTabFragment.this;
            }
        };

        @Override
        public ViewModelStore invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }, null);

    private final HomeLiveTabViewModel getLiveTabViewModel() {
        return liveTabViewModel.getValue();
    }

    /**
     * Uses the activity's store and factory, so every fragment in the same activity that asks for
     * HomeActivityViewModel gets the same instance; requireActivity throws if this is read before
     * attach.
     */
    @NonNull
    private final Lazy<HomeActivityViewModel> activityViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeActivityViewModel.class), new Function0<ViewModelStore>() {
        @Override
        public ViewModelStore invoke() {
            FragmentActivity requireActivity = HomeLiveTabFragment.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            ViewModelStore viewModelStore = requireActivity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }, new Function0<ViewModelProvider.Factory>() {
        @Override
        public ViewModelProvider.Factory invoke() {
            FragmentActivity requireActivity = HomeLiveTabFragment.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            return requireActivity.getDefaultViewModelProviderFactory();
        }
    });

    /**
     * Built on first use and kept for the fragment's lifetime. The same adapter, with its list of
     * created holders, therefore serves every view this fragment creates.
     */
    private final Lazy<LiveVideoAdapter> adapter = LazyKt.lazy(new Function0<LiveVideoAdapter>() {
        @NonNull
        @Override
        public LiveVideoAdapter invoke() {
            return new LiveVideoAdapter(HomeLiveTabFragment.this);
        }
    });

    private final LiveVideoAdapter getAdapter() {
        return adapter.getValue();
    }

    @Override
    public void setSortByViewer(boolean sortByViewer) {
        HomeLiveTabViewModel viewModel = getLiveTabViewModel();
        // A stored 0 means viewer sort and any other value means latest, and the reload runs only
        // on a real change. Example: with 1 stored and sortByViewer true, prevSort is false, so 0
        // is stored and loadFirst runs; with 0 stored and true passed, nothing happens.
        boolean prevSort = ((Number) viewModel.preferences.homeLiveTabSort().get()).intValue() == 0;
        if (prevSort != sortByViewer) {
            viewModel.preferences.homeLiveTabSort().set(!sortByViewer ? 1 : 0);
            viewModel.loadFirst();
        }
    }

    @Override
    public void onDestroyView() {
        // The list lets the kept layout manager go, so the next view's list can take it.
        getBinding().recyclerView.setLayoutManager(null);
        // The adapter outlives the view, so it is unhooked from this view's list as well.
        getBinding().recyclerView.setAdapter(null);
        super.onDestroyView();
        // Every holder the adapter has ever created stays in its holders list, including holders
        // from earlier views. Moving each holder's registry to DESTROYED ends work tied to that
        // lifecycle, such as the header's debounced click scopes.
        Iterator iterator = ((java.util.List) getAdapter().holders.getValue()).iterator();
        while (iterator.hasNext()) {
            LifecycleRegistry registry = ((LifecycleViewHolder) iterator.next()).lifecycleOwner.layout;
            registry.setCurrentState(Lifecycle.State.DESTROYED);
        }
    }

    @Override
    public void loadMore() {
        HomeLiveTabViewModel viewModel = getLiveTabViewModel();
        if (viewModel.hasMore) {
            // The page number advances before the request is built. hasMore is cleared so that
            // further binds of the last row start no second request until something sets it true
            // again.
            viewModel.page++;
            viewModel.hasMore = false;
            // The sort type comes from the same preference that setSortByViewer writes, so each
            // page is fetched in the order last picked.
            LiveSortType sortType = LiveSortType.fromIndex(((Number) viewModel.preferences.homeLiveTabSort().get()).intValue());
            // The view model's scope ties the request to the view model rather than the view, so
            // it continues across view recreation and is cancelled when the view model is cleared.
            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
            CoroutineBuilder<Paginated<LiveLink>> builder = new CoroutineBuilder<>(
                    (s, cont) -> LoadMoreLiveLinksCoroutineKt.loadMoreLiveLinks(viewModel, sortType, cont));
            // The loaded page and any failure are routed to handlers that receive the view model;
            // executeRequest then runs the builder inside the launched coroutine.
            builder.setOnSuccess(new LiveLinkPageHandler(viewModel));
            builder.setOnError(new LiveLoadErrorHandler(viewModel));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (s, cont) -> RequestExecutionKt.executeRequest(s, builder, cont));
        }
    }

    @Override
    public void onSearchItemClick(@NonNull VideoListItem.SearchVideoItem searchVideoItem) {
        Intrinsics.checkNotNullParameter(searchVideoItem, "item");
        // Playback is handed to the view model shared with the host activity.
        activityViewModel.getValue().playVideoInfo(searchVideoItem);
    }

    @Override
    public void onSearchItemInfoClick(@NonNull VideoListItem.SearchVideoItem searchVideoItem) {
        Intrinsics.checkNotNullParameter(searchVideoItem, "item");
        if (homeListener != null) {
            homeListener.showChannelMenu(searchVideoItem);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        ErrorRecyclerBinding binding = getBinding();
        // The adapter, layout manager and listeners are attached on each view creation, because
        // onDestroyView detaches the adapter and layout manager from the old list.
        binding.recyclerView.setAdapter(getAdapter());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager.getValue());
        // With no item animator, submitted lists update rows without change animations.
        binding.recyclerView.setItemAnimator(null);
        // scrollListener is a single field, so the same instance is added to each new list.
        binding.recyclerView.addOnScrollListener(scrollListener);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                layoutParams.getViewLayoutPosition();
                // Each item, header and footer included, gets only a bottom offset of
                // video_item_list_margin.
                outRect.set(0, 0, 0, 0);
                outRect.bottom = itemMargin.getValue().intValue();
            }
        });
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.swipeRefresh.setRefreshing(true);
                // Pull-to-refresh restarts from the first page; the spinner stops when the loading
                // or error LiveData reports.
                getLiveTabViewModel().loadFirst();
            }
        });
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RecyclerView recyclerView = getBinding().recyclerView;
                recyclerView.stopScroll();
                // The go-top button jumps straight to the first row, then hides itself with an
                // animation.
                recyclerView.scrollToPosition(0);
                ImageView imageView = getBinding().imageView;
                Intrinsics.checkNotNullExpressionValue(imageView, "imageGoTop");
                ViewExtensionsKt.setVisibleAnimated(imageView, false, null);
            }
        });

        binding.textReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload text in the error container also restarts from the first page.
                getLiveTabViewModel().loadFirst();
            }
        });

        // Starting in the refreshing state makes the loading observer keep the centre loadingView
        // hidden during the first load, so the swipe spinner is the only indicator.
        binding.swipeRefresh.setRefreshing(true);

        LiveData<List<LiveListItem>> itemsLiveData = getLiveTabViewModel().getItemsLiveData();
        final Function1<List<LiveListItem>, Unit> itemsObserver = new Function1<List<LiveListItem>, Unit>() {
            @Override
            public final Unit invoke(@NonNull List<LiveListItem> list) {
                Intrinsics.checkNotNullParameter(list, "it");
                // An empty list counts as a failure: the list hides and the error container shows
                // the generic failure message. The empty list is still submitted, so old rows
                // disappear.
                boolean isEmpty = list.isEmpty();
                if (isEmpty) {
                    TextView textView = binding.textErrorMessage;
                    textView.setText(getString(R.string.list_fail_message));
                }
                RecyclerView recyclerView = binding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
                ViewExtensionsKt.setVisibleAnimated(recyclerView, !isEmpty, null);
                LinearLayout linearLayout = binding.containerLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "containerError");
                ViewExtensionsKt.setVisibleAnimated(linearLayout, isEmpty, null);
                getAdapter().submitList(list);
                return Unit.INSTANCE;
            }
        };

        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Observers are bound to the view lifecycle, so they stop with this view, and a new view
        // registers fresh ones without stacking duplicates.
        itemsLiveData.observe(viewLifecycleOwner, itemsObserver::invoke);

        LiveData<Boolean> loadingLiveData = getLiveTabViewModel().getLoadingLiveData();
        final Function1<Boolean, Unit> loadingObserver = new Function1<Boolean, Unit>() {
            @Override
            public final Unit invoke(Boolean bool) {
                // When loading is true, the centre loadingView shows only if no swipe spinner is
                // already showing; when false, both indicators are cleared.
                if (bool.booleanValue()) {
                    if (!binding.swipeRefresh.isRefreshing()) {
                        binding.loadingView.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.swipeRefresh.setRefreshing(false);
                    binding.loadingView.setVisibility(View.GONE);
                }

                return Unit.INSTANCE;
            }
        };
        LifecycleOwner loadingOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(loadingOwner, "viewLifecycleOwner");
        loadingLiveData.observe(loadingOwner, loadingObserver::invoke);

        LiveData<Boolean> errorLiveData = getLiveTabViewModel().getErrorLiveData();
        final Function1<Boolean, Unit> errorObserver = new Function1<Boolean, Unit>() {
            @Override
            public final Unit invoke(Boolean bool) {
                boolean booleanValue = bool.booleanValue();
                // Any error update ends a pull-to-refresh spinner, and the list and the error
                // container swap visibility according to the flag.
                binding.swipeRefresh.setRefreshing(false);
                RecyclerView recyclerView = binding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
                ViewExtensionsKt.setVisibleAnimated(recyclerView, !booleanValue, null);
                LinearLayout linearLayout = binding.containerLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "containerError");
                ViewExtensionsKt.setVisibleAnimated(linearLayout, booleanValue, null);
                // The message goes with the error container, shown only on an error.
                if (booleanValue) {
                    TextView textView = binding.textErrorMessage;

                    // Connectivity is checked at the moment the error is shown: a disconnected
                    // network gives the network message, otherwise the generic failure message is
                    // used.
                    if (NetworkStateMonitor.isDisconnected()) {
                        textView.setText(getString(R.string.list_network_error_message));
                    } else {
                        textView.setText(getString(R.string.list_fail_message));
                    }
                }
                return Unit.INSTANCE;
            }
        };
        LifecycleOwner errorOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(errorOwner, "viewLifecycleOwner");
        errorLiveData.observe(errorOwner, errorObserver::invoke);
    }

    /**
     * A single layout manager survives across views, which is why onDestroyView detaches it from
     * the old list.
     */
    private final Lazy<LinearLayoutManager> layoutManager = LazyKt.lazy(new Function0<LinearLayoutManager>() {
        @NonNull
        @Override
        public LinearLayoutManager invoke() {
            return new LinearLayoutManager(HomeLiveTabFragment.this.requireContext(), LinearLayoutManager.VERTICAL, false);
        }
    });
    /**
     * The dimension is resolved on first use, which happens in the item decoration after the view
     * exists.
     */
    private final Lazy<? extends Number> itemMargin = ContextExtensionsKt.lazyDimensionFromFragment(this, R.dimen.video_item_list_margin);
    // Shows the "go to top" button once the list is scrolled far enough
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            // getContext returns BaseHiltFragment's wrapper, which is null before attach;
            // checkNotNull throws in that case.
            Context context = getContext();
            Intrinsics.checkNotNull(context);
            LinearLayoutManager linearLayoutManager = layoutManager.getValue();

            boolean scrollTopSize = false;

            // With no items the button hides. Otherwise the visible range's end is taken as the
            // first visible position plus the number of laid-out children and compared with
            // scroll_top_max. Example: first visible 8 with 5 children gives 13, which shows the
            // button for a limit of 10 and hides it for a limit of 15.
            if (linearLayoutManager.getItemCount() != 0) {
                int childCount = linearLayoutManager.getChildCount();
                scrollTopSize =
                        linearLayoutManager.findFirstVisibleItemPosition() + childCount >=
                                context.getResources().getInteger(R.integer.scroll_top_max);
            }

            if (scrollTopSize) {
                getBinding().imageView.setVisibility(View.VISIBLE);
            } else {
                getBinding().imageView.setVisibility(View.GONE);
            }
        }
    };
}
