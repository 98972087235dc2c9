/*
 * Shows the all-results search tab. It takes its SearchTotalViewModel lazily from this fragment's
 * own ViewModel store and adds a fixed bottom gap under every list row. It also registers as a
 * SearchListAdapter.SearchListener, relying on the base class for the listener callbacks.
 */
package search.total;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import app.coroutine.ContextExtensionsKt;
import app.search.SearchBaseTabViewModel;
import app.search.SearchListAdapter;
import app.tracking.AnalyticsScreen;

import com.kakao.playball.R;
import com.kakao.playball.ui.search.total.SearchTotalViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@AnalyticsScreen(actionName = "검색 전체탭 조회",
        section = "search",
        pageName = "search_all")
public final class SearchTotalFragment extends Hilt_SearchTotalFragment implements SearchListAdapter.SearchListener {

    /**
     * Pixel size of video_item_list_margin, looked up on first access and used as each row's
     * bottom offset.
     */
    public final Lazy itemMargin = ContextExtensionsKt.lazyDimensionFromFragment(this, R.dimen.video_item_list_margin);

    /**
     * Scoped to this fragment: the store provider gets this fragment from the owner provider and
     * returns its store. The null factory producer falls back to the fragment's default factory.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchTotalViewModel.class), new SearchTotalViewModelStoreProvider(new SearchTotalFragmentOwnerProvider(this)), null);

    @Override
    public SearchBaseTabViewModel getViewModel() {
        return (SearchTotalViewModel) this.viewModel.getValue();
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
                // Zeroes all four sides and then sets the bottom; for example, a 12px margin puts
                // 12px under every row, the last one included.
                outRect.set(0, 0, 0, 0);
                outRect.bottom = ((Number) itemMargin.getValue()).intValue();
            }
        });
    }
}
