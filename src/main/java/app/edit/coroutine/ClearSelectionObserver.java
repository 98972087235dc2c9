package app.edit.coroutine;

import com.kakao.playball.ui.my.edit.EditAlarmViewModel;

import i2.k0;

/**
 * Success handler for an alarm change: it hides the loader, then rebinds the rows so the new alarm
 * flags show.
 */
public final class ClearSelectionObserver extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements h2.n.b.l {
    public final EditAlarmViewModel viewModel;

    @Override
    public Object h(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((k0) obj, "it");
        viewModel.stateMutable.setValue(EditAlarmUiState.HideLoaderState.INSTANCE);
        viewModel.stateMutable.setValue(EditAlarmUiState.RefreshListState.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    public ClearSelectionObserver(EditAlarmViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
