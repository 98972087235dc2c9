/*
 * Glide request options that keep their own runtime type through chained calls, so
 * CircleCropRequestManager can store them as its default options. Each setter runs the library
 * method and casts the result. The cast holds because the library returns either this instance or,
 * with auto-clone on, a clone of the same class. Once locked, the library rejects changes, so
 * shared options must be cloned before they are modified.
 */
package app.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each override narrows the return type to CircleCropOptions so chained calls keep this type.
 * Behaviour stays in the superclass except in transform, disallowHardwareConfig and lock, which
 * call other members.
 */
public final class CircleCropOptions extends RequestOptions implements Cloneable {
    @Override
    public <Y> CircleCropOptions set(Option<Y> option, Y value) {
        return (CircleCropOptions) super.set(option, value);
    }

    @Override
    public CircleCropOptions signature(Key key) {
        return (CircleCropOptions) super.signature(key);
    }

    @Override
    public CircleCropOptions skipMemoryCache(boolean flag) {
        return (CircleCropOptions) super.skipMemoryCache(flag);
    }

    @Override
    public CircleCropOptions transform(Transformation<Bitmap> transformation) {
        // the library's transform(transformation, true), which is package-private
        return (CircleCropOptions) super.transform(transformation);
    }

    @Override
    public CircleCropOptions useAnimationPool(boolean flag) {
        return (CircleCropOptions) super.useAnimationPool(flag);
    }

    /**
     * Typed form of apply; the request manager uses it to wrap options of another class.
     */
    public CircleCropOptions applyRequestOptions(BaseRequestOptions<?> options) {
        // Only values set in the argument overwrite this instance's values; unset ones keep their
        // current values.
        return (CircleCropOptions) super.apply(options);
    }

    @Override
    public CircleCropOptions apply(BaseRequestOptions<?> options) {
        return (CircleCropOptions) super.apply(options);
    }

    @Override
    public CircleCropOptions clone() {
        // The cast throws if the superclass copy is not a CircleCropOptions.
        return (CircleCropOptions) super.clone();
    }

    @Override
    public CircleCropOptions autoClone() {
        // Locks this instance and turns on auto-clone, so later setters return changed copies and
        // leave this one as it is.
        return (CircleCropOptions) super.autoClone();
    }

    @Override
    public CircleCropOptions decode(Class<?> cls) {
        // asBitmap in the request manager passes Bitmap.class here through plain RequestOptions.
        return (CircleCropOptions) super.decode(cls);
    }

    @Override
    public CircleCropOptions disallowHardwareConfig() {
        // Goes through this class's typed set, so the result is already a CircleCropOptions
        // without a cast.
        return set(Downsampler.ALLOW_HARDWARE_CONFIG, Boolean.FALSE);
    }

    @Override
    public CircleCropOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (CircleCropOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public CircleCropOptions dontTransform() {
        // Drops transformations set so far, including any circle crop, and disables the default
        // fit or crop ones.
        return (CircleCropOptions) super.dontTransform();
    }

    @Override
    public CircleCropOptions downsample(DownsampleStrategy strategy) {
        return (CircleCropOptions) super.downsample(strategy);
    }

    @Override
    public CircleCropOptions error(int i) {
        // An error resource ID and an error drawable replace each other; the last one set wins.
        return (CircleCropOptions) super.error(i);
    }

    @Override
    public CircleCropOptions error(Drawable drawable) {
        return (CircleCropOptions) super.error(drawable);
    }

    @Override
    public CircleCropOptions lock() {
        // Sets the lock in place and returns this (the library's flag is private, so its lock() sets it).
        super.lock();
        return this;
    }

    @Override
    public CircleCropOptions optionalCenterCrop() {
        // Optional variants skip resource types that cannot be transformed instead of failing the
        // load.
        return (CircleCropOptions) super.optionalCenterCrop();
    }

    @Override
    public CircleCropOptions optionalCenterInside() {
        return (CircleCropOptions) super.optionalCenterInside();
    }

    @Override
    public CircleCropOptions optionalFitCenter() {
        return (CircleCropOptions) super.optionalFitCenter();
    }

    @Override
    public CircleCropOptions override(int width, int height) {
        // Sizes are in pixels and take the place of the target view's size when decoding.
        return (CircleCropOptions) super.override(width, height);
    }

    @Override
    public CircleCropOptions placeholder(int i) {
        return (CircleCropOptions) super.placeholder(i);
    }

    @Override
    public CircleCropOptions placeholder(Drawable drawable) {
        return (CircleCropOptions) super.placeholder(drawable);
    }

    @Override
    public CircleCropOptions priority(Priority priority) {
        return (CircleCropOptions) super.priority(priority);
    }
}
