/*
 * Binds a settings-policy section to a SettingViewModel by giving six rows one shared click
 * listener, which forwards each click to the view model's onMenuClick along with the clicked view.
 * setViewModel sets bit 0x1 and invalidateAll sets 0x2. executeBindings takes both bits under the
 * lock and, when either is set, re-points the cached SettingClickHandler at the current view model
 * and installs it on every row. No observed fields exist, so changes inside the view model never
 * start a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;
import com.kakao.playball.ui.setting.SettingViewModel;

public class IncludeSettingPolicyBindingImpl  extends IncludeSettingPolicyBinding  {
  /**
   * Created on the first pass that has a non-null view model, then reused so each later pass only
   * swaps its value.
   */
  public SettingClickHandler mViewModelMandroidPlayballUiSettingSettingClickHandler;
  public long mDirtyFlags = -1L;
  public final LinearLayout mboundView0;

  public IncludeSettingPolicyBindingImpl(androidx.databinding.DataBindingComponent d, View root) {
    // No id table is passed; the 7 slots are the root and six rows, all read by index in the
    // private constructor.
    this(d, root, ViewDataBinding.mapBindings(d, root, 7, null, null));
  }

  private IncludeSettingPolicyBindingImpl(androidx.databinding.DataBindingComponent d, View root, Object[] bindings) {
    // Zero observed fields are declared, so onFieldChange always returns false.
    super(d, root, 0
        , (RelativeLayout) bindings[5], (RelativeLayout) bindings[6], (RelativeLayout) bindings[4]
        , (RelativeLayout) bindings[3], (RelativeLayout) bindings[1], (RelativeLayout) bindings[2]);
    this.settingRow1.setTag(null);
    this.settingRow2.setTag(null);
    this.settingRow3.setTag(null);
    this.settingRow4.setTag(null);
    this.settingRow5.setTag(null);
    this.settingRow6.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 4 is the view model variable; other ids return false as unhandled.
    if (4 == variableId) {
      setViewModel((SettingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(SettingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SettingViewModel viewModel = this.mViewModel;
    SettingClickHandler androidXDatabindingViewDataBindingUpdate6Listener2viewModel = null;
    long maskedFlags = dirtyFlags & 0x3L;

    // With a null view model the handler local stays null, and each row's click listener is then
    // set to null.
    if ((maskedFlags != 0) && (viewModel != null)) {
      // reuse the cached click handler and point it at the current view model
      androidXDatabindingViewDataBindingUpdate6Listener2viewModel = mViewModelMandroidPlayballUiSettingSettingClickHandler;
      if (androidXDatabindingViewDataBindingUpdate6Listener2viewModel == null) {
        androidXDatabindingViewDataBindingUpdate6Listener2viewModel = new SettingClickHandler();
        mViewModelMandroidPlayballUiSettingSettingClickHandler = androidXDatabindingViewDataBindingUpdate6Listener2viewModel;
      }
      androidXDatabindingViewDataBindingUpdate6Listener2viewModel.value = viewModel;
    }
    if (maskedFlags != 0) {
        // All six rows share one instance, so onMenuClick has to tell rows apart by the view it
        // receives.
        this.settingRow1.setOnClickListener(androidXDatabindingViewDataBindingUpdate6Listener2viewModel);
        this.settingRow2.setOnClickListener(androidXDatabindingViewDataBindingUpdate6Listener2viewModel);
        this.settingRow3.setOnClickListener(androidXDatabindingViewDataBindingUpdate6Listener2viewModel);
        this.settingRow4.setOnClickListener(androidXDatabindingViewDataBindingUpdate6Listener2viewModel);
        this.settingRow5.setOnClickListener(androidXDatabindingViewDataBindingUpdate6Listener2viewModel);
        this.settingRow6.setOnClickListener(androidXDatabindingViewDataBindingUpdate6Listener2viewModel);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is 2, so the rows get their
        // listener on the first pass once a view model is present.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * value must be non-null before a click reaches onClick; executeBindings assigns it before
   * installing the handler.
   */
  public static class SettingClickHandler implements View.OnClickListener {
    public SettingViewModel value;

    @Override
    public void onClick(View p0) {
      SettingViewModel viewModel = value;
      viewModel.onMenuClick(p0);
    }
  }

}
