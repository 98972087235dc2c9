/*
 * Holds the views of a screen built from a toolbar, a RelativeLayout container and six nested
 * section bindings, plus a view model slot that subclasses fill through setViewModel. The
 * constructor stores each view it is given and leaves viewModel null until a subclass or caller
 * assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.ui.setting.SettingViewModel;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;
    public final SettingBindingBase aboutSection;
    public final IncludeSettingPolicyBinding accountSection;
    public final SettingBinding dialogSection;
    public final IncludeSettingAccountBinding footerSection;
    public final SettingPanelBinding notifySection;
    public final RelativeLayout settingContainer;
    public final SettingMenuBinding switchLayout;
    public final Toolbar toolbar;
    public SettingViewModel viewModel;

    /**
     * Arguments come in layout order, not field order, so a new section must be added at the
     * matching position both here and in each subclass call to this constructor.
     */
    public ActivitySettingBinding(Object bindingComponent, View root, int localFieldCount, IncludeSettingPolicyBinding accountSection, SettingBindingBase aboutSection, SettingPanelBinding notifySection, RelativeLayout settingContainer, SettingMenuBinding switchLayout, Toolbar toolbar, IncludeSettingAccountBinding footerSection, SettingBinding dialogSection) {
        super(bindingComponent, root, localFieldCount);
        this.accountSection = accountSection;
        this.aboutSection = aboutSection;
        this.notifySection = notifySection;
        this.settingContainer = settingContainer;
        this.switchLayout = switchLayout;
        this.toolbar = toolbar;
        this.footerSection = footerSection;
        this.dialogSection = dialogSection;
    }

    public abstract void setViewModel(SettingViewModel settingViewModel);
}
