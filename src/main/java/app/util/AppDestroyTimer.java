package app.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.data.SettingPrefs;

import com.kakao.playball.receiver.AppDestroyTimeReceiver;

public class AppDestroyTimer {
    public final Context context;
    public final SettingPrefs preferenceFactory;

    public AppDestroyTimer(Context context, SettingPrefs settingPrefs) {
        this.context = context;
        this.preferenceFactory = settingPrefs;
    }

    /**
     * AppDestroyTimeReceiver로 보낼 PendingIntent를 만든다.
     * @param toast 토스트 알림 여부
     * @return 브로드캐스트 PendingIntent
     */
    public final PendingIntent createDestroyIntent(boolean toast) {
        // Request code 0 and the fixed action make every call match the same PendingIntent;
        // FLAG_CANCEL_CURRENT cancels the earlier one, so only the latest schedule fires.
        Intent intent = new Intent(context, AppDestroyTimeReceiver.class);
        intent.setAction("com.kakao.playball.receiver.appdestroytimereceiver.destroy_time_action");
        intent.putExtra("TOAST", toast);
        return PendingIntent.getBroadcast(context, 0,
                intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * 앱이 닫히는 시간을 sharedPreference에 저장하며 알람을 등록함
     * @param time 앱이 닫히는 시각(ms)
     * @param toast 토스트 알림 여부
     */
    public void schedule(long time, boolean toast) {
        // Both the time and the toast flag are saved before the alarm is set.
        preferenceFactory.appDestroyTimerMs().save(time);
        preferenceFactory.booleanPreference("PREF_APP_DESTROY_TIMER_TOAST", false).save(toast);
        PendingIntent destroyTimeIntent = createDestroyIntent(toast);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        //Toast일 경우 앱이 종료되기 1분 전에 알림
        if(toast) {
            // RTC uses wall-clock ms and does not wake the device. With toast the alarm fires
            // 60000 ms early, e.g. time 1,000,000 fires at 940,000, while the saved time keeps the
            // full value.
            alarmManager.set(AlarmManager.RTC,
                    time - 60000L,
                    destroyTimeIntent);
        } else {
            alarmManager.set(AlarmManager.RTC, time,
                    destroyTimeIntent);
        }
    }

}
