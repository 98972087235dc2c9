package app.core.main.common.listener;

/**
 * A screen's action to run (BroadcastSettingFragment implements it with an empty run).
 */
public interface ScreenRunnable {
    void run();
}
