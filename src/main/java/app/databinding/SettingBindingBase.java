/*
 * Holds five setting rows, five text views and a SettingViewModel slot for a settings screen
 * binding. The constructor forwards the component, root and observed-field count to
 * ViewDataBinding and copies the parameters onto fields with new names. Subclasses implement
 * setViewModel to supply the model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.kakao.playball.ui.setting.SettingViewModel;

public abstract class SettingBindingBase extends ViewDataBinding {

    public final RelativeLayout itemOne;
    public final RelativeLayout itemTwo;
    public final RelativeLayout itemThree;
    public final RelativeLayout itemFour;
    public final RelativeLayout itemFive;

    public final TextView titleText;
    public final TextView titleOne;
    public final TextView titleTwo;
    public final TextView titleThree;
    public final TextView titleFour;


    public SettingViewModel viewModel;

    public SettingBindingBase(Object component, View root, int localFieldCount
        , ImageView leftImage, RelativeLayout settingRow1, RelativeLayout settingRow2, RelativeLayout settingRow3
        , RelativeLayout settingRow4, TextView titleText, TextView titleOne, TextView titleText2
        , TextView titleText3, RelativeLayout settingRow5, TextView titleText4
        ) {
        super(component, root, localFieldCount);
        // Rows map by number, with settingRow1 to settingRow5 becoming itemOne to itemFive;
        // settingRow5 sits after titleText3 in the parameter list, so callers must pass it in that
        // position.
        this.itemOne = settingRow1;
        this.itemTwo = settingRow2;
        this.itemThree = settingRow3;
        this.itemFour = settingRow4;
        this.titleText = titleText;
        // titleText and titleOne keep their names, while titleText2 to titleText4 become titleTwo
        // to titleFour.
        this.titleOne = titleOne;
        this.titleTwo = titleText2;
        this.titleThree = titleText3;
        this.itemFive = settingRow5;
        this.titleFour = titleText4;
    }

    public abstract void setViewModel(SettingViewModel ViewModel);

}
