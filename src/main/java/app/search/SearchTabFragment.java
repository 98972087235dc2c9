/*
 * Supplies a base tab for search results: a subclass provides the tab's view model through
 * getViewModel, and this class wires a list, a loading indicator, an error message with retry and
 * a scroll-to-top button to it. onViewCreated sets up the RecyclerView with the lazily created
 * adapter and layout manager, observes the tab view model's loading, results and state LiveData,
 * and starts a search with the keyword from the fragment arguments. The fragment is itself the
 * adapter's listener. It turns row events into navigation through the host HomeNavigator, playback
 * through the activity-scoped home view model and tag selection through the search view model
 * shared with the parent fragment.
 */
package app.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.coroutine.ViewHelper;
import app.databinding.ListLoadingBinding;
import app.home.HomeNavigator;
import app.player.MessageInfo;
import app.player.detail.list.VideoListItem.SearchVideoItem;
import app.ranking.order.ChannelSortType;
import app.ranking.order.ClipSortType;
import app.ranking.order.LiveSortField;
import app.request.CoroutineViewModel;
import app.tracking.ext.SimpleBindingFragment;
import app.ui.bindings.ViewExtensionsKt;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.kakao.playball.ui.home.HomeActivityViewModel;
import com.kakao.playball.ui.search.SearchViewModel;
import com.kakao.playball.ui.widget.loading.LoadingView;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import java.util.Collections;
import java.util.List;

public abstract class SearchTabFragment extends SimpleBindingFragment<ListLoadingBinding> implements SearchListAdapter.SearchListener {
    /**
     * Null when the host context is not a HomeNavigator; the navigation callbacks then do nothing.
     */
    public HomeNavigator parentListener;
    public final Lazy searchViewModel;
    public final Lazy homeViewModel;
    /**
     * The adapter and layout manager are held by the fragment, not the view, so the same instances
     * are reused when the view is recreated.
     */
    public final Lazy adapter = kotlin.LazyKt.lazy(new AdapterProvider());
    public final Lazy layoutManager = kotlin.LazyKt.lazy(new LayoutManagerProvider());

    public static final int POSITION_TOP = 0;
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int firstVisible = getLayoutManager().findFirstVisibleItemPosition();
            ImageView scrollTopImage = getBinding().scrollTopImage;
            // The button shows once the first visible row is past position 2, that is from the
            // fourth row on, and hides again when scrolled back.
            ViewExtensionsKt.setVisibleAnimated$default(scrollTopImage, firstVisible > 2, null, 2);
        }
    };

    public SearchTabFragment() {
        // The search view model is shared with the parent fragment
        final Function0<ViewModelStoreOwner> ownerProducer = new Function0<ViewModelStoreOwner>() {
            @Override
            public ViewModelStoreOwner invoke() {
                final Fragment parentFragment = requireParentFragment();
                return parentFragment;
            }
        };

        // With a null factory the lazy uses this fragment's default factory but the parent
        // fragment's store, so the parent and each tab under it get the same SearchViewModel
        // instance.
        searchViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchViewModel.class),
                new Function0<ViewModelStore>() {
                    @Override
                    public ViewModelStore invoke() {
                        ViewModelStore store = ownerProducer.invoke().getViewModelStore();
                        return store;
                    }
                }, null);

        // Store and factory both come from the activity, so this is the activity-wide
        // HomeActivityViewModel.
        homeViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeActivityViewModel.class),
                new Function0<ViewModelStore>() {
                    @Override
                    public ViewModelStore invoke() {
                        ComponentActivity activity = requireActivity();
                        ViewModelStore store = activity.getViewModelStore();
                        return store;
                    }
                }, new Function0<ViewModelProvider.Factory>() {
                    @Override
                    public ViewModelProvider.Factory invoke() {
                        ComponentActivity activity = requireActivity();
                        return activity.getDefaultViewModelProviderFactory();
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        parentListener = context instanceof HomeNavigator ? (HomeNavigator) context : null;
    }

    @Override
    public ListLoadingBinding inflateBinding(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return ListLoadingBinding.inflate(inflater, container, false);
    }

    public abstract SearchBaseTabViewModel getViewModel();

    public final HomeActivityViewModel getHomeViewModel() {
        return (HomeActivityViewModel) homeViewModel.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView binding = getBinding().recyclerView;
        binding.setHasFixedSize(true);
        binding.setLayoutManager(getLayoutManager());
        binding.setAdapter((SearchListAdapter) adapter.getValue());
        binding.addOnScrollListener(scrollListener);

        ViewHelper.setDebouncedClickListenerWithScope(getBinding().scrollTopImage, LifecycleOwnerKt.getLifecycleScope(this), new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                // When the last visible row is past position 3, the list first jumps straight to
                // the top, so the smooth scroll that follows does not animate across a long list.
                if (getLayoutManager().findLastVisibleItemPosition() > 3) {
                    getLayoutManager().scrollToPosition(POSITION_TOP);
                }
                getBinding().recyclerView.smoothScrollToPosition(POSITION_TOP);
                // Hidden at once instead of waiting for the scroll listener to react.
                getBinding().scrollTopImage.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
        });

        //click retry
        ViewHelper.setDebouncedClickListenerWithScope(getBinding().titleText, LifecycleOwnerKt.getLifecycleScope(this), new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                // Reruns the search with the tab's current query; this text is only visible for
                // cancelable errors, as the state observer sets.
                SearchBaseTabViewModel viewModel = getViewModel();
                viewModel.search(viewModel.searchQuery);
                return Unit.INSTANCE;
            }
        });

        getViewModel().loading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                final LoadingView loadingView = getBinding().loadingView;
                ViewExtensionsKt.setVisibleAnimated$default(loadingView, isLoading, null, 2);
            }
        });
        // A null result is replaced by an empty list before submitting, so the rows are cleared.
        getViewModel().getResultsLiveData().observe(getViewLifecycleOwner(), new Observer<List<SearchSection>>() {
            @Override
            public void onChanged(List<SearchSection> searchSections) {
                ((SearchListAdapter) adapter.getValue()).submitList(searchSections == null ? Collections.<SearchSection>emptyList() : searchSections);
            }
        });
        getViewModel().getStateLiveData().observe(getViewLifecycleOwner(), new Observer<MessageInfo>() {
            @Override
            public void onChanged(MessageInfo error) {
                // A null state shows the list and hides the message and retry text. A non-null
                // state hides the list, shows its message, and shows the retry text only when the
                // state is cancelable.
                final RecyclerView recyclerView = getBinding().recyclerView;
                ViewExtensionsKt.setVisibleAnimated$default(recyclerView, error == null, null, 2);

                final AppCompatTextView messageText = getBinding().messageText;
                ViewExtensionsKt.setVisibleAnimated$default(messageText, error != null, null, 2);
                getBinding().messageText.setText(error == null ? null : error.message);

                final TextView titleText = getBinding().titleText;
                ViewExtensionsKt.setVisibleAnimated$default(titleText, error != null && error.cancelable, null, 2);
            }
        });

        Bundle arguments = getArguments();
        // A missing bundle or keyword starts a search for the empty string.
        final String searchQuery = arguments == null ? null : arguments.getString("SEARCH_KEYWORD");
        getViewModel().search(searchQuery == null ? "" : searchQuery);
    }

    @Override
    public void onDestroyView() {
        // Detach the retained layout manager so the next view's RecyclerView can take it.
        getBinding().recyclerView.setLayoutManager(null);
        super.onDestroyView();
    }

    public final LinearLayoutManager getLayoutManager() {
        return (LinearLayoutManager) layoutManager.getValue();
    }

    @Override
    public void loadMore() {
        SearchBaseTabViewModel viewModel = getViewModel();
        String str = viewModel.searchQuery;
        // Pages only when more results are flagged and the query is non-empty. Clearing hasMore
        // before the request means the several binds near the list end trigger one loadMore until
        // the flag is set to true again.
        if (viewModel.hasMore && !(str == null || str.length() == 0)) {
            viewModel.hasMore = false;
            viewModel.loadMore();
        }
    }

    @Override
    public void onSearchItemClick(SearchVideoItem item) {
        // Playback goes through the activity-scoped view model, so it does not depend on
        // parentListener.
        getHomeViewModel().playVideoInfo(item);
    }

    @Override
    public void onSearchItemInfoClick(SearchVideoItem item) {
        HomeNavigator navigator = parentListener;
        if (navigator != null) {
            navigator.showChannelMenu(item);
        }
    }

    /**
     * The sort callbacks do nothing in this base class; a subclass can override them.
     */
    @Override
    public void onLiveSortChanged(LiveSortField liveLinkSortType) {
    }

    @Override
    public void onClipSortChanged(ClipSortType clipLinkSortType) {
    }

    @Override
    public void onChannelSortChanged(ChannelSortType channelSortType) {
    }

    @Override
    public void onItemClick(SearchSection.ChannelItem item) {
        // A row click and an image click on a channel both open that channel by its id.
        onImageClick(item);
    }

    @Override
    public void onImageClick(SearchSection.ChannelItem item) {
        HomeNavigator navigator = parentListener;
        if (navigator != null) {
            navigator.onChannelSelected(item.id);
        }
    }

    @Override
    public void onTagClick(SearchSection.TotalSection item) {
        SearchViewModel viewModel = (SearchViewModel) searchViewModel.getValue();
        String tag = item.tab;
        // Writes the tag into the view model shared with the parent fragment, which is how the
        // choice leaves this tab.
        viewModel.selectedTag.setValue(tag);
    }

    private class AdapterProvider implements Function0<SearchListAdapter> {
        @Override
        public SearchListAdapter invoke() {
            // The fragment itself is the listener for every row.
            return new SearchListAdapter(SearchTabFragment.this);
        }
    }

    private class LayoutManagerProvider implements Function0<LinearLayoutManager> {
        @Override
        public LinearLayoutManager invoke() {
            // Built on first use, which has to come after attach because requireContext throws
            // before it.
            return new LinearLayoutManager(requireContext());
        }
    }
}
