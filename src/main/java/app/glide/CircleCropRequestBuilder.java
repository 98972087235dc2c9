/*
 * RequestBuilder that CircleCropRequestManager creates for each resource type through as(). Each
 * method runs the library's builder or option logic and casts the result back. The cast holds
 * because the library returns this builder or a clone of the same class, so chains such as
 * load(url).placeholder(id).circleCrop() stay typed. Options set here apply per request on top of
 * the manager's defaults.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Overrides narrow return types so chains stay CircleCropRequestBuilder. The named methods are
 * typed aliases of the overrides.
 */
public class CircleCropRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * CircleCropRequestManager.as calls this with its own Glide instance and context, tying the
     * request to that manager.
     */
    public CircleCropRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> clone() {
        return (CircleCropRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public <Y> CircleCropRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (CircleCropRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> signature(Key key) {
        return (CircleCropRequestBuilder<TranscodeType>) super.signature(key);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
        return (CircleCropRequestBuilder<TranscodeType>) super.skipMemoryCache(flag);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (CircleCropRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return (CircleCropRequestBuilder<TranscodeType>) super.useAnimationPool(flag);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        return (CircleCropRequestBuilder<TranscodeType>) super.addListener(listener);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        return (CircleCropRequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        return (CircleCropRequestBuilder<TranscodeType>) super.listener(listener);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> load(Object obj) {
        return (CircleCropRequestBuilder<TranscodeType>) super.load(obj);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> load(String str) {
        return (CircleCropRequestBuilder<TranscodeType>) super.load(str);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transition) {
        return (CircleCropRequestBuilder<TranscodeType>) super.transition(transition);
    }

    public CircleCropRequestBuilder<TranscodeType> applyOptions(BaseRequestOptions<?> options) {
        // Typed alias of apply: values set in the argument overwrite the same options on this
        // builder.
        return (CircleCropRequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> centerCrop() {
        return (CircleCropRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> circleCrop() {
        // The library's plain circle crop with no border; CircleCropTransformation adds a ring
        // around the crop.
        return (CircleCropRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> decode(Class<?> cls) {
        return (CircleCropRequestBuilder<TranscodeType>) super.decode(cls);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (CircleCropRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> dontTransform() {
        return (CircleCropRequestBuilder<TranscodeType>) super.dontTransform();
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (CircleCropRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> error(int i) {
        return (CircleCropRequestBuilder<TranscodeType>) super.error(i);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> dontAnimate() {
        // Goes through this class's typed set, so the result is already this builder type without
        // a cast.
        return set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> error(Drawable drawable) {
        return (CircleCropRequestBuilder<TranscodeType>) super.error(drawable);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> lock() {
        // After locking, further option changes on this builder are rejected unless it is cloned
        // first.
        super.lock();
        return this;
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (CircleCropRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> optionalCenterInside() {
        return (CircleCropRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    /**
     * placeholderResId, overrideDimension and overrideSize call the superclass directly.
     * Changing the overrides of error(int), placeholder(int) or override does not affect them.
     */
    public CircleCropRequestBuilder<TranscodeType> placeholderResId(int i) {
        return (CircleCropRequestBuilder<TranscodeType>) super.placeholder(i);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> optionalFitCenter() {
        return (CircleCropRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    public CircleCropRequestBuilder<TranscodeType> overrideDimension(int i) {
        // One value sets both width and height, so overrideDimension(100) asks for a 100 by 100
        // result.
        return (CircleCropRequestBuilder<TranscodeType>) super.override(i);
    }

    public CircleCropRequestBuilder<TranscodeType> overrideSize(int width, int height) {
        return (CircleCropRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> override(int width, int height) {
        return (CircleCropRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> placeholder(int i) {
        // Shown while loading; a placeholder resource ID and a placeholder drawable replace each
        // other.
        return (CircleCropRequestBuilder<TranscodeType>) super.placeholder(i);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (CircleCropRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    public CircleCropRequestBuilder<TranscodeType> loadUrl(String str) {
        // Calls RequestBuilder.load directly, skipping the load(String) override above, which
        // gives the same result.
        return (CircleCropRequestBuilder<TranscodeType>) super.load(str);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> priority(Priority priority) {
        return (CircleCropRequestBuilder<TranscodeType>) super.priority(priority);
    }
}
