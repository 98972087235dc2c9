package kamp.player.source.protocol;

import g.d.a.c.n1.s;

import java.io.IOException;

/**
 * Every override passes its arguments unchanged to s, so behaviour matches s exactly.
 */
public class LoadErrorPolicy extends s {

    @Override
    public long a(int i, long j, IOException iOException, int i2) {
        return super.a(i, j, iOException, i2);
    }

    @Override
    public int b(int i) {
        return super.b(i);
    }

    @Override
    public long c(int i, long j, IOException iOException, int i2) {
        return super.c(i, j, iOException, i2);
    }
}
