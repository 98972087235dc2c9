/*
 * Success callback for an identity-verification check: it runs the stored Runnable only when the
 * result reports verification.
 */
package app.ui.my;

import com.kakao.playball.domain.model.user.IdentityVerification;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RunOnVerified extends Lambda<Unit> implements Function1<IdentityVerification, Unit> {
    public final Runnable $onVerified;

    public RunOnVerified(Runnable runnable) {
        super(1);
        this.$onVerified = runnable;
    }

    @Override
    public Unit invoke(IdentityVerification it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // An unverified result or a null Runnable does nothing, and the callback always returns
        // Unit.
        if (it.getIdentityVerification()) {
            Runnable runnable = this.$onVerified;
            if (runnable != null) {
                runnable.run();
            }
        }
        return Unit.INSTANCE;
    }
}
