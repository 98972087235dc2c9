/*
 * Builds a player overlay view from layout_popup_player_live_finish. The nested factory creates it
 * under the name LIVE_FINISHED_TYPE and gives it the PopupCustomViewListener. The constructor
 * inflates the layout and checks seven required child views. It then builds a KtvPlayerBinding and
 * attaches click handlers tagged 0 and 1 to two of its images, run in the lifecycle scope of
 * getLifecycleOwner(). A missing child makes the constructor throw a NullPointerException naming
 * that view. The playback callbacks do nothing.
 */
package app.player.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.coroutine.ContextExtensionsKt;
import app.coroutine.ViewHelper;
import app.databinding.KtvPlayerBinding;
import app.player.ui.AdPlayerView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.kakao.playball.R;
import com.kakao.tv.player.widget.image.KTVImageView;

public final class LiveFinishPopup extends AdPlayerView {

    /**
     * The overlay factory creates a fresh LiveFinishPopup for each create call and gives every
     * instance the same listener.
     */
    public static final class LiveFinishViewFactory implements AdPlayerView.OverlayViewFactory {
        public final PopupCustomViewListener listener;

        public LiveFinishViewFactory(PopupCustomViewListener customViewListener) {
            this.listener = customViewListener;
        }

        @Override
        public AdPlayerView create(Context context) {
            // A mask of 6 (binary 110) gives 6 & 4 = 4, which is not 0, so defStyleAttr becomes 0;
            // attrs is null anyway.
            LiveFinishPopup view = new LiveFinishPopup(context, null, 0, 6);
            // listener6 is assigned only after the constructor returns, so nothing the constructor
            // runs can see it yet.
            view.listener6 = this.listener;
            return view;
        }

        @Override
        public String getName() {
            return "LIVE_FINISHED_TYPE";
        }
    }

    public final KtvPlayerBinding binding;

    /**
     * Public and mutable, filled in by the factory after construction; null if the popup is built
     * directly.
     */
    public PopupCustomViewListener listener6;

    /**
     * The four playback callbacks are deliberately empty, so playback events do not change this
     * overlay.
     */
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
    public void onTitleChanged(String value) {
    }

    public LiveFinishPopup(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        // attrs is never passed on; bit 4 of defaultsMask replaces defStyleAttr with 0
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        LayoutInflater layoutInflater = ContextExtensionsKt.getLayoutInflater(this);
        // Inflating with attachToRoot false returns the layout's own root view; addView then
        // attaches it, and every lookup below searches from that root.
        View rootView = layoutInflater.inflate(R.layout.layout_popup_player_live_finish, this, false);
        addView(rootView);

        // Id of the view looked up last, reported if it is missing
        int missingId = R.id.image_close;
        // Each lookup runs only if the previous one found its view. For example, a missing
        // image_home leaves missingId at R.id.image_home, skips the remaining lookups and is
        // reported below.
        AppCompatImageView closeImage = rootView.findViewById(R.id.image_close);
        if (closeImage != null) {
            missingId = R.id.image_home;
            AppCompatImageView homeImage = rootView.findViewById(R.id.image_home);
            if (homeImage != null) {
                missingId = R.id.ktv_container_top_buttons;
                LinearLayoutCompat topButtons = rootView.findViewById(R.id.ktv_container_top_buttons);
                if (topButtons != null) {
                    missingId = R.id.ktv_image_finish;
                    KTVImageView finishImage = rootView.findViewById(R.id.ktv_image_finish);
                    if (finishImage != null) {
                        missingId = R.id.ktv_layout_controller_info;
                        ConstraintLayout controllerInfo = rootView.findViewById(R.id.ktv_layout_controller_info);
                        if (controllerInfo != null) {
                            missingId = R.id.ktv_layout_cover_finish;
                            View coverFinish = rootView.findViewById(R.id.ktv_layout_cover_finish);
                            if (coverFinish != null) {
                                missingId = R.id.ktv_layout_mini_finish;
                                AppCompatImageView miniFinish = rootView.findViewById(R.id.ktv_layout_mini_finish);
                                if (miniFinish != null) {
                                    // The layout root must be a FrameLayout, or this cast throws
                                    // ClassCastException before any click handler is set.
                                    this.binding = new KtvPlayerBinding((FrameLayout) rootView, closeImage, homeImage,
                                            topButtons, finishImage, controllerInfo, coverFinish, miniFinish);

                                    // Tag 0 and this popup are handed to the click listener, and
                                    // tag 1 goes to the second image, so one listener class can
                                    // tell the two images apart.
                                    ViewHelper.setOnClick(
                                            binding.firstImage,
                                            androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(getLifecycleOwner()),
                                            new CustomViewClickListener(
                                                    0,
                                                    this
                                            )
                                    );

                                    ViewHelper.setOnClick(
                                            binding.secondImage,
                                            androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(getLifecycleOwner()),
                                            new CustomViewClickListener(
                                                    1,
                                                    this
                                            )
                                    );
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the exception names the resource of the
        // first view that was missing.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
