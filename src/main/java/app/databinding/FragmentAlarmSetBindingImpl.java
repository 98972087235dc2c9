/*
 * Binds an alarm settings screen to an AlarmSetViewModel. Two LiveData booleans drive the checked
 * state of two switches, and toggling a switch goes through a listener object that sends a
 * push-setting update request. Setting the view model or invalidating sets dirty bits, and
 * LiveData emissions arrive through onFieldChange as bits 0x1 and 0x2. executeBindings takes the
 * bits under the lock and redoes only the work whose mask they hit. The two listener fields are
 * created once, re-pointed at the current view model on each relevant pass, and launch their
 * requests in the view model's coroutine scope.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.kakao.playball.R;
import com.kakao.playball.ui.setting.alarm.AlarmSetViewModel;
import app.coroutine.RequestLaunch;
import app.request.CoroutineBuilder;
import app.alarm.push.AlarmBroadcastPushUpdateKt;
import app.alarm.push.AlarmEventPushUpdateKt;
import app.alarm.push.BroadcastingPushErrorHandler;
import app.alarm.push.EventPushErrorHandler;
import app.alarm.push.EventPushToggle;
import app.alarm.push.LiveAlarmToggle;
import app.ui.bindings.BooleanCallback;
import app.ui.bindings.CheckedChangeRelay;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import java.util.HashMap;

public class FragmentAlarmSetBindingImpl  extends AlarmSetBinding {
  /**
   * Maps the toolbar to slot 3 and the three setting layouts to slots 4 to 6; slots 0 to 2 are the
   * root and the two switches, which the constructor reads directly.
   */
  public static final SparseIntArray sViewsWithIds;

  public final LinearLayout mboundView0;
  /**
   * Bit 0x1 means pushReceiveState emitted, 0x2 means adReceiveState emitted, 0x4 means a new view
   * model and 0x8 means a full invalidate; the constructor's invalidateAll replaces the starting
   * -1 with 0x8.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.layout_setting_guide, 4);
    sViewsWithIds.put(R.id.layout_live_alarm_set, 5);
    sViewsWithIds.put(R.id.layout_ad_alarm_set, 6);
  }
  public FragmentAlarmSetBindingImpl(androidx.databinding.DataBindingComponent d, View root) {
    this(d, root, ViewDataBinding.mapBindings(d, root, 7, null, sViewsWithIds));
  }

  private FragmentAlarmSetBindingImpl(androidx.databinding.DataBindingComponent d, View root, Object[] bindings) {
    // Two local fields are declared because executeBindings registers two LiveData objects, at
    // indexes 0 and 1.
    super(d, root, 2
        , (LinearLayout) bindings[6], (LinearLayout) bindings[5], (LinearLayout) bindings[4]
        , (SwitchCompat) bindings[2], (SwitchCompat) bindings[1], (Toolbar) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.soundSwitch.setTag(null);
    this.vibrationSwitch.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 4 is this layout's view model variable; any other id returns false as unhandled.
    if (4 == variableId) {
      setViewModel((AlarmSetViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(AlarmSetViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 lies inside the masks 0xc, 0xd and 0xe, so a new view model rebuilds both
      // listeners and re-reads both LiveData values.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags in one locked step means a change that arrives during this
    // pass sets fresh bits and gets its own pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AlarmSetViewModel viewModel = this.mViewModel;
    boolean viewModelPushReceiveStateGet = false;
    boolean viewModelAdReceiveStateGet = false;
    BroadcastPushListener viewModelPushPrefBroadcastingalarmGettrue = null;
    AdPushListener viewModelAdReceiveStateSetfalseViewModelPushPrefEvent = null;

    // Example: if only pushReceiveState emits, the flags are 0x1; 0x1 & 0xc is 0, 0x1 & 0xd is 1
    // and 0x1 & 0xe is 0, so only the checked state fed by that value is reapplied.
    if ((dirtyFlags & 0xfL) != 0) {
      // With a null view model both listener locals stay null, and the checks below then leave
      // whatever listeners the switches already have.
      if (((dirtyFlags & 0xcL) != 0) && (viewModel != null)) {
        // reuse the cached listeners and point them at the current view model
        if (mboundView1InversionInversegetViewModelPushPrefBroadcastingalarm == null) {
          mboundView1InversionInversegetViewModelPushPrefBroadcastingalarm = new BroadcastPushListener();
        }
        viewModelPushPrefBroadcastingalarmGettrue = mboundView1InversionInversegetViewModelPushPrefBroadcastingalarm;
        viewModelPushPrefBroadcastingalarmGettrue.value = viewModel;
        if (mboundView2InversiongetViewModelAdReceiveStateSetfalseViewModelPushPrefEvent == null) {
          mboundView2InversiongetViewModelAdReceiveStateSetfalseViewModelPushPrefEvent = new AdPushListener();
        }
        viewModelAdReceiveStateSetfalseViewModelPushPrefEvent = mboundView2InversiongetViewModelAdReceiveStateSetfalseViewModelPushPrefEvent;
        viewModelAdReceiveStateSetfalseViewModelPushPrefEvent.value = viewModel;
      }
      if ((dirtyFlags & 0xdL) != 0) {
        LiveData viewModelPushReceiveState = null;
        if (viewModel != null) {
          // read viewModel.pushReceiveState
          viewModelPushReceiveState = viewModel.pushReceiveState;
        }
        // Registering as local field 0 routes later emissions to onFieldChange with id 0, which
        // sets bit 0x1; passing null drops the registration.
        updateLiveDataRegistration(0, viewModelPushReceiveState);
        // a missing value counts as false
        viewModelPushReceiveStateGet = ViewDataBinding.safeUnbox(viewModelPushReceiveState != null ? (Boolean) viewModelPushReceiveState.getValue() : null);
      }
      if ((dirtyFlags & 0xeL) != 0) {
        LiveData viewModelAdReceiveState = null;
        if (viewModel != null) {
          // read viewModel.adReceiveState
          viewModelAdReceiveState = viewModel.adReceiveState;
        }
        // Registered as local field 1, so emissions set bit 0x2; the null-as-false rule applies
        // here too.
        updateLiveDataRegistration(1, viewModelAdReceiveState);
        viewModelAdReceiveStateGet = ViewDataBinding.safeUnbox(viewModelAdReceiveState != null ? (Boolean) viewModelAdReceiveState.getValue() : null);
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.soundSwitch, viewModelPushReceiveStateGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // Each pass wraps the cached listener in a new CheckedChangeRelay, so the relay changes but
      // the listener instance and its view model reference are shared.
      CompoundButton soundSwitch = this.soundSwitch;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(soundSwitch, "<this>");
      if (viewModelAdReceiveStateSetfalseViewModelPushPrefEvent != null) {
        soundSwitch.setOnCheckedChangeListener(new CheckedChangeRelay(viewModelAdReceiveStateSetfalseViewModelPushPrefEvent));
      }
      CompoundButton vibrationSwitch = this.vibrationSwitch;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vibrationSwitch, "<this>");
      if (viewModelPushPrefBroadcastingalarmGettrue != null) {
        vibrationSwitch.setOnCheckedChangeListener(new CheckedChangeRelay(viewModelPushPrefBroadcastingalarmGettrue));
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.vibrationSwitch, viewModelAdReceiveStateGet);
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 passes every mask used in executeBindings, so a full invalidate rebinds the
        // listeners and both checked states.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  private boolean onChangeViewModelPushReceiveState(androidx.lifecycle.MutableLiveData object, int fieldId) {
    // Only fieldId 0 counts as a change; returning true asks the base class to schedule a rebind,
    // while false leaves the binding untouched.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAdReceiveState(androidx.lifecycle.MutableLiveData object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local ids match the registration indexes used in executeBindings; any other id returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPushReceiveState((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1 :
        return onChangeViewModelAdReceiveState((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }

  /**
   * Cached across passes and re-pointed at the current view model whenever bit 0x4 or 0x8 is
   * dirty.
   */
  public AdPushListener mboundView2InversiongetViewModelAdReceiveStateSetfalseViewModelPushPrefEvent;

  /**
   * Acts as the BooleanCallback behind a relay on a switch; value is set in executeBindings before
   * the relay is attached, and onValueChanged reads it at toggle time.
   */
  public static class AdPushListener implements BooleanCallback {
    public AlarmSetViewModel value;

    @Override
    public void onValueChanged(boolean newValue) {
      AlarmSetViewModel viewModel = value;
      // only send a request when the stored setting differs
      if (viewModel.settingPref.adInfoPush().get().booleanValue() != newValue) {
        HashMap<String, Object> map = new HashMap<>();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(map, "newHashMap()");
        map.put("canTakeEventPush", newValue);
        // The request ignores its scope argument and passes the view model, the one-entry map and
        // the continuation to alarmEventPushUpdate.
        Function2<CoroutineScope, Continuation<? super com.kakao.playball.domain.model.push.PushBody>, Object> request = (s, continuation) -> AlarmEventPushUpdateKt.alarmEventPushUpdate(viewModel, map, continuation);
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        CoroutineBuilder builder = new CoroutineBuilder<>(request);
        // EventPushToggle handles success, and the error handler is given the value that was
        // requested.
        builder.setOnSuccess(new EventPushToggle(viewModel));
        builder.setOnError(new EventPushErrorHandler(viewModel, newValue));
        // Launching in viewModelScope ties the request to the view model, so clearing that view
        // model cancels any request still running.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new RequestLaunch(builder).invoke(c));
      }
    }
  }

  /**
   * Cached like the other listener and re-pointed on the same passes.
   */
  public BroadcastPushListener mboundView1InversionInversegetViewModelPushPrefBroadcastingalarm;

  /**
   * Same flow as AdPushListener, but it compares against liveBroadcastPush, sends the key
   * canTakeBroadcastingPush, expects a Boolean result and uses the live-alarm success and error
   * handlers.
   */
  public static class BroadcastPushListener implements BooleanCallback {
    public AlarmSetViewModel value;

    @Override
    public void onValueChanged(boolean newValue) {
      AlarmSetViewModel viewModel = value;
      // only send a request when the stored setting differs
      if (viewModel.settingPref.liveBroadcastPush().get().booleanValue() != newValue) {
        HashMap<String, Object> map = new HashMap<>();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(map, "newHashMap()");
        map.put("canTakeBroadcastingPush", newValue);
        Function2<CoroutineScope, Continuation<? super Boolean>, Object> request = (s, continuation) -> AlarmBroadcastPushUpdateKt.alarmBroadcastPushUpdate(viewModel, map, continuation);
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        CoroutineBuilder builder = new CoroutineBuilder<>(request);
        builder.setOnSuccess(new LiveAlarmToggle(viewModel));
        builder.setOnError(new BroadcastingPushErrorHandler(viewModel, newValue));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new RequestLaunch(builder).invoke(c));
      }

    }
  }
}
