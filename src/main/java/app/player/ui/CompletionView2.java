/*
 * Drives the end-of-playback overlay: it inflates a layout, keeps references to its parts, and
 * reacts to player callbacks by switching between a compact finish view and the full one, loading
 * a cover image and feeding a horizontal list of recommended clips. The ended, paused, feedback,
 * clip list, list-fullscreen and configuration callbacks all finish by calling
 * updateLayoutForConfig, which re-links the message text and the list through ConstraintLayout
 * constraints. Views looked up in the constructor may be absent from a given layout, so each use
 * checks for null first.
 */
package app.player.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.R;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.model.toros.FeedbackData;
import com.kakao.tv.player.model.impression.ClipLink;
import com.kakao.tv.player.widget.image.KTVImageView;

import java.util.List;

import app.player.ui.decoration.ItemSpacingDecoration;
import app.player.ui.recommend.ClipLinkAdapter;
import app.player.util.PlayerUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public class CompletionView2 extends AdPlayerView {
    /**
     * When true, onTitleChanged loads the given title as an image into the finish image; changed
     * through setAllowCoverThumbnail.
     */
    public boolean allowCoverThumbnail;
    public View closeButton;
    public View messageText;
    public View normalLayout;
    /**
     * Created only when the recommend view is a RecyclerView; otherwise it stays null and clip,
     * feedback and dispose updates to it are skipped.
     */
    public ClipLinkAdapter recommendAdapter;
    public ViewGroup recommendList;
    /**
     * The layout resource actually inflated, either the one passed to the constructor or the
     * default live finish layout.
     */
    public int layoutRes;
    public View miniFinishLayout;
    public View finishImage;

    public final boolean getAllowCoverThumbnail() {
        return this.allowCoverThumbnail;
    }

    public final void setAllowCoverThumbnail(boolean when) {
        this.allowCoverThumbnail = when;
    }


    /**
     * Marks the lifecycle destroyed and clears the recommend adapter through reset when one
     * exists.
     */
    @Override
    public void dispose() {
        this.lifecycleOwner.markDestroyed();
        ClipLinkAdapter adapter = this.recommendAdapter;
        if (adapter != null) {
            adapter.reset();
        }

    }

    /**
     * Compact state: shows the mini finish layout, hides the normal one and shrinks the finish
     * image to half size on both axes unless skipFinishScale is set.
     */
    @Override
    public void onPrepared() {
        View layout = this.miniFinishLayout;
        if (layout != null) {
            PlayerUtilsKt.setVisible(layout, true);
        }

        layout = this.normalLayout;
        if (layout != null) {
            PlayerUtilsKt.setVisible(layout, false);
        }

        if (!this.skipFinishScale) {
            View image = this.finishImage;
            if (image != null) {
                image.setScaleX(0.5F);
            }

            image = this.finishImage;
            if (image != null) {
                image.setScaleY(0.5F);
            }
        }

    }

    /**
     * Full state, the reverse of onPrepared: normal layout shown, mini layout hidden, finish image
     * back to scale 1, then constraints recomputed for the current configuration now that the
     * normal layout is visible.
     */
    @Override
    public void onEnded() {
        View layout = this.miniFinishLayout;
        if (layout != null) {
            PlayerUtilsKt.setVisible(layout, false);
        }

        layout = this.normalLayout;
        if (layout != null) {
            PlayerUtilsKt.setVisible(layout, true);
        }

        if (!this.skipFinishScale) {
            View image = this.finishImage;
            if (image != null) {
                image.setScaleX(1.0F);
            }

            image = this.finishImage;
            if (image != null) {
                image.setScaleY(1.0F);
            }
        }

        Resources resources = this.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        Configuration configuration = resources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "resources.configuration");
        this.updateLayoutForConfig(configuration);
    }

    /**
     * Same steps as onEnded, so a paused and an ended player show the same full overlay.
     */
    @Override
    public void onPaused() {
        View layout = this.miniFinishLayout;
        if (layout != null) {
            PlayerUtilsKt.setVisible(layout, false);
        }

        layout = this.normalLayout;
        if (layout != null) {
            PlayerUtilsKt.setVisible(layout, true);
        }

        if (!this.skipFinishScale) {
            View image = this.finishImage;
            if (image != null) {
                image.setScaleX(1.0F);
            }

            image = this.finishImage;
            if (image != null) {
                image.setScaleY(1.0F);
            }
        }

        Resources resources = this.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        Configuration configuration = resources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "resources.configuration");
        this.updateLayoutForConfig(configuration);
    }

    /**
     * Acts only when cover thumbnails are allowed, the title is non-empty and the finish image is
     * a KTVImageView; any other view type is treated as null and skipped. The background drawable
     * is removed before the image load starts.
     */
    @Override
    public void onTitleChanged(String title) {
        if (this.allowCoverThumbnail && !(title == null || title.length() == 0)) {
            View image = this.finishImage;
            if (!(image instanceof KTVImageView)) {
                image = null;
            }

            KTVImageView imageView = (KTVImageView) image;
            if (imageView != null) {
                imageView.setBackgroundResource(0);
                KTVImageView.loadImage$default(imageView, title, false, null, 6);
            }
        }

    }

    /**
     * Hands the feedback to the adapter without signalling a data change, then recomputes
     * constraints.
     */
    @Override
    public void onFeedbackChanged(FeedbackData.ViewImp feedback) {
        ClipLinkAdapter adapter = this.recommendAdapter;
        if (adapter != null) {
            adapter.feedbackViewImp = feedback;
        }

        Resources resources = this.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        Configuration configuration = resources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "resources.configuration");
        this.updateLayoutForConfig(configuration);
    }

    /**
     * The close button is visible exactly when the player is fullscreen.
     */
    @Override
    public void onFullScreenChanged(boolean isFullscreen) {
        View button = this.closeButton;
        if (button != null) {
            PlayerUtilsKt.setVisible(button, isFullscreen);
        }

    }

    /**
     * The recommend list is shown only in fullscreen; constraints are recomputed afterwards
     * because updateLayoutForConfig anchors the message above the list only while the list is
     * visible.
     */
    @Override
    public void onFullScreenChanged2(boolean isFullscreen) {
        ViewGroup list = this.recommendList;
        if (list != null) {
            PlayerUtilsKt.setVisible((View) list, isFullscreen);
        }

        Resources resources = this.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        Configuration configuration = resources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "resources.configuration");
        this.updateLayoutForConfig(configuration);
    }

    /**
     * Replaces the adapter's items with the given non-null list and signals a full data change, so
     * every visible row rebinds; an empty list simply empties the row.
     */
    @Override
    public void onClipLinksChanged(List<ClipLink> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        ClipLinkAdapter adapter = this.recommendAdapter;
        if (adapter != null) {
            Intrinsics.checkNotNullParameter(list, "items");
            adapter.items = list;
            adapter.notifyDataSetChanged();
        }

        Resources resources = this.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        Configuration configuration = resources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "resources.configuration");
        this.updateLayoutForConfig(configuration);
    }

    /**
     * Returns the recommend view as a plain View, or null when the layout has none;
     * updateLayoutForConfig reads the list through this method.
     */
    public View getListView() {
        return (View) this.recommendList;
    }

    /**
     * Two arrangements. In FULL screen mode with portrait orientation (1), the message is pinned
     * to the parent bottom and the list is stacked below it with its bottom constraint cleared. In
     * every other case the list is pinned to the parent bottom with its top constraint cleared,
     * and the message sits above the list while the list is visible, or on the parent bottom
     * otherwise. Views whose params are not ConstraintLayout params are left untouched.
     */
    public final void updateLayoutForConfig(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        if (this.getScreenMode() == SyriNiaEnums.ScreenMode.FULL && newConfig.orientation == 1) {
            View message = this.messageText;
            if (message != null) {
                ViewGroup.LayoutParams params = message.getLayoutParams();
                ConstraintLayout.LayoutParams layoutParams = params instanceof ConstraintLayout.LayoutParams
                        ? (ConstraintLayout.LayoutParams) params : null;
                if (layoutParams != null) {
                    // -1 clears a constraint and 0 refers to the parent, matching
                    // ConstraintLayout.LayoutParams.UNSET and PARENT_ID.
                    layoutParams.bottomToTop = -1;
                    layoutParams.bottomToBottom = 0;
                    message.setLayoutParams(layoutParams);
                }
            }

            View listView = this.getListView();
            if (listView != null) {
                ViewGroup.LayoutParams params = listView.getLayoutParams();
                ConstraintLayout.LayoutParams layoutParams = params instanceof ConstraintLayout.LayoutParams
                        ? (ConstraintLayout.LayoutParams) params : null;
                if (layoutParams != null) {
                    layoutParams.topToBottom = R.id.ktv_text_message;
                    layoutParams.bottomToBottom = -1;
                    listView.setLayoutParams(layoutParams);
                }
            }
        } else {
            View message = this.messageText;
            if (message != null) {
                ViewGroup.LayoutParams params = message.getLayoutParams();
                ConstraintLayout.LayoutParams layoutParams = params instanceof ConstraintLayout.LayoutParams
                        ? (ConstraintLayout.LayoutParams) params : null;
                if (layoutParams != null) {
                    View listView = this.getListView();
                    // Example: landscape with the list visible gives message.bottomToTop = list id
                    // and list.bottomToBottom = parent, so the message ends where the list starts;
                    // with the list not visible (visibility other than 0) the message drops to the
                    // parent bottom instead.
                    if (listView != null && listView.getVisibility() == 0) {
                        View currentListView = this.getListView();
                        layoutParams.bottomToTop = currentListView != null ? currentListView.getId() : -1;
                        layoutParams.bottomToBottom = -1;
                    } else {
                        layoutParams.bottomToTop = -1;
                        layoutParams.bottomToBottom = 0;
                    }

                    // Reassigning the params is what makes the edited constraints take effect.
                    message.setLayoutParams(layoutParams);
                }
            }

            View listView = this.getListView();
            if (listView != null) {
                ViewGroup.LayoutParams params = listView.getLayoutParams();
                ConstraintLayout.LayoutParams layoutParams = params instanceof ConstraintLayout.LayoutParams
                        ? (ConstraintLayout.LayoutParams) params : null;
                if (layoutParams != null) {
                    layoutParams.topToBottom = -1;
                    layoutParams.bottomToBottom = 0;
                    listView.setLayoutParams(layoutParams);
                }
            }
        }

        this.requestLayout();
    }

    /**
     * In portrait the finish image gets a height-from-width 16:9 ratio; in any other orientation
     * the ratio string is emptied so the image sizes from its other constraints. The message and
     * list constraints are then rebuilt from the configuration passed in.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        View image = this.finishImage;
        if (image != null) {
            ViewGroup.LayoutParams params = image.getLayoutParams();
            ConstraintLayout.LayoutParams layoutParams = params instanceof ConstraintLayout.LayoutParams
                    ? (ConstraintLayout.LayoutParams) params : null;
            if (layoutParams != null) {
                if (newConfig.orientation == 1) {
                    layoutParams.dimensionRatio = "H,16:9";
                } else {
                    layoutParams.dimensionRatio = "";
                }

                image.setLayoutParams(layoutParams);
            }
        }

        this.requestLayout();
        this.updateLayoutForConfig(newConfig);
    }

    /**
     * A null layoutRes falls back to the default live finish layout. The layout is inflated into
     * this view and its parts are looked up by id without null checks, so a layout may omit any of
     * them.
     */
    public CompletionView2(Context context, Integer layoutRes) {
        super(context, null, 0);

        Intrinsics.checkNotNullParameter(context, "context");

        Intrinsics.checkNotNullParameter(context, "context");
        int resolvedLayout;
        if (layoutRes != null) {
            resolvedLayout = layoutRes;
        } else {
            resolvedLayout = R.layout.ktv_player_live_finish_layout;
        }

        this.layoutRes = resolvedLayout;
        View.inflate(context, resolvedLayout, (ViewGroup) this);
        this.normalLayout = this.findViewById(R.id.ktv_layout_normal);
        this.miniFinishLayout = this.findViewById(R.id.ktv_layout_mini_finish);
        this.finishImage = this.findViewById(R.id.ktv_image_finish);
        this.messageText = this.findViewById(R.id.ktv_text_message);
        this.recommendList = (ViewGroup) this.findViewById(R.id.ktv_recycler_recommend);
        this.closeButton = this.findViewById(R.id.ktv_image_close);
        View button = this.closeButton;
        if (button != null) {
            // The handler reads the overlay listener at click time, so a listener set after
            // construction still receives onClose.
            PlayerUtilsKt.setThrottledClickListener(button, 0L, new CloseClickHandler(this), 1);
        }

        ViewGroup viewGroup = this.recommendList;
        // A recommend container that is not a RecyclerView gets no adapter, decoration or layout
        // manager.
        viewGroup = viewGroup instanceof RecyclerView ? viewGroup : null;
        if (viewGroup != null) {
            RecyclerView recyclerView = (RecyclerView) viewGroup;
            this.recommendAdapter = new ClipLinkAdapter(recyclerView, new RecommendClickRelay(this, context));
            int paddingLeft = PlayerUtilsKt.getDimenPixelSize(context, R.dimen.completion_fullscreen_recommend_pager_padding_left);
            int itemPaddingRight = PlayerUtilsKt.getDimenPixelSize(context, R.dimen.completion_recommend_pager_item_padding_right);
            int paddingRight = PlayerUtilsKt.getDimenPixelSize(context, R.dimen.completion_recommend_pager_padding_right);

            // Spacing uses the fullscreen left padding, an end padding and a per-item right
            // padding, all read from dimension resources.
            recyclerView.addItemDecoration(new ItemSpacingDecoration(paddingLeft, paddingRight, itemPaddingRight, false));
            recyclerView.setAdapter(this.recommendAdapter);
            // Horizontal and not reversed, so recommended clips appear in list order.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        }

        // Registering a click listener makes the whole overlay clickable, so taps on it are
        // consumed by this view instead of reaching views behind it.
        this.setOnClickListener(OverlayClickBlocker.INSTANCE);
    }
}
