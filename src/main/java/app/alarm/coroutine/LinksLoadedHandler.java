/*
 * Success callback for the live-link request: it turns a page of LiveLink results into one
 * AlarmEvent on the view model's events stream.
 */
package app.alarm.coroutine;

import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.ui.my.alarm.AlarmFragmentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class LinksLoadedHandler extends Lambda<Unit> implements Function1<Paginated<LiveLink>, Unit> {
    public final AlarmFragmentViewModel $this_with;

    public LinksLoadedHandler(AlarmFragmentViewModel alarmFragmentViewModel) {
        super(1);
        this.$this_with = alarmFragmentViewModel;
    }

    @Override
    public Unit invoke(Paginated<LiveLink> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        List<LiveLink> list = it.getList();
        LiveLink liveLink = null;
        // Only the first link matters. A null list, an empty list or a null first element each
        // yields EmptyEvent. Otherwise a LinkEvent carries that link's id; for example, a page
        // holding links A and B posts A's id.
        if (list != null) {
            liveLink = kotlin.collections.CollectionsKt.firstOrNull(list);
        }
        if (liveLink != null) {
            AlarmFragmentViewModel alarmFragmentViewModel = this.$this_with;
            alarmFragmentViewModel.events.onNext(new AlarmEvent.LinkEvent(liveLink.getId()));
        } else {
            this.$this_with.events.onNext(AlarmEvent.EmptyEvent.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
