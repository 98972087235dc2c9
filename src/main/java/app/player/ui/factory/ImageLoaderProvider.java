/*
 * Builds an image loader for the stored context from the factory held in PlayerHost.
 */
package app.player.ui.factory;

import android.content.Context;

import player.host.PlayerHost;
import app.image.ImageLoader;
import kotlin.jvm.internal.Lambda;

public final class ImageLoaderProvider extends Lambda<ImageLoader<?>> implements kotlin.jvm.functions.Function0<ImageLoader<?>> {
    public final Context context;

    public ImageLoaderProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public ImageLoader<?> invoke() {
        // The factory is read on each invoke, so one installed after this provider was made is
        // still used; without a factory null is returned.
        ImageLoader.Factory imageLoaderFactory = PlayerHost.imageLoaderFactory;
        if (imageLoaderFactory != null) {
            return imageLoaderFactory.create(this.context);
        }
        return null;
    }
}
