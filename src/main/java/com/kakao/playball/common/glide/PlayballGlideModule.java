/*
 * Configures the app-wide Glide image loader. Memory cache and bitmap pool sizes come from a
 * GlideCacheConfig built from the context. A disk cache is chosen by external storage state, and
 * ARGB_8888 is set as the decode format for both static images and GIFs. No extra components are
 * registered, and manifest module lookup is turned off.
 */
package com.kakao.playball.common.glide;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import app.request.GlideCacheConfig;

public class PlayballGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        GlideCacheConfig cacheConfig = new GlideCacheConfig(context);

        builder.setMemoryCache(new LruResourceCache(cacheConfig.memoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(cacheConfig.bitmapPoolSize));
        // 300 MB disk cache
        builder.setDiskCache(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? new ExternalPreferredCacheDiskCacheFactory(context, 314572800L)
                : new InternalCacheDiskCacheFactory(context, 314572800L));


        RequestOptions requestOptions = new RequestOptions();
        final DecodeFormat decodeFormat = DecodeFormat.PREFER_ARGB_8888;

        // The same format is applied to the bitmap downsampler and the GIF decoder; lock() makes
        // the options immutable before they become the defaults that every request starts from.
        final RequestOptions defaultOptions = requestOptions.set(Downsampler.DECODE_FORMAT, decodeFormat).set(GifOptions.DECODE_FORMAT, decodeFormat).lock();
        builder.setDefaultRequestOptions(defaultOptions);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }

    /**
     * Returning false tells Glide not to scan AndroidManifest.xml for further modules, so this
     * class is the only configuration applied.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
