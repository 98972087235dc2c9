/*
 * Base for a settings panel binding. It holds a badge image and three row layouts, plus a settings
 * view model that a subclass sets through the abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.kakao.playball.ui.setting.SettingViewModel;

public abstract class SettingPanelBinding extends ViewDataBinding {

    // variables
    public SettingViewModel mViewModel;

    // views
    public final ImageView badgeImage;
    public final RelativeLayout alarmLayout;
    public final RelativeLayout lteLayout;
    public final RelativeLayout qualityLayout;

    // titleThree is accepted but not kept
    public SettingPanelBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView badgeImage
        , RelativeLayout alarmLayout
        , RelativeLayout lteLayout
        , RelativeLayout qualityLayout
        , TextView titleThree) {
        // Views are matched by position. alarmLayout, lteLayout and qualityLayout are all
        // RelativeLayout, so swapping them in a subclass still compiles but points the fields at
        // the wrong rows.
        super(bindingComponent, root, localFieldCount);
        this.badgeImage = badgeImage;
        this.alarmLayout = alarmLayout;
        this.lteLayout = lteLayout;
        this.qualityLayout = qualityLayout;
    }

    public abstract void setViewModel(SettingViewModel ViewModel);
}
