/*
 * Shows the live-broadcast search tab. It takes its SearchLiveViewModel from this fragment's own
 * ViewModel store. When the sort changes, it reports the change to analytics and re-runs the
 * current query. It also spaces list rows by a fixed bottom margin. Both the ViewModel and the
 * margin are lazy and resolve on first use.
 */
package search.live;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.tracking.CompositeTracker;
import app.analytics.tracking.TrackingKt;
import app.coroutine.ContextExtensionsKt;
import app.ranking.order.LiveSortField;
import app.search.SearchBaseTabViewModel;
import app.tracking.AnalyticsScreen;

import com.kakao.playball.R;
import com.kakao.playball.ui.search.live.SearchLiveViewModel;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@AnalyticsScreen(actionName = "라이브탭 조회",
        section = "search",
        pageName = "search_live")
public final class SearchLiveFragment extends Hilt_SearchLiveFragment {

    /**
     * Receives the sort-change click events; this class reads it but never assigns it.
     */
    public CompositeTracker tracker;

    /**
     * Pixel size of video_item_list_margin, resolved on first access and then reused as every
     * row's bottom gap.
     */
    public final Lazy itemMargin = ContextExtensionsKt.lazyDimensionFromFragment(this, R.dimen.video_item_list_margin);

    /**
     * Scoped to this fragment: the store provider asks the owner provider for this fragment and
     * returns its ViewModelStore. The null factory producer leaves the fragment's default factory
     * in charge, which the base class builds.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchLiveViewModel.class), new SearchLiveViewModelStoreProvider(new SearchLiveFragmentOwnerProvider(this)), null);

    @Override
    public SearchBaseTabViewModel getViewModel() {
        return (SearchLiveViewModel) viewModel.getValue();
    }

    @Override
    public void onLiveSortChanged(final LiveSortField liveLinkSortType) {
        Intrinsics.checkNotNullParameter(liveLinkSortType, "liveLinkSortType");
        final String str, sortKey;
        // Maps the enum ordinal to a display label and a tracking key: 0 gives accuracy, 1 viewer,
        // 2 livestart. Any other ordinal throws, so a new LiveSortField constant needs its own
        // case here.
        switch (liveLinkSortType.ordinal()) {
            case 0:
                str = "정확도순 정렬 설정";
                sortKey = "accuracy";
                break;
            case 1:
                str = "시청자순 정렬 설정";
                sortKey = "viewer";
                break;
            case 2:
                str = "방송시작순 정렬 설정";
                sortKey = "livestart";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // mask 96: the two null arguments take their default values
        TrackingKt.click(this.tracker, getTrackingTitle(), getTrackingId(), "sorting", sortKey, str, null, null);
        SearchLiveViewModel liveViewModel = (SearchLiveViewModel) this.viewModel.getValue();
        Intrinsics.checkNotNullParameter(liveLinkSortType, "sortType");
        // Stored before search so that the mapper, which reads sort when it builds the live
        // section header, shows the newly chosen order; the query itself is reused unchanged.
        liveViewModel.sort = liveLinkSortType;
        liveViewModel.search(liveViewModel.searchQuery);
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
                ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                // Clears every side and then sets only the bottom. For example, a 16px margin
                // leaves 16px below each row, including the last, and nothing above or beside it.
                outRect.set(0, 0, 0, 0);
                outRect.bottom = ((Number) itemMargin.getValue()).intValue();
            }
        });
    }
}
