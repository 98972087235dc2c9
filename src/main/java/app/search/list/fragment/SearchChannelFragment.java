/*
 * Channel tab of the search screen. It gets its SearchChannelViewModel lazily, scoped to this
 * fragment's own ViewModelStore, and spaces rows with a bottom margin. When the user picks a
 * channel sort order, it logs a sorting click with the tracker and reruns the current query under
 * that order. The tracker arrives by injection during attach, so the sort handler depends on the
 * fragment having been attached first.
 */
package app.search.list.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.tracking.CompositeTracker;
import app.analytics.tracking.TrackingKt;
import app.ranking.order.ChannelSortType;
import app.search.SearchBaseTabViewModel;
import app.tracking.AnalyticsScreen;

import com.kakao.playball.ui.search.channel.SearchChannelViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@AnalyticsScreen(actionName = "채널탭 조회", pageName = "search_ch", section = "search")
public final class SearchChannelFragment extends BaseSearchFragment {

    public SearchChannelFragment() {
        final Function0<Fragment> ownerProducer = () -> this;
        // The owner producer returns this fragment, so the view model lives with the fragment
        // rather than the activity; a null factory falls back to the default factory, which
        // BaseSearchFragment supplies.
        this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchChannelViewModel.class), () -> ownerProducer.invoke().getViewModelStore(), null);

    }

    /**
     * Resolved on first read, so getResources is only called when the margin is first needed.
     */
    public final Lazy itemMargin = kotlin.LazyKt.lazy(() -> getResources().getDimensionPixelSize(com.kakao.playball.R.dimen.channel_item_list_margin));

    public final Lazy viewModel;
    public CompositeTracker tracker;

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Added on every onViewCreated, so a recreated view gets its own decoration on its new
        // RecyclerView.
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");

                RecyclerView.LayoutParams params = ((RecyclerView.LayoutParams) view.getLayoutParams());
                params.getViewLayoutPosition();

                // Every row, header and last row included, gets zero offsets except a bottom gap
                // of itemMargin pixels.
                outRect.set(0, 0, 0, 0);
                outRect.bottom = ((Number) itemMargin.getValue()).intValue();
            }
        });
    }

    @Override
    public SearchBaseTabViewModel getViewModel() {
        return (SearchChannelViewModel)viewModel.getValue();
    }

    @Override
    public void onChannelSortChanged(ChannelSortType channelSortType) {
        String title;
        String id;
        Intrinsics.checkNotNullParameter(channelSortType, "channelSortType");
        // Maps the first three enum constants by ordinal to a tracking id (accuracy, favorite,
        // talkchannel) and a label; any other constant returns without logging or searching again.
        switch (channelSortType.ordinal()) {
            case 0:
                title = "정확도순 정렬 설정";
                id = "accuracy";
                break;
            case 1:
                title = "즐겨찾기순 정렬 설정";
                id = "favorite";
                break;
            case 2:
                title = "친구수순 정렬 설정";
                id = "talkchannel";
                break;
            default:
                return;
        }

        CompositeTracker tracker = this.tracker;
        // The tracker is injected; reading it before injection throws an uninitialized-property
        // exception.
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tracker");
            throw null;
        }

        final String trackingTitle = getTrackingTitle();
        final String trackingId = getTrackingId();

        // Logs a click on the sorting control with the id and label chosen above; the last two
        // arguments are passed as null.
        TrackingKt.click(tracker, trackingTitle, trackingId, "sorting", id, title, null, null);

        SearchChannelViewModel viewModel = (SearchChannelViewModel)this.viewModel.getValue();
        // Storing the sort type before search puts the new order in place when search runs and
        // when the channel header is mapped; the current query is reused unchanged.
        viewModel.sortType = channelSortType;
        viewModel.search(viewModel.searchQuery);
    }
}
