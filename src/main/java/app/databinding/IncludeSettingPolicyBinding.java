/*
 * Abstract data binding for an included settings block made of six RelativeLayout rows, each
 * stored as a public final field in the order passed. It declares setViewModel for a subclass to
 * implement, and mViewModel holds the bound settings model, starting null.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.kakao.playball.ui.setting.SettingViewModel;

public abstract class IncludeSettingPolicyBinding extends ViewDataBinding {

    public IncludeSettingPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout settingRow1, RelativeLayout settingRow2, RelativeLayout settingRow3,
        RelativeLayout settingRow4, RelativeLayout settingRow5, RelativeLayout settingRow6) {
        // Forwards the root view and the count of observed fields to ViewDataBinding before the
        // row fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.settingRow1 = settingRow1;
        this.settingRow2 = settingRow2;
        this.settingRow3 = settingRow3;
        this.settingRow4 = settingRow4;
        this.settingRow5 = settingRow5;
        this.settingRow6 = settingRow6;
    }

    public abstract void setViewModel(SettingViewModel viewModel);

    public final RelativeLayout settingRow1;
    public final RelativeLayout settingRow2;
    public final RelativeLayout settingRow3;
    public final RelativeLayout settingRow4;
    public final RelativeLayout settingRow5;
    public final RelativeLayout settingRow6;
    public SettingViewModel mViewModel;

}
