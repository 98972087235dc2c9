/*
 * View binding for an image item row built from views that are already found. It holds the root
 * RelativeLayout and two ImageViews, and getRoot returns the root passed to the constructor.
 * Nothing here inflates or binds data.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class ImageItemBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootLayout;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public ImageItemBinding(RelativeLayout rootView, ImageView firstImage,
                            ImageView secondImage, RelativeLayout imageItem) {
        this.rootLayout = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
