/*
 * Appends one page of live links to the live tab view model as LiveListItem.Video rows, each
 * wrapping a SearchVideoItem whose index continues from the last row already held. It then stores
 * the page's hasMore flag and calls publishList. It is used as a Kotlin Function1 callback that
 * receives a Paginated<LiveLink>.
 */
package app.home.live;

import app.player.detail.list.VideoListItem.SearchVideoItem;
import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.ui.home.live.HomeLiveTabViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;

public final class LiveLinkPageHandler extends Lambda<Unit> implements Function1<Paginated<LiveLink>, Unit> {
    public final HomeLiveTabViewModel viewModel;

    public LiveLinkPageHandler(HomeLiveTabViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Paginated<LiveLink> paginated) {
        Intrinsics.checkNotNullParameter(paginated, "it");
        LiveListItem.Video lastItem = CollectionsKt.lastOrNull(viewModel.items);
        Collection collection = null;
        SearchVideoItem lastSearchItem;
        if (lastItem == null) {
            lastSearchItem = null;
        } else {
            lastSearchItem = lastItem.getItem();
        }
        // New items continue counting from the last item already in the list
        int i = lastSearchItem == null ? 0 : lastSearchItem.infoColor + 1;
        ArrayList items = viewModel.items;
        Iterable<LiveLink> liveLinks = paginated.getList();
        if (liveLinks != null) {
            // The list is presized to the collection size, falling back to 10 when the iterable
            // does not report one.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(liveLinks, 10));
            collection = list;
            for (LiveLink link : liveLinks) {
                // Example: if the last held row has infoColor 4 and the page brings three links,
                // they get 5, 6 and 7; with an empty list the first link gets 0.
                list.add(new LiveListItem.Video(new SearchVideoItem(link, i, false, false, false)));
                i++;
            }
        }
        // A page with a null list adds nothing, but hasMore is still updated and publishList still
        // runs.
        items.addAll(collection == null ? EmptyList.INSTANCE : collection);
        viewModel.hasMore = paginated.getHasMore();
        // Publishing after both fields are set means observers see the new rows together with the
        // updated hasMore value.
        viewModel.publishList();
        return Unit.INSTANCE;
    }
}
