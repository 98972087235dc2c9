package app.coroutine2;

import h2.k.f;
import h2.n.c.Intrinsics;

import kotlinx.coroutines.CoroutineExceptionHandler;

import t1.a.CoroutineScope;
import t1.a.a.n;
import t1.a.g1;
import t1.a.j0;
import t1.a.r;
import t1.a.y;

public final class PlayerScope implements CoroutineScope {
    public final y dispatcher;
    public final r job;

    public static final class ExceptionHandler extends h2.k.a implements CoroutineExceptionHandler {
        public ExceptionHandler(f.b key) {
            super(key);
        }

        @Override  // kotlinx.coroutines.CoroutineExceptionHandler
        public void handleException(f context, Throwable exception) {
        }
    }

    /**
     * When bit 0 of i is set, the passed dispatcher is ignored and n.b is used instead.
     */
    public PlayerScope(y dispatcher, int i) {
        y resolved;
        if ((i & 1) != 0) {
            y defaultDispatcher = j0.a;
            resolved = n.b;
        } else {
            resolved = dispatcher;
        }
        Intrinsics.e((Object) resolved, "dispatcher");
        this.dispatcher = resolved;
        this.job = new g1(null);
    }

    @Override
    public f m() {
        f context = this.dispatcher.plus(this.job);
        int i = CoroutineExceptionHandler.c;
        CoroutineExceptionHandler.a key = CoroutineExceptionHandler.a.a;
        return context.plus(new ExceptionHandler(key));

    }
}
