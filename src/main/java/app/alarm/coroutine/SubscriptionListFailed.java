package app.alarm.coroutine;

import com.kakao.playball.ui.my.alarm.AlarmFragmentViewModel;

/**
 * On a failed talk page, talkItems gets kotlin.collections.CollectionsKt.emptyList(), talkEnded is reset to false, and the throwable
 * is logged at debug level (Timber.d).
 */
public final class SubscriptionListFailed extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
    public final AlarmFragmentViewModel viewModel;

    public SubscriptionListFailed(AlarmFragmentViewModel alarmFragmentViewModel) {
        super(1);
        this.viewModel = alarmFragmentViewModel;
    }

    @Override
    public kotlin.Unit invoke(Throwable th) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
        this.viewModel.talkItems.setValue(kotlin.collections.CollectionsKt.emptyList());
        this.viewModel.talkEnded = false;
        timber.log.Timber.d(th);
        return kotlin.Unit.INSTANCE;
    }
}
