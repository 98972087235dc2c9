package app.player.base;

import g.d.a.c.e0;
import g.d.a.c.j1.c0;
import g.d.a.c.l1.a;
import g.d.a.c.n1.e;
import g.d.a.c.o1.f;

/**
 * Adaptive selection in which a format is eligible only if both the base rules and the delegate
 * filter accept it.
 */
public final class FilteringTrackSelection extends a {
    public final FormatFilter delegate;

    public static final class Factory extends a.c {
        public final FormatFilter delegate;

        public Factory(FormatFilter delegate) {
            this.delegate = delegate;
        }

        @Override // g.d.a.c.l1.a.c
        public a b(c0 group, e bandwidthMeter, int[] tracks, int i) {
            return new FilteringTrackSelection(group, tracks, bandwidthMeter, this.delegate);
        }
    }

    public interface FormatFilter {
        boolean accept(e0 format, int i, float f, long j);
    }

    public FilteringTrackSelection(c0 group, int[] tracks, e bandwidthMeter, FormatFilter delegate) {
        super(group, tracks, new a.b(bandwidthMeter, 0.7f, 0L), 10000, 25000L, 25000L, 0.75f, 2000L, f.a);
        this.delegate = delegate;
    }

    @Override // g.d.a.c.l1.a
    public boolean s(e0 format, int i, float speed, long j) {
        // The delegate is asked only after the base check passes, so it can only narrow the
        // eligible set.
        return super.s(format, i, speed, j) && this.delegate.accept(format, i, speed, j);
    }
}
