/*
 * View-binding holder for a profile badge card. A FrameLayout root holds profile and background
 * images, a RoundBadgeView, and a LinearLayout container with title, subtitle and count texts.
 * Every field is final and set once in the constructor, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.kakao.playball.ui.widget.profile.RoundBadgeView;

public final class ProfileBadgeBinding implements ViewBinding {
    public final FrameLayout rootView;

    // views
    public final ImageView backgroundImage;
    public final RoundBadgeView badgeView;
    public final LinearLayout containerLayout;
    public final TextView countText;
    public final TextView subtitleText;
    public final ImageView profileImage;
    public final TextView titleText;

    /**
     * The three TextView arguments share a type, so their order decides which becomes title,
     * subtitle or count. A swapped call would compile unchanged.
     */
    public ProfileBadgeBinding(
                FrameLayout rootView
           , ImageView profileImage2
           , ImageView backgroundImage2
           , FrameLayout frameRoot
           , RoundBadgeView badgeView2
           , LinearLayout containerLayout2
           , TextView titleText2
           , TextView subtitleText2
           , TextView countText2
    ) {
        this.rootView = rootView;
        this.profileImage = profileImage2;
        this.backgroundImage = backgroundImage2;
        this.badgeView = badgeView2;
        this.containerLayout = containerLayout2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.countText = countText2;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
