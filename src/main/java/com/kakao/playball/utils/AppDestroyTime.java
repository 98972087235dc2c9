package com.kakao.playball.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.kakao.playball.event.AppDestroyTimerEvent;
import com.kakao.playball.event.EventConstants;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.receiver.AppDestroyTimeReceiver;
import com.squareup.otto.Bus;

/**
 * The app's close timer: an alarm that makes AppDestroyTimeReceiver close the app at the set
 * time (with the toast, one minute before it). The time is kept in SettingPref; 0 means no timer.
 */
public class AppDestroyTime {
    public final Context context;
    public final SettingPref settingPref;
    public final Bus bus;

    public AppDestroyTime(Context context, SettingPref settingPref, Bus bus) {
        this.context = context;
        this.settingPref = settingPref;
        this.bus = bus;
    }

    private PendingIntent createDestroyIntent(boolean toast) {
        Intent intent = new Intent(context, AppDestroyTimeReceiver.class);
        intent.setAction("com.kakao.playball.receiver.appdestroytimereceiver.destroy_time_action");
        intent.putExtra("TOAST", toast);
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * @param time  the time the app closes (ms)
     * @param toast whether a toast warns a minute before
     */
    public void setDestroyTimeAlarm(long time, boolean toast) {
        settingPref.appDestroyTimerMs().put(time);
        settingPref.appDestroyTimerToast().put(toast);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, toast ? time - 60000L : time, createDestroyIntent(toast));
    }

    /**
     * Cancels the alarm, clears the stored time and tells the listeners (EVENT_APP_DESTROY_TIMER_CANCEL).
     */
    public void cancelDestroyTimeAlarm() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(createDestroyIntent(settingPref.appDestroyTimerToast().get()));
        settingPref.appDestroyTimerMs().put(0L);
        bus.post(new AppDestroyTimerEvent(EventConstants.EVENT_APP_DESTROY_TIMER_CANCEL));
    }
}
