package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Overrides narrow return types so chains stay CircleCropRequestBuilder; behaviour stays in the
 * superclass.
 */
public class CircleCropRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    public CircleCropRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    protected CircleCropRequestBuilder(Class<TranscodeType> cls, RequestBuilder<?> other) {
        super(cls, other);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> clone() {
        return (CircleCropRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        return (CircleCropRequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        return (CircleCropRequestBuilder<TranscodeType>) super.addListener(listener);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        return (CircleCropRequestBuilder<TranscodeType>) super.listener(listener);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> load(Object model) {
        return (CircleCropRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> load(String string) {
        return (CircleCropRequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    public CircleCropRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (CircleCropRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }
}
