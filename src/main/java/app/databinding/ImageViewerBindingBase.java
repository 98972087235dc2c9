/*
 * Holds the views for the image-viewer binding. The constructor forwards the component, root and
 * observed-field count to ViewDataBinding and keeps the counter image as imageView and the
 * orientation layout as containerLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import app.ui.broadcast.orientation.BroadcastOrientationViewModel;

public abstract class ImageViewerBindingBase extends ViewDataBinding {
    public static final int NO_ID = 0;

    public final ImageView imageView;
    public final LinearLayout containerLayout;

    public ImageViewerBindingBase(Object component, View root, int localFieldCount
        , ImageView imageCounter, ImageView layoutOrientationCenter, LinearLayout layoutOrientationView
        ) {
        super(component, root, localFieldCount);
        this.imageView = imageCounter;
        this.containerLayout = layoutOrientationView;
    }

    /**
     * Subclasses take a BroadcastOrientationViewModel as the handler variable.
     */
    public abstract void setHandler(BroadcastOrientationViewModel Handler);

}
