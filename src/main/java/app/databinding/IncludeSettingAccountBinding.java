/*
 * Abstract data binding base for the account part of the settings screen. It keeps the logout and
 * sign-out layouts and a public viewModel field that a subclass's setViewModel fills, as
 * SettingBindingImpl does.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.kakao.playball.ui.setting.SettingViewModel;

public abstract class IncludeSettingAccountBinding extends ViewDataBinding {
    public final RelativeLayout logoutLayout;
    public final RelativeLayout signOutLayout;
    public SettingViewModel viewModel;

    /**
     * logoutText is accepted but not stored.
     */
    public IncludeSettingAccountBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout logoutLayout, RelativeLayout signOutLayout, TextView logoutText) {
        super(bindingComponent, root, localFieldCount);
        this.logoutLayout = logoutLayout;
        this.signOutLayout = signOutLayout;
    }

    public abstract void setViewModel(SettingViewModel viewModel);
}
