package ad.tracking.vast;

import com.kakao.tv.ad.exception.KTVAdException;

import h2.Unit;
import h2.n.b.Function1;
import h2.n.c.Intrinsics;
import h2.n.c.Lambda;

/**
 * Error callback for the VMAP fetch. If the listener does not claim the error, content resumes
 * according to the current ad position.
 */
public final class ErrorHandler extends Lambda implements Function1<KTVAdException, Unit> {
    public final AdScheduler scheduler;

    public ErrorHandler(AdScheduler adScheduler) {
        super(1);
        this.scheduler = adScheduler;
    }

    @Override
    public Unit invoke(KTVAdException kTVAdException) {
        KTVAdException kTVAdException2 = kTVAdException;
        Intrinsics.e(kTVAdException2, "it");
        if (!this.scheduler.listener.onAdError(kTVAdException2)) {
            this.scheduler.resumeContent();
        }
        return Unit.INSTANCE;
    }
}
