/*
 * Drives the live-stream player controls: it inflates either a caller-given layout or the default
 * live layout, then looks up each control it knows by id, and most uses are guarded by null or
 * instanceof checks so a layout may leave controls out. Clicks go through throttled listeners,
 * each built with its own index from 0 to 9 so one handler type can tell the buttons apart. The
 * base controller's callbacks set the visibility, selected state or description of single
 * controls, while the prepared, paused and ended callbacks switch the whole controller container
 * and the aspect-ratio button. setPresenter ties the title, the viewer count and one text view to
 * the view model's live data.
 */
package app.player.controller;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kakao.playball.R;
import com.kakao.tv.player.model.metadata.LiveMetaData;

import g.a.c.a.a.fullscreen.ScreenModeViewModel;

import app.video.player.kit.glue.PlayerPresenter;
import app.player.util.PlayerUtilsKt;
import app.player.viewmodel.PlayerUiViewModel;
import app.sdk.tv.player.ui.controller.PlayerControllerView;

import java.text.DecimalFormat;
import java.util.List;

public class LiveController extends PlayerControllerView {
    public int layoutRes;
    public View titleView;
    public View popupView;
    public View closeButton;
    public View moreButton;
    public View aspectRatioButton;
    public View plusFriendButton;
    public View muteButton;
    public Space muteSpace;
    public View toughView;
    public View viewCountView;
    public View hdButton;
    public ImageView fullScreenButton;
    public TextView actionButton;
    public ViewGroup topController;
    public ViewGroup bottomController;
    public View playPauseButton;
    public View dimView;
    public ViewGroup controllerContainer;
    /**
     * Listener stored by setOnLiveControllerListener; it stays null until that is called.
     */
    public LiveControllerListener liveListener;

    public interface LiveControllerListener {
        void onLiveAction();
    }

    public static final int DEFAULT_STATE = 0;

    public LiveController(Context context, Integer layout) {
        super(context, null, 0);

        // A null layout selects the default live layout; any other layout may omit controls, which
        // is why each lookup below is checked before it is used.
        layoutRes = layout != null ? layout : R.layout.ktv_player_controller_live_layout;

        View.inflate(context, layoutRes, this);
        controllerContainer = (ViewGroup) findViewById(R.id.ktv_layout_controller_container);
        dimView = findViewById(R.id.ktv_view_dim);
        playPauseButton = findViewById(R.id.ktv_button_play_pause);
        if (playPauseButton != null) {
            // the first handler argument selects which button's action runs on click
            PlayerUtilsKt.setThrottledClickListener(playPauseButton, 0L, new PlayerControlClickHandler(1, this), 1);
        }

        fullScreenButton = (ImageView) findViewById(R.id.ktv_image_full);
        if (fullScreenButton != null) {
            PlayerUtilsKt.setThrottledClickListener(fullScreenButton, 0L, new PlayerControlClickHandler(2, this), 1);
        }
        topController = (ViewGroup) findViewById(R.id.ktv_layout_top_controller);
        bottomController = (ViewGroup) findViewById(R.id.ktv_layout_bottom_controller);

        closeButton = findViewById(R.id.ktv_image_close);
        if (closeButton != null) {
            PlayerUtilsKt.setThrottledClickListener(closeButton, 0L, new PlayerControlClickHandler(3, this), 1);
        }
        moreButton = findViewById(R.id.ktv_image_more);
        if (moreButton != null) {
            PlayerUtilsKt.setThrottledClickListener(moreButton, 0L, new PlayerControlClickHandler(4, this), 1);
        }
        plusFriendButton = findViewById(R.id.ktv_image_plus_friend);
        if (plusFriendButton != null) {
            // This button starts out GONE and is shown again through onProgressVisibilityChanged;
            // its selected state follows setAdVisible.
            plusFriendButton.setVisibility(View.GONE);
        }
        if (plusFriendButton != null) {
            PlayerUtilsKt.setThrottledClickListener(plusFriendButton, 0L, new PlayerControlClickHandler(5, this), 1);
        }

        muteButton  =  findViewById(R.id.ktv_image_mute);
        if (muteButton != null) {
            PlayerUtilsKt.setThrottledClickListener(muteButton, 0L, new PlayerControlClickHandler(6, this), 1);
        }
        muteSpace = (Space) findViewById(R.id.ktv_space_mute);
        popupView = findViewById(R.id.ktv_view_player_popup);
        if (popupView != null) {
            PlayerUtilsKt.setThrottledClickListener(popupView, 0L, new PlayerControlClickHandler(7, this), 1);
        }
        aspectRatioButton = findViewById(R.id.ktv_image_aspect_ratio);
        if (aspectRatioButton != null) {
            PlayerUtilsKt.setThrottledClickListener(aspectRatioButton, 0L, new PlayerControlClickHandler(8, this), 1);
        }
        hdButton = findViewById(R.id.ktv_image_hd);
        if (hdButton != null) {
            PlayerUtilsKt.setThrottledClickListener(hdButton, 0L, new PlayerControlClickHandler(9, this), 1);
        }
        titleView = findViewById(R.id.ktv_text_title);
        viewCountView = findViewById(R.id.ktv_text_view_count);
        actionButton = (TextView) findViewById(R.id.ktv_text_action_button);
        // The action button takes index 0 while the other buttons take 1 to 9, so every handler
        // instance here carries a distinct index.
        if (actionButton != null) {
            PlayerUtilsKt.setThrottledClickListener(actionButton, 0L, new PlayerControlClickHandler(0, this), 1);
        }
        toughView = findViewById(R.id.ktv_text_tough);
    }

    public final void updatePlayDescription() {
        if (playPauseButton != null) {
            String desc;
            if (playPauseButton.isSelected()) {
                desc = getContext().getString(R.string.content_description_pause);
            } else {
                desc = getContext().getString(R.string.content_description_start);
            }
            playPauseButton.setContentDescription(desc);
        }
    }

    /**
     * Any orientation other than landscape, including undefined or square, gets the portrait icon;
     * nothing happens when the aspect-ratio control is missing or is not an ImageView.
     */
    public final void updateExpandIcon(int orientation) {
        ImageView aspect = aspectRatioButton instanceof ImageView ? (ImageView)aspectRatioButton : null;
        if (aspect != null) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                aspect.setImageResource(R.drawable.ktv_selector_image_expand_land);
            } else {
                aspect.setImageResource(R.drawable.ktv_selector_image_expand_port);
            }
        }
    }

    @Override
    public void show(boolean toggle) {
        super.show(toggle);
        updatePlayDescription();
    }

    @Override
    public void setPlayingState(boolean play) {
        if (playPauseButton != null) playPauseButton.setSelected(true);
        updatePlayDescription();
    }

    @Override
    public void setVisibleFullScreenButton(boolean visible) {
        if (fullScreenButton != null) {
            // GONE rather than INVISIBLE, so a hidden button gives up its layout space.
            fullScreenButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setAdVisible(boolean visible) {
        if (plusFriendButton != null) plusFriendButton.setSelected(visible);
    }

    @Override
    public void onSeekingChanged(boolean seekStart) {
        // This callback shows the close button when a seek starts and hides it with GONE when
        // seekStart is false.
        if (closeButton != null) closeButton.setVisibility(seekStart ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onVisibleChanged(boolean visible) {
        // Only the true case touches this view itself: it is made VISIBLE and then hideImmediately
        // runs. On false this view keeps its current visibility, and only the mute button and its
        // spacer are hidden.
        if (visible) {
            setVisibility(View.VISIBLE);
            hideImmediately();
        }

        if (muteButton != null) muteButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (muteSpace != null) muteSpace.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // The popup view is shown while loading is reported and hidden with GONE otherwise.
        if (popupView != null) popupView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRemindBannerChanged(boolean visible) {
        // The remind-banner flag drives the mute button's selected state; its visibility comes
        // from onVisibleChanged.
        if (muteButton != null) muteButton.setSelected(visible);
    }

    @Override
    public void onZoomChanged(boolean zoom) {
        if (aspectRatioButton != null) aspectRatioButton.setSelected(zoom);
    }

    @Override
    public void onFullScreenButtonDataChanged(ScreenModeViewModel.ButtonState buttonState) {
        // The selection is stored first because the description below is read back from
        // isSelected(); the icon comes straight from the state's iconResId.
        if (fullScreenButton != null) fullScreenButton.setSelected(buttonState.selected);

        if (fullScreenButton != null) {
            String desc;
            if (fullScreenButton.isSelected()) {
                desc = getContext().getString(R.string.content_description_normal_screen);
            } else {
                desc = getContext().getString(R.string.content_description_full_screen);
            }
            fullScreenButton.setContentDescription(desc);
        }

        if (fullScreenButton != null) {
            fullScreenButton.setImageResource(buttonState.iconResId);
        }
    }

    @Override
    public void onProgressVisibilityChanged(boolean visible) {
        if (plusFriendButton != null) {
            plusFriendButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPlayingStopped() {
        if (playPauseButton != null) playPauseButton.setSelected(false);
        updatePlayDescription();
        // View.removeCallbacks drops any pending post of hideControlsRunnable, so a hide that was
        // scheduled before playback stopped does not run afterwards.
        removeCallbacks(hideControlsRunnable);
    }


    /**
     * Paused, prepared and ended form a small state table: prepared hides the container and the
     * aspect button, paused shows both, and ended shows the container but keeps the aspect button
     * hidden.
     */
    @Override
    public void onPaused() {
        if (controllerContainer != null) controllerContainer.setVisibility(View.VISIBLE);
        if (aspectRatioButton != null) aspectRatioButton.setVisibility(View.VISIBLE);
        Resources resources = getResources();
        // The aspect button becomes visible here, so its icon is refreshed for the current
        // orientation, which may have changed while the button was hidden.
        updateExpandIcon(resources.getConfiguration().orientation);
    }

    @Override
    public void onPrepared() {
        // Each new preparation resets the full-screen button to unselected before the controls are
        // hidden.
        if (fullScreenButton != null) fullScreenButton.setSelected(false);
        if (controllerContainer != null) controllerContainer.setVisibility(View.GONE);
        if (aspectRatioButton != null) aspectRatioButton.setVisibility(View.GONE);
        hideImmediately();
    }

    @Override
    public void onEnded() {
        if (controllerContainer != null) controllerContainer.setVisibility(View.VISIBLE);
        if (aspectRatioButton != null) aspectRatioButton.setVisibility(View.GONE);
    }

    @Override
    public List<View> getFadeInOutViewList() {
        return h2.h.e.l(new View[] {topController,
                bottomController,
                playPauseButton,
                dimView});
    }

    @Override
    public void setTitle(String title) {
        // title must be non-null because length() is called on it; an empty title hides the text
        // view and a non-empty one shows it. Nothing happens when the title view is missing or is
        // not a TextView.
        TextView titleText = titleView instanceof TextView ? (TextView)titleView : null;
        if (titleView != null) {
            if (titleText != null) {
                PlayerUtilsKt.setVisible(titleText, title.length() > 0);
                titleText.setText(title);
            }
        }
    }

    @Override
    public void setSubtitle(String subtitle) {
        // The subtitle is shown as the text of actionButton.
        if (actionButton != null) actionButton.setText(subtitle);
    }

    @Override
    public void setDimVisible(boolean visible) {
        // This flag drives the visibility of actionButton, not of dimView.
        TextView actionText = actionButton;
        PlayerUtilsKt.setVisible(actionText, visible);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        // Swaps the aspect-ratio icon to match the new orientation.
        updateExpandIcon(orientation);
    }

    public final void setOnLiveControllerListener(LiveControllerListener liveListener) {
        this.liveListener = liveListener;
    }

    @Override
    public void setPresenter(PlayerPresenter presenter) {
        // super.setPresenter runs before the observers are added. Both observers are tied to
        // getLifecycleOwner(), so LiveData delivers values only while that owner is at least
        // started and removes the observers when it is destroyed.
        super.setPresenter(presenter);
        PlayerUiViewModel viewModel = presenter.playerLiveData;
        viewModel.liveMetaData.observe(LiveController.this.getLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                LiveMetaData metaData = (LiveMetaData)value;
                // A null metadata value is ignored, leaving the previous title and count on
                // screen.
                if (metaData != null) {
                    String viewCount = metaData.getCcuCount();
                    // A missing viewer count becomes the empty string, which hides the count view
                    // below.
                    if (viewCount == null) {
                        viewCount = "";
                    }

                    View countView = LiveController.this.viewCountView;
                    TextView textView = countView instanceof TextView ? (TextView)countView : null;
                    if (viewCountView != null) {
                        TextView viewCountText = textView;
                        if (viewCountText != null) {
                            PlayerUtilsKt.setVisible(viewCountText, viewCount.length() > 0);
                            // A digits-only count is parsed as a long and formatted with the
                            // default locale's grouping, so "12345" shows as "12,345" in an
                            // English locale; any other text, such as a count that is already
                            // formatted, is shown as given.
                            viewCountText.setText(PlayerUtilsKt.isDigitsOnly(viewCount) ? DecimalFormat.getNumberInstance().format(Long.parseLong(viewCount)) : viewCount);
                        }
                    }

                    String title = metaData.getTitle();
                    if (title == null) {
                        // A null title maps to the empty string so setTitle can call length() on
                        // it, and the title view is then hidden.
                        title = "";
                    }

                    LiveController.this.setTitle(title);
                }
            }
        });
        viewModel.hasSubtitle.observe(LiveController.this.getLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Boolean hasSubtitle = (Boolean)value;
                // A null flag leaves toughView as it is; otherwise toughView is shown exactly when
                // the flag is true.
                if (hasSubtitle != null) {
                    View toughText = LiveController.this.toughView;
                    if (toughText != null) {
                        PlayerUtilsKt.setVisible(toughText, hasSubtitle);
                    }
                }
            }
        });
    }
}
