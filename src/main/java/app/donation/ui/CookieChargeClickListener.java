/*
 * Click handler for the donation sheet (DonationFragment), with kind choosing the action. Kind 0
 * shows the fragment's imageDialog tooltip anchored to the footer layout. Kind 1 logs the click
 * through the tracker and opens cookie charging with the value 2000. Kind 2 asks the view model to
 * reload its page data. Any other kind throws NullPointerException.
 */
package app.donation.ui;

import android.view.View;
import android.widget.LinearLayout;

import app.analytics.tracking.CompositeTracker;
import app.databinding.DonationBinding;
import app.ui.tooltip.TooltipPopup;
import app.util.CookieNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class CookieChargeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind == 0) {
            DonationFragment donationFragment = (DonationFragment) this.target;
            TooltipPopup tooltipPopup = donationFragment.imageDialog;
            // imageDialog must already be built; if it is null, checkNotNull throws
            // NullPointerException and no tooltip appears.
            Intrinsics.checkNotNull(tooltipPopup);
            LinearLayout linearLayout = ((DonationBinding) donationFragment.getBinding()).footerLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.topMyCookieAndRecharge");
            tooltipPopup.show(linearLayout);
        } else if (kind == 1) {
            DonationFragment donationFragment = (DonationFragment) this.target;
            CompositeTracker compositeTracker = donationFragment.tracker;
            // If tracker is unset, UninitializedPropertyAccessException is thrown and the
            // charge screen never opens.
            if (compositeTracker != null) {
                compositeTracker.logClick("player", "player_live", "sponsor", "cookie_charge", "\ucfe0\ud0a4 \ucda9\ucc9c \ubc84\ud2bc \ud074\ub9ad", null, null);
                CookieNavigator.openCookieCharge(donationFragment, 2000);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tracker");
            throw null;
        } else if (kind == 2) {
            DonationFragment donationFragment = (DonationFragment) this.target;
            int requestCode = DonationFragment.defaultLimit;
            donationFragment.getViewModel().loadPageData();
        } else {
            throw null;
        }
    }

    /**
     * The constructor only stores its arguments, so a target of the wrong type shows up only at
     * click time as a ClassCastException.
     */
    public CookieChargeClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
