/*
 * Lazily builds one shared ExoPlayer SimpleCache in the app cache's "media" folder, evicting least
 * recently used content beyond 10 MB. Companion.invoke creates it on first call with
 * double-checked locking and returns that same instance afterwards.
 */
package g.a.c.a.p.cache;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * 미디어 캐시를 사용하기 위한 홀더
 */
public final class MediaCacheHolder {
    /**
     * Volatile so that a cache published inside the lock is seen fully built by threads that read
     * it without locking.
     */
    public static volatile SimpleCache instance;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private static final long CACHE_SIZE_BYTES = 10 * 1024 * 1024; // 10 MB

        public Companion() {}

        public final SimpleCache invoke(Context context) {
            SimpleCache cache = MediaCacheHolder.instance;
            if (cache == null) {
                synchronized (this) {
                    LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(CACHE_SIZE_BYTES);
                    File cacheDir = new File(context.getCacheDir(), "media");
                    // Read again under the lock because another thread may have created the cache
                    // meanwhile; in that case the evictor and folder built above go unused.
                    cache = MediaCacheHolder.instance;
                    if (cache == null) {
                        cache = new SimpleCache(cacheDir, evictor, new ExoDatabaseProvider(context));
                        MediaCacheHolder.instance = cache;
                    }
                }
            }
            return cache;
        }
    }
}
