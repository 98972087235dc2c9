/*
 * Success callback for a page of channels. It copies the earlier items without their loading row
 * and appends the page, converted with toTalkItem. A loading row is added back when the page's
 * hasMore flag is true, and the result is published through tvItems.
 */
package app.alarm.coroutine;

import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.ui.my.alarm.AlarmFragmentViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ChannelListLoaded extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Paginated<Channel>, kotlin.Unit> {
    public final AlarmFragmentViewModel viewModel;
    /**
     * The list as it was before this page; the new list is built from it and not from tvItems.
     */
    public final List<AlarmItem> items;

    public ChannelListLoaded(AlarmFragmentViewModel alarmFragmentViewModel, List<? extends AlarmItem> list) {
        super(1);
        this.viewModel = alarmFragmentViewModel;
        this.items = (List<AlarmItem>) list;
    }

    @Override
    public kotlin.Unit invoke(Paginated<Channel> paginated) {
        Iterable<Channel> channels;
        AlarmItem.ChannelItem channelItem;
        Collection collection;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paginated, "it");
        // tvEnded takes the page's hasMore flag, which later decides whether the loading row is
        // added.
        this.viewModel.tvEnded = paginated.getHasMore();
        Iterable oldItems = this.items;
        ArrayList arrayList = new ArrayList();
        List newItems = arrayList;
        Iterator it = oldItems.iterator();
        // Drop the trailing loading item before appending the new page
        while (true) {
            boolean keep = true;
            if (!it.hasNext()) {
                // The collection stays null unless the page has a list; together with the empty
                // check, this decides whether anything is appended.
                collection = null;
                break;
            }
            Object next = it.next();
            AlarmItem alarmItem = (AlarmItem) next;
            if (alarmItem instanceof AlarmItem.LoadingItem) {
                keep = false;
            }
            if (keep) {
                arrayList.add(next);
            }
        }
        if ((channels = paginated.getList()) != null) {
            AlarmFragmentViewModel alarmFragmentViewModel = this.viewModel;
            ArrayList pageItems = new ArrayList();
            for (Channel channel : channels) {
                if (channel == null) {
                    channelItem = null;
                } else {
                    // Null channels are skipped, and so are conversions that return null.
                    channelItem = AlarmFragmentViewModel.toTalkItem(alarmFragmentViewModel, channel);
                }
                if (channelItem != null) {
                    pageItems.add(channelItem);
                }
            }
            collection = pageItems;
        }
        // An empty or missing page publishes only the old items, without the loading row. For
        // example, old items [header, a, loading] and a page of channels b and c with hasMore true
        // give [header, a, b, c, loading]; with hasMore false they give [header, a, b, c].
        if (collection != null && !collection.isEmpty()) {
            if (this.viewModel.tvEnded) {
                newItems = kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.plus(arrayList, collection), AlarmItem.LoadingItem.LOADING);
            } else {
                newItems = kotlin.collections.CollectionsKt.plus(arrayList, collection);
            }
        }
        this.viewModel.tvItems.setValue(newItems);
        return kotlin.Unit.INSTANCE;
    }
}
