/*
 * Player overlay that inflates a cover layout with play, down and full-screen buttons, a title and
 * a dim view, then shows or hides them as playback state changes. CoverViewFactory is the intended
 * entry point: it builds the view, assigns the listener and subscribes it to the view model's pip
 * stream. Visibility comes from two paths that share onlyCoverThumbnail. The pip observer sets
 * that flag and applies screen-mode rules. The playback callbacks (onPrepared, onEnded, onPaused)
 * then reuse the stored flag when they toggle buttons.
 */
package app.player.cover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import com.kakao.playball.R;
import com.kakao.playball.ui.viewmodel.PlayerViewModel;
import com.kakao.tv.player.common.SyriNiaEnums;

import org.jetbrains.annotations.NotNull;

import app.coroutine.ContextExtensionsKt;
import app.coroutine.ViewHelper;
import app.databinding.ThreeImageItemBinding;
import app.ui.bindings.ViewExtensionsKt;
import app.player.view.BasePlayerView;

/**
 * A simple class representing view of ViewPlayer with play, down, full icons
 */
public final class PlayerCoverView extends BasePlayerView {
    public static final int DEFAULT_VALUE = 0;
    public final ThreeImageItemBinding binding;

    /**
     * Assigned by CoverViewFactory.createView after construction, so it is still null while the
     * constructor and its click wiring run.
     */
    public CoverViewListener listener2;

    /**
     * Last value received from the pip observer. It stays false until the first emission, so
     * earlier onEnded or onPaused calls show their buttons.
     */
    public boolean onlyCoverThumbnail;

    public PlayerCoverView(@NonNull Context context,
                           @Nullable AttributeSet attrs,
                           int defStyle,
                           int defaultsMask) {
        // Bit 4 of defaultsMask selects the default style
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyle);
        final LayoutInflater inflater = ContextExtensionsKt.getLayoutInflater(this);
        // The layout is inflated without attaching, then added explicitly, so root is the inflated
        // layout itself, which the binding casts to ConstraintLayout.
        final View root = inflater.inflate(R.layout.layout_player_cover, this, false);
        addView(root);

        // missingId is advanced just before each lookup. If a view is absent, it still names that
        // view's ID, for example image_full when only the full-screen button is missing.
        int missingId = R.id.image_down;
        final AppCompatImageView imageDown = root.findViewById(R.id.image_down);
        if (imageDown != null) {
            missingId = R.id.image_full;
            final AppCompatImageView imageFull = root.findViewById(R.id.image_full);
            if (imageFull != null) {
                missingId = R.id.image_play;
                final AppCompatImageView imagePlay = root.findViewById(R.id.image_play);
                if (imagePlay != null) {
                    missingId = R.id.text_title;
                    final AppCompatTextView textTitle = root.findViewById(R.id.text_title);
                    if (textTitle != null) {
                        missingId = R.id.view_dim;
                        final View viewDim = root.findViewById(R.id.view_dim);
                        if (viewDim != null) {
                            binding = new ThreeImageItemBinding((ConstraintLayout) root, imageDown, imageFull, imagePlay, textTitle, viewDim);

                            // Each button gets its own PlayerControlClickLambda, told apart by
                            // index 0 (play), 1 (down) or 2 (full) and tied to the lifecycle scope
                            // of this view's owner.
                            ViewHelper.setOnClick(binding.imagePlay, LifecycleOwnerKt.getLifecycleScope(getLifecycleOwner()),
                                    new PlayerControlClickLambda(0, this));
                            ViewHelper.setOnClick(binding.imageDown, LifecycleOwnerKt.getLifecycleScope(getLifecycleOwner()),
                                    new PlayerControlClickLambda(1, this));
                            ViewHelper.setOnClick(binding.imageFull, LifecycleOwnerKt.getLifecycleScope(getLifecycleOwner()),
                                    new PlayerControlClickLambda(2, this));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, so binding is never assigned and
        // construction fails with the resource name of the first missing view.
        final String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void setViewModels(PlayerViewModel playerViewModel) {
        // Example: pip false in MINI mode shows play and hides down, full and title. Pip true
        // hides all four whatever the mode.
        playerViewModel.pip.observe(getLifecycleOwner(), onlyCoverThumbnail -> {
            this.onlyCoverThumbnail = onlyCoverThumbnail;
            final AppCompatImageView imagePlay = binding.imagePlay;
            ViewExtensionsKt.setVisibleAnimated$default(imagePlay, !onlyCoverThumbnail, null, 2);

            final AppCompatImageView imageDown = binding.imageDown;
            boolean isVisible = !onlyCoverThumbnail;
            // The down button additionally needs any mode other than MINI, while full and title
            // below need FULL.
            ViewExtensionsKt.setVisibleAnimated$default(imageDown, screenMode != SyriNiaEnums.ScreenMode.MINI && isVisible, null, 2);

            final AppCompatImageView imageFull = binding.imageFull;
            isVisible = !onlyCoverThumbnail;
            ViewExtensionsKt.setVisibleAnimated$default(imageFull, screenMode == SyriNiaEnums.ScreenMode.FULL && isVisible, null, 2);

            final AppCompatTextView textTitle = binding.textTitle;
            isVisible = !onlyCoverThumbnail;
            ViewExtensionsKt.setVisibleAnimated$default(textTitle, screenMode == SyriNiaEnums.ScreenMode.FULL && isVisible, null, 2);
        });
    }

    @Override
    public void showPlayer() {
        // nothing
    }

    @Override
    public void hidePlayer() {
        // nothing
    }

    @Override
    public void onPrepared() {
        // These are hidden immediately without animation. The play button is left as the pip
        // observer last set it.
        final AppCompatImageView imageDown = binding.imageDown;
        ViewHelper.setVisible(imageDown, false);

        final AppCompatImageView imageFull = binding.imageFull;
        ViewHelper.setVisible(imageFull, false);

        final AppCompatTextView textTitle = binding.textTitle;
        ViewHelper.setVisible(textTitle, false);
    }

    @Override
    public void onEnded() {
        final AppCompatImageView imageDown = binding.imageDown;
        ViewExtensionsKt.setVisibleAnimated$default(imageDown, !onlyCoverThumbnail, null, 2);

        final AppCompatImageView imageFull = binding.imageFull;
        ViewHelper.setVisible(imageFull, false);
        // Deselects the full-screen button, the opposite of onPaused.
        binding.imageFull.setSelected(false);

        final AppCompatTextView textTitle = binding.textTitle;
        ViewHelper.setVisible(textTitle, false);
    }

    @Override
    public void onPaused() {
        final AppCompatImageView imageDown = binding.imageDown;
        ViewExtensionsKt.setVisibleAnimated$default(imageDown, !onlyCoverThumbnail, null, 2);

        final AppCompatImageView imageFull = binding.imageFull;
        // Unlike the pip observer, this ignores screenMode and shows full and title in any mode
        // unless only the thumbnail is shown.
        ViewExtensionsKt.setVisibleAnimated$default(imageFull, !onlyCoverThumbnail, null, 2);
        binding.imageFull.setSelected(true);

        final AppCompatTextView textTitle = binding.textTitle;
        ViewExtensionsKt.setVisibleAnimated$default(textTitle, !onlyCoverThumbnail, null, 2);
    }

    @Override
    public void onTitleChanged(@NonNull String title) {
        final AppCompatTextView textTitle = binding.textTitle;
        // Only the text changes; whether the title is visible depends on the other callbacks and
        // the pip observer.
        textTitle.setText(title);
    }

    public static final class CoverViewFactory implements BasePlayerView.PlayerViewFactory {
        public final CoverViewListener mListener;
        public final PlayerViewModel mViewModel;

        public CoverViewFactory(@NotNull CoverViewListener customViewListener, @NotNull PlayerViewModel playerViewModel) {
            mListener = customViewListener;
            mViewModel = playerViewModel;
        }

        @NotNull
        @Override
        public BasePlayerView createView(@NotNull Context context) {
            // Mask 6 includes bit 4, so the default style 0 is used. Attrs are null because the
            // view is built in code.
            final PlayerCoverView videoView = new PlayerCoverView(context, null, 0, 6);
            // The listener must be set before setViewModels, which starts observing with this
            // view's lifecycle owner.
            videoView.listener2 = mListener;
            videoView.setViewModels(mViewModel);
            return videoView;
        }

        @NotNull
        @Override
        public String getName() {
            // Fixed identifier this factory reports as its name.
            return "COVER_TYPE";
        }
    }
}
