/*
 * Holds a root view and its left and right image views, all set once in the constructor, so
 * callers reach them without id lookups; getRoot returns the stored root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class DualImageBinding implements ViewBinding {
    public final View rootView;

    public final ImageView leftImage;

    public final ImageView rightImage;

    public DualImageBinding(View rootView, ImageView leftImage, ImageView rightImage, View view2) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
