/*
 * Adapts an NppParser to base class f: d opens the spec's URI through the parser, and close
 * releases the parser only after a successful open.
 */
package kamp.player.source.npp;

import android.net.Uri;
import android.util.Log;

import com.kakao.nppparserandroid.NppParser;

import g.d.a.c.n1.f;
import g.d.a.c.n1.l;

import java.io.IOException;

/**
 * A data source that opens streams through an {@link NppParser}.
 */
public final class NppDataSource extends f {
    public static class NppDataSourceException extends IOException {
        public NppDataSourceException(l dataSpec) {

        }
    }

    public final NppParser parser;

    public boolean opened = false;
    public l dataSpec;

    public NppDataSource(NppParser parser) {
        super(true);
        this.parser = parser;
    }

    @Override
    public void close() {
        if (opened) {
            g();
            parser.release();
        }
    }

    @Override
    public long d(l dataSpec) throws IOException {
        // h runs before the open attempt and i only after success, so a failed open throws without
        // reaching i.
        h(dataSpec);
        this.dataSpec = dataSpec;

        // Kept so close releases only a parser that opened a stream.
        opened = parser.openStream(dataSpec.a_4.toString(), null, null, true, 1, false);
        if (!opened) {
            Log.w("NppDataSource", "Open failed: Throw NppDataSourceException");
            throw new NppDataSourceException(dataSpec);
        }

        i(dataSpec);
        return -1L;
    }

    @Override
    public Uri c() {
        // Null before the first d call; after a failed open the spec is already stored, so the
        // failed URI is returned.
        return dataSpec == null ? null : dataSpec.a_4;
    }

    @Override
    public int e(byte[] buffer, int offset, int length) throws IOException {
        return 0;
    }
}
