/*
 * Settings screen backed by a SettingViewModel that is created lazily from the activity's store
 * and default factory. onCreate wires the click targets and registers four LiveData observers. In
 * non-production builds it also fills in the device id, the push token and an in-house section
 * from DebugPrefs. onResume refreshes the notice link in the view model's coroutine scope, the
 * push state and the end-timer text. The time picker callback turns a chosen clock time into
 * minutes from now, hands them to setEndTimer and shows a toast.
 */
package com.kakao.playball.ui.setting;

import android.view.ViewGroup;
import android.graphics.Color;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import com.google.firebase.iid.FirebaseInstanceId;
import com.kakao.playball.AppApplication;
import com.kakao.playball.R;
import com.kakao.playball.domain.model.user.User;
import com.squareup.phrase.Phrase;

import app.analytics.tracking.CompositeTracker;
import app.analytics.tracking.TrackingKt;
import app.coroutine.RequestLaunchKtKt;
import app.setting.coroutine.NoticeLinkObserver;
import app.coroutine.ViewHelper;
import app.databinding.ActivitySettingBinding;
import app.data.DebugPrefs;
import app.data.TemporaryPrefs;
import app.prefs.typed.LongPreference;
import app.request.CoroutineBuilder;
import app.auth.ui.ProfileEditFragment;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.MessageDialog;
import app.ui.bindings.ViewExtensionsKt;
import app.setting.coroutine.BackButtonListener;
import app.setting.coroutine.BaseSettingActivity;
import app.setting.coroutine.HostChangeCheckListener;
import app.setting.coroutine.LoadingDialogVisibilityAction;
import app.setting.coroutine.LteItemStateFunction;
import app.core.client.ui.setting.NoticeErrorHandler;
import app.setting.coroutine.SettingEvent;
import app.setting.coroutine.SettingEventHandler;
import app.setting.coroutine.SettingNoticeCheck;
import app.setting.coroutine.SwitchCheckedObserver;
import app.setting.coroutine.TimePickerShowAction;
import app.util.AppLauncher;
import app.util.FormatUtils;
import app.util.ToastUtils;
import app.util.UiUtils;
import app.util.VersionComparator;
import app.util.PlayBallUtils;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import app.lifecycle.ObserverCallbackForwarder;

public final class SettingActivity extends BaseSettingActivity implements ProfileEditFragment.OnProfileFragmentListener, TimePickerDialog.OnTimeSetListener {
	public static final int DEFAULT_FLAG = 0;
	public LoadingDialog loadingDialog;
	public MessageDialog messageDialog;
	public TimePickerDialog timePickerDialog;
	/**
	 * When true, onTimeSet returns before any timer is set, toast shown or keyboard hidden.
	 */
	public boolean timePickerCanceled;
	public int appInfoClickCount;
	/**
	 * Bound to the main looper, so the runnables it posts can touch views.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Restores the about-section title background to transparent and sets appInfoClickCount back
	 * to 0.
	 */
	public final Runnable resetAppInfoTitle;
	/**
	 * The accessors for this field, debugPref and tracker throw
	 * UninitializedPropertyAccessException while the field is still null.
	 */
	public TemporaryPrefs temporaryPref;
	public DebugPrefs debugPref;
	/**
	 * Nothing is built in the constructor; the first getValue resolves the view model from the
	 * activity's ViewModelStore with the default factory.
	 */
	public final Lazy viewModelLazy;
	public CompositeTracker tracker;

	public SettingActivity() {
		DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
		viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SettingViewModel.class), new ViewModelStoreProvider(this), factoryProvider);
		resetAppInfoTitle = new Runnable() {
			@Override
			public final void run() {
				SettingActivity activity = SettingActivity.this;
				int defaultFlag = SettingActivity.DEFAULT_FLAG;
				activity.getAppInfoTitleView().setBackgroundColor(Color.TRANSPARENT);
				SettingActivity.this.appInfoClickCount = 0;
			}
		};
	}

	/**
	 * Static accessor that lets the anonymous runnable in onTimeSet reach the binding.
	 */
	public static final ActivitySettingBinding access$getBinding(SettingActivity activity) {
		return (ActivitySettingBinding) activity.getBinding();
	}

	@Override
	public ViewDataBinding createBinding() {
		LayoutInflater layoutInflater = getLayoutInflater();
		DataBindingComponent component = DataBindingUtil.getDefaultComponent();
		ActivitySettingBinding inflate = (ActivitySettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_setting, null, false, null);
		Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
		inflate.setViewModel(getViewModel());
		return inflate;
	}

	public final AppCompatCheckBox getHostChangeCheckBox() {
		AppCompatCheckBox appCompatCheckBox = ((ActivitySettingBinding) getBinding()).dialogSection.autoCheckBox;
		Intrinsics.checkNotNullExpressionValue(appCompatCheckBox, "binding.dialogSection.autoCheckBox");
		return appCompatCheckBox;
	}

	public final DebugPrefs getDebugPref() {
		DebugPrefs debugPrefs = this.debugPref;
		if (debugPrefs != null) {
			return debugPrefs;
		}
		Intrinsics.throwUninitializedPropertyAccessException("debugPref");
		throw null;
	}

	public final View getDeviceView() {
		View view = ((ActivitySettingBinding) getBinding()).switchLayout.getRoot();
		Intrinsics.checkNotNullExpressionValue(view, "binding.includeDevice.root");
		return view;
	}

	public final TextView getAppInfoTitleView() {
		TextView textView = ((ActivitySettingBinding) getBinding()).aboutSection.titleText;
		Intrinsics.checkNotNullExpressionValue(textView, "binding.aboutSection.titleText");
		return textView;
	}

	public final CompositeTracker getTracker() {
		CompositeTracker compositeTracker = this.tracker;
		if (compositeTracker != null) {
			return compositeTracker;
		}
		Intrinsics.throwUninitializedPropertyAccessException("tracker");
		throw null;
	}

	public final SettingViewModel getViewModel() {
		return (SettingViewModel) this.viewModelLazy.getValue();
	}

	public final void requestWithdraw() {
		// The tracking click is logged before the sign-out event is set, so the log entry is
		// recorded even if handling the event closes the screen.
		TrackingKt.click(getTracker(), "setting", "setting_home", "withdraw", null, "서비스 탈퇴 클릭");
		getViewModel().timerEndEvent.setValue(SettingEvent.SignOutEvent.INSTANCE);
	}

	public final void checkForUpdate() {
		TrackingKt.click(getTracker(), "setting", "setting_home", "update", null, "앱 버전 메뉴 클릭");
		SettingViewModel viewModel = getViewModel();
		VersionComparator comparator = viewModel.versionComparator;
		// A missing stored value reads as the same literal that is compared, so the two versions
		// are equal and no store page is opened.
		String latestVersion = viewModel.settingPref.appVersion().read("1.12.1");
		int compare = comparator.compare("1.12.1", latestVersion == null ? "1.12.1" : latestVersion);
		boolean needsUpdate = false;
		// The market page opens only when the comparator ranks the built-in version below the
		// stored latest one.
		if (compare < 0) {
			needsUpdate = true;
		}
		if (needsUpdate) {
			AppLauncher.openMarket(this, "com.kakao.playball");
		}
	}

	@Override
	public void onProfileSaved(User user) {
		Intrinsics.checkNotNullParameter(user, "user");
		String string = getString(R.string.profile_edit_complete);
		Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.profile_edit_complete)");
		ToastUtils.showToast(string);
		// After the toast, onBackPressed pops the profile fragment if it is on the back stack.
		onBackPressed();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// For request code 2002, autoPlayState is refreshed from the login state and super is not
		// called.
		if (requestCode == 2002) {
			SettingViewModel viewModel = getViewModel();
			viewModel.autoPlayState.setValue(Boolean.valueOf(viewModel.authPref.isLoggedIn()));
			return;
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onBackPressed() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		// Back first pops fragments; with none left, a logged-out user leaves with RESULT_OK, and
		// otherwise the default back handling runs.
		if (fragmentManager.getBackStackEntryCount() > 0) {
			fragmentManager.popBackStack();
		} else if (!getViewModel().authPref.isLoggedIn()) {
			setResult(RESULT_OK);
			finish();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		Intrinsics.checkNotNullParameter(configuration, "newConfig");
		super.onConfigurationChanged(configuration);
		TimePickerDialog timePickerDialog = this.timePickerDialog;
		if (timePickerDialog != null) {
			Intrinsics.checkNotNull(timePickerDialog);
			if (timePickerDialog.isShowing()) {
				TimePickerDialog timePickerDialog2 = this.timePickerDialog;
				Intrinsics.checkNotNull(timePickerDialog2);
				timePickerDialog2.dismiss();
			}
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		ActivitySettingBinding binding = (ActivitySettingBinding) getBinding();
		// Each SettingClickListener is given a distinct index from 0 to 6 together with the
		// activity.
		binding.footerSection.logoutLayout.setOnClickListener(new SettingClickListener(0, this));
		binding.footerSection.signOutLayout.setOnClickListener(new SettingClickListener(1, this));
		binding.aboutSection.itemTwo.setOnClickListener(new SettingClickListener(2, this));
		binding.aboutSection.itemOne.setOnClickListener(new SettingClickListener(3, this));
		binding.aboutSection.itemThree.setOnClickListener(new SettingClickListener(4, this));
		binding.aboutSection.itemFive.setOnClickListener(new SettingClickListener(5, this));
		binding.aboutSection.titleText.setOnClickListener(new SettingClickListener(6, this));
		((ActivitySettingBinding) getBinding()).toolbar.setNavigationOnClickListener(new BackButtonListener(this));
		if (!app.main.util.AppUtils.isProduction()) {
			getDeviceView().findViewById(R.id.layout_device_id).setOnClickListener(new DeviceClickListener(0, this));
			TextView textView = (TextView) getDeviceView().findViewById(R.id.text_device_id);
			Object[] args = new Object[1];
			TemporaryPrefs temporaryPrefs = this.temporaryPref;
			if (temporaryPrefs == null) {
				Intrinsics.throwUninitializedPropertyAccessException("temporaryPref");
				throw null;
			}
			args[0] = temporaryPrefs.deviceId().get();
			// A device id such as abc is shown as abc@android.
			String format = String.format("%s@android", Arrays.copyOf(args, 1));
			Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
			textView.setText(format);
			getDeviceView().findViewById(R.id.layout_push_token).setOnClickListener(new DeviceClickListener(1, this));
			((TextView) getDeviceView().findViewById(R.id.text_push_token)).setText(FirebaseInstanceId.getInstance().getToken());
		} else {
			// Production builds hide the whole device-id and push-token block.
			getDeviceView().setVisibility(View.GONE);
		}
		// The time picker opens through a single-click helper bound to the activity's lifecycle
		// scope.
		ViewHelper.onSingleClick(((ActivitySettingBinding) getBinding()).aboutSection.itemFour, androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), new TimePickerShowAction(this));
		if (!app.main.util.AppUtils.isProduction()) {
			View view = ((ActivitySettingBinding) getBinding()).dialogSection.getRoot();
			Intrinsics.checkNotNullExpressionValue(view, "binding.viewInhouseInfo.root");
			// This block runs only in non-production builds, so the section is always made visible
			// here.
			view.setVisibility(!app.main.util.AppUtils.isProduction() ? View.VISIBLE : View.GONE);
			LinearLayout linearLayout = ((ActivitySettingBinding) getBinding()).dialogSection.containerLayout;
			Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.dialogSection.containerLayout");
			linearLayout.setVisibility(View.GONE);
			// The listener is attached before setChecked, so restoring a stored true value also
			// fires HostChangeCheckListener.
			getHostChangeCheckBox().setOnCheckedChangeListener(new HostChangeCheckListener(this));
			getHostChangeCheckBox().setChecked(getDebugPref().hostChange().read(false));
			EditText editText = ((ActivitySettingBinding) getBinding()).dialogSection.nicknameEdit;
			Intrinsics.checkNotNullExpressionValue(editText, "binding.dialogSection.nicknameEdit");
			// Shows the stored debug host, or an empty field when none is stored.
			editText.setText(getDebugPref().host().read(""));
			TextView versionText = ((ActivitySettingBinding) getBinding()).dialogSection.versionText;
			Intrinsics.checkNotNullExpressionValue(versionText, "binding.dialogSection.versionText");
			versionText.setOnClickListener(new InhouseSettingClickListener(0, this));
			SwitchCompat switchCompat = ((ActivitySettingBinding) getBinding()).dialogSection.notificationSwitch;
			Intrinsics.checkNotNullExpressionValue(switchCompat, "binding.dialogSection.notificationSwitch");
			// The notification switch is enabled only on API level 26 (Build.VERSION_CODES.O) or
			// newer.
			ViewExtensionsKt.setEnabledAnimated(switchCompat, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !app.main.util.AppUtils.isProduction(), null, 2);
			((ActivitySettingBinding) getBinding()).dialogSection.notificationSwitch.setOnClickListener(new InhouseSettingClickListener(1, this));
		}
		SettingViewModel viewModel = getViewModel();
		// All four observers are bound to this activity's lifecycle, so they stop receiving values
		// once it is destroyed.
		viewModel.autoPlayEventLive.observe(this, new ObserverCallbackForwarder<>(0, new LoadingDialogVisibilityAction(this)));
		viewModel.pushStateLive.observe(this, new ObserverCallbackForwarder<>(0, new LteItemStateFunction(this)));
		viewModel.timerEndEventLive.observe(this, new ObserverCallbackForwarder<>(0, new SettingEventHandler(this)));
		viewModel.notificationStateLive.observe(this, new ObserverCallbackForwarder<>(0, new SwitchCheckedObserver(this)));
	}

	@Override
	public void onPause() {
		super.onPause();
		// The shared player is cleared every time the settings screen is paused.
		PlayBallUtils.clearPlayer();
	}

	@Override
	public void onResume() {
		super.onResume();
		SettingViewModel viewModel = getViewModel();
		String noticeUrl = viewModel.settingPref.noticeUrl().get();
		// A missing notice URL becomes an empty string, so the view model never holds null here.
		viewModel.noticeUrl = noticeUrl == null ? "" : noticeUrl;
		CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
		CoroutineBuilder builder = new CoroutineBuilder<>(SettingNoticeCheck.settingNoticeCheckTask(viewModel));
		builder.setOnSuccess(new NoticeLinkObserver(viewModel));
		builder.setOnError(new NoticeErrorHandler(viewModel));
		// The notice check runs in viewModelScope, so it is cancelled when the view model is
		// cleared, not when the activity pauses.
		RequestLaunchKtKt.launch(builder, scope);
		viewModel.pushState.setValue(Boolean.valueOf(viewModel.isAutoPlayEnabled()));
		LongPreference timerEndPref = viewModel.settingPref.appDestroyTimerMs();
		// A stored end time earlier than now, including 0, is treated as expired: the preference
		// is reset to 0 and the timer text cleared.
		if (Long.valueOf(timerEndPref.get()) < System.currentTimeMillis()) {
			viewModel.settingPref.appDestroyTimerMs().set(0L);
			viewModel.timerText.setValue("");
		} else {
			androidx.lifecycle.MutableLiveData<String> timerText = viewModel.timerText;
			// Formats the stored end time with the AM/PM marker and a 12-hour clock, then appends
			// the localized suffix after a space.
			String format = new SimpleDateFormat("aa h:mm").format(new Date(((Number) viewModel.settingPref.appDestroyTimerMs().get()).longValue()));
			String string = AppApplication.AppUtils.getAppContext().getString(R.string.setting_menu_item_timer_after);
			Intrinsics.checkNotNullExpressionValue(string, "context.getString(res)");
			timerText.setValue(format + " " + string);
		}
		TrackingKt.page(getTracker(), "setting", "setting_home", "설정 홈 조회");
	}

	@Override
	public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
		Intrinsics.checkNotNullParameter(timePicker, "timePicker");
		// Blocks focus on the picker's children before the keyboard is hidden below.
		timePicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		timber.log.Timber.d("TimePickerDialog hour : %d, minute : %d, canceled : %b", Integer.valueOf(hourOfDay), Integer.valueOf(minute), Boolean.valueOf(this.timePickerCanceled));
		if (this.timePickerCanceled) {
			return;
		}
		Date date = new Date(System.currentTimeMillis());
		Calendar instance = Calendar.getInstance();
		instance.setTime(date);
		// Seconds and milliseconds are zeroed so the comparison works in whole minutes.
		instance.set(13, 0);
		instance.set(14, 0);
		int nowMinutes = (instance.get(11) * 60) + instance.get(12);
		// For example, at 22:30 with 01:15 picked, nowMinutes is 1350 and targetMinutes is 75, so
		// delay is 1440 - 1275 = 165.
		int targetMinutes = minute + (hourOfDay * 60);
		int delayMinutes = 0;
		// 선택한 시각이 지났으면 다음 날 같은 시각까지 남은 분
		if (targetMinutes >= nowMinutes) {
			delayMinutes = targetMinutes - nowMinutes;
		} else {
			delayMinutes = 1440 - (nowMinutes - targetMinutes);
		}
		// Picking the current minute gives 0, so no timer is set and no toast is shown.
		if (delayMinutes > 0) {
			getViewModel().setEndTimer(delayMinutes);
			Phrase phrase = Phrase.from(getResources(), R.string.setting_toast_player_destroy);
						String afterTime;
			if (delayMinutes <= 0) {
				afterTime = "";
			} else if (delayMinutes >= 60) {
				// 165 minutes becomes 2 hours and 45 minutes; 120 minutes has no remainder and
				// shows only the hour part.
				int restMinutes = delayMinutes % 60;
				afterTime = restMinutes > 0
						? String.format("%d%s %d%s", Integer.valueOf(delayMinutes / 60), "시간", Integer.valueOf(restMinutes), "분")
						: String.format("%d%s", Integer.valueOf(delayMinutes / 60), "시간");
			} else {
				afterTime = String.format("%d%s", Integer.valueOf(delayMinutes), "분");
			}
			phrase.put("after_time", afterTime);
			String message = phrase.format().toString();
				ToastUtils.showToast(message);
		}
		// Runs 200 ms later whether or not a timer was set, and is skipped only when the picker
		// was canceled.
		this.handler.postDelayed(new Runnable() {
			@Override
			public final void run() {
				SettingActivity settingActivity = SettingActivity.this;
				UiUtils.hideKeyboardFromContext(settingActivity, SettingActivity.access$getBinding(settingActivity).toolbar);
			}
		}, 200L);
	}
}
