/*
 * A Factory makes an image loader from a Context. load fills an ImageView from a url at a given
 * width and height, then invokes a callback that receives an Exception.
 */
package app.image;

import android.content.Context;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ImageLoader<Loader> {

    public interface Factory {
        ImageLoader<?> create(Context context);
    }

    void load(String url, ImageView imageView, int width, int height, Function1<? super Exception, Unit> callback);
}
