/*
 * Abstract data binding base for the settings menu; the constructor takes the terms and version
 * layouts and two texts but stores none of them, leaving only the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.kakao.playball.ui.setting.SettingViewModel;

public abstract class SettingMenuBinding extends ViewDataBinding {
    public SettingMenuBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout layoutTerms, LinearLayout layoutVersionInfo, TextView titleVersion, TextView versionName) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(SettingViewModel viewModel);
}
