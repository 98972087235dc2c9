/*
 * Success callback for a VMAP fetch. It stores the model on the scheduler, appends each mid-roll
 * offset to remainingTimestamps, reports the list and starts scheduling. vmap must be assigned
 * first, because playNextAdBreak resumes content when it is null.
 */
package ad.tracking.vast;

import app.ads.model.AdBreak;
import app.ads.model.VMapModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResponseHandler extends Lambda<Unit> implements Function1<VMapModel, Unit> {
    public final AdScheduler scheduler;

    public ResponseHandler(AdScheduler adScheduler) {
        super(1);
        this.scheduler = adScheduler;
    }

    @Override
    public Unit invoke(VMapModel vMapModel) {
        Intrinsics.checkNotNullParameter(vMapModel, "it");
        this.scheduler.vmap = vMapModel;
        // Offsets are appended after any existing entries; only reset() empties the list.
        for (AdBreak adBreak : vMapModel.midRollList) {
            this.scheduler.remainingTimestamps.add(adBreak.timeOffset);
        }
        AdScheduler adScheduler = this.scheduler;
        adScheduler.listener.onTimestampsChanged(adScheduler.remainingTimestamps);
        this.scheduler.playNextAdBreak();
        return Unit.INSTANCE;
    }
}
