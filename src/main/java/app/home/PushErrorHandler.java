package app.home;

import com.kakao.playball.domain.model.ErrorModel;
import com.kakao.playball.network.exception.NetworkException;
import com.kakao.playball.ui.home.HomeActivityViewModel;

import app.util2.ToastUtils;
import app.main.util.AppUtils;

import h2.n.b.l;

import java.io.IOException;

import m2.a.a;

/**
 * Handles push registration failures; only network errors with a parsed error code get special
 * handling.
 */
public final class PushErrorHandler extends h2.n.c.l implements l<Throwable, h2.g_2> {
    public final HomeActivityViewModel viewModel;

    public PushErrorHandler(HomeActivityViewModel homeActivityViewModel) {
        super(1);
        this.viewModel = homeActivityViewModel;
    }

    @Override
    public Object h(Object obj) {
        try {
            Throwable th = (Throwable) obj;
            h2.n.c.k.e(th, "it");
            NetworkException fromThrowable = NetworkException.fromThrowable(th);
            h2.g_2 unit = null;
            // A null fromThrowable result leaves unit null, so the raw throwable is logged below.
            if (!(fromThrowable == null)) {
                HomeActivityViewModel homeActivityViewModel = this.viewModel;
                try {
                    ErrorModel errorModel = fromThrowable.parseBody(ErrorModel.class);
                    // A missing body becomes code "Unknown", which matches neither branch below.
                    if (errorModel == null) {
                        errorModel = ErrorModel.Companion.builder().code("Unknown").build();
                    }
                    // Codes must match "NotFound" and "InValidDeviceId" exactly as spelled.
                    if (k2.a.a.b.a.a(errorModel.getCode(), "NotFound")) {
                        AppUtils.emitUnit(homeActivityViewModel.pushTokenNotFound);
                    } else if (k2.a.a.b.a.a(errorModel.getCode(), "InValidDeviceId")) {
                        ToastUtils instance = ToastUtils.INSTANCE;
                        ToastUtils.showToast("이미 등록된 pushToken이 다른 deviceId에 매핑되어 있습니다.");
                    }
                } catch (IOException e) {
                    a.d(e);
                }
                unit = h2.g_2.a;
            }
            if (unit == null) {
                a.d(th);
            }
            return h2.g_2.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
