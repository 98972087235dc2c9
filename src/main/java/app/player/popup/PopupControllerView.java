/*
 * Popup player controller overlay. It inflates its layout, checks that the close, home, play/pause
 * and dim views exist, wraps them in a binding, and gives three of the bound views debounced click
 * handlers scoped to the lifecycle owner's coroutine scope. The playing state is shown through the
 * selected state of the binding's thirdImage, which setPlayingState sets and onPlayingStopped
 * clears. Three nested factories build identical controllers that carry a shared
 * PopupCustomViewListener; they differ only in the name each returns.
 */
package app.player.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.LifecycleOwnerKt;

import com.kakao.playball.R;

import app.coroutine.ContextExtensionsKt;
import app.coroutine.ViewHelper;
import app.databinding.ImageGroupBinding;
import syrinia.player.controller.PlayerControllerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PopupControllerView extends PlayerControllerView {
    public static final int DEFAULT_STYLE_RES = 0;
    public final ImageGroupBinding binding;
    public PopupCustomViewListener listener3;

    public PopupControllerView(Context context, AttributeSet attrs, int defStyleAttr, int defaultMask) {
        // Bit 4 of the mask falls back to the default style attribute.
        super(context, (AttributeSet)null, (defaultMask & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated without attaching, then added by hand, so the child is laid out once inside
        // this view.
        View view = ContextExtensionsKt.getLayoutInflater((View)this).inflate(R.layout.layout_popup_player_controller, this, false);
        this.addView(view);
        // missingId is moved forward before each lookup, so a failed lookup leaves it naming
        // exactly the view that was absent.
        int missingId = R.id.image_close;
        ImageView closeImage = (ImageView) view.findViewById(R.id.image_close);
        if (closeImage != null) {
            missingId = R.id.image_home;
            ImageView homeImage = (ImageView) view.findViewById(R.id.image_home);
            if (homeImage != null) {
                missingId = R.id.image_play_pause;
                ImageView playPauseImage = (ImageView) view.findViewById(R.id.image_play_pause);
                if (playPauseImage != null) {
                    missingId = R.id.view_dim;
                    View dimView = view.findViewById(R.id.view_dim);
                    if (dimView != null) {
                        // The binding takes the root as a ConstraintLayout, so the layout's root
                        // must be one or this cast throws.
                        ImageGroupBinding inflated = new ImageGroupBinding((ConstraintLayout) view, closeImage, homeImage, playPauseImage, dimView);
                        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater, this, true)");
                        this.binding = inflated;
                        // Each click handler is tied to the lifecycle owner's scope and to this
                        // view; the indices 0, 1 and 2 tell the three handlers apart.
                        ViewHelper.setDebouncedClickListenerWithScope(binding.thirdImage, LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), new ToggleClickHandler(0, this));
                        ViewHelper.setDebouncedClickListenerWithScope(binding.secondImage, LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), new ToggleClickHandler(1, this));
                        ViewHelper.setDebouncedClickListenerWithScope(binding.firstImage, LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), new ToggleClickHandler(2, this));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public List<View> getFadeInOutViewList() {
        // Returns the three clickable images plus the divider as the views the base class fades in
        // and out.
        return kotlin.collections.CollectionsKt.listOf(new View[]{(View)this.binding.thirdImage, this.binding.divider, (View)this.binding.secondImage, (View)this.binding.firstImage});
    }

    @Override
    public void onEnded() {
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onPlayingStopped() {
        // Clears the selected state of the same image that setPlayingState marks.
        this.binding.thirdImage.setSelected(false);
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void setPlayingState(boolean playing) {
        // The image's selected state mirrors the flag; for example, true selects it.
        this.binding.thirdImage.setSelected(playing);
    }

    /**
     * Factory for the intro controller; it stores its listener on each view it builds.
     */
    public static final class IntroControlFactory implements Factory {
        public final PopupCustomViewListener customViewListener;

        public IntroControlFactory(PopupCustomViewListener popupCustomViewListener) {
            Intrinsics.checkNotNullParameter(popupCustomViewListener, "popupCustomViewListener");
            this.customViewListener = popupCustomViewListener;
        }

        @Override
        public PlayerControllerView create(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Mask 6 has bit 4 set (6 & 4 = 4), so the superclass gets style 0 whatever
            // defStyleAttr was.
            PopupControllerView mPlayerControlView = new PopupControllerView(context, null, 0, 6);
            // Assigned after construction, so listener3 is still null while the constructor wires
            // up the click handlers.
            mPlayerControlView.listener3 = this.customViewListener;
            return mPlayerControlView;
        }

        @Override
        public String getName() {
            // Name under which this controller factory is identified.
            return "INTRO_CONTROL_TYPE";
        }
    }

    /**
     * Same construction as IntroControlFactory, but named for VOD.
     */
    public static final class VodControlFactory implements Factory {
        public final PopupCustomViewListener customViewListener;

        public VodControlFactory(PopupCustomViewListener popupCustomViewListener) {
            Intrinsics.checkNotNullParameter(popupCustomViewListener, "popupCustomViewListener");
            this.customViewListener = popupCustomViewListener;
        }

        @Override
        public PlayerControllerView create(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            PopupControllerView mPlayerControlView = new PopupControllerView(context, null, 0, 6);
            mPlayerControlView.listener3 = this.customViewListener;
            return mPlayerControlView;
        }

        @Override
        public String getName() {
            return "VOD_CONTROL_TYPE";
        }
    }

    /**
     * Same construction again, named for live streams; its null check reports the parameter as
     * customViewListener.
     */
    public static final class LiveControlFactory implements Factory {
        public final PopupCustomViewListener customViewListener;

        public LiveControlFactory(PopupCustomViewListener popupCustomViewListener) {
            Intrinsics.checkNotNullParameter(popupCustomViewListener, "customViewListener");
            this.customViewListener = popupCustomViewListener;
        }

        @Override
        public PlayerControllerView create(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            PopupControllerView mPlayerControlView = new PopupControllerView(context, null, 0, 6);
            mPlayerControlView.listener3 = this.customViewListener;
            return mPlayerControlView;
        }

        @Override
        public String getName() {
            return "LIVE_CONTROL_TYPE";
        }
    }
}
