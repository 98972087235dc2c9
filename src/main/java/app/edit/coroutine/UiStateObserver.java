package app.edit.coroutine;

import app.databinding.EditAlarmBinding;

public final class UiStateObserver extends h2.n.c.l implements h2.n.b.l {
    public final EditAlarmFragment fragment;

    @Override
    public Object h(Object obj) {
        EditAlarmUiState uiState = (EditAlarmUiState) obj;
        h2.n.c.k.e(uiState, "it");
        // States not listed below fall through and change nothing.
        if (h2.n.c.k.a(uiState, EditAlarmUiState.HideLoaderState.INSTANCE)) {
            ((EditAlarmBinding) fragment.getBinding()).loadingView.hide();
        } else if (h2.n.c.k.a(uiState, EditAlarmUiState.ShowLoaderState.INSTANCE)) {
            ((EditAlarmBinding) fragment.getBinding()).loadingView.show();
        } else if (h2.n.c.k.a(uiState, EditAlarmUiState.ShowEditHeaderState.INSTANCE)) {
            // The edit header states switch the adapter's loading footer on and off, not a header.
            EditAlarmAdapter temp = fragment.getAdapter();
            temp.showFooter = true;
            temp.a_4.b(); // notifyDataSetChanged
        } else if (h2.n.c.k.a(uiState, EditAlarmUiState.HideEditHeaderState.INSTANCE)) {
            EditAlarmAdapter temp = fragment.getAdapter();
            temp.showFooter = false;
            temp.a_4.b(); // notifyDataSetChanged
        } else {
            if (!h2.n.c.k.a(uiState, EditAlarmUiState.RefreshListState.INSTANCE)) {
                return h2.g_2.a;
            }
            fragment.getAdapter().a_4.b(); // notifyDataSetChanged
        }
        return h2.g_2.a;
    }

    public UiStateObserver(EditAlarmFragment editAlarmFragment) {
        super(1);
        fragment = editAlarmFragment;
    }
}
