package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of an item layout: left, right and top images around a title. Fields are set
 * once, and getRoot() returns the root.
 */
public final class ItemBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final ImageView leftImage;
    public final LinearLayout containerLayout;
    public final ImageView rightImage;
    public final TextView titleText;
    public final ImageView topImage;

    public ItemBinding(LinearLayout root, ImageView leftImage,
                        LinearLayout containerLayout, ImageView rightImage,
                        TextView titleText, ImageView topImage) {
        this.root = root;
        this.leftImage = leftImage;
        this.containerLayout = containerLayout;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.topImage = topImage;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
