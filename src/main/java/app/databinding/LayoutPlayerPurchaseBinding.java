/*
 * Binds the seven views of the player purchase layout under a FrameLayout root. inflate creates
 * the tree and passes it to bind, which looks up each view by id and builds the binding, or throws
 * naming the first id it cannot find. Several field names do not follow their ids, so the lookups
 * in bind are the only record of which view each field holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.kakao.playball.R;

/**
 * The views of layout_player_purchase, looked up by id (a view binding).
 */
public final class LayoutPlayerPurchaseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout buttonReplay;

    /**
     * imageFirst, imageSecond and imageThird are found by the ids button_down, button_fullscreen
     * and image_mini_icon.
     */
    @NonNull
    public final AppCompatImageView imageFirst;

    @NonNull
    public final AppCompatImageView imageSecond;

    @NonNull
    public final AppCompatImageView imageThird;

    @NonNull
    public final AppCompatImageView imageThumbnail;

    /**
     * textFirst is found by button_purchase and textSecond by text_guide.
     */
    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    /**
     * The four AppCompatImageViews share one type, and so do the two TextViews, so the compiler
     * cannot catch arguments passed in the wrong order.
     */
    public LayoutPlayerPurchaseBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout buttonReplay,
            @NonNull AppCompatImageView imageFirst,
            @NonNull AppCompatImageView imageSecond,
            @NonNull AppCompatImageView imageThird,
            @NonNull AppCompatImageView imageThumbnail,
            @NonNull TextView textFirst,
            @NonNull TextView textSecond) {
        this.rootView = rootView;
        this.buttonReplay = buttonReplay;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageThumbnail = imageThumbnail;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPlayerPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added to the parent by hand only when asked. Passing
        // true for attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_player_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPlayerPurchaseBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id first, so a break reports the view that failed.
        missingId: {
            id = R.id.button_replay;
            LinearLayout buttonReplay = rootView.findViewById(id);
            if (buttonReplay == null) {
                break missingId;
            }
            id = R.id.button_down;
            AppCompatImageView imageFirst = rootView.findViewById(id);
            if (imageFirst == null) {
                break missingId;
            }
            id = R.id.button_fullscreen;
            AppCompatImageView imageSecond = rootView.findViewById(id);
            if (imageSecond == null) {
                break missingId;
            }
            id = R.id.image_mini_icon;
            AppCompatImageView imageThird = rootView.findViewById(id);
            if (imageThird == null) {
                break missingId;
            }
            id = R.id.image_thumbnail;
            AppCompatImageView imageThumbnail = rootView.findViewById(id);
            if (imageThumbnail == null) {
                break missingId;
            }
            id = R.id.button_purchase;
            TextView textFirst = rootView.findViewById(id);
            if (textFirst == null) {
                break missingId;
            }
            id = R.id.text_guide;
            TextView textSecond = rootView.findViewById(id);
            if (textSecond == null) {
                break missingId;
            }
            // The root must itself be a FrameLayout, or this cast throws.
            return new LayoutPlayerPurchaseBinding((FrameLayout) rootView, buttonReplay, imageFirst, imageSecond, imageThird, imageThumbnail, textFirst, textSecond);
        }
        // Example: a layout without text_guide gets past the first six lookups, then lands here
        // and throws with text_guide's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
