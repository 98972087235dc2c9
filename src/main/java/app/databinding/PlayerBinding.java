package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;
import com.kakao.playball.ui.player.motion.PlayerMotionLayout;
import com.kakao.tv.player.view.SyriNiaPlayerView;

/**
 * Base for the player layout binding. It holds the player and overlay frames, the motion layout,
 * the player view, the container below the player and the overlay view for subclasses and callers.
 */
public abstract class PlayerBinding extends ViewDataBinding {
    public final FrameLayout overlayFrame;
    public final PlayerMotionLayout motionLayout;
    public final SyriNiaPlayerView tvPlayerView;
    public final FrameLayout playerContainer;
    public final View overlay;
    public final FrameLayout playerFrame;

    public PlayerBinding(Object bindingComponent, View root, int localFieldCount,
                         FrameLayout rootFrame, FrameLayout playerFrame, FrameLayout overlayFrame,
                         PlayerMotionLayout motionLayout, SyriNiaPlayerView playerView, View overlay) {
        super(bindingComponent, root, localFieldCount);
        this.playerFrame = playerFrame;
        this.overlayFrame = overlayFrame;
        this.motionLayout = motionLayout;
        this.tvPlayerView = playerView;
        this.playerContainer = rootFrame;
        this.overlay = overlay;
    }

    public static final int DEFAULT_INDEX = 0;

    public static PlayerBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_player, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
