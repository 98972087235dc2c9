/*
 * A function reference bound to a terms dialog fragment turns each observed ViolationCode into a
 * listener call, then dismisses the dialog. Each of the three violation codes maps to its own
 * error string, sent through showError. No violation, a null code or any other code calls onAgree
 * when the channel can go live and shows the ViolationCi message otherwise. The fragment's
 * callbacks, channel and handler fields are read directly, so they must reflect the dialog's
 * current state when a code arrives.
 */
package app.broadcast.setting.dialog;

import app.broadcast.setting.dialog.BroadcastTermsDialogFragment.BroadcastTermsListener;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.channel.ViolationCode;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class ViolationResultHandler extends FunctionReference implements Function1 {
    public ViolationResultHandler(BroadcastTermsDialogFragment fragment) {
        // The name and signature strings identify onResultViolation on the fragment class as the
        // target this reference reports.
        super(1, fragment, BroadcastTermsDialogFragment.class, "onResultViolation", "onResultViolation(Lcom/kakao/playball/domain/model/channel/ViolationCode;)V", 0);
    }

    @Override
    public Object invoke(Object arg) {
        ViolationCode obj = (ViolationCode) arg;
        ViolationCode code = obj;
        BroadcastTermsDialogFragment fragment = (BroadcastTermsDialogFragment) this.receiver;
        Objects.requireNonNull(fragment);
        // Null is mapped to NoViolation, so a missing code follows the agree path.
        switch (code == null ? ViolationCode.NoViolation : code) {
            case Violation2TimesLive: {
                BroadcastTermsListener listener = fragment.callbacks;
                if (listener != null) {
                    Intrinsics.checkNotNull(listener);
                    listener.showError(fragment.getResources().getString(
                            R.string.broadcast_violation2_times_live_error_message));
                }
            } break;

            // Example: Violation3Times with a listener set shows the three-times message, and the
            // dialog is dismissed 100 ms later.
            case Violation3Times: {
                BroadcastTermsListener listener = fragment.callbacks;
                if (listener != null) {
                    Intrinsics.checkNotNull(listener);
                    listener.showError(fragment.getResources().getString(
                            R.string.broadcast_violation3_times_live_error_message));
                }
            } break;

            case ViolationCi: {
                BroadcastTermsListener listener = fragment.callbacks;
                if (listener != null) {
                    Intrinsics.checkNotNull(listener);
                    listener.showError(fragment.getResources().getString(
                            R.string.broadcast_violation_ci_error_message));
                }
            } break;

            case NoViolation: // fallthrough default
            default: {
                // With no listener attached this branch does nothing, but control still falls
                // through to the delayed dismiss.
                if (fragment.callbacks != null) {
                    Channel channel = fragment.channel;
                    if (channel == null) {
                        // A null channel returns before the dismiss is posted, so the dialog stays
                        // open.
                        return Unit.INSTANCE;
                    }
                    Intrinsics.checkNotNull(channel);

                    // Example: no violation and a channel that can go live calls onAgree, while
                    // the same code with a channel that cannot go live shows the ViolationCi error
                    // text.
                    if (channel.getCanLive()) {
                        BroadcastTermsListener listener = fragment.callbacks;
                        Intrinsics.checkNotNull(listener);
                        listener.onAgree();
                    } else {
                        BroadcastTermsListener listener = fragment.callbacks;
                        Intrinsics.checkNotNull(listener);
                        listener.showError(fragment.getResources().getString(R.string.broadcast_violation_ci_error_message));
                    }
                }
            } break;
        }

        // dismiss after a short delay
        fragment.handler.postDelayed(new RefreshRunnable(fragment), 100L);

        return Unit.INSTANCE;
    }
}
