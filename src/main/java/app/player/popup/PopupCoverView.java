/*
 * Popup player cover. It inflates its cover layout, verifies the close, home, play-button and dim
 * views, binds them, and attaches debounced, lifecycle-scoped click handlers to three bound views.
 * The show, hide and playback callbacks do nothing, so the cover's look comes only from its layout
 * and its handlers. CoverViewFactory builds the view, passing mask 6 so the default style is used,
 * and then hands it the listener.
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
import app.databinding.ImageCardBinding;
import app.player.view.BasePlayerView;

import kotlin.jvm.internal.Intrinsics;

public final class PopupCoverView extends BasePlayerView {
    public PopupCustomViewListener listener4;
    public final ImageCardBinding binding;

    public PopupCoverView(Context context, AttributeSet attrs, int defStyleAttr, int defaultMask) {
        // Bit 4 of the mask falls back to the default style attribute.
        super(context, (AttributeSet)null, (defaultMask & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with attach false and then calling addView puts the layout under this view
        // exactly once.
        View view = ContextExtensionsKt.getLayoutInflater((View)this).inflate(R.layout.layout_popup_player_cover, this, false);
        this.addView(view);
        // Advanced before each lookup, so the exception names the first view that is absent.
        int missingId = R.id.image_close;
        ImageView closeImage = (ImageView) view.findViewById(R.id.image_close);
        if (closeImage != null) {
            missingId = R.id.image_home;
            ImageView homeImage = (ImageView) view.findViewById(R.id.image_home);
            if (homeImage != null) {
                missingId = R.id.ktv_player_cover_play_btn;
                View playButton = view.findViewById(R.id.ktv_player_cover_play_btn);
                if (playButton != null) {
                    // Cast before the dim lookup; the binding uses this root twice, once as its
                    // root and once as a separate field.
                    ConstraintLayout layout = (ConstraintLayout) view;
                    missingId = R.id.ktv_view_dim;
                    View dimView = view.findViewById(R.id.ktv_view_dim);
                    if (dimView != null) {
                        ImageCardBinding inflated = new ImageCardBinding(layout, closeImage, homeImage, playButton, layout, dimView);
                        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater, this, true)");
                        this.binding = inflated;
                        // Indices 0, 1 and 2 give each ChatViewLambda a distinct case, while all
                        // three share this view.
                        ViewHelper.setDebouncedClickListenerWithScope(binding.separator, LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), new ChatViewLambda(0, this));
                        ViewHelper.setDebouncedClickListenerWithScope(binding.iconRight, LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), new ChatViewLambda(1, this));
                        ViewHelper.setDebouncedClickListenerWithScope(binding.iconLeft, LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), new ChatViewLambda(2, this));
                        return;
                    }
                }
            }
        }
        // Only reached after a failed lookup; the error carries the full resource name of
        // missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void hidePlayer() {
    }

    @Override
    public void onEnded() {
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void showPlayer() {
    }

    /**
     * Builds covers named COVER_TYPE; the listener is set after construction, so it is null during
     * the constructor.
     */
    public static final class CoverViewFactory implements PlayerViewFactory {
        public final PopupCustomViewListener listener;

        public CoverViewFactory(PopupCustomViewListener popupCustomViewListener) {
            Intrinsics.checkNotNullParameter(popupCustomViewListener, "popupCustomViewListener");
            this.listener = popupCustomViewListener;
        }

        @Override
        public BasePlayerView createView(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // 6 & 4 = 4, so style 0 reaches the superclass.
            PopupCoverView viewPlayViewPlayerCover = new PopupCoverView(context, null, 0, 6);
            viewPlayViewPlayerCover.listener4 = this.listener;
            return viewPlayViewPlayerCover;
        }

        @Override
        public String getName() {
            return "COVER_TYPE";
        }
    }
}
