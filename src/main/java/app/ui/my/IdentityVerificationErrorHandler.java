/*
 * Bound reference to MyFragmentViewModel.handleIdentityVerification. For a NetworkException, it
 * parses the error body as KatzError. If the result carries additional info, it posts a
 * GoAuthCheckWebView event with a full URL to the view model's view state. Any other Throwable is
 * ignored.
 */
package app.ui.my;

import com.kakao.playball.network.exception.NetworkException;
import com.kakao.playball.ui.my.MyFragmentViewModel;
import com.kakao.tv.player.model.AdditionalInfo;
import com.kakao.tv.player.model.error.KatzError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import timber.log.Timber;

public final class IdentityVerificationErrorHandler extends FunctionReferenceImpl implements Function1 {
    public IdentityVerificationErrorHandler(MyFragmentViewModel myFragmentViewModel) {
        super(1, myFragmentViewModel, MyFragmentViewModel.class, "handleIdentityVerification", "handleIdentityVerification(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object arg) {
        Throwable it = (Throwable) arg;
        Intrinsics.checkNotNullParameter(it, "p0");
        MyFragmentViewModel myFragmentViewModel = (MyFragmentViewModel) this.receiver;
        Objects.requireNonNull(myFragmentViewModel);
        // Only NetworkException bodies are parsed. Any exception from parsing, reading the info or
        // posting the event is caught and logged at debug level, so nothing propagates from this
        // block.
        if (it instanceof NetworkException) {
            try {
                AdditionalInfo additionalInfo = ((NetworkException) it).parseBody(KatzError.class).component4();
                if (additionalInfo != null) {
                    String url = additionalInfo.getUrl();
                    // The url from additionalInfo is appended to a fixed base to form the web view
                    // address.
                    myFragmentViewModel.viewStateMutable.setValue(new MyEvent.GoAuthCheckWebView(Intrinsics.stringPlus("https://app.example", url)));
                }
            } catch (Exception e) {
                Timber.d(e);
            }
        }
        return Unit.INSTANCE;
    }
}
