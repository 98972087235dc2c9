/*
 * Holds the views of the settings layout for the data binding library: an auto-play checkbox,
 * nickname field, container, switch row, notification switch and version text. The view model is
 * held in mViewModel and set through the abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.ui.setting.SettingViewModel;

public abstract class SettingBinding extends ViewDataBinding {
  /**
   * Left for the implementing subclass to assign when the view model is set.
   */
  public SettingViewModel mViewModel;

  @NonNull
  public final AppCompatCheckBox autoCheckBox;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final EditText nicknameEdit;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final RelativeLayout switchRow;

  @NonNull
  public final TextView versionText;

  /**
   * Stores each view passed in, after letting ViewDataBinding record the binding component, root
   * and local field count.
   */
  public SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox autoCheckBox, EditText nicknameEdit, LinearLayout containerLayout,
      RelativeLayout switchRow, SwitchCompat notificationSwitch, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCheckBox = autoCheckBox;
    this.nicknameEdit = nicknameEdit;
    this.containerLayout = containerLayout;
    this.switchRow = switchRow;
    this.notificationSwitch = notificationSwitch;
    this.versionText = versionText;
  }

  /**
   * The implementation assigns the view model and schedules rebinding.
   */
  public abstract void setViewModel(@Nullable SettingViewModel viewModel);
}
