/*
 * Cover overlay for the player: it inflates a given or default layout, keeps the title, duration,
 * play, live, HD and close views, and attaches throttled click handlers to play, close and HD. Any
 * of these views may be missing from the layout, so every update checks for null first. The
 * visibility hooks store the requested flag and show a view only when the mode is not MINI and the
 * flag is true. onPrepared hides all five status views, and onPaused and onEnded bring them back
 * from the stored flags.
 */
package app.player.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kakao.playball.R;
import com.kakao.tv.player.common.SyriNiaEnums;

import app.player.util.PlayerUtilsKt;

public class CoverPlayerView extends BasePlayerView {
    public View titleView;
    /**
     * Requested visibility is kept apart from the view's own state so that onPaused and onEnded
     * can restore it after onPrepared has hidden the view.
     */
    public boolean titleVisible;
    public View durationView;
    public boolean durationVisible;
    public View playButton;
    public View liveIconView;
    public boolean liveVisible;
    public View hdView;
    public boolean hdVisible;
    public View closeView;
    public boolean closeVisible;
    /**
     * The layout that was actually inflated: either the constructor argument or the default cover
     * layout.
     */
    public int layoutResId;

    @Override
    public void onDurationVisibleChanged(boolean visible) {
        durationVisible = visible;
        if (durationView != null) {
            // MINI overrides the flag: in MINI the view is hidden even when visible is true, but
            // the flag is still stored for later restores.
            PlayerUtilsKt.setVisible(durationView, getScreenMode() != SyriNiaEnums.ScreenMode.MINI && visible);
        }
    }

    @Override
    public void onLiveVisibleChanged(boolean visible) {
        liveVisible = visible;
        if (liveIconView != null) {
            PlayerUtilsKt.setVisible(liveIconView, getScreenMode() != SyriNiaEnums.ScreenMode.MINI && visible);
        }
    }

    @Override
    public void onTitleVisibleChanged(boolean visible) {
        titleVisible = visible;
        if (titleView != null) {
            PlayerUtilsKt.setVisible(titleView, getScreenMode() != SyriNiaEnums.ScreenMode.MINI && visible);
        }
    }

    @Override
    public void onTitleChanged(String title) {
        // Text is set only when the title is a TextView; any other view type ignores the new
        // title.
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }

    @Override
    public void onDurationChanged(long duration) {
        TextView durationText = durationView instanceof TextView ? (TextView) durationView : null;
        if (durationText != null) {
            // The value is multiplied by 1000 before formatting, so 75 becomes 75000, and that
            // same value is passed as both arguments of formatPlaybackTime.
            long millis = duration * (long) 1000;
            durationText.setText(PlayerUtilsKt.formatPlaybackTime(millis, millis));
        }
    }

    @Override
    public void onHdVisibleChanged(boolean visible) {
        hdVisible = visible;
        if (hdView != null) {
            PlayerUtilsKt.setVisible(hdView, getScreenMode() != SyriNiaEnums.ScreenMode.MINI && visible);
        }
    }

    @Override
    public void onCloseVisibleChanged(boolean visible) {
        closeVisible = visible;
        if (closeView != null) {
            PlayerUtilsKt.setVisible(closeView, getScreenMode() != SyriNiaEnums.ScreenMode.MINI && visible);
        }
    }

    /**
     * Restores the requested flags with the MINI check the setters apply.
     */
    @Override
    public void onPaused() {
        if (durationView != null) {
            PlayerUtilsKt.setVisible(durationView, getScreenMode() != SyriNiaEnums.ScreenMode.MINI && durationVisible);
        }

        if (titleView != null) {
            PlayerUtilsKt.setVisible(titleView, getScreenMode() != SyriNiaEnums.ScreenMode.MINI && titleVisible);
        }

        if (closeView != null) {
            PlayerUtilsKt.setVisible(closeView, getScreenMode() != SyriNiaEnums.ScreenMode.MINI && closeVisible);
        }

        if (liveIconView != null) {
            PlayerUtilsKt.setVisible(liveIconView, getScreenMode() != SyriNiaEnums.ScreenMode.MINI && liveVisible);
        }

        if (hdView != null) {
            PlayerUtilsKt.setVisible(hdView, getScreenMode() != SyriNiaEnums.ScreenMode.MINI && hdVisible);
        }
    }

    @Override
    public void onPrepared() {
        // Hides all five status views but leaves the stored flags alone, so a later onPaused or
        // onEnded brings back the ones still requested; playButton is not touched.
        if (durationView != null) {
            PlayerUtilsKt.setVisible(durationView, false);
        }

        if (titleView != null) {
            PlayerUtilsKt.setVisible(titleView, false);
        }

        if (closeView != null) {
            PlayerUtilsKt.setVisible(closeView, false);
        }

        if (liveIconView != null) {
            PlayerUtilsKt.setVisible(liveIconView, false);
        }

        if (hdView != null) {
            PlayerUtilsKt.setVisible(hdView, false);
        }
    }

    @Override
    public void onEnded() {
        // Same restore as onPaused: each view returns to its stored flag and stays hidden in MINI.
        if (durationView != null) {
            PlayerUtilsKt.setVisible(durationView, getScreenMode() != SyriNiaEnums.ScreenMode.MINI && durationVisible);
        }

        if (titleView != null) {
            PlayerUtilsKt.setVisible(titleView, getScreenMode() != SyriNiaEnums.ScreenMode.MINI && titleVisible);
        }

        if (closeView != null) {
            PlayerUtilsKt.setVisible(closeView, getScreenMode() != SyriNiaEnums.ScreenMode.MINI && closeVisible);
        }

        if (liveIconView != null) {
            PlayerUtilsKt.setVisible(liveIconView, getScreenMode() != SyriNiaEnums.ScreenMode.MINI && liveVisible);
        }

        if (hdView != null) {
            PlayerUtilsKt.setVisible(hdView, getScreenMode() != SyriNiaEnums.ScreenMode.MINI && hdVisible);
        }
    }

    @Override
    public void hidePlayer() {
        // Hides the whole cover; the children keep their own visibility settings.
        PlayerUtilsKt.setVisible(CoverPlayerView.this, false);
    }

    @Override
    public void showPlayer() {
        PlayerUtilsKt.setVisible(CoverPlayerView.this, true);
    }

    public CoverPlayerView(Context context, Integer layoutRes) {
        super(context, null, 0);
        // A null layoutRes falls back to the default cover layout, and a custom layout may leave
        // out any of the views looked up below.
        int resId = layoutRes != null ? layoutRes.intValue() : R.layout.ktv_player_cover_layout;
        layoutResId = resId;
        View.inflate(context, resId, this);
        durationView = CoverPlayerView.this.findViewById(R.id.ktv_player_cover_duration_txt);
        titleView = CoverPlayerView.this.findViewById(R.id.ktv_text_cover_title);
        View foundPlayButton = CoverPlayerView.this.findViewById(R.id.ktv_player_cover_play_btn);
        playButton = foundPlayButton;
        if (foundPlayButton != null) {
            // Handler indices 0, 1 and 2 tell play, close and HD clicks apart inside
            // ListenerClickHandler.
            PlayerUtilsKt.setThrottledClickListener(foundPlayButton, 0L, new ListenerClickHandler(0, this), 1);
        }

        View foundCloseView = findViewById(R.id.ktv_image_close);
        // Assigned before the null check, so a layout without a close view leaves closeView null
        // and the close hooks skip it.
        closeView = foundCloseView;
        if (foundCloseView != null) {
            PlayerUtilsKt.setThrottledClickListener(foundCloseView, 0L, new ListenerClickHandler(1, this), 1);
        }

        liveIconView = CoverPlayerView.this.findViewById(R.id.ktv_image_live_icon);
        View foundHdView = CoverPlayerView.this.findViewById(R.id.ktv_image_cover_hd);
        hdView = foundHdView;
        if (foundHdView != null) {
            PlayerUtilsKt.setThrottledClickListener(foundHdView, 0L, new ListenerClickHandler(2, this), 1);
        }
    }
}
