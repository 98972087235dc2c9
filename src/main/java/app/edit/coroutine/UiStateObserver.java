package app.edit.coroutine;

import app.databinding.EditAlarmBinding;

public final class UiStateObserver extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements h2.n.b.l {
    public final EditAlarmFragment fragment;

    @Override
    public Object h(Object obj) {
        EditAlarmUiState uiState = (EditAlarmUiState) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "it");
        // States not listed below fall through and change nothing.
        if (kotlin.jvm.internal.Intrinsics.areEqual(uiState, EditAlarmUiState.HideLoaderState.INSTANCE)) {
            ((EditAlarmBinding) fragment.getBinding()).loadingView.hide();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(uiState, EditAlarmUiState.ShowLoaderState.INSTANCE)) {
            ((EditAlarmBinding) fragment.getBinding()).loadingView.show();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(uiState, EditAlarmUiState.ShowEditHeaderState.INSTANCE)) {
            // The edit header states switch the adapter's loading footer on and off, not a header.
            EditAlarmAdapter temp = fragment.getAdapter();
            temp.showFooter = true;
            temp.a_4.b(); // notifyDataSetChanged
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(uiState, EditAlarmUiState.HideEditHeaderState.INSTANCE)) {
            EditAlarmAdapter temp = fragment.getAdapter();
            temp.showFooter = false;
            temp.a_4.b(); // notifyDataSetChanged
        } else {
            if (!kotlin.jvm.internal.Intrinsics.areEqual(uiState, EditAlarmUiState.RefreshListState.INSTANCE)) {
                return kotlin.Unit.INSTANCE;
            }
            fragment.getAdapter().a_4.b(); // notifyDataSetChanged
        }
        return kotlin.Unit.INSTANCE;
    }

    public UiStateObserver(EditAlarmFragment editAlarmFragment) {
        super(1);
        fragment = editAlarmFragment;
    }
}
