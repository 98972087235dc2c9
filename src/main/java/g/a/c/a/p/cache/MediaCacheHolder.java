package g.a.c.a.p.cache;

import android.content.Context;

import g.d.a.c.b1.b;
import g.d.a.c.n1.z.r;
import g.d.a.c.n1.z.t;

import java.io.File;

/**
 * 미디어 캐시를 사용하기 위한 홀더
 */
public final class MediaCacheHolder {
    /**
     * Double-checked locking: the volatile read lets later calls skip the lock once the instance
     * exists.
     */
    public static volatile t instance;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private static final long CACHE_SIZE_BYTES = 10 * 1024 * 1024; // 10 MB

        public Companion() {}

        public final t invoke(Context context) {
            t cache = MediaCacheHolder.instance;
            if (cache == null) {
                synchronized (this) {
                    r evictor = new r(CACHE_SIZE_BYTES);
                    File cacheDir = new File(context.getCacheDir(), "media");
                    // Read again under the lock, since another thread may have created the
                    // instance while this one waited.
                    cache = MediaCacheHolder.instance;
                    if (cache == null) {
                        cache = new t(cacheDir, evictor, new b(context));
                        MediaCacheHolder.instance = cache;
                    }
                }
            }
            return cache;
        }
    }
}
