package app.util2;

import java.util.concurrent.TimeUnit;

public class Ticker {

    public interface TickListener {
        void onTick(long time);
    }

    public TickListener listener;
    public f2.a.r.c disposable;
    public f2.a.r.b disposables = new f2.a.r.b();
    public int maxCount = 1;
    public long elapsed = 0;
    public long step = 1;

    public boolean emitFirst = true;
    public boolean emitLast = true;

    public Ticker(TickListener listener, int maxCount, TimeUnit unit, boolean emitFirst, boolean emitLast) {
        this.listener = listener;
        this.maxCount = maxCount;
        this.emitFirst = emitFirst;
        this.emitLast = emitLast;

        // step is what each tick adds to elapsed: 1 for SECONDS, 20 for MILLISECONDS.
        if (unit == TimeUnit.SECONDS) {
            step = 1;
        } else if (unit == TimeUnit.MILLISECONDS) {
            step = 20;
        } else {
            g.d.a.f.a.i(false);
        }
    }

    public void dispose() {
        // Cleared first so that a tick arriving during disposal is not delivered.
        listener = null;
        if (disposable == null) {
            return;
        }

        f2.a.r.c currentDisposable = disposable;
        if (currentDisposable != null) {
            disposables.b(currentDisposable);
            // Re-read under the lock, so concurrent calls dispose at most once and leave the field
            // null.
            synchronized (this) {
                f2.a.r.c disposable = this.disposable;
                if (disposable != null) {
                    disposable.e();
                    this.disposable = null;
                }
            }
        }

        disposables.f();
    }
}
