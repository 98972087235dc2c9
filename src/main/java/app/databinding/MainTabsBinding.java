/*
 * Plain view binding for a tabbed screen. It only keeps references to the root, the app bar, the
 * toolbar and its title text, the profile image, the badge tab layout, the view pager, and the
 * content and empty containers. It has no variables, observers, dirty flags or rebind step.
 * Callers read the public fields directly and use getRoot for the outermost view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kakao.playball.ui.widget.badge.BadgeTabLayout;

public final class MainTabsBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout root;

    public final AppBarLayout appBar;

    public final FrameLayout contentContainer;

    public final FrameLayout emptyContainer;

    public final AppCompatImageView profileImage;

    public final BadgeTabLayout tabLayout;

    public final TextView titleText;

    public final Toolbar toolbar;

    public final ViewPager viewPager;

    public MainTabsBinding(RelativeLayout root, AppBarLayout appBar,
                            CollapsingToolbarLayout collapsing, FrameLayout contentContainer,
                            FrameLayout emptyContainer, RelativeLayout header,
                            AppCompatImageView profileImage, CoordinatorLayout root2,
                            BadgeTabLayout tabLayout, TextView titleText,
                            Toolbar toolbar, ViewPager viewPager) {
        this.root = root;
        this.appBar = appBar;
        this.contentContainer = contentContainer;
        this.emptyContainer = emptyContainer;
        this.profileImage = profileImage;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        // Returns the RelativeLayout passed as the first constructor argument, which ViewBinding
        // treats as this binding's outermost view.
        return root;
    }
}
