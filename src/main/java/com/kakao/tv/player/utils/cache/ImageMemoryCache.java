/*
 * Two-level in-memory bitmap cache. The first level is an access-ordered LRU map holding at most
 * 15 bitmaps strongly. Entries pushed out of it are demoted to soft references, which the garbage
 * collector may clear. Each add restarts a 20-second timer on a Handler, and when the timer fires
 * both levels are emptied. Lookups check the strong map first and then the soft map, and a soft
 * hit stays in the soft map.
 */
package com.kakao.tv.player.utils.cache;

import android.graphics.Bitmap;
import android.os.Handler;

import com.kakao.tv.player.utils.PlayerLog;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ImageMemoryCache {
    public static final int MEMORY_CAPACITY = 15;
    public static final int MEMOEY_CLEAR_DELAY_TIME = 20 * 1000;

    /**
     * Access order is true, so reads move entries to the tail. removeEldestEntry runs after each
     * put and demotes the least recently used entry once the size reaches 16.
     */
    public final LinkedHashMap<String, Bitmap> hardBitmapCache =
            new LinkedHashMap<String, Bitmap>(MEMORY_CAPACITY, 0.75f, true) {
                public static final long serialVersionUID = 7720046660897464874L;

                @Override
                public boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
                    if (size() > MEMORY_CAPACITY){
                        softBitmapCache.put(eldest.getKey(), new SoftReference<>(eldest.getValue()));
                        return true;
                    }else {
                        return false;
                    }
                }
            };

    /**
     * A concurrent map, because this level is read and written outside the hardBitmapCache lock.
     */
    public final ConcurrentHashMap<String, SoftReference<Bitmap>> softBitmapCache =
            new ConcurrentHashMap<>(MEMORY_CAPACITY);

    public static ImageMemoryCache instance;

    public static ImageMemoryCache getInstance() {
        if(instance == null) {
            synchronized(ImageMemoryCache.class) {
                if(instance == null) {
                    instance = new ImageMemoryCache();
                }
            }
        }
        return instance;
    }

    /**
     * This field is initialised in the constructor, so the first getInstance call must run on a
     * thread with a Looper, or new Handler() throws.
     */
    public Handler handler = new Handler();
    public MemoryClearRunnable memoryClearRunnable = null;

    public void addBitmapToCache(String url, Bitmap bitmap) {
        if (bitmap != null) {
            synchronized (hardBitmapCache) {
                hardBitmapCache.put(url, bitmap);
            }

            // Cancelling and reposting measures the timer from the latest add. For example, adds
            // at 0 s and 15 s clear the cache at 35 s.
            if(memoryClearRunnable != null) {
                handler.removeCallbacks(memoryClearRunnable);
                memoryClearRunnable = null;
            }

            memoryClearRunnable = new MemoryClearRunnable();
            handler.postDelayed(memoryClearRunnable, MEMOEY_CLEAR_DELAY_TIME);
        }
    }

    public Bitmap getBitmapFromCache(String url) {
        if (url == null) {
            return null;
        }

        synchronized (hardBitmapCache) {
            final Bitmap bitmap = hardBitmapCache.get(url);
            if (bitmap != null) {
                // Re-inserting keeps the hit at the most-recent end. The size does not grow, so
                // nothing is demoted.
                hardBitmapCache.remove(url);
                hardBitmapCache.put(url, bitmap);
                return bitmap;
            }
        }

        SoftReference<Bitmap> bitmapReference = softBitmapCache.get(url);
        // A cleared reference is removed so the map does not keep empty entries.
        if (bitmapReference != null) {
            final Bitmap bitmap = bitmapReference.get();
            if (bitmap != null) {
                return bitmap;
            } else {
                softBitmapCache.remove(url);
            }
        }
        return null;
    }

    /**
     * Empties both levels. Bitmaps that callers still hold stay usable, because only the cache's
     * references are dropped.
     */
    private class MemoryClearRunnable implements Runnable {
        @Override
        public void run() {
            PlayerLog.i("memory cache purged");
            synchronized (hardBitmapCache) {
                hardBitmapCache.clear();
            }
            softBitmapCache.clear();
        }
    }
}
