/*
 * Shows the alarm settings screen. It builds the binding around a fragment-scoped
 * AlarmSetViewModel and logs a page view on every resume. Each resume also checks whether the
 * system lets the app post notifications, and a content layout appears only when they are off;
 * tapping it opens the system notification settings for this app. The tracker field must be
 * injected before onResume or the back button runs, because both throw while it is null. Alert
 * messages from the view model are shown as toasts through LogSink for as long as the view
 * lifecycle lasts.
 */
package app.alarm.push;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.analytics.tracking.CompositeTracker;
import app.analytics.tracking.TrackingKt;
import app.tracking.AnalyticsScreen;
import app.databinding.AlarmSetBinding;

import com.kakao.playball.R;
import com.kakao.playball.ui.setting.alarm.AlarmSetViewModel;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.lifecycle.ObserverCallbackForwarder;

@AnalyticsScreen(pageName = "setting_alarm", actionName = "알림 설정 페이지 조회", section = "setting")
public final class AlarmSetFragment extends HiltBaseFragment {
    /**
     * The lazy resolves on its first getValue. inflateBinding and onViewCreated both read it and
     * get the same view model held in this fragment's store.
     */
    public final Lazy viewModel$delegate;
    public static final int INITIAL_FLAG;

    /**
     * Filled by injection in HiltBaseFragment.injectOnce during onAttach and null until then.
     */
    public CompositeTracker tracker;

    public AlarmSetFragment() {
        // The store producer asks FragmentProvider for its owner, which is this fragment. The view
        // model is therefore scoped to the fragment, not to its activity.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(fragmentProvider);
        // A null factory producer makes the lazy use getDefaultViewModelProviderFactory, which
        // HiltBaseFragment overrides.
        this.viewModel$delegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AlarmSetViewModel.class), storeProducer, null);
    }

    @Override
    public ViewDataBinding inflateBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment host adds the returned root view itself.
        AlarmSetBinding binding = (AlarmSetBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_alarm_set, container, false);
        // Setting the view model lets the layout's binding expressions read its LiveData.
        binding.setViewModel((AlarmSetViewModel) this.viewModel$delegate.getValue());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false).apply {\n        vm = viewModel\n    }");
        return binding;
    }

    @Override
    public void onResume() {
        // Starts true so that any check that cannot finish leaves the prompt hidden.
        boolean notificationsEnabled = true;
        super.onResume();
        CompositeTracker currentTracker = this.tracker;
        if (currentTracker != null) {
            // Logged on every resume, so coming back from system settings logs the page again.
            TrackingKt.page(currentTracker, getTrackingTitle(), getTrackingId(), getTrackingName());
            Context context = requireContext();
            androidx.core.app.NotificationManagerCompat notificationManager = androidx.core.app.NotificationManagerCompat.from(context);
            // From API 24 NotificationManagerCompat reports the setting directly, with no
            // reflection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                notificationsEnabled = notificationManager.areNotificationsEnabled();
            } else {
                // Before API 24 the OP_POST_NOTIFICATION app op is checked through reflection;
                // any failure leaves notifications treated as enabled.
                AppOpsManager ops = (AppOpsManager) context.getSystemService("appops");
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                try {
                    Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                    Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                    Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                    Integer opPostNotification = (Integer) opPostNotificationValue.get(Integer.class);
                    // checkOpNoThrow returns an app-op mode. Any value other than 0 (MODE_ALLOWED)
                    // counts as notifications off.
                    if (((Integer) checkOpNoThrowMethod.invoke(ops, Integer.valueOf(opPostNotification.intValue()), Integer.valueOf(uid), pkg)).intValue() != 0) {
                        notificationsEnabled = false;
                    }
                } catch (ClassNotFoundException e) {

                } catch (NoSuchMethodException e) {

                } catch (NoSuchFieldException e) {

                } catch (InvocationTargetException e) {

                } catch (IllegalAccessException e) {

                } catch (RuntimeException e) {

                }
            }
            // Rechecked on each resume, so the prompt disappears once the user returns from
            // enabling notifications.
            if (notificationsEnabled) {
                ((AlarmSetBinding) getBinding()).contentLayout.setVisibility(View.GONE);
            } else {
                ((AlarmSetBinding) getBinding()).contentLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Kotlin's lateinit failure; the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("tracker");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((AlarmSetBinding) getBinding()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View this_run) {
                CompositeTracker trackerVar = AlarmSetFragment.this.tracker;
                if (trackerVar != null) {
                    // The click is logged before navigating back, while the fragment is still
                    // attached.
                    TrackingKt.click(trackerVar, "setting", "setting_alarm_gnb", "gnb", "back", "뒤로가기 버튼 클릭");
                    AlarmSetFragment.this.requireActivity().onBackPressed();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tracker");
                throw null;
            }
        });
        ((AlarmSetBinding) getBinding()).contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "view");
                AlarmSetFragment alarmSetFragment = AlarmSetFragment.this;
                int initialFlag = AlarmSetFragment.INITIAL_FLAG;
                Objects.requireNonNull(alarmSetFragment);
                Context context = it.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                Intrinsics.checkNotNullParameter(context, "context");
                Intent localIntent = new Intent();
                // From API 26 the settings screen takes the package through the public
                // EXTRA_APP_PACKAGE key.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    localIntent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                    localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    localIntent.putExtra("app_package", context.getPackageName());
                } else {
                    // On older versions the screen reads the app_package and app_uid extras
                    // instead.
                    localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    localIntent.putExtra("app_package", context.getPackageName());
                    localIntent.putExtra("app_uid", context.getApplicationInfo().uid);
                }
                // Started from the clicked view's context, not through requireContext.
                context.startActivity(localIntent);
            }
        });
        AlarmSetViewModel viewModel = (AlarmSetViewModel) this.viewModel$delegate.getValue();
        LiveData<String> alertMessageLive = viewModel.alertMessageLive;
        LogSink logSink = LogSink.INSTANCE;
        androidx.lifecycle.LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        // Binding to the view lifecycle owner stops toasts once the view is destroyed, even if the
        // fragment itself lives on.
        alertMessageLive.observe(lifecycleOwner, new ObserverCallbackForwarder<>(2, logSink));
    }

    static {
        INITIAL_FLAG = 0;
    }
}
