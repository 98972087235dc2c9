/*
 * Loads an image from a URL into this view and can clip what it draws to a circle, a rounded
 * rectangle or a squircle mask drawable. loadImage$default first hands the URL to the lazily
 * provided image loader when there is one. Otherwise it shows the default resource and looks in
 * the shared bitmap memory cache: first an LRU map, then a soft-reference map, both keyed by a SHA
 * hash of the URL. On a miss it launches a coroutine load. onSizeChanged keeps the bounds rect and
 * the squircle mask sized to the view, and onDraw depends on that when it composites the mask onto
 * the image with DST_IN.
 */
package com.kakao.tv.player.widget.image;

import android.graphics.Color;
import android.view.View;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import app.image.ImageLoader;
import app.player.monet.LoadBitmapCoroutineKt;
import app.player.monet.MonetImageView;
import app.player.ui.factory.ExceptionForwarder;
import app.player.ui.factory.IgnoreErrorHandler;
import app.player.ui.factory.ImageLoaderProvider;
import app.player.ui.factory.MaskDrawableProvider;
import app.coroutine.PlayerScope;
import app.imagecache.BitmapMemoryCache;
import app.player.util.PlayerUtilsKt;

import kotlin.jvm.functions.Function1;

import java.lang.ref.SoftReference;

public final class KTVImageView extends MonetImageView {
    /**
     * Opaque so that mask shapes fully cover their area; under DST_IN only the mask's alpha
     * decides which image pixels survive.
     */
    public final Paint maskPaint = new Paint();
    /**
     * Used as the paint of the mask layer, so restoring that layer blends it onto the image layer
     * with DST_IN and keeps image pixels only where the mask is opaque.
     */
    public final Paint xferPaint;
    /**
     * Lazy, so the loader and the mask drawable are created on first use only, and the squircle is
     * never built unless mode 3 asks for it.
     */
    public final kotlin.Lazy imageLoaderLazy;
    public final kotlin.Lazy squircleMaskLazy;
    /**
     * Stays empty until onSizeChanged sets it to the view size; onDraw uses it both as the layer
     * bounds and as the mask geometry.
     */
    public final RectF bounds;

    public KTVImageView(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.imageLoaderLazy = kotlin.LazyKt.lazy(new ImageLoaderProvider(context));
        this.bounds = new RectF();
        maskPaint.setAntiAlias(true);
        maskPaint.setDither(false);
        maskPaint.setFilterBitmap(false);
        maskPaint.setColor(Color.BLACK);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        paint.setAntiAlias(false);
        paint.setDither(false);
        paint.setFilterBitmap(false);
        this.xferPaint = paint;
        this.squircleMaskLazy = kotlin.LazyKt.lazy(new MaskDrawableProvider(context));
    }

    private final ImageLoader<?> getImageLoader() {
        return (ImageLoader) this.imageLoaderLazy.getValue();
    }

    private final Drawable getSquircleMaskDrawable() {
        return (Drawable) this.squircleMaskLazy.getValue();
    }

    /**
     * Bit 2 of i selects the default fade of true, and bit 4 selects IgnoreErrorHandler, otherwise
     * onFail is null; for example i = 6 gives a fade and the ignoring handler.
     */
    public static void loadImage$default(KTVImageView kTVImageView, String str, boolean z, Function1 lVar, int i) {
        boolean fade = (i & 2) != 0 ? true : z;
        IgnoreErrorHandler onFail;
        if ((i & 4) != 0) {
            onFail = IgnoreErrorHandler.INSTANCE;
        } else {
            onFail = null;
        }
        // Clears the previous image so it is not shown while the new one loads.
        kTVImageView.setImageDrawable(null);
        ImageLoader imageLoader = kTVImageView.getImageLoader();
        // When the provider yields a loader, that loader handles the default image, the failed
        // image and errors, and the cache path below is not used.
        if (imageLoader != null) {
            imageLoader.load(str, kTVImageView, kTVImageView.getDefaultImage(), kTVImageView.getFailedImageResource(), new ExceptionForwarder(onFail));
            return;
        }
        final int defaultImageRes = kTVImageView.defaultImage;
        // Only a positive resource id is applied, so 0 leaves the view empty until the bitmap
        // arrives.
        if (defaultImageRes > 0) {
            kTVImageView.setImageResource(defaultImageRes);
        }
        if (str.length() == 0) {
            // The exception is created but not reported anywhere.
            new Exception("Image url is empty.");
            return;
        }
        BitmapMemoryCache memoryCache = BitmapMemoryCache.Companion.getINSTANCE();
        // If hashing yields null, both cache lookups are skipped and the load always falls through
        // to the coroutine.
        String hashString = PlayerUtilsKt.hashString(str, "SHA");
        Bitmap bitmap = null;
        if (hashString != null) {
            // The LRU map belongs to the shared singleton, so the get, remove and put are done
            // under its lock to keep them together.
            synchronized (memoryCache.lruMemory) {
                Bitmap cachedBitmap = memoryCache.lruMemory.get(hashString);
                if (cachedBitmap != null) {
                    // Re-insert to mark the entry as most recently used.
                    memoryCache.lruMemory.remove(hashString);
                    memoryCache.lruMemory.put(hashString, cachedBitmap);
                    bitmap = cachedBitmap;
                }
            }
            if (bitmap == null) {
                // Second-level lookup: the soft referent may already be collected, in which case
                // the stale entry is removed and the coroutine load follows.
                SoftReference<Bitmap> softReference = memoryCache.softCache.get(hashString);
                if (softReference != null) {
                    bitmap = softReference.get();
                    if (bitmap == null) {
                        memoryCache.softCache.remove(hashString);
                    }
                }
            }
        }
        if (bitmap != null) {
            BitmapMemoryCache.Companion.getINSTANCE().put(str, bitmap);
            kTVImageView.setImageBitmap(bitmap);
            // The fade runs only on a visible view: it is set to alpha 0 and GONE, then passed to
            // fadeIn; a view that is not visible just gets the bitmap.
            if (fade && kTVImageView.getVisibility() == View.VISIBLE) {
                kTVImageView.setAlpha(0.0f);
                kTVImageView.setVisibility(View.GONE);
                PlayerUtilsKt.fadeIn(kTVImageView, 0L, null, 3);
                return;
            }
            return;
        }
        PlayerScope playerScope = new PlayerScope(null, 1);
        // Cache miss: the launched job is kept on the view, and the failure handler and fade flag
        // are passed to the coroutine.
        kTVImageView.job = LoadBitmapCoroutineKt.launchLoadBitmap(kTVImageView, playerScope, str, onFail, fade);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Without a drawable or a mask mode, drawing is plain and no offscreen layers are
        // allocated.
        if (getDrawable() == null || getImageTransMode() == 0) {
            super.onDraw(canvas);
            return;
        }
        // Draw the image, then keep only the part covered by the mask shape.
        RectF rectF = this.bounds;
        // This outer layer isolates the image, so the DST_IN blend below removes image pixels only
        // and not what is already behind the view.
        int saveLayer = canvas.saveLayer(rectF, null);
        super.onDraw(canvas);
        int maskLayer = canvas.saveLayer(rectF, this.xferPaint);
        int imageTransMode = getImageTransMode();
        if (imageTransMode != 1) {
            if (imageTransMode != 2) {
                if (imageTransMode == 3) {
                    Drawable squircleMaskDrawable = getSquircleMaskDrawable();
                    if (squircleMaskDrawable != null) {
                        squircleMaskDrawable.draw(canvas);
                    }
                }
            } else {
                canvas.drawRoundRect(rectF, getRoundedRadius(), getRoundedRadius(), this.maskPaint);
            }
        } else {
            // The radius is half the width, so on a 200x100 view the circle has radius 100 and the
            // view's height, not its width, trims it.
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2.0f, this.maskPaint);
        }
        // Restores the mask layer first so that it blends into the image layer, then the image
        // layer onto the canvas.
        canvas.restoreToCount(maskLayer);
        canvas.restoreToCount(saveLayer);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.bounds.set(0.0f, 0.0f, w, h);
        // The squircle bounds are updated only while mode 3 is active at the time of the size
        // change.
        if (getImageTransMode() == 3) {
            Drawable squircleMaskDrawable = getSquircleMaskDrawable();
            if (squircleMaskDrawable != null) {
                squircleMaskDrawable.setBounds(0, 0, w, h);
            }
        }
    }
}
