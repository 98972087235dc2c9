/*
 * Handles an identity verification result. A verified result stores true in the account-enabled
 * preference and then emits Completed. An unverified result changes nothing, so the flow stays on
 * its current step.
 */
package app.auth;

import com.kakao.playball.domain.model.user.IdentityVerification;
import com.kakao.playball.ui.auth.AuthenticationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityVerificationHandler extends Lambda<Unit> implements Function1<IdentityVerification, Unit> {

    public final AuthenticationViewModel viewModel;

    public IdentityVerificationHandler(AuthenticationViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(IdentityVerification identityVerification) {
        if (identityVerification.getIdentityVerification()) {
            // The preference is written before Completed is emitted, because StepHandler finishes
            // the activity as soon as Completed arrives.
            this.viewModel.authPref.accountEnabled().set(identityVerification.getIdentityVerification());
            viewModel.mutableStateEvent.setValue(AuthStep.Completed.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
