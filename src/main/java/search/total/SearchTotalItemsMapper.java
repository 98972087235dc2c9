/*
 * Flattens a combined search result into the all tab's item list in a fixed order: channels, then
 * live broadcasts, then clips. Each group with at least one entry adds a TotalSection header,
 * followed by one item per entry. The header carries a localized title, the group's total count
 * and a type key. Empty or missing groups add nothing. invoke builds a fresh instance bound to the
 * given scope and runs invokeSuspend at once, which finishes without suspending.
 */
package search.total;

import com.kakao.playball.AppApplication;
import com.kakao.playball.R;
import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.domain.model.search.SearchResult;

import app.search.SearchItems;
import app.search.SearchSection;
import app.util.PlayBallUtils;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.kakao.playball.ui.search.total.SearchTotalViewModel$mapItemList$2", f = "SearchTotalViewModel.kt", l = {}, m = "invokeSuspend")
public final class SearchTotalItemsMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    // May be null, in which case all three groups are skipped and the result is an empty list.
    public final SearchResult result;

    public SearchTotalItemsMapper(SearchResult searchResult, Continuation<? super SearchTotalItemsMapper> continuation) {
        super(2, (Continuation) continuation);
        this.result = searchResult;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SearchTotalItemsMapper searchTotalItemsMapper = new SearchTotalItemsMapper(this.result, (Continuation) continuation);
        searchTotalItemsMapper.scope = (CoroutineScope) obj;
        return (Continuation) searchTotalItemsMapper;
    }

    public final Object invoke(Object obj, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) completion;
        // The scope goes to a new instance built from the same result, so this instance's own
        // scope field stays as it was.
        SearchTotalItemsMapper searchTotalItemsMapper = new SearchTotalItemsMapper(this.result, continuation);
        searchTotalItemsMapper.scope = coroutineScope;
        return searchTotalItemsMapper.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        Paginated<Channel> channelList;
        Paginated<ClipLink> clipLinkList;
        Paginated<LiveLink> liveLinkList;
        // Rethrows if resumed with a failure; a success value is otherwise ignored.
        kotlin.ResultKt.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        SearchResult searchResult = this.result;
        // A null result, a null channel page or a null list all collapse to an empty list, which
        // skips the channel group.
        List<Channel> channels = (searchResult == null || (channelList = searchResult.getChannelList()) == null) ? null : channelList.getList();
        if (channels == null) {
            channels = (List) EmptyList.INSTANCE;
        }
        SearchResult searchResult2 = this.result;
        Paginated<Channel> channelPage = searchResult2 == null ? null : searchResult2.getChannelList();
        // Taken from the page rather than the list size, so the header can show more than the
        // items listed. The int cast keeps only the low 32 bits of larger counts.
        long totalCount = channelPage == null ? 0 : channelPage.getTotalCount();
        if (!channels.isEmpty()) {
            // The title is read through the application's context each time mapping runs, so it
            // needs the application to be initialised first.
            String string = AppApplication.Companion.getContext().getString(R.string.search_tab_channel);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(res)");
            // The channel type key goes with this header; live and clip use their own keys below.
            arrayList.add(new SearchSection.TotalSection(string, (int) totalCount, "channel"));
            // Presized to the group's size when it is a Collection, otherwise to 10.
            ArrayList channelViewModelList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(channels, 10));
            for (Channel channel : channels) {
                channelViewModelList.add(SearchItems.toChannelItem(channel));
            }
            arrayList.addAll(channelViewModelList);
        }
        SearchResult searchResult3 = this.result;
        List<LiveLink> liveLinks = (searchResult3 == null || (liveLinkList = searchResult3.getLiveLinkList()) == null) ? null : liveLinkList.getList();
        if (liveLinks == null) {
            liveLinks = (List) EmptyList.INSTANCE;
        }
        SearchResult searchResult4 = this.result;
        Paginated<LiveLink> livePage = searchResult4 == null ? null : searchResult4.getLiveLinkList();
        long liveTotalCount = livePage == null ? 0 : livePage.getTotalCount();
        // Same rule as for channels: a live header appears only if at least one live link is
        // present, whatever the total count says.
        if (!liveLinks.isEmpty()) {
            String liveTitle = AppApplication.Companion.getContext().getString(R.string.search_tab_live);
            Intrinsics.checkNotNullExpressionValue(liveTitle, "context.getString(res)");
            arrayList.add(new SearchSection.TotalSection(liveTitle, (int) liveTotalCount, "live"));
            ArrayList liveItemList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(liveLinks, 10));
            for (LiveLink liveItem : liveLinks) {
                liveItemList.add(SearchItems.toLiveItem(liveItem));
            }
            arrayList.addAll(liveItemList);
        }
        SearchResult searchResult5 = this.result;
        List<ClipLink> clipLinks = (searchResult5 == null || (clipLinkList = searchResult5.getClipLinkList()) == null) ? null : clipLinkList.getList();
        if (clipLinks == null) {
            clipLinks = (List) EmptyList.INSTANCE;
        }
        SearchResult searchResult6 = this.result;
        Paginated<ClipLink> clipPage = searchResult6 == null ? null : searchResult6.getClipLinkList();
        long clipTotalCount = clipPage == null ? 0 : clipPage.getTotalCount();
        // Clips come last, so they follow both the channel and the live groups in the list.
        if (!clipLinks.isEmpty()) {
            String clipTitle = AppApplication.Companion.getContext().getString(R.string.search_tab_clip);
            Intrinsics.checkNotNullExpressionValue(clipTitle, "context.getString(res)");
            arrayList.add(new SearchSection.TotalSection(clipTitle, (int) clipTotalCount, "clip"));
            ArrayList clipItemList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(clipLinks, 10));
            for (ClipLink clipItem : clipLinks) {
                clipItemList.add(SearchItems.toClipItem(clipItem));
            }
            arrayList.addAll(clipItemList);
        }
        // Example: 2 channels with total 5, no live links, and 3 clips with total 30 give
        // [TotalSection(channel title, 5), channel, channel, TotalSection(clip title, 30), clip,
        // clip, clip].
        return arrayList;
    }
}
