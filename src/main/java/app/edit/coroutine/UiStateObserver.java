/*
 * Applies each EditAlarmUiState emitted by the view model to the fragment. The loader states show
 * or hide the loading view, the header states set the adapter's showFooter flag, and
 * RefreshListState rebinds the whole list.
 */
package app.edit.coroutine;


public final class UiStateObserver extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final EditAlarmFragment fragment;

    @Override
    public kotlin.Unit invoke(Object obj) {
        EditAlarmUiState uiState = (EditAlarmUiState) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "it");
        // States are compared against the singleton instances, so a newly constructed state object
        // matches no branch and is ignored.
        if (kotlin.jvm.internal.Intrinsics.areEqual(uiState, EditAlarmUiState.HideLoaderState.INSTANCE)) {
            fragment.getBinding().loadingView.hideLoading();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(uiState, EditAlarmUiState.ShowLoaderState.INSTANCE)) {
            fragment.getBinding().loadingView.showLoading();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(uiState, EditAlarmUiState.ShowEditHeaderState.INSTANCE)) {
            EditAlarmAdapter temp = fragment.getAdapter();
            // ShowEditHeaderState appends the footer row and HideEditHeaderState removes it. A
            // full notifyDataSetChanged is used because getItemCount changes with showFooter.
            temp.showFooter = true;
            temp.notifyDataSetChanged();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(uiState, EditAlarmUiState.HideEditHeaderState.INSTANCE)) {
            EditAlarmAdapter temp = fragment.getAdapter();
            temp.showFooter = false;
            temp.notifyDataSetChanged();
        } else {
            // Any state not matched above returns without touching the fragment.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(uiState, EditAlarmUiState.RefreshListState.INSTANCE)) {
                return kotlin.Unit.INSTANCE;
            }
            fragment.getAdapter().notifyDataSetChanged();
        }
        return kotlin.Unit.INSTANCE;
    }

    public UiStateObserver(EditAlarmFragment editAlarmFragment) {
        super(1);
        fragment = editAlarmFragment;
    }
}
