/*
 * No-argument callback that marks the talk list as no longer loading by setting the view model's
 * talkLoading to false; it touches no other state.
 */
package app.alarm.coroutine;

import com.kakao.playball.ui.my.alarm.AlarmFragmentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TalkLoadCompleteHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AlarmFragmentViewModel $this_requestTalkChannel;

    public TalkLoadCompleteHandler(AlarmFragmentViewModel alarmFragmentViewModel) {
        super(0);
        this.$this_requestTalkChannel = alarmFragmentViewModel;
    }

    @Override
    public Unit invoke() {
        this.$this_requestTalkChannel.talkLoading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
