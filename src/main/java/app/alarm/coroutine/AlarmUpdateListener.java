package app.alarm.coroutine;

/**
 * Single-method callback that receives each AlarmUpdate passed to accept.
 */
public interface AlarmUpdateListener {
    void accept(AlarmUpdate update);
}
