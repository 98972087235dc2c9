/*
 * Coroutine body that turns one page of clip links into search list rows: an optional count header
 * followed by one clip item per link. create() copies the captured page, header flag and view
 * model into a fresh instance bound to a scope. invoke() runs that copy's invokeSuspend, which
 * finishes without ever suspending.
 */
package app.search.clip;

import app.search.SearchItems;
import app.search.SearchSection;
import app.util.PlayBallUtils;

import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.ui.search.clip.SearchClipViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.kakao.playball.ui.search.clip.SearchClipViewModel$mapItemList$2", f = "SearchClipViewModel.kt",
        l = {}, m = "invokeSuspend")
public final class MapClipItemsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Paginated<ClipLink> paginated;
    public final boolean includeHeader;
    public final SearchClipViewModel viewModel;
    public CoroutineScope scope;
    public MapClipItemsSuspend(Paginated<ClipLink> paginated, boolean includeHeader,
                        SearchClipViewModel searchClipViewModel, Continuation<? super MapClipItemsSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.paginated = paginated;
        this.includeHeader = includeHeader;
        this.viewModel = searchClipViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> repeat) {
        MapClipItemsSuspend mapClipItemsSuspend = new MapClipItemsSuspend(paginated, includeHeader, viewModel, (Continuation) repeat);
        // The coroutine scope arrives as the receiver argument and is kept on the new copy, not on
        // this instance.
        mapClipItemsSuspend.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) mapClipItemsSuspend;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MapClipItemsSuspend) (Object) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        ArrayList<SearchSection> arrayList = new ArrayList<>();
        // A null page and a null list both become an empty list, so the code below never checks
        // for null again.
        List<ClipLink> listE = paginated == null ? null : paginated.getList();
        if (listE == null) listE = (List) EmptyList.INSTANCE;

        final long totalCount = paginated == null ? 0L : paginated.getTotalCount();
        // An empty page gives an empty result even when includeHeader is true, so a header never
        // appears without items. Example: 3 links, includeHeader true and a total of 42 give
        // [ClipSection(42, current sortType), item, item, item].
        if (!listE.isEmpty()) {
            if (includeHeader) {
                // The sort type is read from the view model when this runs, so it reflects
                // whatever value was set before the search started.
                arrayList.add(new SearchSection.ClipSection((int) totalCount, viewModel.sortType));
            }
            // Presized to the list size, or 10 for a non-collection, then filled by mapping each
            // link in order.
            ArrayList<SearchSection> items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(listE, 10));
            Iterator<ClipLink> iterator = listE.iterator();
            while (iterator.hasNext()) {
                items.add(SearchItems.toClipItem(iterator.next()));
            }
            arrayList.addAll(items);
        }

        return arrayList;
    }
}
