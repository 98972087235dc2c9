/*
 * Error callback for a scheduler fetch whose type fits AdProvider's onError parameters. It passes
 * the exception to the listener and resumes content unless onAdError returns true. Unlike
 * AdScheduler's own load error handler, it leaves the loading flag unchanged.
 */
package ad.tracking.vast;

import com.kakao.tv.ad.exception.KTVAdException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorHandler extends Lambda<Unit> implements Function1<KTVAdException, Unit> {
    public final AdScheduler scheduler;

    public ErrorHandler(AdScheduler adScheduler) {
        super(1);
        this.scheduler = adScheduler;
    }

    @Override
    public Unit invoke(KTVAdException kTVAdException) {
        Intrinsics.checkNotNullParameter(kTVAdException, "it");
        if (!this.scheduler.listener.onAdError(kTVAdException)) {
            this.scheduler.resumeContent();
        }
        return Unit.INSTANCE;
    }
}
