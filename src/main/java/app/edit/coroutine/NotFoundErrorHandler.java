/*
 * A Kotlin-style error callback for EditAlarmViewModel requests. It reads the server error body
 * when the failure is a NetworkException. A "NotFound" code makes the view model refresh its list
 * and show the server's message. Every other case, including a body that cannot be parsed, ends in
 * a general error toast.
 */
package app.edit.coroutine;

import androidx.lifecycle.MutableLiveData;
import app.util.PlayBallUtils;
import app.util.ToastUtils;
import com.kakao.playball.R;
import com.kakao.playball.domain.model.ErrorModel;
import com.kakao.playball.network.exception.NetworkException;
import com.kakao.playball.ui.my.edit.EditAlarmViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class NotFoundErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final EditAlarmViewModel viewModel;

    public NotFoundErrorHandler(EditAlarmViewModel model) {
        super(1);
        this.viewModel = model;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Throwable throwable) {
        Throwable it = throwable;
        // Throws at once on a null throwable, before any branch runs.
        Intrinsics.checkNotNullParameter(it, "throwable");
        try {
            if (it instanceof NetworkException) {
                // Parsing can throw, or give a null body that throws on access. Either exception
                // lands in the catch, is logged at debug level and then falls through to the
                // toast.
                ErrorModel errorBody = ((NetworkException) it).parseBody(ErrorModel.class);
                String code = errorBody.component1();
                String message = errorBody.component2();
                // For example, code "NotFound" posts RefreshListState and returns early, while
                // code "Forbidden" skips this block and shows the general toast.
                if (Intrinsics.areEqual("NotFound", code)) {
                    EditAlarmViewModel editAlarmViewModel = this.viewModel;
                    MutableLiveData<EditAlarmUiState> mutableLiveData = editAlarmViewModel.stateMutable;
                    EditAlarmUiState.RefreshListState refreshListState = EditAlarmUiState.RefreshListState.INSTANCE;
                    // setValue is LiveData's main-thread setter, so this callback must run on the
                    // main thread.
                    mutableLiveData.setValue(refreshListState);

                    PlayBallUtils.handleErrorMessage(message);
                    return Unit.INSTANCE;
                }
            }
        } catch (Exception e) {
            Timber.d(e);
        }
        // This is reached for non-network throwables, other codes and parse failures alike.
        ToastUtils instance = ToastUtils.instance;
        ToastUtils.showResToastWithGravity(R.string.error_general_exception, 0, 2);
        return Unit.INSTANCE;
    }
}
