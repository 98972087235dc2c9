/*
 * Popup player overlay that shows either a replay view or the next clip's thumbnail with a
 * progress bar. Its constructor inflates and checks seven views, binds them, caps the progress
 * view at 5000, and gives close, home, progress and replay debounced click handlers. A
 * PopupPlayerViewModel bound through the factory drives it. Three LiveData observers on its
 * next-video model set the next thumbnail, swap between the replay and timer views while the timer
 * runs, and copy the timer progress into the progress view.
 */
package app.player.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.clip.Clip;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.ui.player.widget.ProgressView;

import app.coroutine.ContextExtensionsKt;
import app.coroutine.ViewHelper;
import app.databinding.VodFinishedBinding;
import app.player.ui.AdPlayerView;
import app.ui.bindings.ViewExtensionsKt;
import app.util.PlayBallUtils;

import kotlin.jvm.internal.Intrinsics;

public final class VodFinishedView extends AdPlayerView {
    /**
     * Set by the factory after construction, so it is null while the constructor runs.
     */
    public PopupCustomViewListener listener5;
    public final VodFinishedBinding binding;
    /** The view model whose next clip the click handler plays. */
    public PopupPlayerViewModel viewModel;

    public VodFinishedView(Context context, AttributeSet attrs, int defStyleAttr, int defaultMask) {
        // Bit 4 of the mask falls back to the default style attribute.
        super(context, (AttributeSet)null, (defaultMask & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Attached by addView rather than by inflate's own attach, so the layout sits once under
        // this view.
        View view = ContextExtensionsKt.getLayoutInflater((View)this).inflate(R.layout.layout_popup_player_vod_finish, this, false);
        this.addView(view);
        // Each lookup first records its ID here, so the exception below names the first of the
        // seven views that is missing.
        int missingId = R.id.image_close;
        ImageView closeImage = (ImageView) view.findViewById(R.id.image_close);
        if (closeImage != null) {
            missingId = R.id.image_home;
            ImageView homeImage = (ImageView) view.findViewById(R.id.image_home);
            if (homeImage != null) {
                missingId = R.id.image_next_thumbnail;
                ImageView nextThumbnailImage = (ImageView) view.findViewById(R.id.image_next_thumbnail);
                if (nextThumbnailImage != null) {
                    missingId = R.id.image_replay;
                    ImageView replayImage = (ImageView) view.findViewById(R.id.image_replay);
                    if (replayImage != null) {
                        missingId = R.id.image_thumbnail;
                        ImageView thumbnailImage = (ImageView) view.findViewById(R.id.image_thumbnail);
                        if (thumbnailImage != null) {
                            missingId = R.id.progress_view;
                            ProgressView progressView = (ProgressView) view.findViewById(R.id.progress_view);
                            if (progressView != null) {
                                missingId = R.id.view_dim;
                                View dimView = view.findViewById(R.id.view_dim);
                                if (dimView != null) {
                                    // The root must be a ConstraintLayout for this cast to
                                    // succeed.
                                    VodFinishedBinding inflated = new VodFinishedBinding((ConstraintLayout) view, closeImage, homeImage, nextThumbnailImage, replayImage, thumbnailImage, progressView,
                                            dimView);
                                    Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater, this, true)");
                                    this.binding = inflated;
                                    // Handlers 0 and 1 go to close and home, 2 to the progress
                                    // view and 3 to replay, each scoped to the lifecycle owner.
                                    ViewHelper.setDebouncedClickListenerWithScope(binding.closeButton, LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), new VodFinishClickHandler(0, this));
                                    ViewHelper.setDebouncedClickListenerWithScope(binding.homeButton, LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), new VodFinishClickHandler(1, this));
                                    // Progress values are read against 5000, so a value of 2500 is
                                    // half of the range.
                                    binding.progressView.setMax(5000);
                                    // The progress view is clickable too, sharing the debounce and
                                    // scope of the other buttons.
                                    ViewHelper.setDebouncedClickListenerWithScope(binding.progressView, LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), new VodFinishClickHandler(2, this));
                                    ViewHelper.setDebouncedClickListenerWithScope(binding.replayButton, LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), new VodFinishClickHandler(3, this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup; the message names the resource held in missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Static entry point the factory uses to reach the private setter.
     */
    public static final void bindViewModel(VodFinishedView view, PopupPlayerViewModel viewModel) {
        view.setViewModel(viewModel);
    }

    /**
     * Keeps the model and adds three observers bound to the lifecycle owner, so LiveData stops
     * delivering once that owner is destroyed; calling this twice adds a second set of observers.
     */
    private final void setViewModel(PopupPlayerViewModel viewModel) {
        this.viewModel = viewModel;
        viewModel.getClipInfoProvider().getCurrentLinkLive().observe(this.getLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                ClipLink clipLink = (ClipLink) o;
                // A null link or clip leaves url null, and that null is what loadThumbnail
                // receives.
                String url = null;
                if (clipLink != null) {
                    Clip clip = clipLink.getClip();
                    if (clip != null) {
                        url = clip.getThumbnailUrl();
                    }
                }
                ImageView nextThumbnail = VodFinishedView.this.binding.nextThumbnail;
                Intrinsics.checkNotNullExpressionValue(nextThumbnail, "binding.imageNextThumbnail");
                PlayBallUtils.loadThumbnail(nextThumbnail, url);
            }
        });
        // While the next-video timer runs, the next thumbnail and progress replace the replay view.
        viewModel.getClipInfoProvider().getTimerRunningLive().observe(this.getLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                Boolean timerRunning = (Boolean) o;
                ImageView thumbnail = VodFinishedView.this.binding.thumbnail;
                Intrinsics.checkNotNullExpressionValue(thumbnail, "binding.imageThumbnail");
                // Negated for the current-clip views, so the two pairs are never shown at the same
                // time.
                ViewExtensionsKt.setVisibleAnimated(thumbnail, !timerRunning, null);
                ImageView replayButton = VodFinishedView.this.binding.replayButton;
                Intrinsics.checkNotNullExpressionValue(replayButton, "binding.imageReplay");
                ViewExtensionsKt.setVisibleAnimated(replayButton, !timerRunning, null);
                ImageView nextThumbnail = VodFinishedView.this.binding.nextThumbnail;
                Intrinsics.checkNotNullExpressionValue(nextThumbnail, "binding.imageNextThumbnail");
                ViewExtensionsKt.setVisibleAnimated(nextThumbnail, timerRunning, null);
                ProgressView progressView = VodFinishedView.this.binding.progressView;
                Intrinsics.checkNotNullExpressionValue(progressView, "binding.progressView");
                ViewExtensionsKt.setVisibleAnimated(progressView, timerRunning, null);
            }
        });
        // Each progress value is unboxed and applied directly; with the 5000 maximum, 1000 is one
        // fifth of the bar.
        viewModel.getClipInfoProvider().getProgressLive().observe(this.getLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                Integer progress = (Integer) o;
                VodFinishedView.this.binding.progressView.setProgress(progress.intValue());
            }
        });
    }

    @Override
    public void onTitleChanged(String title) {
        // Passes the received string to loadThumbnail as the image source for the main thumbnail.
        ImageView thumbnail = this.binding.thumbnail;
        Intrinsics.checkNotNullExpressionValue(thumbnail, "binding.imageThumbnail");
        PlayBallUtils.loadThumbnail(thumbnail, title);
    }

    /**
     * The playback callbacks do nothing here; the view is driven by its observers and click
     * handlers.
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

    /**
     * Builds the overlay named VOD_FINISHED_TYPE with both a listener and the view model.
     */
    public static final class VodFinishedFactory implements OverlayViewFactory {
        public final PopupCustomViewListener listener;
        public final PopupPlayerViewModel viewModel;

        public VodFinishedFactory(PopupCustomViewListener popupCustomViewListener, PopupPlayerViewModel popupPlayerViewModel) {
            Intrinsics.checkNotNullParameter(popupCustomViewListener, "customViewListener");
            Intrinsics.checkNotNullParameter(popupPlayerViewModel, "viewModel");
            this.listener = popupCustomViewListener;
            this.viewModel = popupPlayerViewModel;
        }

        @Override
        public AdPlayerView create(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            VodFinishedView viewPlayViewPlayerVodFinish = new VodFinishedView(context, null, 0, 6);
            // Binding after construction means the observers attach to a fully built view whose
            // binding fields are already set.
            viewPlayViewPlayerVodFinish.listener5 = this.listener;
            VodFinishedView.bindViewModel(viewPlayViewPlayerVodFinish, this.viewModel);
            return viewPlayViewPlayerVodFinish;
        }

        @Override
        public String getName() {
            return "VOD_FINISHED_TYPE";
        }
    }
}
