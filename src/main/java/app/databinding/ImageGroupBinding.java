package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of an image group layout, with no binding logic or dirty tracking. getRoot() returns
 * rootView.
 */
public final class ImageGroupBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final View divider;

    public ImageGroupBinding(ConstraintLayout rootView, ImageView firstImage, ImageView secondImage, ImageView thirdImage, View divider) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
