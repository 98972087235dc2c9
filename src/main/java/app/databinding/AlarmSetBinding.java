/*
 * Abstract data binding for the alarm settings screen. It exposes the content layout, the sound
 * and vibration switches and the toolbar, and declares setViewModel for a subclass to implement.
 * The constructor hands the root view and the observed-field count to ViewDataBinding and keeps
 * four of its view arguments as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.ui.setting.alarm.AlarmSetViewModel;

public abstract class AlarmSetBinding extends ViewDataBinding {
    /**
     * Set through the subclass's setViewModel and null until then.
     */
    public AlarmSetViewModel mViewModel;
    public final LinearLayout contentLayout;
    public final SwitchCompat soundSwitch;
    public final SwitchCompat vibrationSwitch;
    public final Toolbar toolbar;


    public AlarmSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           LinearLayout btnLayout, LinearLayout switchLayout, LinearLayout contentLayout,
                           SwitchCompat soundSwitch, SwitchCompat vibrationSwitch, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.soundSwitch = soundSwitch;
        this.vibrationSwitch = vibrationSwitch;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(AlarmSetViewModel viewModel);

    public static final int DEFAULT_INDEX = 0;
}
