package app.alarm.coroutine;

import com.kakao.playball.ui.my.alarm.AlarmFragmentViewModel;

/**
 * No-argument callback that only sets tvLoading to false. It never touches items, talk state or
 * tvEnded.
 */
public final class HideRefreshing extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final AlarmFragmentViewModel viewModel;

    public HideRefreshing(AlarmFragmentViewModel alarmFragmentViewModel) {
        super(0);
        this.viewModel = alarmFragmentViewModel;
    }

    @Override
    public kotlin.Unit invoke() {
        this.viewModel.tvLoading.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
