/*
 * Builds the purchase popup view from layout_popup_player_purchase. A nested CustomViewCreator
 * produces it under the name PURCHASE_TYPE and passes in its PopupCustomViewListener. The
 * constructor requires three child views, wraps them in a DualImageBinding and gives the left and
 * right images click handlers tagged 0 and 1. Unlike the live-finish popup, these handlers get a
 * null coroutine scope. A missing child makes the constructor throw a NullPointerException naming
 * it.
 */
package app.player.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.coroutine.ViewHelper;
import app.databinding.DualImageBinding;
import app.player.custom.CustomViewCreator;

import com.kakao.playball.R;

public final class PurchasePopup extends ConstraintLayout {

    /**
     * Each createView call returns a new PurchasePopup carrying the factory's listener.
     */
    public static final class PurchaseViewFactory extends CustomViewCreator {

        public final PopupCustomViewListener listener;

        public PurchaseViewFactory(PopupCustomViewListener customViewListener) {
            this.listener = customViewListener;
        }

        @Override
        public View createView(Context context) {
            // Mask 6 includes bit 4, so defStyleAttr is forced to 0.
            PurchasePopup view = new PurchasePopup(context, null, 0, 6);
            view.listener = this.listener;
            return view;
        }

        @Override
        public String getName() {
            return "PURCHASE_TYPE";
        }
    }

    public final DualImageBinding binding;

    public PopupCustomViewListener listener;

    public PurchasePopup(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        // attrs is never passed on; bit 4 of defaultsMask replaces defStyleAttr with 0
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // This inflate call attaches the layout straight to this view, so the lookups below search
        // from this.
        inflater.inflate(R.layout.layout_popup_player_purchase, this);

        // Id of the view looked up last, reported if it is missing
        int missingId = R.id.image_close;
        // The lookups are chained: the first missing id stays in missingId and stops the rest.
        ImageView closeImage = findViewById(R.id.image_close);
        if (closeImage != null) {
            missingId = R.id.image_home;
            ImageView homeImage = findViewById(R.id.image_home);
            if (homeImage != null) {
                missingId = R.id.view_dim;
                View dimView = findViewById(R.id.view_dim);
                if (dimView != null) {
                    // This view itself is passed as the binding root, since the layout was merged
                    // into it.
                    this.binding = new DualImageBinding(this, closeImage, homeImage, dimView);

                    ViewHelper.setOnClick(
                            binding.leftImage,
                            (kotlinx.coroutines.CoroutineScope) null,
                            new ListenerActionLambda(
                                    0,
                                    this
                            )
                    );

                    ViewHelper.setOnClick(
                            binding.rightImage,
                            (kotlinx.coroutines.CoroutineScope) null,
                            new ListenerActionLambda(
                                    1,
                                    this
                            )
                    );
                    return;
                }
            }
        }
        // Reached only when a lookup failed; the exception carries that id's resource name.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
