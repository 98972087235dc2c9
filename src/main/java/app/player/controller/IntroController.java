/*
 * Builds the player controls shown over an intro clip: it inflates a fixed layout into itself,
 * binds six child views, and routes clicks on four of them through throttled listeners whose
 * handler is picked by an index. The base controller drives it through callbacks. The playing,
 * stopped and show callbacks set or keep the play/pause button's selected state and then rebuild
 * its spoken description. The full-screen callback copies the selected state and icon from a
 * ScreenModeViewModel.ButtonState, while the prepared, ended and paused callbacks do nothing here.
 */
package app.player.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.kakao.playball.R;

import g.a.c.a.a.fullscreen.ScreenModeViewModel;

import app.player.util.PlayerUtilsKt;
import app.sdk.tv.player.ui.controller.PlayerControllerView;

import java.util.List;

public final class IntroController extends PlayerControllerView {

    public final View playPauseButton;
    public final ImageView fullScreenButton;
    public final ImageView closeButton;
    public final ImageView popupView;
    public final View dimView;
    public final View topButtons;
    public static final int DEFAULT_STATE = 0;

    public IntroController(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        // bit 4 of the mask means defStyleAttr was left to its default
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);


        // Inflation has to come first, because every findViewById below looks up children of the
        // layout attached to this view; a cast throws ClassCastException if an id resolves to a
        // view that is not an ImageView.
        View.inflate(context, R.layout.ktv_player_controller_intro_layout, this);

        View view = findViewById(R.id.ktv_button_play_pause);
        playPauseButton = view;

        view = findViewById(R.id.ktv_image_full);
        fullScreenButton = (ImageView)view;

        view = findViewById(R.id.ktv_image_close);
        closeButton = (ImageView)view;

        view = findViewById(R.id.ktv_view_player_popup);
        popupView = (ImageView)view;

        view = findViewById(R.id.ktv_view_dim);
        dimView = view;

        view = findViewById(R.id.ktv_container_top_buttons);
        topButtons = view;

        // the first handler argument selects which button's action runs on click
        PlayerUtilsKt.setThrottledClickListener(playPauseButton, 0L, new PlayPauseViewLambda(0, this), 1);
        PlayerUtilsKt.setThrottledClickListener(closeButton, 0L, new PlayPauseViewLambda(1, this), 1);
        PlayerUtilsKt.setThrottledClickListener(popupView, 0L, new PlayPauseViewLambda(2, this), 1);
        PlayerUtilsKt.setThrottledClickListener(fullScreenButton, 0L, new PlayPauseViewLambda(3, this), 1);
    }


    /**
     * A selected button means playback is running, so the button is described by the action it now
     * offers: selected gives the pause text and unselected gives the start text. Callers change
     * the selection first and then call this.
     */
    public final void updatePlayDescription() {
        String desc;
        if (playPauseButton.isSelected()) {
            desc = getContext().getString(R.string.content_description_pause);
        } else {
            desc = getContext().getString(R.string.content_description_start);
        }
        playPauseButton.setContentDescription(desc);
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onEnded() {
    }

    @Override
    public void show(boolean toggle) {
        super.show(toggle);
        updatePlayDescription();
    }

    @Override
    public void setPlayingState(boolean play) {
        playPauseButton.setSelected(true);
        updatePlayDescription();
    }

    @Override
    public void onPlayingStopped() {
        playPauseButton.setSelected(false);
        updatePlayDescription();
    }

    @Override
    public List<View> getFadeInOutViewList() {
        return h2.h.e.l(new View[]{topButtons,
                fullScreenButton,
                dimView,
                playPauseButton});
    }

    @Override
    public void onPaused() {

    }

    @Override
    public void onFullScreenButtonDataChanged(ScreenModeViewModel.ButtonState buttonData) {
        // Selection is stored before the description is built because the description is read back
        // from isSelected(), and the icon comes straight from the state's iconResId.
        fullScreenButton.setSelected(buttonData.selected);
        fullScreenButton.setContentDescription(fullScreenButton.isSelected() ? getContext().getString(R.string.content_description_normal_screen) : getContext().getString(R.string.content_description_full_screen));
        fullScreenButton.setImageResource(buttonData.iconResId);
    }
}
