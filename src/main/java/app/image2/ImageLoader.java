package app.image2;

import android.content.Context;
import android.widget.ImageView;

import h2.Unit;
import h2.n.b.l;

public interface ImageLoader<Loader> {

    public interface Factory {
        ImageLoader<?> create(Context context);
    }

    /**
     * Loads url into imageView at the given width and height and reports through callback.
     */
    void load(String url, ImageView imageView, int width, int height, l<? super Exception, Unit> callback);
}
