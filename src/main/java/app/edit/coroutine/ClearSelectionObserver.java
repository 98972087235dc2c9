package app.edit.coroutine;

import com.kakao.playball.ui.my.edit.EditAlarmViewModel;

import i2.k0;

/**
 * Success handler for an alarm change: it hides the loader, then rebinds the rows so the new alarm
 * flags show.
 */
public final class ClearSelectionObserver extends h2.n.c.l implements h2.n.b.l {
    public final EditAlarmViewModel viewModel;

    @Override
    public Object h(Object obj) {
        h2.n.c.k.e((k0) obj, "it");
        viewModel.stateMutable.k(EditAlarmUiState.HideLoaderState.INSTANCE);
        viewModel.stateMutable.k(EditAlarmUiState.RefreshListState.INSTANCE);
        return h2.g_2.a;
    }

    public ClearSelectionObserver(EditAlarmViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
