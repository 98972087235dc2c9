/*
 * Builds and drives the overlay shown when VOD playback ends. The constructor inflates a layout,
 * checks every required child, wraps the children in a binding, and wires the debounced click
 * handlers and the recommendation list. The nested factory creates the view, binds a
 * PlayerDetailViewModel, which registers lifecycle-bound observers and starts the next-video
 * timer, and stores the CoverViewListener. The prepared, ended and paused callbacks then set which
 * children are visible, split mostly by the fullScreen and repeatEnabled flags that
 * ClipFinishObserver writes. The recommendation observer is added and removed as the view attaches
 * to and detaches from a window.
 */
package app.player.cover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.player.ui.AdPlayerView;
import app.main.ui.databinding.ClipFinishBinding;
import app.coroutine.ContextExtensionsKt;
import app.coroutine.ViewHelper;
import app.ui.bindings.ViewExtensionsKt;
import app.player.detail.list.ListItem;
import app.player.recommend.PlayerRecommendListAdapter;
import app.player.recommend.RecommendItem;
import app.util.PlayBallUtils;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.clip.Clip;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel;
import com.kakao.playball.ui.player.widget.AutoProgressView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * VOD 재생이 종료 되었을 때 나타나는 optional view
 */
public final class ClipFinishView extends AdPlayerView implements PlayerRecommendListAdapter.OnRecommendClickListener {
    /**
     * Holds the fourteen child views checked in the constructor, so every child read from it later
     * is non-null.
     */
    public final ClipFinishBinding binding;
    public final PlayerRecommendListAdapter recommendAdapter;
    /**
     * Written by ClipFinishObserver code 2 and read only by onPaused, to decide whether the repeat
     * switch shows outside full screen.
     */
    public boolean repeatEnabled;
    /**
     * Null until setViewModels runs; attaching the view to a window before that throws in
     * onAttachedToWindow.
     */
    public PlayerDetailViewModel viewModel;
    public final Observer<List<ListItem.VideoItem>> recommendObserver;
    /**
     * Written by ClipFinishObserver code 0; onPrepared, onEnded and onPaused each split their
     * views by this flag.
     */
    public boolean fullScreen;
    /**
     * Set by the factory after the view model is bound; onItemClick drops clicks while it is null.
     */
    public CoverViewListener controllerListener;

    /**
     * {@link ClipFinishViewFactory}에서 ViewModel 연결에 사용
     */
    public static final void bindViewModel(ClipFinishView view, PlayerDetailViewModel viewModel) {
        // Forwards to setViewModels, which stores the model, registers observers against the
        // view's lifecycle owner and starts the next-video timer.
        view.setViewModels(viewModel);
    }

    public static final class ClipFinishViewFactory implements OverlayViewFactory {
        private final CoverViewListener controllerListener;
        private final PlayerDetailViewModel detailViewModel;

        public ClipFinishViewFactory(CoverViewListener controllerListener, PlayerDetailViewModel detailViewModel) {
            Intrinsics.checkNotNullParameter(controllerListener, "controllerListener");
            Intrinsics.checkNotNullParameter(detailViewModel, "detailViewModel");
            this.controllerListener = controllerListener;
            this.detailViewModel = detailViewModel;
        }

        @Override
        public String getName() {
            return "VOD_FINISHED_TYPE";
        }

        @Override
        public AdPlayerView create(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The last argument, 6, has bit 4 set, so the constructor replaces the style attribute
            // with 0.
            final ClipFinishView clipFinishView = new ClipFinishView(context, null, 0, 6);
            // The view model is bound before the listener is set, so the observers and the timer
            // start while controllerListener is still null.
            bindViewModel(clipFinishView, detailViewModel);
            clipFinishView.controllerListener = controllerListener;
            return clipFinishView;
        }
    }

    public ClipFinishView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Only bit 4 of defStyleRes is tested. With the factory's 6 (binary 110), 6 & 4 = 4, so
        // the style attribute becomes 0; with 0, the given defStyleAttr is kept. The attrs
        // argument is never used, and null is passed up.
        super(context, null, (defStyleRes & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");

        // The layout is inflated with attachToRoot set to false and then added with addView, so
        // its root becomes a child of this view.
        final View root = ContextExtensionsKt.getLayoutInflater(this).inflate(R.layout.layout_player_clip_finish, this, false);
        addView(root);
        final ImageView imageDown = (ImageView) root.findViewById(R.id.image_down);
        final ImageView imageFull = (ImageView) root.findViewById(R.id.image_full);
        final ImageView imageNextThumbnail = (ImageView) root.findViewById(R.id.image_next_thumbnail);
        final ImageView imageReplay = (ImageView) root.findViewById(R.id.image_replay);
        final ImageView imageShare = (ImageView) root.findViewById(R.id.image_share);
        final RelativeLayout layoutTitle = (RelativeLayout) root.findViewById(R.id.layout_title);
        final RecyclerView recommendList = (RecyclerView) root.findViewById(R.id.recycler_view);
        final AutoProgressView replayProgress = (AutoProgressView) root.findViewById(R.id.replay_progress);
        final SwitchCompat switchRepeat = (SwitchCompat) root.findViewById(R.id.switch_repeat);
        final TextView textCancelNextPlay = (TextView) root.findViewById(R.id.text_cancel_next_play);
        final TextView textNextLabel = (TextView) root.findViewById(R.id.text_next_label);
        final TextView textNextVodTitle = (TextView) root.findViewById(R.id.text_next_vod_title);
        final TextView textRecommendDesc = (TextView) root.findViewById(R.id.text_recommend_desc);
        final TextView textReplayInfo = (TextView) root.findViewById(R.id.text_replay_info);

        // 처음으로 찾지 못한 필수 뷰의 ID
        int missingId = 0;
        if (imageDown == null) {
            missingId = R.id.image_down;
        } else if (imageFull == null) {
            missingId = R.id.image_full;
        } else if (imageNextThumbnail == null) {
            missingId = R.id.image_next_thumbnail;
        } else if (imageReplay == null) {
            missingId = R.id.image_replay;
        } else if (imageShare == null) {
            missingId = R.id.image_share;
        } else if (layoutTitle == null) {
            missingId = R.id.layout_title;
        } else if (recommendList == null) {
            missingId = R.id.recycler_view;
        } else if (replayProgress == null) {
            missingId = R.id.replay_progress;
        } else if (switchRepeat == null) {
            missingId = R.id.switch_repeat;
        } else if (textCancelNextPlay == null) {
            missingId = R.id.text_cancel_next_play;
        } else if (textNextLabel == null) {
            missingId = R.id.text_next_label;
        } else if (textNextVodTitle == null) {
            missingId = R.id.text_next_vod_title;
        } else if (textRecommendDesc == null) {
            missingId = R.id.text_recommend_desc;
        } else if (textReplayInfo == null) {
            missingId = R.id.text_replay_info;
        }
        if (missingId != 0) {
            // getResourceName turns the numeric ID into its full resource name for the exception
            // message.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }

        // The inflated root must be a ConstraintLayout, or this cast throws a ClassCastException.
        final ClipFinishBinding clipFinishBinding = new ClipFinishBinding((ConstraintLayout) root, imageDown, imageFull,
                imageNextThumbnail, imageReplay, imageShare, layoutTitle, recommendList, replayProgress,
                switchRepeat, textCancelNextPlay, textNextLabel, textNextVodTitle, textRecommendDesc, textReplayInfo);
        this.binding = clipFinishBinding;
        // Passing this view as the adapter's listener sends recommendation clicks to onItemClick.
        this.recommendAdapter = new PlayerRecommendListAdapter(this);

        final RecyclerView recyclerView = this.binding.recyclerView;
        // setHasFixedSize tells RecyclerView that adapter changes don't change its own size, and a
        // null item animator turns off item change animations.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(recommendAdapter);
        recyclerView.setItemAnimator(null);

        // All seven click handlers share one coroutine scope from the view's lifecycle owner; the
        // integer passed to each PlayerDetailClickLambda is the only thing that sets them apart.
        final LifecycleOwner lifecycleOwner = getLifecycleOwner();
        final LifecycleCoroutineScope coroutineScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);

        ViewHelper.setDebouncedClickListenerWithScope(clipFinishBinding.imageShare, coroutineScope, new PlayerDetailClickLambda(0, this));
        ViewHelper.setDebouncedClickListenerWithScope(clipFinishBinding.imageReplay, coroutineScope, new PlayerDetailClickLambda(1, this));
        ViewHelper.setDebouncedClickListenerWithScope(clipFinishBinding.replayProgress, coroutineScope, new PlayerDetailClickLambda(2, this));
        ViewHelper.setDebouncedClickListenerWithScope(clipFinishBinding.textCancelNextPlay, coroutineScope, new PlayerDetailClickLambda(3, this));
        ViewHelper.setDebouncedClickListenerWithScope(clipFinishBinding.imageDown, coroutineScope, new PlayerDetailClickLambda(4, this));
        ViewHelper.setDebouncedClickListenerWithScope(clipFinishBinding.imageFull, coroutineScope, new PlayerDetailClickLambda(5, this));
        ViewHelper.setDebouncedClickListenerWithScope(clipFinishBinding.switchRepeat, coroutineScope, new PlayerDetailClickLambda(6, this));

        // The values that the progress observer in setViewModels passes to setProgress are
        // measured against this maximum of 5000.
        clipFinishBinding.replayProgress.setMax(5000);

        // Assigned last, to fill the final field that onAttachedToWindow and onDetachedFromWindow
        // register and remove.
        recommendObserver = new RecommendObserver(this);
    }

    /**
     * Builds a new list of the bottom-row views on each call; the visibility callbacks loop over
     * it first and then override single views.
     */
    private List<View> getLayoutBottom() {
        final RecyclerView recyclerView = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "B.recyclerView");
        final ImageView imageFull = binding.imageFull;
        Intrinsics.checkNotNullExpressionValue(imageFull, "B.imageFull");
        return CollectionsKt.listOf(new View[]{recyclerView, imageFull});
    }

    /**
     * The top-row counterpart of getLayoutBottom, holding the share and down images.
     */
    private List<ImageView> getLayoutTop() {
        final ClipFinishBinding clipBinding = binding;
        return CollectionsKt.listOf(clipBinding.imageShare, binding.imageDown);
    }

    private void setViewModels(PlayerDetailViewModel viewModel) {
        this.viewModel = viewModel;
        viewModel.getChatController().getCurrentLinkLive().observe(getLifecycleOwner(), new Observer<ClipLink>() {
            @Override
            public void onChanged(ClipLink clipLink) {
                ClipLink nextLink = clipLink;
                final ImageView imageNextThumbnail = ClipFinishView.this.binding.imageNextThumbnail;
                Intrinsics.checkNotNullExpressionValue(imageNextThumbnail, "B.imageNextThumbnail");
                // A null link, or a link without a clip, gives a null thumbnail URL, and a null
                // link also gives a null title; both are passed on unchanged.
                final Clip clip = nextLink == null ? null : nextLink.getClip();
                final String thumbnailUrl = clip == null ? null : clip.getThumbnailUrl();
                PlayBallUtils.loadThumbnail(imageNextThumbnail, thumbnailUrl, 0, 0);
                ClipFinishView.this.binding.textNextVodTitle.setText(nextLink == null ? null : nextLink.getDisplayTitle());
            }
        });
        // Code 0 turns timer-running updates into the fullScreen flag and the visibility of the
        // next label.
        viewModel.getChatController().getTimerRunningLive().observe(getLifecycleOwner(), new ClipFinishObserver(0, this));
        viewModel.getChatController().getProgressLive().observe(getLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The value is unboxed without a null check, so a null progress value throws a
                // NullPointerException.
                ClipFinishView.this.binding.replayProgress.setProgress(integer.intValue());
            }
        });
        // Codes 1 and 2 drive the repeat switch: autoplay sets whether it is checked, and chat-on
        // sets repeatEnabled and whether it shows.
        viewModel.autoplayLive.observe(getLifecycleOwner(), new ClipFinishObserver(1, this));
        viewModel.chatOnLive.observe(getLifecycleOwner(), new ClipFinishObserver(2, this));
        viewModel.channelList.observe(getLifecycleOwner(), new Observer<List<?>>() {
            @Override
            public void onChanged(List<?> list) {
                final List<?> items = list;
                Intrinsics.checkNotNullExpressionValue(items, "list");
                // Only the first item counts: an empty list, or a first item that is not a
                // HeaderItem, leaves the description text unchanged.
                final Object first = CollectionsKt.firstOrNull(items);
                ListItem.HeaderItem headerItem = first instanceof ListItem.HeaderItem ? (ListItem.HeaderItem) first : null;
                if (headerItem == null) {
                    return;
                }
                ClipFinishView.this.binding.textRecommendDesc.setText(headerItem.sectionTitleRes);
            }
        });
        // The timer is started only after every observer above is registered, so its updates
        // already have observers.
        viewModel.getChatController().startNextVideoTimer();
    }

    @Override
    public void onItemClick(RecommendItem recommendItem) {
        Intrinsics.checkNotNullParameter(recommendItem, "item");
        // Read once into a local, so the null check and the call use the same reference.
        final CoverViewListener coverViewListener = controllerListener;
        if (coverViewListener != null) {
            coverViewListener.onRecommendItemClick(recommendItem);
        }
    }

    /**
     * Hides both rows, the text views, the switch and the title, then splits the rest by mode.
     * With fullScreen true, the replay progress and next thumbnail animate in and the replay image
     * hides; with false, it is the reverse.
     */
    @Override
    public void onPrepared() {
        for (View view : getLayoutTop()) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        for (View view : getLayoutBottom()) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        ViewHelper.setVisible(binding.textRecommendDesc, false);
        ViewHelper.setVisible(binding.switchRepeat, false);
        ViewHelper.setVisible(binding.textCancelNextPlay, false);
        ViewHelper.setVisible(binding.textReplayInfo, false);
        ViewHelper.setVisible(binding.layoutTitle, false);

        ViewExtensionsKt.setVisibleAnimated(binding.replayProgress, fullScreen, null);
        ViewExtensionsKt.setVisibleAnimated(binding.imageNextThumbnail, fullScreen, null);
        ViewExtensionsKt.setVisibleAnimated(binding.imageReplay, !fullScreen, null);
    }

    @Override
    public void onEnded() {
        // Both rows are made visible first, and the calls below then override single views in
        // them. imageFull is hidden and deselected, and imageShare follows !fullScreen.
        for (View view : getLayoutTop()) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
        for (View view : getLayoutBottom()) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }

        ViewHelper.setVisible(binding.textRecommendDesc, false);
        ViewHelper.setVisible(binding.switchRepeat, false);
        // recyclerView is hidden again, so at the end of playback the recommendation list stays
        // hidden even outside full screen.
        ViewHelper.setVisible(binding.recyclerView, false);
        ViewHelper.setVisible(binding.imageDown, true);
        ViewHelper.setVisible(binding.imageFull, false);
        binding.imageFull.setSelected(false);

        // With fullScreen true, the title, next label, next title, progress, cancel text and next
        // thumbnail animate in, while share, replay and replay info hide; with false, it is the
        // reverse.
        ViewExtensionsKt.setVisibleAnimated(binding.layoutTitle, fullScreen, null);
        ViewExtensionsKt.setVisibleAnimated(binding.textNextLabel, fullScreen, null);
        ViewExtensionsKt.setVisibleAnimated(binding.textNextVodTitle, fullScreen, null);
        ViewExtensionsKt.setVisibleAnimated(binding.replayProgress, fullScreen, null);
        ViewExtensionsKt.setVisibleAnimated(binding.textCancelNextPlay, fullScreen, null);
        ViewExtensionsKt.setVisibleAnimated(binding.imageNextThumbnail, fullScreen, null);
        ViewExtensionsKt.setVisibleAnimated(binding.imageShare, !fullScreen, null);
        ViewExtensionsKt.setVisibleAnimated(binding.imageReplay, !fullScreen, null);
        ViewExtensionsKt.setVisibleAnimated(binding.textReplayInfo, !fullScreen, null);
    }

    /**
     * Follows the same order as onEnded, but imageFull stays visible and is marked selected, and
     * outside full screen the recommendation list and its description are shown too.
     */
    @Override
    public void onPaused() {
        for (View view : getLayoutTop()) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
        for (View view : getLayoutBottom()) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }

        // layoutTitle is made visible at once and then animated toward fullScreen, so outside full
        // screen it ends up hidden.
        ViewHelper.setVisible(binding.layoutTitle, true);
        ViewHelper.setVisible(binding.imageDown, true);
        ViewHelper.setVisible(binding.imageFull, true);
        binding.imageFull.setSelected(true);


        ViewExtensionsKt.setVisibleAnimated(binding.layoutTitle, fullScreen, null);
        ViewExtensionsKt.setVisibleAnimated(binding.textNextLabel, fullScreen, null);
        ViewExtensionsKt.setVisibleAnimated(binding.textNextVodTitle, fullScreen, null);
        ViewExtensionsKt.setVisibleAnimated(binding.replayProgress, fullScreen, null);
        ViewExtensionsKt.setVisibleAnimated(binding.textCancelNextPlay, fullScreen, null);
        ViewExtensionsKt.setVisibleAnimated(binding.imageNextThumbnail, fullScreen, null);
        ViewExtensionsKt.setVisibleAnimated(binding.imageShare, !fullScreen, null);
        ViewExtensionsKt.setVisibleAnimated(binding.imageReplay, !fullScreen, null);
        ViewExtensionsKt.setVisibleAnimated(binding.textReplayInfo, !fullScreen, null);
        ViewExtensionsKt.setVisibleAnimated(binding.recyclerView, !fullScreen, null);
        ViewExtensionsKt.setVisibleAnimated(binding.textRecommendDesc, !fullScreen, null);

        // In full screen the repeat switch is hidden without animation; otherwise it follows
        // repeatEnabled, so true animates it in and false hides it.
        if (fullScreen) {
            ViewHelper.setVisible(binding.switchRepeat, false);
        } else {
            ViewExtensionsKt.setVisibleAnimated(binding.switchRepeat, repeatEnabled, null);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        final PlayerDetailViewModel playerDetailViewModel = this.viewModel;
        if (playerDetailViewModel != null) {
            // observeForever is not tied to a lifecycle, so each attach is paired with
            // removeObserver in onDetachedFromWindow. A view model must be bound before the view
            // is attached, or this throws.
            playerDetailViewModel.subscribedChannelList.observeForever(this.recommendObserver);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("detailViewModel");
            throw null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        final PlayerDetailViewModel playerDetailViewModel = this.viewModel;
        if (playerDetailViewModel != null) {
            // Removes the same observer instance that was added on attach, so repeated attach and
            // detach cycles leave no extra observers behind.
            playerDetailViewModel.subscribedChannelList.removeObserver(this.recommendObserver);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("detailViewModel");
            throw null;
        }
    }

    @Override
    public void onFullScreenChanged(boolean isFullScreen) {
    }
}
