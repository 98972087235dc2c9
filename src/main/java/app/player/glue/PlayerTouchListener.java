package app.player.glue;

import android.view.MotionEvent;
import android.view.View;

import com.kakao.tv.player.view.SyriNiaPlayerView;

public final class PlayerTouchListener implements View.OnTouchListener {
    public final SyriNiaPlayerView playerView;

    public PlayerTouchListener(SyriNiaPlayerView syriNiaPlayerView) {
        this.playerView = syriNiaPlayerView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // A touch that lifts reports a click first, then every event goes to the gesture detector. Returning true
        // keeps the rest of the gesture's events coming here.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            view.performClick();
        }
        SyriNiaPlayerView.gestureDetectorOf(this.playerView).onTouchEvent(motionEvent);
        return true;
    }
}
