/*
 * Holds the views of an on-demand video player controller. These are the top, title, seek, bottom,
 * lock and recommendation containers; the playback and action image buttons; the time and title
 * texts; a seek bar, a repeat switch and a RecyclerView; and several dim views. It also holds two
 * nested bindings. Most views arrive through the constructor, but containerControls and
 * viewOverlay are looked up by id under rootView inside it. rootView is private and reachable only
 * through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.kakao.playball.R;
import com.kakao.tv.player.widget.KTVSeekBar;

/**
 * The views of its layout, looked up by id (a view binding).
 */
public final class VodControllerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout containerBottom;

    /** Looked up by id in the constructor, as is viewOverlay (the controller shows them through VisibilityRunnable). */
    @NonNull
    public final FrameLayout containerControls;

    @NonNull
    public final FrameLayout containerLocked;

    /**
     * midTextBanner and remindBanner are binding objects rather than views, so their views are
     * reached through the fields of those bindings.
     */
    @NonNull
    public final CategoryItemBinding midTextBanner;

    @NonNull
    public final ConstraintLayout containerRecommend;

    @NonNull
    public final FrameToolbarBinding remindBanner;

    @NonNull
    public final LinearLayout containerSeekBar;

    @NonNull
    public final LinearLayout containerTitle;

    @NonNull
    public final LinearLayout containerTop;

    @NonNull
    public final ImageView imageDown;

    @NonNull
    public final ImageView imageFull;

    @NonNull
    public final ImageView imageLiveReplay;

    @NonNull
    public final ImageView imageLocked;

    @NonNull
    public final ImageView imageMore;

    @NonNull
    public final ImageView imagePlayPause;

    @NonNull
    public final ImageView imagePopup;

    @NonNull
    public final ImageView imageRecommendListOn;

    @NonNull
    public final ImageView imageShare;

    @NonNull
    public final ImageView imageUnlocked;

    /**
     * The list adapter and layout manager are not set here, so whoever owns this binding must
     * attach them before the list shows content.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final KTVSeekBar seekBarVod;

    @NonNull
    public final SwitchCompat switchRepeat;

    /**
     * textActionButton and textTitle are AppCompatTextView while the other texts are plain
     * TextView, so the objects passed must match these narrower declarations.
     */
    @NonNull
    public final AppCompatTextView textActionButton;

    @NonNull
    public final TextView textCurrentTime;

    @NonNull
    public final TextView textDurationTime;

    @NonNull
    public final TextView textRecommendDesc;

    @NonNull
    public final TextView textSeekTimeInfo;

    @NonNull
    public final AppCompatTextView textTitle;

    @NonNull
    public final View viewDim;

    @NonNull
    public final View viewOverlay;

    @NonNull
    public final View viewRecommendDim;

    /**
     * The parameter list has no containerControls or viewOverlay; those two are filled by
     * findViewById. If the layout under rootView lacks container_controls or view_overlay, the
     * matching field ends up null, because no check is made here.
     */
    public VodControllerBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout containerBottom,
            @NonNull FrameLayout containerLocked,
            @NonNull CategoryItemBinding midTextBanner,
            @NonNull ConstraintLayout containerRecommend,
            @NonNull FrameToolbarBinding remindBanner,
            @NonNull LinearLayout containerSeekBar,
            @NonNull LinearLayout containerTitle,
            @NonNull LinearLayout containerTop,
            @NonNull ImageView imageDown,
            @NonNull ImageView imageFull,
            @NonNull ImageView imageLiveReplay,
            @NonNull ImageView imageLocked,
            @NonNull ImageView imageMore,
            @NonNull ImageView imagePlayPause,
            @NonNull ImageView imagePopup,
            @NonNull ImageView imageRecommendListOn,
            @NonNull ImageView imageShare,
            @NonNull ImageView imageUnlocked,
            @NonNull RecyclerView recyclerView,
            @NonNull KTVSeekBar seekBarVod,
            @NonNull SwitchCompat switchRepeat,
            @NonNull AppCompatTextView textActionButton,
            @NonNull TextView textCurrentTime,
            @NonNull TextView textDurationTime,
            @NonNull TextView textRecommendDesc,
            @NonNull TextView textSeekTimeInfo,
            @NonNull AppCompatTextView textTitle,
            @NonNull View viewDim,
            @NonNull View viewRecommendDim) {
        this.rootView = rootView;
        this.containerBottom = containerBottom;
        // The lookup reads the rootView parameter, not the field, so its place relative to the
        // field assignment above does not change the result.
        this.containerControls = rootView.findViewById(R.id.container_controls);
        this.containerLocked = containerLocked;
        this.midTextBanner = midTextBanner;
        this.containerRecommend = containerRecommend;
        this.remindBanner = remindBanner;
        this.containerSeekBar = containerSeekBar;
        this.containerTitle = containerTitle;
        this.containerTop = containerTop;
        this.imageDown = imageDown;
        this.imageFull = imageFull;
        this.imageLiveReplay = imageLiveReplay;
        this.imageLocked = imageLocked;
        this.imageMore = imageMore;
        this.imagePlayPause = imagePlayPause;
        this.imagePopup = imagePopup;
        this.imageRecommendListOn = imageRecommendListOn;
        this.imageShare = imageShare;
        this.imageUnlocked = imageUnlocked;
        this.recyclerView = recyclerView;
        this.seekBarVod = seekBarVod;
        this.switchRepeat = switchRepeat;
        this.textActionButton = textActionButton;
        this.textCurrentTime = textCurrentTime;
        this.textDurationTime = textDurationTime;
        this.textRecommendDesc = textRecommendDesc;
        this.textSeekTimeInfo = textSeekTimeInfo;
        this.textTitle = textTitle;
        this.viewDim = viewDim;
        // This is an independent lookup like the one for containerControls, and it does not depend
        // on any view stored before it.
        this.viewOverlay = rootView.findViewById(R.id.view_overlay);
        this.viewRecommendDim = viewRecommendDim;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // The return type is narrowed to FrameLayout, so callers can use FrameLayout methods on
        // the root without a cast while it still satisfies ViewBinding.getRoot.
        return rootView;
    }
}
