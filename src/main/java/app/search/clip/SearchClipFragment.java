/*
 * Clip tab of the search results. It hosts a SearchClipViewModel scoped to this fragment, reports
 * sort changes to analytics, reruns the search, and adds a bottom margin below each list row. The
 * injected tracker must be set before any sort change arrives. The view model is created on first
 * access through the default factory the base class supplies.
 */
package app.search.clip;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.tracking.CompositeTracker;
import app.analytics.tracking.TrackingKt;
import app.coroutine.ContextExtensionsKt;
import app.ranking.order.ClipSortType;
import app.search.SearchBaseTabViewModel;
import app.tracking.AnalyticsScreen;

import com.kakao.playball.R;
import com.kakao.playball.ui.search.clip.SearchClipViewModel;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@AnalyticsScreen(actionName = "동영상탭 조회", pageName = "search_video", section = "search")
public final class SearchClipFragment extends InjectableFragment {
    /**
     * Filled by member injection during attach; onClipSortChanged throws if it is still null.
     */
    public CompositeTracker tracker;
    public final Lazy viewModel;
    /**
     * Resolved from a dimension resource on first use and applied as each row's bottom offset.
     */
    public final Lazy itemMargin = ContextExtensionsKt.lazyDimension(this, R.dimen.video_item_list_margin);

    public SearchClipFragment() {
        Function0<Fragment> fragmentProvider = new Function0<Fragment>() {
            @Override
            public final Fragment invoke() {
                return SearchClipFragment.this;
            }
        };
        // The store comes from this fragment itself, so the view model lives as long as the
        // fragment. The null factory producer falls back to the fragment's default factory.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SearchClipViewModel.class),
                new Function0<ViewModelStore>() {
                    @Override
                    public ViewModelStore invoke() {
                        ViewModelStore store = ((ViewModelStoreOwner) fragmentProvider.invoke()).getViewModelStore();
                        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
                        return store;
                    }
                },
                null);
    }

    @Override
    public final SearchBaseTabViewModel getViewModel() {
        return (SearchClipViewModel)viewModel.getValue();
    }

    @Override
    public void onClipSortChanged(ClipSortType clipLinkSortType) {
        String str;
        String label;
        Intrinsics.checkNotNullParameter(clipLinkSortType, "clipLinkSortType");

        // Relies on the declaration order of ClipSortType: ordinals 0, 1 and 2 map to accuracy,
        // popularity and latest, and any other ordinal throws. Example: ordinal 1 sends the event
        // value "popularity" with its matching label.
        int ordinal = clipLinkSortType.ordinal();
        if (ordinal == 0) {
            str = "accuracy";
            label = "정확도순 정렬 설정";
        } else if (ordinal == 1) {
            str = "popularity";
            label = "인기순 정렬 설정";
        } else if (ordinal == 2) {
            str = "latest";
            label = "최신순 정렬 설정";
        } else throw new NoWhenBranchMatchedException();

        CompositeTracker tracker = this.tracker;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tracker");
            throw null;
        }
        // The click is recorded with the tab's tracking title and id, "sorting", and the chosen
        // value and label, before the search is rerun.
        TrackingKt.click(
                tracker, getTrackingTitle(), getTrackingId(), "sorting", str, label, null, null);
        SearchClipViewModel clipViewModel = (SearchClipViewModel)viewModel.getValue();
        // Stored before search() is called, so anything the rerun reads from sortType, such as the
        // clip count header, sees the new value.
        clipViewModel.sortType = clipLinkSortType;
        clipViewModel.search(clipViewModel.searchQuery);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
                int position = params.getViewLayoutPosition();
                // Clears every side first and then sets only the bottom, so each row gets the same
                // spacing below it and none elsewhere.
                outRect.set(0, 0, 0, 0);
                outRect.bottom = ((Number) itemMargin.getValue()).intValue();
            }
        });
    }
}
