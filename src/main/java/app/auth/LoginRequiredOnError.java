/*
 * Turns any failure into the LoginRequired step and ignores the throwable itself. ErrorHandler
 * uses it as the error callback of the talk-account check, and it leaves the loading flag as it
 * is.
 */
package app.auth;

import com.kakao.playball.ui.auth.AuthenticationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginRequiredOnError extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public final AuthenticationViewModel viewModel;

    public LoginRequiredOnError(AuthenticationViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Throwable th) {
        viewModel.mutableStateEvent.setValue(AuthStep.LoginRequired.INSTANCE);
        return Unit.INSTANCE;
    }
}
