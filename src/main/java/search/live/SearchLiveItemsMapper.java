/*
 * Turns one page of live search results into the flat item list that the live tab shows. The list
 * is an optional LiveSection header, carrying the page's total count and the ViewModel's current
 * sort, followed by one live item per LiveLink in page order. The class runs as a coroutine body:
 * create binds a new instance to a scope, and both invoke and invokeSuspend build the list
 * directly without suspending. A null page, or a null or empty list, yields an empty result with
 * no header even when withHeader is set.
 */
package search.live;

import app.search.SearchItems;
import app.search.SearchSection;
import app.util.PlayBallUtils;

import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.ui.search.live.SearchLiveViewModel;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.kakao.playball.ui.search.live.SearchLiveViewModel$mapItemList$2", f = "SearchLiveViewModel.kt", l = {}, m = "invokeSuspend")
public final class SearchLiveItemsMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    // Assigned only in create; the mapping itself never reads it.
    public CoroutineScope scope;
    public final Paginated<LiveLink> paginated;
    public final boolean withHeader;
    public final SearchLiveViewModel viewModel;

    public SearchLiveItemsMapper(Paginated<LiveLink> paginated, boolean withHeader, SearchLiveViewModel searchLiveViewModel, Continuation<? super SearchLiveItemsMapper> continuation) {
        // Arity 2 matches the Function2 shape of scope plus completion.
        super(2, (Continuation) continuation);
        this.paginated = paginated;
        this.withHeader = withHeader;
        this.viewModel = searchLiveViewModel;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SearchLiveItemsMapper searchLiveItemsMapper = new SearchLiveItemsMapper(this.paginated, this.withHeader, this.viewModel, (Continuation) continuation);
        searchLiveItemsMapper.scope = (CoroutineScope) obj;
        return (Continuation) searchLiveItemsMapper;
    }

    public final Object invoke(Object obj, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) completion;
        Paginated<LiveLink> paginated2 = this.paginated;
        boolean withHeader2 = this.withHeader;
        SearchLiveViewModel viewModel2 = this.viewModel;
        // reads the completion's context, as creating a fresh coroutine instance would
        if (continuation != null) {
            continuation.getContext();
        }
        // Checked against Unit, which is never a failure result, so this call always passes.
        kotlin.ResultKt.throwOnFailure(Unit.INSTANCE);
        ArrayList arrayList = new ArrayList();
        List<LiveLink> list = paginated2 == null ? null : paginated2.getList();
        if (list == null) {
            list = (List) EmptyList.INSTANCE;
        }
        // The page's total count can exceed the list size. It is narrowed to int for the header,
        // which keeps only the low 32 bits of larger values.
        long totalCount = paginated2 == null ? 0 : paginated2.getTotalCount();
        if (!list.isEmpty()) {
            if (withHeader2) {
                // Reads viewModel.sort at mapping time, so a sort set just before the search
                // appears in the header.
                arrayList.add(new SearchSection.LiveSection((int) totalCount, viewModel2.sort));
            }
            // Presized to the list size when the list is a Collection, otherwise to 10.
            ArrayList liveItemList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            for (LiveLink liveItem : list) {
                liveItemList.add(SearchItems.toLiveItem(liveItem));
            }
            arrayList.addAll(liveItemList);
        }
        return arrayList;
    }

    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure; on success the passed value is
        // otherwise unused.
        kotlin.ResultKt.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        Paginated<LiveLink> paginated2 = this.paginated;
        List<LiveLink> list = paginated2 == null ? null : paginated2.getList();
        if (list == null) {
            list = (List) EmptyList.INSTANCE;
        }
        Paginated<LiveLink> paginated3 = this.paginated;
        // Example: a page with totalCount 42 and three links, with withHeader set, gives
        // [LiveSection(42, sort), item, item, item]; without withHeader it gives just the three
        // items.
        long totalCount = paginated3 == null ? 0 : paginated3.getTotalCount();
        if (!list.isEmpty()) {
            if (this.withHeader) {
                arrayList.add(new SearchSection.LiveSection((int) totalCount, this.viewModel.sort));
            }
            ArrayList liveItemList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            for (LiveLink liveItem : list) {
                liveItemList.add(SearchItems.toLiveItem(liveItem));
            }
            arrayList.addAll(liveItemList);
        }
        return arrayList;
    }
}
