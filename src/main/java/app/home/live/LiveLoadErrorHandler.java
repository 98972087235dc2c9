/*
 * Reports a failed live-tab load by setting the view model's errorState LiveData to true. The
 * throwable is only null-checked and is otherwise ignored. Nothing here ever sets the flag back to
 * false.
 */
package app.home.live;

import com.kakao.playball.ui.home.live.HomeLiveTabViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LiveLoadErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final HomeLiveTabViewModel viewModel;

    public LiveLoadErrorHandler(HomeLiveTabViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        viewModel.errorState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
