/*
 * Turns one page of channel search results into list rows as the body of a suspend lambda run in a
 * coroutine scope. invoke and create copy the captured page, header flag and view model into a new
 * instance bound to the given scope. invokeSuspend then builds an optional ChannelSection header
 * followed by one ChannelItem per channel and returns that list. It never suspends, so the list is
 * returned directly.
 */
package app.search.list.fragment;

import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.ui.search.channel.SearchChannelViewModel;

import app.search.SearchItems;
import app.search.SearchSection;
import app.util.PlayBallUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.kakao.playball.ui.search.channel.SearchChannelViewModel$mapItemList$2", f = "SearchChannelViewModel.kt", l = {}, m = "invokeSuspend")
public final class MapItemListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by invoke and create on the new instance; invokeSuspend does not read it.
    public CoroutineScope scope;

    public final Paginated<Channel> paginated;
    public final boolean withHeader;
    public final SearchChannelViewModel viewModel;


    @Override
    public Object invoke(Object obj, Object completion) {

        // A new instance per call keeps each run's scope and continuation apart from this captured
        // one.
        MapItemListCoroutine mapItemListCoroutine = new MapItemListCoroutine(paginated, withHeader, viewModel, (Continuation) completion);
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        mapItemListCoroutine.scope = coroutineScope;

        return mapItemListCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure.
        kotlin.ResultKt.throwOnFailure(result);

        ArrayList<SearchSection> items = new ArrayList();

        // A null paginated or a null list falls back to kotlin.collections.EmptyList.INSTANCE instead of failing.
        List<Channel> list = paginated == null ? null : paginated.getList();
        Collection collection = list;
        if (collection == null) {
            collection = kotlin.collections.EmptyList.INSTANCE;

        }
        List<Channel> channels = (List) collection;

        long totalCount = paginated == null ? 0 : paginated.getTotalCount();

        // Narrowing keeps only the low 32 bits, so totals above Integer.MAX_VALUE wrap; 3000000000
        // becomes -1294967296.
        int intTotalCount = (int)totalCount;
        // An empty page yields an empty list with no header, even when withHeader is set and the
        // total is nonzero.
        if (!channels.isEmpty()) {

            if (withHeader) {
                // The header takes sortType as it stands when this page is mapped.
                items.add(new SearchSection.ChannelSection(intTotalCount, viewModel.sortType));
            }
            // collectionSizeOrDefault gives the list's size as the initial capacity, or 10 for an
            // iterable that is not a collection.
            Collection channelItems = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(channels, 10));
            for (Channel channel : (Iterable<Channel>) channels) {
                channelItems.add(SearchItems.toChannelItem(channel));
            }


            items.addAll((List) channelItems);
        }

        return items;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {

        MapItemListCoroutine mapItemListCoroutine = new MapItemListCoroutine(paginated, withHeader, viewModel, (Continuation) continuation);
        mapItemListCoroutine.scope = (CoroutineScope) obj;
        return (Continuation) mapItemListCoroutine;
    }

    public MapItemListCoroutine(Paginated<Channel> paginated, boolean withHeader, SearchChannelViewModel viewModel, Continuation<? super MapItemListCoroutine> continuation) {
        // Arity 2: the scope and the continuation.
        super(2, (Continuation) continuation);
        this.paginated = paginated;
        this.withHeader = withHeader;
        this.viewModel = viewModel;
    }
}
