/*
 * Wires the top control bar of a live camera broadcast to a Callback. The constructor looks up
 * every control view, stopping on the first missing one, bundles them into a LiveControlsBinding,
 * and attaches click listeners for close, lock, chat, camera switch, more and the touch blocker.
 * The active field holds the lock state: updateControls passes it to the callback and hides the
 * camera, chat, close and more buttons while it is true. Non-release builds also show the encoder
 * fps and size readouts.
 */
package app.ui.broadcast.menu;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kakao.playball.R;
import com.kakao.playball.ui.camera.widget.MoreMenuView;

import app.util.PlayBallUtils;
import app.databinding.LiveControlsBinding;
import app.data.SettingPrefs;

public class LiveControls {

    /**
     * Actions the bar asks its host to perform. The same object is also handed to the more menu
     * through setCallback.
     */
    public interface Callback {
        boolean switchCamera();
        void stop();
        void onMoreClicked();
        void setFlipEnabled(boolean enabled);
        void setMosaicEnabled(boolean enabled);
        void setFlashEnabled(boolean enabled);
        void setMuted(boolean mute);
        void setChatVisible(boolean visible);
        void setScreenLocked(boolean locked);
        void openSettings();
    }

    public final View rootView;
    public final LiveControlsBinding binding;

    public final Callback callback;
    public final SettingPrefs presenter;
    /**
     * Whether the front camera is in use; the constructor uses the passed value to choose between
     * the flash and mirror entries of the more menu.
     */
    public boolean frontCamera;

    /**
     * Screen-lock state, false at start. Changing it has no visible effect until updateControls is
     * called.
     */
    public boolean active = false;

    @SuppressLint("ClickableViewAccessibility")
    public LiveControls(View root, final Callback callback, SettingPrefs presenter, boolean frontCamera) {

        // Each view is required: requireView throws NullPointerException naming the missing
        // resource, so a layout that lacks any of them fails here instead of at first use.
        ImageView buttonChat = requireView(root, R.id.button_chat);
        TextView buttonClose = requireView(root, R.id.button_close);
        ImageView buttonLock = requireView(root, R.id.button_lock);
        ImageView buttonMore = requireView(root, R.id.button_more);
        ImageView buttonSwitchCamera = requireView(root, R.id.button_switch_camera);
        RelativeLayout containerTop = requireView(root, R.id.container_top);
        LinearLayout containerTopButtons = requireView(root, R.id.container_top_buttons);
        ImageView imageLive = requireView(root, R.id.image_live);
        MoreMenuView moreMenuView = requireView(root, R.id.more_menu_view);
        TextView textEncFps = requireView(root, R.id.text_enc_fps);
        TextView textEncFpsDesc = requireView(root, R.id.text_enc_fps_desc);
        TextView textEncSize = requireView(root, R.id.text_enc_size);
        TextView textEncSizeDesc = requireView(root, R.id.text_enc_size_desc);
        TextView textLiveAudio = requireView(root, R.id.text_live_audio);
        TextView textLiveAudioDesc = requireView(root, R.id.text_live_audio_desc);
        TextView textLiveTime = requireView(root, R.id.text_live_time);
        TextView textLiveTimeDesc = requireView(root, R.id.text_live_time_desc);
        TextView textLiveVideo = requireView(root, R.id.text_live_video);
        TextView textLiveVideoDesc = requireView(root, R.id.text_live_video_desc);
        TextView textReward = requireView(root, R.id.text_reward);
        TextView textTemperature = requireView(root, R.id.text_temperature);
        TextView textTemperatureDesc = requireView(root, R.id.text_temperature_desc);
        TextView textTitle = requireView(root, R.id.text_title);
        TextView textViewer = requireView(root, R.id.text_viewer);
        View viewTouchBlock = requireView(root, R.id.view_touch_block);

        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        binding = new LiveControlsBinding((RelativeLayout) root, buttonChat, buttonClose,
                buttonLock, buttonMore, buttonSwitchCamera, containerTop, containerTopButtons,
                imageLive, moreMenuView, textEncFps, textEncFpsDesc, textEncSize,
                textEncSizeDesc, textLiveAudio, textLiveAudioDesc, textLiveTime, textLiveTimeDesc,
                textLiveVideo, textLiveVideoDesc, textReward, textTemperature, textTemperatureDesc,
                textTitle, textViewer, viewTouchBlock);
        // Each listener receives this LiveControls, so it can reach the binding, callback and
        // flags through their public fields.
        buttonClose.setOnClickListener(new StopClickListener(this));
        binding.buttonLock.setOnClickListener(new ToggleClickListener(this));
        binding.buttonChat.setOnClickListener(new SelectToggleClickListener(this));
        binding.buttonSwitchCamera.setOnClickListener(new FlashToggleClickListener(this));
        binding.buttonMore.setOnClickListener(new ShowPanelClickListener(this));
        binding.viewTouchBlock.setOnClickListener(new TriggerClickListener(this));

        // These four fields are set only after the listeners are attached, so the listeners see
        // the correct values only once the constructor has returned.
        this.rootView = root;
        this.callback = callback;
        this.presenter = presenter;
        this.frontCamera = frontCamera;

        // The encoder fps and size readouts are made visible only when BuildFlags reports a
        // non-release build; otherwise they keep their layout visibility.
        if (!shared.BuildFlags.isRelease()) {
            binding.textEncFps.setVisibility(View.VISIBLE);
            binding.textEncSize.setVisibility(View.VISIBLE);
        }

        binding.buttonChat.setSelected(true);
        binding.moreMenuView.setCallback(callback);
        // Exactly one of the flash and mirror entries is shown: flash when frontCamera is true,
        // mirror when it is false.
        binding.moreMenuView.setFlashVisibility(frontCamera);
        binding.moreMenuView.setMirrorVisibility(!frontCamera);
    }

    // Looks up a required child view, failing with its resource name when it is absent.
    private static <T extends View> T requireView(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    public void setVisibility(int visibility) {
        if (rootView == null) {
            return;
        }
        rootView.setVisibility(visibility);
    }

    /**
     * Applies active everywhere. It tells the callback to lock or unlock the screen and marks the
     * lock button selected to match. With active true, the camera switch, chat, close and more
     * buttons become GONE, and with it false they become VISIBLE; the lock button is never hidden
     * here.
     */
    public final void updateControls() {
        callback.setScreenLocked(active);

        binding.buttonLock.setSelected(active);
        binding.buttonSwitchCamera.setVisibility(active ? View.GONE : View.VISIBLE);
        binding.buttonChat.setVisibility(active ? View.GONE : View.VISIBLE);
        binding.buttonClose.setVisibility(active ? View.GONE : View.VISIBLE);
        binding.buttonMore.setVisibility(active ? View.GONE : View.VISIBLE);
    }

    /**
     * Hides the more menu and the touch-blocking view together and leaves the top buttons as they
     * are.
     */
    public void hideControls() {
        binding.moreMenuView.setVisibility(View.GONE);
        binding.viewTouchBlock.setVisibility(View.GONE);
    }
}
