/*
 * Error callback that decodes network failures into an ErrorModel and maps its code to a view
 * model event or a toast. Any other throwable is only logged. The result is always Unit, and
 * throwables raised while handling are rethrown unchecked.
 */
package app.home;

import com.kakao.playball.domain.model.ErrorModel;
import com.kakao.playball.network.exception.NetworkException;
import com.kakao.playball.ui.home.HomeActivityViewModel;

import app.util.ToastUtils;
import app.util.PlayBallUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public final class PushErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final HomeActivityViewModel viewModel;

    public PushErrorHandler(HomeActivityViewModel homeActivityViewModel) {
        super(1);
        this.viewModel = homeActivityViewModel;
    }

    @Override
    public Unit invoke(Throwable th) {
        try {
            Intrinsics.checkNotNullParameter(th, "it");
            NetworkException fromThrowable = NetworkException.fromThrowable(th);
            Unit unit = null;
            // A null from fromThrowable leaves unit null, which sends the original throwable to
            // the log below.
            if (!(fromThrowable == null)) {
                HomeActivityViewModel homeActivityViewModel = this.viewModel;
                try {
                    ErrorModel errorModel = fromThrowable.parseBody(ErrorModel.class);
                    // A null model is replaced by one with code Unknown, which matches neither
                    // case below, so nothing is emitted or shown.
                    if (errorModel == null) {
                        errorModel = ErrorModel.Companion.builder().code("Unknown").build();
                    }
                    // StringUtils.equals is null-safe, so a null code matches neither case.
                    // NotFound emits pushTokenNotFound, and InValidDeviceId shows a toast.
                    if (StringUtils.equals(errorModel.getCode(), "NotFound")) {
                        PlayBallUtils.emitUnit(homeActivityViewModel.pushTokenNotFound);
                    } else if (StringUtils.equals(errorModel.getCode(), "InValidDeviceId")) {
                        ToastUtils.showToast("이미 등록된 pushToken이 다른 deviceId에 매핑되어 있습니다.");
                    }
                } catch (IOException e) {
                    // A body that fails to read is logged. unit is still set afterwards, so the
                    // throwable itself is not logged as well.
                    Timber.e(e);
                }
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                Timber.e(th);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
