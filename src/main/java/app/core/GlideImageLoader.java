/*
 * Adapts a Glide RequestManager to the app's ImageLoader interface. The nested factory builds one
 * loader per Context. load sets a placeholder and an error image, turns off animation and
 * transformations, and attaches a GlideLoadListener that passes failures to the caller's callback.
 * It then starts loading the url into the given ImageView.
 */
package app.core;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import app.glide.CircleCropRequestManager;
import app.image.ImageLoader;

public final class GlideImageLoader implements ImageLoader<RequestManager> {
    public final RequestManager glide;

    public GlideImageLoader(RequestManager glide) {
        this.glide = glide;
    }

    @Override public void load(String url,
                               ImageView target,
                               int placeholderResId,
                               int fallbackResId,
                               kotlin.jvm.functions.Function1<? super Exception, kotlin.Unit> onFailedListener) {
        RequestOptions options = new RequestOptions();
        options.error(fallbackResId);
        options.placeholder(placeholderResId);

        glide.load(url).apply(options).dontAnimate().dontTransform().addListener((com.bumptech.glide.request.RequestListener) new GlideLoadListener(onFailedListener)).into(target);
    }

    public static final class GlideImageLoaderFactory implements ImageLoader.Factory {
        @Override
        public ImageLoader<?> create(Context context) {
            // The cast requires Glide.with to return the app's CircleCropRequestManager subclass;
            // any other RequestManager throws ClassCastException here.
            CircleCropRequestManager glide = (CircleCropRequestManager) Glide.with(context);
            return new GlideImageLoader(glide);
        }
    }
}
