/*
 * Refreshes a player view's debug text every 500 ms while that view is visible on screen. The
 * constructor records the display size and holds the view only weakly. It also builds a
 * main-looper Handler and a Runnable that calls update(). startDebugging posts the first run, and
 * each update() posts the next one while isStarted stays true. The loop ends when stopDebugging is
 * called or the view has been garbage collected. A static helper also maps integer player-state
 * codes to readable names.
 */
package com.kakao.tv.player.view;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

public class KTVDebugModeManager {

    public static final long INTERVAL_DEFAULT = 500;

    public int displayWidth;
    public int displayHeight;

    public Handler handler;
    public Runnable runnableUpdate;
    /**
     * Held weakly so the repeating posts do not keep the view alive; once it is cleared, update()
     * stops the loop.
     */
    public WeakReference<SyriNiaPlayerView> ref;

    public boolean isStarted = false;

    public KTVDebugModeManager(SyriNiaPlayerView view) {
        displayWidth = view.getContext().getResources().getDisplayMetrics().widthPixels;
        displayHeight = view.getContext().getResources().getDisplayMetrics().heightPixels;
        ref = new WeakReference<SyriNiaPlayerView>(view);
        handler = new Handler(Looper.getMainLooper());
        runnableUpdate = new Runnable() {
            public void run() {
                update();
            }
        };
    }

    /************************************************************************
     * private methods
     ***********************************************************************/

    private boolean isPlayerDisplayed() {
        SyriNiaPlayerView player = ref.get();
        if (player != null) {
            Rect rect = new Rect();
            player.getGlobalVisibleRect(rect);
            // Only horizontal bounds are compared, and only against displayWidth. For example, a
            // rect whose left is 1100 on a 1080-pixel-wide display counts as not displayed.
            if (rect.right > 0 && rect.left < displayWidth) {
                int width = rect.right - rect.left;
                int height = rect.bottom - rect.top;
                // A collapsed rect with zero width or height yields false, so no debug text is
                // drawn for it.
                return width * height > 0;
            }
        }
        return false;
    }

    private void startDebuggingInternal() {
        handler.postDelayed(runnableUpdate, INTERVAL_DEFAULT);
    }

    private void update() {
        SyriNiaPlayerView player = ref.get();
        if (player != null) {
            if (isPlayerDisplayed()) {
                player.updateDebugText();
            }
            // Rescheduling only while started means a stopDebugging call between posts ends the
            // chain after the current run.
            if (isStarted) {
                startDebuggingInternal();
            }
        } else {
            stopDebugging();
        }
    }

    /************************************************************************
     * public methods
     ***********************************************************************/

    public void startDebugging() {
        // Prevents a second call from posting another runnable, which would start a parallel
        // update chain.
        if (isStarted) {
            return;
        }
        isStarted = true;
        startDebuggingInternal();
    }

    public void stopDebugging() {
        isStarted = false;
        // Clears any pending post; a run already in progress sees isStarted false and does not
        // reschedule.
        handler.removeCallbacks(runnableUpdate);
    }

    public static String getPlayerState(int playerState) {
        switch (playerState) {
            case 3:
                return "PLAYING";
            case 4:
                return "PAUSED";
            case 5:
                return "COMPLETED";
            case 0:
                return "IDLE";
            case -1:
                return "ERROR";
            case 2:
                return "PREPARED";
            case 1:
                return "PREPARING";
        }
        // Any code not listed, such as 7, maps to an empty string.
        return "";
    }
}
