package app.alarm.coroutine;

import com.kakao.playball.ui.my.alarm.AlarmFragmentViewModel;

/**
 * On a failed tv page, tvItems gets kotlin.collections.CollectionsKt.emptyList(), tvEnded is reset to false, and the throwable is logged
 * at debug level (Timber.d).
 */
public final class ChannelListFailed extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
    public final AlarmFragmentViewModel viewModel;

    public ChannelListFailed(AlarmFragmentViewModel alarmFragmentViewModel) {
        super(1);
        this.viewModel = alarmFragmentViewModel;
    }

    @Override
    public kotlin.Unit invoke(Throwable th) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
        this.viewModel.tvItems.setValue(kotlin.collections.CollectionsKt.emptyList());
        this.viewModel.tvEnded = false;
        timber.log.Timber.d(th);
        return kotlin.Unit.INSTANCE;
    }
}
