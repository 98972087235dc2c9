/*
 * A no-argument callback that switches the view model state to HideLoaderState, stopping any
 * loading indicator the UI shows for that state.
 */
package app.edit.coroutine;

import com.kakao.playball.ui.my.edit.EditAlarmViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowEmptyStateAction extends Lambda<Unit> implements Function0<Unit> {
    public final EditAlarmViewModel viewModel;

    public ShowEmptyStateAction(EditAlarmViewModel model) {
        super(0);
        this.viewModel = model;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // setValue means this must run on the main thread.
        this.viewModel.stateMutable.setValue(EditAlarmUiState.HideLoaderState.INSTANCE);
        return Unit.INSTANCE;
    }
}
