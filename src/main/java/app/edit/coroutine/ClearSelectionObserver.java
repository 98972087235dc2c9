/*
 * Success callback of the modify request: hides the loader, then asks for a list refresh through
 * the view model's state LiveData.
 */
package app.edit.coroutine;

import com.kakao.playball.ui.my.edit.EditAlarmViewModel;


public final class ClearSelectionObserver extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final EditAlarmViewModel viewModel;

    @Override
    public kotlin.Unit invoke(Object obj) {
        // The result must be an okhttp3 ResponseBody, or the cast throws; its content is not read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((okhttp3.ResponseBody) obj, "it");
        viewModel.stateMutable.setValue(EditAlarmUiState.HideLoaderState.INSTANCE);
        // Emitted second, so an observer sees HideLoaderState before RefreshListState.
        viewModel.stateMutable.setValue(EditAlarmUiState.RefreshListState.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    public ClearSelectionObserver(EditAlarmViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
