package app.request;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

/**
 * The memory cache and bitmap pool sizes for Glide, as Glide works them out for this device's
 * memory and screen.
 */
public class GlideCacheConfig {
    public final int memoryCacheSize;
    public final int bitmapPoolSize;

    public GlideCacheConfig(Context context) {
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        this.memoryCacheSize = calculator.getMemoryCacheSize();
        this.bitmapPoolSize = calculator.getBitmapPoolSize();
    }
}
