/*
 * Builds and drives a video player's control overlay: it inflates a layout (a default one when no
 * id is given), finds its buttons, banners, seek bar and seek-preview views by id, and gives each
 * clickable view a ControllerClickAction with its own code. Playback callbacks (prepared, paused,
 * ended, progress, playing stopped) switch views on and off and refresh the seek bar and time
 * labels. KTVSeekBar drag callbacks set the shared isSeeking flag and move a floating time label
 * or a preview panel. setPresenter subscribes to the presenter's UI model, which decides
 * previewEnabled, supplies the preview URL and pushes seek markers. Full-screen orientation
 * changes move the seek bar and option buttons between one row and two rows.
 */
package app.sdk.tv.player.ui.controller;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.sdk.tv.player.preview.PreviewPlayer;
import app.sdk.tv.player.ui.PlayerPresenter;
import syrinia.player.controller.BannerControllerView;
import syrinia.player.controller.PlayerControllerView.Listener;
import g.a.c.a.a.fullscreen.ScreenModeViewModel.ButtonState;
import app.sdk.tv.player.ui.model.PlayerUiModel;
import app.sdk.tv.player.util.ViewUtils;

import androidx.lifecycle.Observer;

import com.google.android.exoplayer2.ui.PlayerView;
import com.kakao.playball.R;
import com.kakao.tv.player.widget.KTVSeekBar;
import com.kakao.tv.player.widget.image.KTVImageView;

import g.d.a.c.b0;
import g.d.a.c.u0;
import g.d.a.c.v0;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.ControllerClickAction;

/**
 * Every view field may stay null because a given layout need not contain that id, so each use is
 * null-checked or type-checked first.
 */
public class PlayerControllerView extends BannerControllerView implements KTVSeekBar.OnSeekListener {
    public static final int NO_FLAGS = 0;

    /**
     * True from onSeekStart to onSeekStop; while it is set, onProgressUpdated leaves the bar
     * position and current time text alone so playback ticks don't pull the thumb away from the
     * user's finger.
     */
    public boolean isSeeking;

    public View playPauseButton;
    public View remindBannerImage;
    public View remindBannerCloseButton;
    public View seekBar;
    public ViewGroup controllerContainer;
    public ViewGroup infoContainer;
    public ViewGroup bottomContainer;
    public View dimView;
    public ImageView fullScreenButton;
    public View moreButton;
    public View muteButton;
    public Space muteSpace;
    public View plusFriendButton;
    public View remindBannerContent;
    public View remindBannerLayout;
    public View midTextBannerLayout;
    public View midTextBannerCloseButton;
    public View midTextBannerContent;
    public View midTextBannerInfo;
    public View closeButton;
    public View popupButton;
    public View aspectRatioButton;
    public View textBanner;
    public View currentTimeText;
    public View durationText;
    public View infoText;
    public View seekTimeText;
    public View liveReplayButton;
    public ViewGroup seekBarContainer;
    public ViewGroup optionButtonContainer;
    public View spaceView;

    public ConstraintLayout previewLayout;
    public PlayerView previewPlayerView;
    public View previewTimeText;
    /**
     * Last URL from the videoTitle observer; the seek handlers show the preview only when this is
     * non-empty and previewEnabled is true, and otherwise fall back to seekTimeText.
     */
    public String thumbnailUrl;
    /**
     * Set by the isHdAvailable observer; a null value counts as false.
     */
    public boolean previewEnabled;
    /**
     * Created lazily by the videoTitle observer and released either on an empty value or on
     * detach.
     */
    public PreviewPlayer player;

    public TextView actionButtonText;
    public int layoutResId;

    /**
     * A null layoutId selects the normal controller layout; any other value is inflated as given,
     * and the layout decides which of the looked-up views exist.
     */
    public PlayerControllerView(Context context, Integer layoutId) {
        super(context, null, 0);
        if (layoutId != null) {
            layoutResId = layoutId;
        } else {
            layoutResId = R.layout.ktv_player_controller_normal_layout;
        }
        // Inflating into this view must come before the findViewById calls, which search the
        // inflated children.
        View.inflate(context, layoutResId, this);
        controllerContainer = (ViewGroup) findViewById(R.id.ktv_layout_controller_container);
        dimView = findViewById(R.id.ktv_view_dim);
        playPauseButton = findViewById(R.id.ktv_button_play_pause);
        if (playPauseButton != null) {
            // The fourteen clickable views carry distinct codes 0 through 13, so a handler can
            // tell them apart by code; a view absent from the layout gets no listener.
            ViewUtils.setOnThrottledClickListener(playPauseButton, 0L, new ControllerClickAction(6, this), 1);
        }
        fullScreenButton = (ImageView) findViewById(R.id.ktv_image_full);
        if (fullScreenButton != null) {
            ViewUtils.setOnThrottledClickListener(fullScreenButton, 0L, new ControllerClickAction(7, this), 1);
        }
        moreButton = findViewById(R.id.ktv_image_more);
        if (moreButton != null) {
            ViewUtils.setOnThrottledClickListener(moreButton, 0L, new ControllerClickAction(8, this), 1);
        }
        closeButton = findViewById(R.id.ktv_image_close);
        if (closeButton != null) {
            ViewUtils.setOnThrottledClickListener(closeButton, 0L, new ControllerClickAction(9, this), 1);
        }
        muteButton = findViewById(R.id.ktv_image_mute);
        if (muteButton != null) {
            ViewUtils.setOnThrottledClickListener(muteButton, 0L, new ControllerClickAction(10, this), 1);
        }
        muteSpace = (Space) findViewById(R.id.ktv_space_mute);
        plusFriendButton = findViewById(R.id.ktv_image_plus_friend);
        if (plusFriendButton != null) {
            // Starts GONE; only onProgressVisibilityChanged makes it visible again, though its
            // click listener is attached right away.
            plusFriendButton.setVisibility(8);
        }
        if (plusFriendButton != null) {
            ViewUtils.setOnThrottledClickListener(plusFriendButton, 0L, new ControllerClickAction(11, this), 1);
        }
        popupButton = findViewById(R.id.ktv_view_player_popup);
        if (popupButton != null) {
            ViewUtils.setOnThrottledClickListener(popupButton, 0L, new ControllerClickAction(12, this), 1);
        }
        aspectRatioButton = findViewById(R.id.ktv_image_aspect_ratio);
        if (aspectRatioButton != null) {
            ViewUtils.setOnThrottledClickListener(aspectRatioButton, 0L, new ControllerClickAction(13, this), 1);
        }
        infoContainer = (ViewGroup) findViewById(R.id.ktv_layout_controller_info);
        bottomContainer = (ViewGroup) findViewById(R.id.ktv_layout_bottom_controller);
        remindBannerImage = findViewById(R.id.ktv_image_remind_banner);
        // The image is wired only when the view really is a KTVImageView; any other view type
        // under this id gets no click action and keeps its default resize setting.
        KTVImageView kTVImageView = (KTVImageView) (!(remindBannerImage instanceof KTVImageView) ? null : remindBannerImage);
        if (kTVImageView != null) {
            ViewUtils.setOnThrottledClickListener(kTVImageView, 0L, new ControllerClickAction(0, this), 1);
            kTVImageView.setResizeable(false);
        }
        remindBannerLayout = findViewById(R.id.ktv_layout_remind_banner);
        remindBannerContent = findViewById(R.id.ktv_layout_remind_banner_content);
        remindBannerCloseButton = findViewById(R.id.ktv_image_remind_banner_close);
        if (remindBannerCloseButton != null) {
            ViewUtils.setOnThrottledClickListener(remindBannerCloseButton, 0L, new ControllerClickAction(1, this), 1);
        }
        midTextBannerLayout = findViewById(R.id.ktv_layout_mid_text_banner);
        midTextBannerContent = findViewById(R.id.ktv_layout_mid_text_banner_content);
        textBanner = findViewById(R.id.ktv_text_banner);
        if (textBanner != null) {
            ViewUtils.setOnThrottledClickListener(textBanner, 0L, new ControllerClickAction(2, this), 1);
        }
        midTextBannerCloseButton = findViewById(R.id.ktv_image_mid_text_banner_close);
        if (midTextBannerCloseButton != null) {
            ViewUtils.setOnThrottledClickListener(midTextBannerCloseButton, 0L, new ControllerClickAction(3, this), 1);
        }
        midTextBannerInfo = findViewById(R.id.ktv_layout_mid_text_banner_info);
        if (midTextBannerInfo != null) {
            ViewUtils.setOnThrottledClickListener(midTextBannerInfo, 0L, new ControllerClickAction(4, this), 1);
        }
        currentTimeText = findViewById(R.id.ktv_text_current_time);
        durationText = findViewById(R.id.ktv_text_play_duration);
        infoText = findViewById(R.id.ktv_text_info);
        seekBar = findViewById(R.id.ktv_controller_seek_bar);
        // The seek callbacks below run only if the seek bar view is a KTVSeekBar, since that is
        // the sole place this view registers as its listener.
        KTVSeekBar kTVSeekBar = (KTVSeekBar) (seekBar instanceof KTVSeekBar ? seekBar : null);
        if (kTVSeekBar != null) {
            kTVSeekBar.setOnSeekListener(this);
        }
        seekTimeText = findViewById(R.id.ktv_text_seek_time);
        liveReplayButton = findViewById(R.id.ktv_image_live_replay);
        seekBarContainer = (ViewGroup) findViewById(R.id.ktv_container_seek_bar);
        optionButtonContainer = (ViewGroup) findViewById(R.id.ktv_container_option_button);
        spaceView = findViewById(R.id.ktv_view_space);
        previewLayout = (ConstraintLayout) findViewById(R.id.ktv_seek_player_preview);
        previewPlayerView = (PlayerView) findViewById(R.id.ktv_seek_player_view);
        previewTimeText = findViewById(R.id.ktv_text_thumbnail_seek_time);

        if (seekBarContainer != null) {
            // The accessibility delegate sits on the container, not the bar, and is skipped when
            // the layout has no container.
            seekBarContainer.setAccessibilityDelegate(new ProgressAccessibilityDelegate(this));
        }

        actionButtonText = (TextView) findViewById(R.id.ktv_text_action_button);
        if (actionButtonText != null) {
            ViewUtils.setOnThrottledClickListener(actionButtonText, 0L, new ControllerClickAction(5, this), 1);
        }
    }

    /**
     * Observer whose behaviour is picked by kind: 0 copies a Boolean into the owner's
     * previewEnabled, 1 shows or hides the owner's live replay button; the owner must be a
     * PlayerControllerView.
     */
    public static final class StateObserver<T> implements Observer {
        public final int kind;
        public final Object owner;
        public final Object presenter;

        public StateObserver(int i, Object obj, Object obj2) {
            this.kind = i;
            this.owner = obj;
            this.presenter = obj2;
        }

        @Override
        public final void onChanged(Object obj) {
            if (this.kind != 0) {
                if (this.kind != 1) {
                    // Any kind other than 0 or 1 fails here with a NullPointerException, as
                    // throwing null does in Java.
                    throw null;
                }
                Boolean bool = (Boolean) obj;
                View view = ((PlayerControllerView) this.owner).liveReplayButton;
                if (view != null) {
                    ViewUtils.setVisible(view, bool != null ? bool.booleanValue() : false);
                    return;
                }
                return;
            }
            // Kind 0: null is read as false, so a cleared value turns the preview off.
            Boolean bool2 = (Boolean) obj;
            ((PlayerControllerView) this.owner).previewEnabled = bool2 != null ? bool2.booleanValue() : false;
        }
    }

    /**
     * Right edge of the seek bar, taken as its x plus measured width; before measurement, or
     * without a seek bar, this equals the start.
     */
    private final float getPreviewViewEndX() {
        float previewViewStartX = getPreviewViewStartX();
        View view = seekBar;
        return previewViewStartX + (view != null ? view.getMeasuredWidth() : 0);
    }

    /**
     * Left edge of the seek bar in its parent's coordinates, or 0 when the layout has no seek bar.
     */
    private final float getPreviewViewStartX() {
        View view = seekBar;
        return view != null ? view.getX() : 0.0f;
    }

    /**
     * The selected state of the play/pause button marks playing, and the description is refreshed
     * right after so accessibility text matches the icon.
     */
    @Override
    public void setPlayingState(boolean z) {
        if (playPauseButton != null) {
            playPauseButton.setSelected(z);
        }
        updatePlayPauseDescription();
    }

    /**
     * After the base class shows the controls, the play/pause description is refreshed to the
     * current selected state.
     */
    @Override
    public void show(boolean z) {
        super.show(z);
        updatePlayPauseDescription();
    }

    @Override
    public void setMidTextBannerVisible(boolean visible) {
        ViewUtils.setVisible(midTextBannerLayout, visible);
    }

    @Override
    public void setRemindBannerVisible(boolean visible) {
        ViewUtils.setVisible(remindBannerLayout, visible);
    }

    /**
     * The banner text is applied only if the view is a TextView; otherwise the value is dropped.
     */
    @Override
    public void onMidTextBannerStateChanged(String str) {
        TextView textView = (TextView) (!(textBanner instanceof TextView) ? null : textBanner);
        if (textView != null) {
            textView.setText(str);
        }
    }

    /**
     * The string is handed to KTVImageView.loadImage as the image source; nothing happens if the
     * view is not a KTVImageView.
     */
    @Override
    public void onRemindBannerStateChanged(String str) {
        KTVImageView kTVImageView = (KTVImageView) (!(remindBannerImage instanceof KTVImageView) ? null : remindBannerImage);
        if (kTVImageView != null) {
            KTVImageView.loadImage(kTVImageView, str, false, null, 6);
        }
    }

    // Places the preview along the seek bar for the given progress, kept inside the controller bounds.
    public final float calculatePreviewX(int i, int i2, int i3) {
        // Returns 0 when there is no preview panel, its params are not RelativeLayout params, or
        // the controller container is not a FrameLayout; the seek handlers then place the panel at
        // x = 0.
        if (previewLayout != null) {
            ViewGroup viewGroup = previewLayout;
            ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
            if (!(layoutParams instanceof RelativeLayout.LayoutParams)) {
                layoutParams = null;
            }
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) layoutParams;
            if (layoutParams2 != null) {
                // Fraction of the way through, i over i2; i2 of 0 gives an infinite ratio for
                // positive i, and 0 over 0 gives NaN, which passes both clamps unchanged.
                float f = (((float) i) * 1.0f) / ((float) i2);
                ViewGroup viewGroup2 = controllerContainer;
                if (!(viewGroup2 instanceof FrameLayout)) {
                    viewGroup2 = null;
                }
                FrameLayout frameLayout = (FrameLayout) viewGroup2;
                if (frameLayout != null) {
                    int left = viewGroup.getLeft();
                    // Largest allowed x: container width minus the panel's right margin minus the
                    // panel width, so the panel's right edge never passes the margin.
                    int measuredWidth = (frameLayout.getMeasuredWidth() - layoutParams2.rightMargin) - viewGroup.getMeasuredWidth();
                    // The track is inset by i3 on both ends: it starts i3 past the seek bar's x
                    // and ends i3 before its right edge.
                    float previewViewStartX = ((float) i3) + getPreviewViewStartX();
                    // Example: seek bar x=100, width 600, i3=20, i=30, i2=120, panel 160 wide:
                    // start 120, end 700, span 700-20-120=560, 560*0.25=140, 140+120-80=180, which
                    // centres the panel over the thumb.
                    float previewX = (getPreviewViewEndX() - ((float) i3) - previewViewStartX) * f + previewViewStartX - (((float) viewGroup.getMeasuredWidth()) * 0.5f);
                    // Clamped to [panel left, max]; continuing the example with left 16 and a 800
                    // container with 16 right margin, max is 624, so 180 is kept, while a result
                    // of -40 would become 16.
                    return previewX < ((float) left) ? (float) left : previewX > ((float) measuredWidth) ? (float) measuredWidth : previewX;
                }
            }
        }
        return 0.0f;
    }

    /**
     * Selected means playing, so the pause text is used; unselected, the start text is used.
     */
    public final void updatePlayPauseDescription() {
        if (playPauseButton != null) {
            playPauseButton.setContentDescription((playPauseButton == null || !playPauseButton.isSelected()) ? getContext().getString(R.string.content_description_start) : getContext().getString(R.string.content_description_pause));
        }
    }

    /**
     * Single-row layout: seek bar to the start of the option buttons at wrap width, option row no
     * longer below the seek bar, aspect button without left margin.
     */
    public final void resetLandscapeLayout() {
        // spaceView becomes GONE only when it is VISIBLE, so an INVISIBLE spacer is left as it is.
        if (spaceView != null && spaceView.getVisibility() == 0) {
            if (spaceView != null) {
                spaceView.setVisibility(8);
            }
        }
        if (seekBarContainer != null) {
            ViewGroup.LayoutParams layoutParams = seekBarContainer.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) (!(layoutParams instanceof RelativeLayout.LayoutParams) ? null : layoutParams);
            if (layoutParams2 != null) {
                // RelativeLayout.START_OF ties the seek bar container's end to the option button
                // container so both share one row.
                layoutParams2.addRule(16, R.id.ktv_container_option_button);
                layoutParams2.width = -2;
                seekBarContainer.setLayoutParams(layoutParams2);
            }
        }
        if (optionButtonContainer != null) {
            ViewGroup.LayoutParams layoutParams3 = optionButtonContainer.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) (!(layoutParams3 instanceof RelativeLayout.LayoutParams) ? null : layoutParams3);
            if (layoutParams4 != null) {
                // RelativeLayout.BELOW with anchor 0 drops the link to the seek bar set in
                // portrait full screen.
                layoutParams4.addRule(3, NO_FLAGS);
                layoutParams4.width = -2;
                optionButtonContainer.setLayoutParams(layoutParams4);
            }
        }
        if (aspectRatioButton != null) {
            ViewGroup.LayoutParams layoutParams5 = aspectRatioButton.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) (!(layoutParams5 instanceof ViewGroup.MarginLayoutParams) ? null : layoutParams5);
            if (marginLayoutParams != null) {
                marginLayoutParams.leftMargin = NO_FLAGS;
                aspectRatioButton.setLayoutParams(marginLayoutParams);
            }
        }
        // Relayout is requested once, after all the param changes, so they are measured together.
        requestLayout();
    }

    /**
     * Full screen landscape uses the single row and the landscape expand icon; full screen
     * portrait uses two rows, a visible spacer, the edge margin and the portrait icon; outside
     * full screen only the single row is restored and the icon is left unchanged.
     */
    public final void updateLayoutForOrientation() {
        if (isFullScreen()) {
            Resources resources = getResources();
            // 2 is Configuration.ORIENTATION_LANDSCAPE; any other value, including undefined,
            // takes the portrait branch.
            if (resources.getConfiguration().orientation == 2) {
                resetLandscapeLayout();
                ImageView imageView = (ImageView) (!(aspectRatioButton instanceof ImageView) ? null : aspectRatioButton);
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.ktv_selector_image_expand_land);
                }
            } else {
                // Shown only when it is not already VISIBLE.
                if (spaceView == null || spaceView.getVisibility() != 0) {
                    if (spaceView != null) {
                        spaceView.setVisibility(0);
                    }
                }
                if (seekBarContainer != null) {
                    ViewGroup.LayoutParams layoutParams = seekBarContainer.getLayoutParams();
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) (!(layoutParams instanceof RelativeLayout.LayoutParams) ? null : layoutParams);
                    if (layoutParams2 != null) {
                        // Clearing START_OF and using MATCH_PARENT lets the seek bar span the full
                        // width above the option row.
                        layoutParams2.addRule(16, NO_FLAGS);
                        layoutParams2.width = -1;
                        seekBarContainer.setLayoutParams(layoutParams2);
                    }
                }
                if (optionButtonContainer != null) {
                    ViewGroup.LayoutParams layoutParams3 = optionButtonContainer.getLayoutParams();
                    RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) (!(layoutParams3 instanceof RelativeLayout.LayoutParams) ? null : layoutParams3);
                    if (layoutParams4 != null) {
                        // The option row goes BELOW the seek bar container, the reverse of
                        // resetLandscapeLayout.
                        layoutParams4.addRule(3, R.id.ktv_container_seek_bar);
                        layoutParams4.width = -1;
                        optionButtonContainer.setLayoutParams(layoutParams4);
                    }
                }
                if (aspectRatioButton != null) {
                    ViewGroup.LayoutParams layoutParams5 = aspectRatioButton.getLayoutParams();
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) (!(layoutParams5 instanceof ViewGroup.MarginLayoutParams) ? null : layoutParams5);
                    if (marginLayoutParams != null) {
                        Context context = aspectRatioButton.getContext();
                        marginLayoutParams.leftMargin = ViewUtils.getDimenPixelSize(context, R.dimen.controller_button_edge_margin);
                        aspectRatioButton.setLayoutParams(marginLayoutParams);
                    }
                }
                requestLayout();
                // The icon is set after requestLayout; it changes only when the aspect view is an
                // ImageView.
                ImageView imageView2 = (ImageView) (!(aspectRatioButton instanceof ImageView) ? null : aspectRatioButton);
                if (imageView2 != null) {
                    imageView2.setImageResource(R.drawable.ktv_selector_image_expand_port);
                }
            }
        } else {
            resetLandscapeLayout();
        }
    }

    /**
     * Once prepared, the controller container is hidden and the controls are hidden at once, with
     * no fade.
     */
    @Override
    public void onPrepared() {
        if (controllerContainer != null) {
            controllerContainer.setVisibility(8);
        }
        hideImmediately();
    }

    /**
     * The floating time label starts with the current time text, then either the preview panel is
     * shown and placed or the label fades in; the play/pause button fades out in both cases.
     */
    @Override
    public void onSeekStart(int i, int i2, int i3) {
        isSeeking = true;
        TextView textView = (TextView) (!(seekTimeText instanceof TextView) ? null : seekTimeText);
        if (textView != null) {
            TextView textView2 = (TextView) (!(currentTimeText instanceof TextView) ? null : currentTimeText);
            // A missing current time view gives "null" via String.valueOf.
            textView.setText(String.valueOf(textView2 != null ? textView2.getText() : null));
        }
        // The preview path needs both the flag and a non-empty thumbnailUrl; failing either, the
        // plain time label is used instead.
        if (previewEnabled) {
            CharSequence charSequence = thumbnailUrl;
            if (!(charSequence == null || charSequence.length() == 0)) {
                if (previewLayout != null) {
                    previewLayout.setVisibility(0);
                }
                float calculatePreviewX = calculatePreviewX(i, i2, i3);
                if (previewLayout != null) {
                    previewLayout.setX(calculatePreviewX);
                }
            } else {
                ViewUtils.fadeIn(seekTimeText, 0L, null, 3);
            }
        } else {
            ViewUtils.fadeIn(seekTimeText, 0L, null, 3);
        }
        ViewUtils.fadeOut(playPauseButton, 0L, null, 3);
    }

    /**
     * At the end the full-screen button shows, the aspect button is removed, the container shows,
     * and the orientation layout is applied again.
     */
    @Override
    public void onEnded() {
        if (fullScreenButton != null) {
            fullScreenButton.setVisibility(0);
        }
        if (aspectRatioButton != null) {
            aspectRatioButton.setVisibility(8);
        }
        if (controllerContainer != null) {
            controllerContainer.setVisibility(0);
        }
        updateLayoutForOrientation();
    }

    /**
     * Runs on each drag step: the current time always updates, and then either the preview (label,
     * position, frame) or the floating time label.
     */
    @Override
    public void onSeekChanged(int i, int i2, int i3) {
        // Cancelling the pending hide keeps the controls on screen while the user drags.
        removeCallbacks(hideControlsRunnable);
        TextView textView = (TextView) (!(currentTimeText instanceof TextView) ? null : currentTimeText);
        if (textView != null) {
            textView.setText(ViewUtils.formatPlaybackTime(i, i2));
        }
        if (previewEnabled) {
            CharSequence charSequence = thumbnailUrl;
            if (!(charSequence == null || charSequence.length() == 0)) {
                TextView textView2 = (TextView) (!(previewTimeText instanceof TextView) ? null : previewTimeText);
                if (textView2 != null) {
                    textView2.setText(ViewUtils.formatPlaybackTime(i, i2));
                }
                float calculatePreviewX = calculatePreviewX(i, i2, i3);
                if (previewLayout != null) {
                    previewLayout.setX(calculatePreviewX);
                }
                PreviewPlayer previewPlayer = player;
                if (previewPlayer != null) {
                    // The preview is never seeked past its buffered position; for example, a drag
                    // to 90000 with 60000 buffered seeks to 60000.
                    previewPlayer.seekTo(Math.min(previewPlayer.getBufferedPosition(), i));
                    return;
                }
                return;
            }
        }
        // Reached only when the preview path is not taken, so this label and the preview never
        // both update on one step.
        TextView textView3 = (TextView) (!(seekTimeText instanceof TextView) ? null : seekTimeText);
        if (textView3 != null) {
            textView3.setText(ViewUtils.formatPlaybackTime(i, i2));
        }
    }

    /**
     * Ends a drag: the preview is positioned once more and made INVISIBLE (not GONE), or the time
     * label fades out; then play/pause fades back in.
     */
    @Override
    public void onSeekStop(int i, int i2, int i3) {
        // Cleared first, so progress updates resume moving the bar as soon as the seek is
        // reported.
        isSeeking = false;
        if (previewEnabled) {
            CharSequence charSequence = thumbnailUrl;
            if (!(charSequence == null || charSequence.length() == 0)) {
                float calculatePreviewX = calculatePreviewX(i, i2, i3);
                if (previewLayout != null) {
                    previewLayout.setX(calculatePreviewX);
                }
                if (previewLayout != null) {
                    previewLayout.setVisibility(4);
                }
            } else {
                ViewUtils.fadeOut(seekTimeText, 0L, null, 3);
            }
        } else {
            ViewUtils.fadeOut(seekTimeText, 0L, null, 3);
        }
        ViewUtils.fadeIn(playPauseButton, 0L, null, 3);
        Listener listener = getListener();
        // Auto-hide is scheduled again only while playing, so paused controls stay visible after a
        // drag.
        if (listener != null && listener.isPlaying()) {
            scheduleAutoHide();
        }
        Listener listener2 = getListener();
        if (listener2 != null) {
            // The final position goes to the listener last, after the views have been reset.
            listener2.onSeekTo(i);
        }
    }

    /**
     * Returns the info container, bottom container, dim view and play/pause button, in that order,
     * as the views to fade in and out.
     */
    @Override
    public List<View> getFadeInOutViewList() {
        return h2.h.e.l(new View[]{infoContainer, bottomContainer, dimView, playPauseButton});
    }

    @Override
    public View getMidTextBannerContentView() {
        return midTextBannerContent;
    }

    @Override
    public View getMidTextBannerInfoView() {
        return midTextBannerInfo;
    }

    @Override
    public View getRemindBannerContentView() {
        return remindBannerContent;
    }

    /**
     * Pausing shows the aspect button and the container, then reapplies the orientation layout so
     * the rows fit the current screen mode.
     */
    @Override
    public void onPaused() {
        if (aspectRatioButton != null) {
            aspectRatioButton.setVisibility(0);
        }
        if (controllerContainer != null) {
            controllerContainer.setVisibility(0);
        }
        updateLayoutForOrientation();
    }

    @Override
    public void setSubtitle(String title) {
        if (actionButtonText != null) {
            actionButtonText.setText(title);
        }
    }

    /**
     * This flag controls the visibility of the action button text, the same view that setSubtitle
     * writes to.
     */
    @Override
    public void setDimVisible(boolean b) {
        ViewUtils.setVisible(actionButtonText, b);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        updateLayoutForOrientation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The preview player is stopped, released and dropped on detach, and a later non-empty
        // title creates a new one.
        if (player != null) {
            player.stop();
            player.release();
        }
        player = null;
    }

    @Override
    public void onZoomChanged(boolean z) {
        if (aspectRatioButton != null) {
            aspectRatioButton.setSelected(z);
        }
    }

    /**
     * Selected state is set first because the content description below reads isSelected to choose
     * between the normal-screen and full-screen text.
     */
    @Override
    public void onFullScreenButtonDataChanged(ButtonState buttonState) {
        if (fullScreenButton != null) {
            fullScreenButton.setSelected(buttonState.selected);
        }
        if (fullScreenButton != null) {
            fullScreenButton.setContentDescription(fullScreenButton.isSelected() ? getContext().getString(R.string.content_description_normal_screen) : getContext().getString(R.string.content_description_full_screen));
        }
        if (fullScreenButton != null) {
            fullScreenButton.setImageResource(buttonState.imageResId);
        }
    }

    @Override
    public void onRemindBannerChanged(boolean z) {
        if (muteButton != null) {
            muteButton.setSelected(z);
        }
    }

    @Override
    public void setAdVisible(boolean z) {
        if (plusFriendButton != null) {
            plusFriendButton.setSelected(z);
        }
    }

    /**
     * All observers are tied to getLifecycleOwner(), so updates arrive only while that owner is
     * active; the presenter must have a uiModel and a cookieStore.
     */
    @Override
    public void setPresenter(PlayerPresenter presenter) {
        super.setPresenter(presenter);
        PlayerUiModel uiModel = presenter.uiModel;
        // Kind 0: this value decides previewEnabled.
        uiModel.isHdAvailable.observe(getLifecycleOwner(), new StateObserver<>(0, this, presenter));
        // Kind 1: this value shows or hides the live replay button.
        uiModel.hasQuality.observe(getLifecycleOwner(), new StateObserver<>(1, this, presenter));
        uiModel.videoTitle.observe(getLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                String str = (String) obj;
                // While previewEnabled is false, values are ignored and thumbnailUrl keeps
                // whatever it held before.
                if (previewEnabled) {
                    thumbnailUrl = str;
                    // A null or empty value stops, releases and drops the preview player, and the
                    // next non-empty value creates a new one.
                    if (str == null || str.length() == 0) {
                        PreviewPlayer previewPlayer = player;
                        if (previewPlayer != null) {
                            previewPlayer.stop();
                            previewPlayer.release();
                            player = null;
                            return;
                        }
                        return;
                    }
                    // One PreviewPlayer is reused across values and is only built when none
                    // exists.
                    if (player == null) {
                        Context context = getContext();
                        player = new PreviewPlayer(context);
                    }
                    Uri parse = Uri.parse(str);
                    // Cookies are looked up for the same string used as the URI so the preview
                    // request carries the presenter's cookies for it.
                    List<String> cookies = presenter.cookieStore.getCookies(str);
                    PreviewPlayer previewPlayer2 = player;
                    if (previewPlayer2 != null) {
                        previewPlayer2.stop();
                        previewPlayer2.release();
                        previewPlayer2.pause();
                        previewPlayer2.cacheEnabled = true;
                        String cookieHeader = h2.h.e.j(cookies, ";", null, null, NO_FLAGS, null, null, 62);
                        // The cookie string is sent under the Cookie header key with the source.
                        Map headers = f2.a.u.a.R(new h2.c<>("Cookie", cookieHeader));
                        previewPlayer2.prepareSource(headers, parse);
                        // Seek the preview to the closest sync frame.
                        u0 seekParameters = u0.d;
                        v0 exoPlayer = previewPlayer2.player;
                        if (exoPlayer != null) {
                            exoPlayer.Y();
                            b0 internalPlayer = exoPlayer.c;
                            Objects.requireNonNull(internalPlayer);
                            // The stored parameters are replaced, and a message is posted, only
                            // when they differ, so repeated values post nothing.
                            if (!internalPlayer.u.equals(seekParameters)) {
                                internalPlayer.u = seekParameters;
                                internalPlayer.f.k.b(5, seekParameters).sendToTarget();
                            }
                        }
                        // The preview view is attached to the player's inner player, which may be
                        // null.
                        if (previewPlayerView != null) {
                            previewPlayerView.setPlayer(previewPlayer2.player);
                        }
                    }
                }
            }
        });
        // Seek markers drive the seek bar's highlight list.
        uiModel.seekMarkers.observe(getLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                List list = (List) obj;
                // Null is replaced by an empty list, which clears any highlights already on the
                // bar.
                if (list == null) {
                    list = kotlin.collections.CollectionsKt.emptyList();
                }
                KTVSeekBar kTVSeekBar = (KTVSeekBar) (!(seekBar instanceof KTVSeekBar) ? null : seekBar);
                if (kTVSeekBar != null) {
                    kTVSeekBar.setHighlightList(list);
                }
            }
        });
    }

    @Override
    public void setVisibleFullScreenButton(boolean z) {
        if (fullScreenButton != null) {
            fullScreenButton.setVisibility(z ? 0 : 8);
        }
    }

    @Override
    public void setTitle(String title) {
        TextView textView = (TextView) (!(infoText instanceof TextView) ? null : infoText);
        if (textView != null) {
            textView.setText(title);
        }
    }

    /**
     * The maximum and buffered marks always follow playback; position and current time are skipped
     * while the user is seeking.
     */
    @Override
    public void onProgressUpdated(long position, long bufferedPosition, long duration) {
        if (seekBar instanceof KTVSeekBar) {
            KTVSeekBar kTVSeekBar = (KTVSeekBar) seekBar;
            // Long values are cast to int, so durations longer than Integer.MAX_VALUE wrap around.
            kTVSeekBar.setMax((int) duration);
            kTVSeekBar.setSecondaryProgress((int) bufferedPosition);
        }
        if (durationText instanceof TextView) {
            ((TextView) durationText).setText(ViewUtils.formatPlaybackTime(duration, duration));
        }
        if (!isSeeking) {
            if (seekBar instanceof KTVSeekBar) {
                ((KTVSeekBar) seekBar).setProgress((int) position);
            }
            if (currentTimeText instanceof TextView) {
                ((TextView) currentTimeText).setText(ViewUtils.formatPlaybackTime(position, duration));
            }
        }
    }

    /**
     * Marks the button as not playing, updates its description and cancels the pending auto-hide,
     * so stopped controls stay up.
     */
    @Override
    public void onPlayingStopped() {
        if (playPauseButton != null) {
            playPauseButton.setSelected(false);
        }
        updatePlayPauseDescription();
        removeCallbacks(hideControlsRunnable);
    }

    /**
     * The close button shows only while this flag is true.
     */
    @Override
    public void onSeekingChanged(boolean z) {
        if (closeButton != null) {
            closeButton.setVisibility(z ? 0 : 8);
        }
    }

    /**
     * When true, this view becomes VISIBLE but its controls are hidden at once; the mute button
     * and its spacer follow the flag together.
     */
    @Override
    public void onVisibleChanged(boolean visibleChanged) {
        if (visibleChanged) {
            setVisibility(0);
            hideImmediately();
        }
        if (muteButton != null) {
            muteButton.setVisibility(visibleChanged ? 0 : 8);
        }
        if (muteSpace != null) {
            muteSpace.setVisibility(visibleChanged ? 0 : 8);
        }
    }

    /**
     * The only place that makes the plus friend button visible after the constructor hides it.
     */
    @Override
    public void onProgressVisibilityChanged(boolean visibleChanged) {
        if (plusFriendButton != null) {
            plusFriendButton.setVisibility(visibleChanged ? 0 : 8);
        }
    }

    /**
     * The popup button shows only while this flag is true.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
        if (popupButton != null) {
            popupButton.setVisibility(isLoading ? 0 : 8);
        }
    }
}
