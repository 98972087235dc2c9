/*
 * Holds a card layout's left and right icons and a separator view for view binding; the class adds
 * no binding logic, dirty tracking or listeners, only stored references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageCardBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final View separator;
    /**
     * Declared as ConstraintLayout but handed out by getRoot as a plain View.
     */
    public final ConstraintLayout rootView;

    /**
     * rootview and linear are accepted but not stored. getRoot() returns the first parameter, rootView.
     */
    public ImageCardBinding(ConstraintLayout rootView, ImageView iconLeft, ImageView iconRight, View separator, ConstraintLayout rootview, View linear) {
        this.rootView = rootView;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.separator = separator;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
