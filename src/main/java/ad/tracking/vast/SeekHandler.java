/*
 * Handles a seek into content by checking the time string that AdScheduler picked: it must parse
 * to no more than the target second and must not be played yet. The break with exactly that
 * timeOffset is then requested with the scheduler's seekFrom, so [SEEKFROM] gets filled, and
 * content resumes if no break has that offset. A string that fails the first check leaves both ad
 * and content untouched.
 */
package ad.tracking.vast;

import app.ads.model.AdBreak;
import app.ads.model.VMapModel;
import app.util.PlayBallUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

public final class SeekHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final AdScheduler scheduler;
    public final int seconds;
    public final VMapModel vmap;

    public SeekHandler(AdScheduler adScheduler, int seconds, VMapModel vMapModel) {
        super(1);
        this.scheduler = adScheduler;
        this.seconds = seconds;
        this.vmap = vMapModel;
    }

    @Override
    public Unit invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "timeStamp");
        if (PlayBallUtils.parseSecondsFromTime(str) <= this.seconds && !this.scheduler.playedTimestamps.contains(str)) {
            Iterator<AdBreak> it = this.vmap.midRollList.iterator();
            AdBreak match = null;
            while (it.hasNext()) {
                AdBreak next = it.next();
                if (Intrinsics.areEqual(next.timeOffset, str)) {
                    match = next;
                    break;
                }
            }
            if (match != null) {
                this.scheduler.requestAdBreak(match, this.scheduler.seekFrom);
            } else {
                this.scheduler.resumeContent();
            }
        }
        return Unit.INSTANCE;
    }
}
