/*
 * Holds final references to the views of one layout: a ConstraintLayout root with image views, a
 * title RelativeLayout, a RecyclerView, a progress view, a repeat switch and text views. The
 * constructor only stores the views it is handed, and getRoot returns the root, so callers build
 * the binding once from views already found and then read its public fields directly.
 */
package app.main.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.kakao.playball.ui.player.widget.AutoProgressView;

/**
 * The views of its layout, looked up by id (a view binding).
 */
public final class ClipFinishBinding implements ViewBinding {
    /**
     * Private, unlike the other views, so it is reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageDown;

    @NonNull
    public final ImageView imageFull;

    @NonNull
    public final ImageView imageNextThumbnail;

    @NonNull
    public final ImageView imageReplay;

    @NonNull
    public final ImageView imageShare;

    @NonNull
    public final RelativeLayout layoutTitle;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * An app-specific AutoProgressView rather than a platform widget.
     */
    @NonNull
    public final AutoProgressView replayProgress;

    /**
     * The AppCompat SwitchCompat, not the platform Switch.
     */
    @NonNull
    public final SwitchCompat switchRepeat;

    @NonNull
    public final TextView textCancelNextPlay;

    @NonNull
    public final TextView textNextLabel;

    @NonNull
    public final TextView textNextVodTitle;

    @NonNull
    public final TextView textRecommendDesc;

    @NonNull
    public final TextView textReplayInfo;

    public ClipFinishBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageDown,
            @NonNull ImageView imageFull,
            @NonNull ImageView imageNextThumbnail,
            @NonNull ImageView imageReplay,
            @NonNull ImageView imageShare,
            @NonNull RelativeLayout layoutTitle,
            @NonNull RecyclerView recyclerView,
            @NonNull AutoProgressView replayProgress,
            @NonNull SwitchCompat switchRepeat,
            @NonNull TextView textCancelNextPlay,
            @NonNull TextView textNextLabel,
            @NonNull TextView textNextVodTitle,
            @NonNull TextView textRecommendDesc,
            @NonNull TextView textReplayInfo) {
        this.rootView = rootView;
        this.imageDown = imageDown;
        this.imageFull = imageFull;
        this.imageNextThumbnail = imageNextThumbnail;
        this.imageReplay = imageReplay;
        this.imageShare = imageShare;
        this.layoutTitle = layoutTitle;
        this.recyclerView = recyclerView;
        this.replayProgress = replayProgress;
        this.switchRepeat = switchRepeat;
        this.textCancelNextPlay = textCancelNextPlay;
        this.textNextLabel = textNextLabel;
        this.textNextVodTitle = textNextVodTitle;
        this.textRecommendDesc = textRecommendDesc;
        this.textReplayInfo = textReplayInfo;
    }

    /**
     * Declares ConstraintLayout rather than View, a covariant return that lets callers use the
     * root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
