/*
 * A no-argument callback that posts HideLoaderState to the view model's state LiveData. It has the
 * same effect as ShowEmptyStateAction.
 */
package app.edit.coroutine;

import com.kakao.playball.ui.my.edit.EditAlarmViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowEmptyStateCallback extends Lambda<Unit> implements Function0<Unit> {
    public final EditAlarmViewModel viewModel;

    public ShowEmptyStateCallback(EditAlarmViewModel model) {
        super(0);
        this.viewModel = model;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // A LiveData setValue call, so the callback must be invoked on the main thread.
        this.viewModel.stateMutable.setValue(EditAlarmUiState.HideLoaderState.INSTANCE);
        return Unit.INSTANCE;
    }
}
