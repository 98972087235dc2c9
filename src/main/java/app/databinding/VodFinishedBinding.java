/*
 * Holds the views of the popup's finished cover so callers can reach each one without looking it
 * up. Every field is final and set once by the constructor, so a binding never points at different
 * views later.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kakao.playball.ui.player.widget.ProgressView;

/** View binding of layout_popup_player_vod_finish (the popup's finished cover). */
public final class VodFinishedBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView closeButton;
    public final ImageView homeButton;
    public final ImageView nextThumbnail;
    public final ImageView replayButton;
    public final ImageView thumbnail;
    public final ProgressView progressView;
    public final View dimView;

    /**
     * Each argument is stored as given and none is checked for null, so the caller must pass views
     * already inflated from the layout.
     */
    public VodFinishedBinding(ConstraintLayout rootView, ImageView closeButton, ImageView homeButton, ImageView nextThumbnail,
            ImageView replayButton, ImageView thumbnail, ProgressView progressView, View dimView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.homeButton = homeButton;
        this.nextThumbnail = nextThumbnail;
        this.replayButton = replayButton;
        this.thumbnail = thumbnail;
        this.progressView = progressView;
        this.dimView = dimView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
