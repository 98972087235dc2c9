/*
 * Failure callback for a talk-list request: it clears the talk items, raises the failure flag and
 * logs the Throwable through Timber at debug level.
 */
package app.alarm.coroutine;

import com.kakao.playball.ui.my.alarm.AlarmFragmentViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class TalkLoadErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final AlarmFragmentViewModel $this_requestTalkChannel;

    public TalkLoadErrorHandler(AlarmFragmentViewModel alarmFragmentViewModel) {
        super(1);
        this.$this_requestTalkChannel = alarmFragmentViewModel;
    }

    @Override
    public Unit invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.$this_requestTalkChannel.talkItems.setValue(CollectionsKt.emptyList());
        this.$this_requestTalkChannel.talkFailed.setValue(Boolean.TRUE);
        // With talkEnded false, AlarmFragment.onLoadMore requests no further talk page until the
        // flag is set back to true.
        this.$this_requestTalkChannel.talkEnded = false;
        Timber.d(it);
        return Unit.INSTANCE;
    }
}
