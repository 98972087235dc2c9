/*
 * Handles the app auto-exit timer broadcast. When the intent carries TOAST=true, it shows a
 * reminder toast if any activity is started and re-arms the timer with the stored delay. Otherwise
 * it logs the exit, clears the stored delay, posts three events on RxBus and calls finishAffinity
 * on the current activity.
 */
package com.kakao.playball.receiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.kakao.playball.R;
import com.kakao.tiara.data.ActionKind;

import app.analytics.tracking.CompositeTracker;
import app.request.BaseApplication;
import app.request.ForegroundTracker;
import app.event.bus.RxBus;
import app.event.message.OpcodeFrame;
import app.event.message.TerminalFrame;
import app.data.SettingPrefs;
import app.util.receiver.InjectingReceiver;
import app.util.AppDestroyTimer;
import app.util.ToastUtils;

import java.lang.ref.WeakReference;

public class AppDestroyTimeReceiver extends InjectingReceiver {

    public AppDestroyTimer activityStack;
    public SettingPrefs sessionManager;
    public CompositeTracker tracker;
    public ForegroundTracker playerConfig;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The fields above are read only after this call returns.
        super.onReceive(context, intent);

        String action = intent.getAction();
        timber.log.Timber.i("Action : %s", action);

        if ("com.kakao.playball.receiver.appdestroytimereceiver.destroy_time_action".equals(action)) {
            boolean isRemindToast = intent.getBooleanExtra("TOAST", false);

            if (isRemindToast) {
                // A count of zero means no activity is started, so the toast is skipped but the
                // timer is still scheduled again.
                if (BaseApplication.startedActivityCount > 0) {
                    ToastUtils.showResToastDefault(R.string.setting_toast_player_destroy_last, 0, 2);
                }
                activityStack.schedule(sessionManager.appDestroyTimerMs().get(), false);
            }else{
                tracker.logEvent("앱 자동 종료", ActionKind.AppExit);
                // 먼저 설정값을 초기화한다.
                sessionManager.appDestroyTimerMs().set(0L);
                RxBus.post(TerminalFrame.INSTANCE);
                RxBus.post(new OpcodeFrame(48));
                RxBus.post(new OpcodeFrame(56));
                // finishAffinity is attempted only while an activity is started and the tracker
                // still holds a live reference to one.
                if (BaseApplication.startedActivityCount > 0) {
                    WeakReference<Activity> currentActivity = playerConfig.currentActivity;
                    if (currentActivity != null && currentActivity.get() != null) {
                        WeakReference<Activity> activityRef = playerConfig.currentActivity;
                        Activity activity = activityRef != null ? activityRef.get() : null;
                        activity.finishAffinity();
                    }
                }
            }
        }
    }
}
