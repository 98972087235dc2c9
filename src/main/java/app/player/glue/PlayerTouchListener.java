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
        // Each touch reports a click first, then goes to the gesture detector. Returning true
        // keeps the rest of the gesture's events coming here.
        view.performClick();
        SyriNiaPlayerView.gestureDetectorOf(this.playerView).onTouchEvent(motionEvent);
        return true;
    }
}
