package app.core;

import android.content.Context;
import android.widget.ImageView;

import app.glide.CircleCropRequestManager;
import app.image2.ImageLoader;

/**
 * Image loader backed by the request manager it is given.
 */
public final class GlideImageLoader implements ImageLoader<g.c.a.j> {
    public final g.c.a.j glide;

    public GlideImageLoader(g.c.a.j glide) {
        this.glide = glide;
    }

    /**
     * Load failures reach onFailedListener through GlideLoadListener.
     */
    @Override public void load(String url,
                               ImageView target,
                               int placeholderResId,
                               int fallbackResId,
                               h2.n.b.l<? super Exception, h2.g_2> onFailedListener) {
        g.c.a.s.a<g.c.a.s.g_2> options = new g.c.a.s.g_2();
        options.n(fallbackResId);
        options.w(placeholderResId);

        ((g.c.a.i) ((g.c.a.i) glide.p(url).L_2(options).j()).k()).K(new GlideLoadListener(onFailedListener)).R(target);
    }

    public static final class GlideImageLoaderFactory implements ImageLoader.Factory {
        @Override
        public ImageLoader<?> create(Context context) {
            // The cast throws if the manager for this context is not a CircleCropRequestManager.
            CircleCropRequestManager glide = (CircleCropRequestManager) g.c.a.c.e(context);
            return new GlideImageLoader(glide);
        }
    }
}
