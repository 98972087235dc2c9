package app.search.list.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.tracking.CompositeTracker;
import app.analytics.tracking.TrackingKt;
import app.databinding.ListLoadingBinding;
import app.extension.FragmentResources;
import app.ranking.order.ChannelSortType;
import app.search.SearchBaseTabViewModel;
import app.tracking.AnalyticsScreen;

import com.kakao.playball.ui.search.channel.SearchChannelViewModel;

import h2.Lazy;
import h2.n.b.Function0;
import h2.n.c.Intrinsics;
import h2.n.c.Reflection;

@AnalyticsScreen(actionName = "채널탭 조회", pageName = "search_ch", section = "search")
public final class SearchChannelFragment extends BaseSearchFragment {

    public SearchChannelFragment() {
        final Function0<Fragment> ownerProducer = () -> this;
        // The view model is held behind a Lazy using this fragment as its owner. It is obtained
        // through getValue rather than assigned directly.
        this.viewModel = c2.n.a.d(this, Reflection.a(SearchChannelViewModel.class), () -> ownerProducer.invoke().U(), null);

    }

    public final Lazy itemMargin = FragmentResources.lazyDimension(this, com.kakao.playball.R.dimen.channel_item_list_margin);

    public final Lazy viewModel;
    public CompositeTracker tracker;

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((ListLoadingBinding) (getBinding())).recyclerView.g(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                Intrinsics.e(outRect, "outRect");
                Intrinsics.e(view, "view");
                Intrinsics.e(parent, "parent");
                Intrinsics.e(state, "state");

                RecyclerView.n params = ((RecyclerView.n) view.getLayoutParams());
                params.a();

                outRect.set(0, 0, 0, 0);
                // All sides are cleared first, so the only spacing is this bottom margin. It is
                // applied to every item, including the last one.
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
        Intrinsics.e(channelSortType, "channelSortType");
        // This switch relies on ChannelSortType declaration order (0 accuracy, 1 favorite, 2
        // talkchannel). Reordering the enum sends the wrong tracking ids. Any other constant
        // returns early, with no tracking and no new search.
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
        // tracker is filled in by injection. A sort change that arrives before then does not get
        // past this check.
        if (tracker == null) {
            Intrinsics.l("tracker");
            throw null;
        }

        final String trackingTitle = getTrackingTitle();
        final String trackingId = getTrackingId();

        TrackingKt.click(tracker, trackingTitle, trackingId, "sorting", id, title, null, null, 96, null);

        SearchChannelViewModel viewModel = (SearchChannelViewModel)this.viewModel.getValue();
        // The sort type must be stored before search runs, so the re-run of the current query uses
        // the new order.
        viewModel.sortType = channelSortType;
        viewModel.search(viewModel.searchQuery);
    }
}
