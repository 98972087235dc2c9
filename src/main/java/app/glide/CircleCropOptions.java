package app.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each override narrows the return type to CircleCropOptions so chained calls keep this type.
 * Behaviour stays in the superclass.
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
    public CircleCropOptions transform(Transformation<android.graphics.Bitmap> transformation) {
        return (CircleCropOptions) super.transform(transformation);
    }

    /**
     * Typed form of apply; the request manager uses it to wrap options of another class.
     */
    public CircleCropOptions applyRequestOptions(BaseRequestOptions<?> options) {
        return (CircleCropOptions) super.apply(options);
    }

    @Override
    public CircleCropOptions apply(BaseRequestOptions<?> options) {
        return (CircleCropOptions) super.apply(options);
    }

    @Override
    public CircleCropOptions clone() {
        return (CircleCropOptions) super.clone();
    }

    @Override
    public CircleCropOptions decode(Class<?> cls) {
        return (CircleCropOptions) super.decode(cls);
    }

    @Override
    public CircleCropOptions disallowHardwareConfig() {
        return (CircleCropOptions) super.disallowHardwareConfig();
    }

    @Override
    public CircleCropOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (CircleCropOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public CircleCropOptions downsample(DownsampleStrategy strategy) {
        return (CircleCropOptions) super.downsample(strategy);
    }

    @Override
    public CircleCropOptions placeholder(int resourceId) {
        return (CircleCropOptions) super.placeholder(resourceId);
    }

    @Override
    public CircleCropOptions placeholder(Drawable drawable) {
        return (CircleCropOptions) super.placeholder(drawable);
    }

    @Override
    public CircleCropOptions error(Drawable drawable) {
        return (CircleCropOptions) super.error(drawable);
    }

    @Override
    public CircleCropOptions lock() {
        return (CircleCropOptions) super.lock();
    }

    @Override
    public CircleCropOptions override(int width, int height) {
        return (CircleCropOptions) super.override(width, height);
    }

    @Override
    public CircleCropOptions override(int size) {
        return (CircleCropOptions) super.override(size);
    }

    @Override
    public CircleCropOptions priority(Priority priority) {
        return (CircleCropOptions) super.priority(priority);
    }
}
