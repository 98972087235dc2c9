package app.alarm.coroutine;

/**
 * Component contract that BaseAlarmFragment casts its component to so it can inject AlarmFragment.
 */
public interface AlarmUpdateListener {
    void inject(AlarmFragment alarmFragment);
}
