/*
 * Error callback for a Throwable: it replaces the view model's tvItems with an empty list, sets
 * tvFailed to true, resets tvEnded to false and logs the throwable at debug level with Timber.
 */
package app.alarm.coroutine;

import com.kakao.playball.ui.my.alarm.AlarmFragmentViewModel;

public final class AlarmRefreshFailed extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
    public final AlarmFragmentViewModel viewModel;

    public AlarmRefreshFailed(AlarmFragmentViewModel alarmFragmentViewModel) {
        super(1);
        this.viewModel = alarmFragmentViewModel;
    }

    @Override
    public kotlin.Unit invoke(Throwable th) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
        this.viewModel.tvItems.setValue(kotlin.collections.CollectionsKt.emptyList());
        this.viewModel.tvFailed.setValue(Boolean.TRUE);
        this.viewModel.tvEnded = false;
        timber.log.Timber.d(th);
        return kotlin.Unit.INSTANCE;
    }
}
