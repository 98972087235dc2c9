/*
 * View binding for the broadcast's more-menu layout. It holds the root, an inner container and
 * five button views as final fields, all filled once by the constructor, and returns the root
 * LinearLayout as its ViewBinding root.
 */
package app.core.main.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the broadcast's more menu (layout_broadcast_more_menu); MoreMenuView builds it. */
public final class MoreMenuBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView buttonFlash;
    public final TextView buttonFlipCamera;
    public final TextView buttonMic;
    public final TextView buttonMosaic;
    public final TextView buttonSetting;
    public final LinearLayout container;

    /**
     * Takes every view ready-made and looks nothing up, so whoever builds the binding must pass
     * the views from the matching inflated layout.
     */
    public MoreMenuBinding(LinearLayout rootView, TextView buttonFlash, TextView buttonFlipCamera, TextView buttonMic,
            TextView buttonMosaic, TextView buttonSetting, LinearLayout container) {
        this.rootView = rootView;
        this.buttonFlash = buttonFlash;
        this.buttonFlipCamera = buttonFlipCamera;
        this.buttonMic = buttonMic;
        this.buttonMosaic = buttonMosaic;
        this.buttonSetting = buttonSetting;
        this.container = container;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
