/*
 * Builds the on-screen controls for on-demand video playback. It inflates its layout, checks that
 * each required child view exists, wraps them in a binding, and then wires click handlers, the
 * seek bar and a recommendation list. Playback callbacks (prepared, paused, ended, progress and
 * seek) decide which controls show. Three stored flags let the two banners and the action button
 * come back to their requested visibility after a locked controller hid them. Both view models
 * must be assigned before the view is attached to a window, because attach and detach add and
 * remove LiveData observers on the detail model. The nested factory creates the view, injects the
 * listener and view models, subscribes lifecycle-bound observers and hides the seek bar in intro
 * mode.
 */
package app.player.cover;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.R;
import com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel;
import com.kakao.playball.ui.viewmodel.PlayerViewModel;
import com.kakao.tv.player.widget.KTVSeekBar;

import app.coroutine.ContextExtensionsKt;
import app.coroutine.ViewHelper;
import app.databinding.CategoryItemBinding;
import app.databinding.FrameToolbarBinding;
import app.databinding.VodControllerBinding;
import app.glide.CircleCropRequestBuilder;
import app.player.detail.list.ListItem;
import app.player.glue.PlayerPresenter;
import app.player.recommend.PlayerRecommendListAdapter;
import app.player.recommend.RecommendItem;
import app.player.util.PlayerUtilsKt;
import app.player.viewmodel.PlayerUiViewModel;
import app.ui.bindings.ViewExtensionsKt;
import app.util.PlayBallUtils;
import kotlin.jvm.internal.Intrinsics;
import syrinia.player.controller.PlayerControllerView;

import java.util.List;

/**
 * The constructor registers this instance as the seek bar's drag listener and as the
 * recommendation adapter's click listener, so drag events and item taps both end up in methods of
 * this class.
 */
public final class VodControllerView extends BaseClipFinishController implements KTVSeekBar.OnSeekListener, PlayerRecommendListAdapter.OnRecommendClickListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds every child view of the inflated layout. It is assigned only after all required views
     * were found, so any method running after construction can use its fields without null checks.
     */
    public final VodControllerBinding binding;
    /**
     * Last state requested through setMidTextBannerVisible. It is kept apart from the view's real
     * visibility because a locked controller keeps the banner hidden; onPaused and onEnded reapply
     * this flag directly.
     */
    public boolean midTextBannerEnabled;
    /**
     * Last state requested through setRemindBannerVisible. It follows the same rule as the
     * mid-text flag: the banner shows only while unlocked, and onPaused and onEnded restore it
     * from here.
     */
    public boolean remindBannerEnabled;
    /**
     * Last value passed to setDimVisible. It decides whether the action button text appears when
     * playback pauses or ends, and whether it appears at once while the controller is unlocked.
     */
    public boolean actionButtonEnabled;
    /**
     * Assigned by the factory after construction, never by the constructor. getBlockShowController
     * throws an uninitialized-property exception if it is read while still null.
     */
    public PlayerViewModel playerViewModel;
    /**
     * Also assigned after construction. onAttachedToWindow and onDetachedFromWindow throw if it is
     * still null, so it must be set before the view reaches a window.
     */
    public PlayerDetailViewModel detailViewModel;
    /**
     * True only between onSeekStart and onSeekStop. While it is set, onProgressUpdated leaves the
     * current-time label and the thumb untouched, so player updates do not pull the thumb away
     * from the user's finger.
     */
    public boolean isSeeking;
    /**
     * Created once with this view as its click listener and attached to the recycler view. In
     * onPaused its item count decides whether the button that opens the recommendation panel
     * appears.
     */
    public final PlayerRecommendListAdapter adapter;
    /**
     * The three observers are kept in fields so that the same instances passed to observeForever
     * on attach can be passed to removeObserver on detach. A fresh instance on detach would not
     * match, and the old one would stay registered.
     */
    public final Observer<List<ListItem.VideoItem>> highlightListObserver;
    /**
     * Subscribed to the detail model's autoplayLive stream. It is built from the same class as
     * lockStateObserver; the two differ only in the first constructor argument, 0 here.
     */
    public final Observer<Boolean> liveStateObserver;
    /**
     * Subscribed to the detail model's chatOnLive stream. It is built with argument 1, where
     * liveStateObserver uses 0.
     */
    public final Observer<Boolean> lockStateObserver;

    // bit 4 of mask: fall back to the default style attribute
    public VodControllerView(Context ctx, AttributeSet attrs, int defStyleAttr, int mask) {
        // Only bit 4 of the mask is tested. When it is set, defStyleAttr is replaced with 0 before
        // reaching the superclass; for example the factory's mask 6 has bit 4 set, so the
        // superclass always gets 0 from it.
        super(ctx, null, (mask & 4) != 0 ? 0 : defStyleAttr);

        // Fails with an exception naming the parameter "context" if it is null, before any
        // inflation takes place.
        Intrinsics.checkNotNullParameter(ctx, "context");
        // Inflated with attachToRoot false, so inflate returns the layout's own root rather than
        // this view. That root is what the lookups below search and what becomes the binding's
        // root, and the next line adds it as a child.
        View inflated = ContextExtensionsKt.getLayoutInflater(this).inflate(R.layout.layout_vod_controller, this, false);
        this.addView(inflated);
        // Holds the id of the view being looked up. When a lookup returns null, control leaves the
        // nested checks with this variable still naming the missing view, and the exception
        // message reports that view's resource name.
        int missingViewId = R.id.container_controller_bottom;
        // a missing view of the main layout leaves this block and is reported below
        missing:
        {
        // Each step follows the same pattern: set missingViewId to the next id, find the view, and
        // go one level deeper only if it exists. Only the innermost level, where every view was
        // found, finishes construction.
        ConstraintLayout containerControllerBottom = (ConstraintLayout) inflated.findViewById(R.id.container_controller_bottom);
        if (containerControllerBottom != null) {
            missingViewId = R.id.container_locked;
            FrameLayout containerLocked = (FrameLayout) inflated.findViewById(R.id.container_locked);
            if (containerLocked != null) {
                missingViewId = R.id.container_mid_text_banner;
                // The mid-text banner's children are searched inside the banner's own subtree, not
                // the whole layout. A view with the same id placed elsewhere in the layout
                // therefore does not satisfy these checks.
                View midBanner = inflated.findViewById(R.id.container_mid_text_banner);
                if (midBanner != null) {
                    FrameLayout containerMidTextBanner = (FrameLayout) midBanner;
                    missingViewId = R.id.container_mid_text_banner_content;
                    LinearLayoutCompat containerMidTextBannerContent = (LinearLayoutCompat) midBanner.findViewById(R.id.container_mid_text_banner_content);
                    if (containerMidTextBannerContent != null) {
                        missingViewId = R.id.container_mid_text_banner_info;
                        FrameLayout containerMidTextBannerInfo = (FrameLayout) midBanner.findViewById(R.id.container_mid_text_banner_info);
                        if (containerMidTextBannerInfo != null) {
                            missingViewId = R.id.image_mid_text_banner_close;
                            AppCompatImageView imageMidTextBannerClose = (AppCompatImageView) midBanner.findViewById(R.id.image_mid_text_banner_close);
                            if (imageMidTextBannerClose != null) {
                                missingViewId = R.id.text_mid_text_banner;
                                AppCompatTextView textMidTextBanner = (AppCompatTextView) midBanner.findViewById(R.id.text_mid_text_banner);
                                if (textMidTextBanner != null) {
                                    // Groups the mid-text banner's views into their own binding,
                                    // which becomes the midTextBanner field of the main binding.
                                    // The first two arguments are the same view, the banner root.
                                    CategoryItemBinding categoryItemBinding = new CategoryItemBinding(containerMidTextBanner, containerMidTextBanner, containerMidTextBannerContent, containerMidTextBannerInfo, imageMidTextBannerClose, textMidTextBanner);
                                    missingViewId = R.id.container_recommend;
                                    ConstraintLayout containerRecommend = (ConstraintLayout) inflated.findViewById(R.id.container_recommend);
                                    if (containerRecommend != null) {
                                        missingViewId = R.id.container_remind_banner;
                                        // The three remind-banner children looked up below do not
                                        // set missingViewId in advance. The else branches further
                                        // down set it once a lookup fails, which gives the same id
                                        // in the message.
                                        View remindBanner = inflated.findViewById(R.id.container_remind_banner);
                                        if (remindBanner != null) {
                                            LinearLayoutCompat containerRemindBannerContent = (LinearLayoutCompat) remindBanner.findViewById(R.id.container_remind_banner_content);
                                            if (containerRemindBannerContent != null) {
                                                ImageView imageRemindBanner = (ImageView) remindBanner.findViewById(R.id.image_remind_banner);
                                                if (imageRemindBanner != null) {
                                                    AppCompatImageView imageRemindBannerClose = (AppCompatImageView) remindBanner.findViewById(R.id.image_remind_banner_close);
                                                    if (imageRemindBannerClose != null) {
                                                        // Groups the remind banner's views. This binding
                                                        // becomes the remindBanner field, whose root, icon
                                                        // and actionIcon are used later for visibility,
                                                        // image loading and clicks.
                                                        FrameToolbarBinding frameToolbarBinding = new FrameToolbarBinding((FrameLayout) remindBanner, containerRemindBannerContent, imageRemindBanner, imageRemindBannerClose);
                                                        missingViewId = R.id.container_seek_bar;
                                                        LinearLayout containerSeekBar = (LinearLayout) inflated.findViewById(R.id.container_seek_bar);
                                                        if (containerSeekBar != null) {
                                                            missingViewId = R.id.container_title;
                                                            LinearLayout containerTitle = (LinearLayout) inflated.findViewById(R.id.container_title);
                                                            if (containerTitle != null) {
                                                                missingViewId = R.id.container_top;
                                                                LinearLayout containerTop = (LinearLayout) inflated.findViewById(R.id.container_top);
                                                                if (containerTop != null) {
                                                                    missingViewId = R.id.image_down;
                                                                    ImageView imageDown = (ImageView) inflated.findViewById(R.id.image_down);
                                                                    if (imageDown != null) {
                                                                        missingViewId = R.id.image_full;
                                                                        ImageView imageFull = (ImageView) inflated.findViewById(R.id.image_full);
                                                                        if (imageFull != null) {
                                                                            missingViewId = R.id.image_live_replay;
                                                                            ImageView imageLiveReplay = (ImageView) inflated.findViewById(R.id.image_live_replay);
                                                                            if (imageLiveReplay != null) {
                                                                                missingViewId = R.id.image_locked;
                                                                                ImageView imageLocked = (ImageView) inflated.findViewById(R.id.image_locked);
                                                                                if (imageLocked != null) {
                                                                                    missingViewId = R.id.image_more;
                                                                                    ImageView imageMore = (ImageView) inflated.findViewById(R.id.image_more);
                                                                                    if (imageMore != null) {
                                                                                        missingViewId = R.id.image_play_pause;
                                                                                        ImageView imagePlayPause = (ImageView) inflated.findViewById(R.id.image_play_pause);
                                                                                        if (imagePlayPause != null) {
                                                                                            missingViewId = R.id.image_popup;
                                                                                            ImageView imagePopup = (ImageView) inflated.findViewById(R.id.image_popup);
                                                                                            if (imagePopup != null) {
                                                                                                missingViewId = R.id.image_recommend_list_on;
                                                                                                ImageView imageRecommendListOn = (ImageView) inflated.findViewById(R.id.image_recommend_list_on);
                                                                                                if (imageRecommendListOn != null) {
                                                                                                    missingViewId = R.id.image_share;
                                                                                                    ImageView imageShare = (ImageView) inflated.findViewById(R.id.image_share);
                                                                                                    if (imageShare != null) {
                                                                                                        missingViewId = R.id.image_unlocked;
                                                                                                        ImageView imageUnlocked = (ImageView) inflated.findViewById(R.id.image_unlocked);
                                                                                                        if (imageUnlocked != null) {
                                                                                                            missingViewId = R.id.recycler_view;
                                                                                                            RecyclerView recyclerView = (RecyclerView) inflated.findViewById(R.id.recycler_view);
                                                                                                            if (recyclerView != null) {
                                                                                                                missingViewId = R.id.seek_bar_vod;
                                                                                                                KTVSeekBar seekBarVod = (KTVSeekBar) inflated.findViewById(R.id.seek_bar_vod);
                                                                                                                if (seekBarVod != null) {
                                                                                                                    missingViewId = R.id.switch_repeat;
                                                                                                                    SwitchCompat switchRepeat = (SwitchCompat) inflated.findViewById(R.id.switch_repeat);
                                                                                                                    if (switchRepeat != null) {
                                                                                                                        missingViewId = R.id.text_action_button;
                                                                                                                        AppCompatTextView textActionButton = (AppCompatTextView) inflated.findViewById(R.id.text_action_button);
                                                                                                                        if (textActionButton != null) {
                                                                                                                            missingViewId = R.id.text_current_time;
                                                                                                                            TextView textCurrentTime = (TextView) inflated.findViewById(R.id.text_current_time);
                                                                                                                            if (textCurrentTime != null) {
                                                                                                                                missingViewId = R.id.text_duration_time;
                                                                                                                                TextView textDurationTime = (TextView) inflated.findViewById(R.id.text_duration_time);
                                                                                                                                if (textDurationTime != null) {
                                                                                                                                    missingViewId = R.id.text_recommend_desc;
                                                                                                                                    TextView textRecommendDesc = (TextView) inflated.findViewById(R.id.text_recommend_desc);
                                                                                                                                    if (textRecommendDesc != null) {
                                                                                                                                        missingViewId = R.id.text_seek_time_info;
                                                                                                                                        TextView textSeekTimeInfo = (TextView) inflated.findViewById(R.id.text_seek_time_info);
                                                                                                                                        if (textSeekTimeInfo != null) {
                                                                                                                                            missingViewId = R.id.text_title;
                                                                                                                                            AppCompatTextView textTitle = (AppCompatTextView) inflated.findViewById(R.id.text_title);
                                                                                                                                            if (textTitle != null) {
                                                                                                                                                missingViewId = R.id.view_dim;
                                                                                                                                                View viewDim = inflated.findViewById(R.id.view_dim);
                                                                                                                                                if (viewDim != null) {
                                                                                                                                                    missingViewId = R.id.view_recommend_dim;
                                                                                                                                                    View viewRecommendDim = inflated.findViewById(R.id.view_recommend_dim);
                                                                                                                                                    if (viewRecommendDim != null) {
                                                                                                                                                        // Reached only when every view was found. The main
                                                                                                                                                        // binding receives the inflated root together with
                                                                                                                                                        // the two nested banner bindings, in the order of
                                                                                                                                                        // its constructor's parameters.
                                                                                                                                                        VodControllerBinding vodControllerBinding = new VodControllerBinding((FrameLayout) inflated, containerControllerBottom, containerLocked, categoryItemBinding, containerRecommend, frameToolbarBinding, containerSeekBar, containerTitle, containerTop, imageDown, imageFull, imageLiveReplay, imageLocked, imageMore, imagePlayPause, imagePopup, imageRecommendListOn, imageShare, imageUnlocked, recyclerView, seekBarVod, switchRepeat, textActionButton, textCurrentTime, textDurationTime, textRecommendDesc, textSeekTimeInfo, textTitle, viewDim, viewRecommendDim);
                                                                                                                                                        // The value comes straight from a constructor, so
                                                                                                                                                        // this check always passes.
                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(vodControllerBinding, "inflate(layoutInflater, this, true)");
                                                                                                                                                        this.binding = vodControllerBinding;
                                                                                                                                                        // The adapter gets this view as its
                                                                                                                                                        // OnRecommendClickListener, so taps on recommended
                                                                                                                                                        // items arrive in onItemClick below.
                                                                                                                                                        PlayerRecommendListAdapter adapter = new PlayerRecommendListAdapter(this);
                                                                                                                                                        this.adapter = adapter;

                                                                                                                                                        // Tells the list that its own size does not depend
                                                                                                                                                        // on its contents, so changes to the items do not
                                                                                                                                                        // force a relayout of the whole list.
                                                                                                                                                        recyclerView.setHasFixedSize(true);
                                                                                                                                                        recyclerView.setAdapter(adapter);
                                                                                                                                                        // With no item animator, changes to the list apply
                                                                                                                                                        // at once, without change or move animations.
                                                                                                                                                        recyclerView.setItemAnimator(null);

                                                                                                                                                        // set text scroll
                                                                                                                                                        this.binding.textTitle.setSelected(true);

                                                                                                                                                        // init click listener
                                                                                                                                                        ViewHelper.setDebouncedClickListenerWithScope(this.binding.imagePlayPause, LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), new CustomPlayerLambda(9, this));
                                                                                                                                                        // Every click handler here is debounced and bound to
                                                                                                                                                        // the lifecycle scope of getLifecycleOwner(), so
                                                                                                                                                        // that owner must already be available while the
                                                                                                                                                        // constructor runs. Each CustomPlayerLambda is built
                                                                                                                                                        // with a distinct integer and this view; the
                                                                                                                                                        // play/pause handler just above uses 9.
                                                                                                                                                        ViewHelper.setDebouncedClickListenerWithScope(this.binding.imageFull, LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), new CustomPlayerLambda(10, this));
                                                                                                                                                        ViewHelper.setDebouncedClickListenerWithScope(this.binding.imageMore, LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), new CustomPlayerLambda(11, this));
                                                                                                                                                        ViewHelper.setDebouncedClickListenerWithScope(this.binding.imageDown, LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), new CustomPlayerLambda(12, this));
                                                                                                                                                        ViewHelper.setDebouncedClickListenerWithScope(this.binding.imagePopup, LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), new CustomPlayerLambda(13, this));
                                                                                                                                                        ViewHelper.setDebouncedClickListenerWithScope(this.binding.imageShare, LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), new CustomPlayerLambda(14, this));
                                                                                                                                                        ViewHelper.setDebouncedClickListenerWithScope(this.binding.imageUnlocked, LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), new CustomPlayerLambda(15, this));
                                                                                                                                                        ViewHelper.setDebouncedClickListenerWithScope(this.binding.imageLocked, LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), new CustomPlayerLambda(16, this));
                                                                                                                                                        // The locked overlay gets a single shared handler
                                                                                                                                                        // instance and is not given a reference to this
                                                                                                                                                        // view, unlike every other handler here.
                                                                                                                                                        ViewHelper.setDebouncedClickListenerWithScope(this.binding.containerLocked, LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), LockedClickHandler.instance);
                                                                                                                                                        ViewHelper.setDebouncedClickListenerWithScope(this.binding.imageRecommendListOn, LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), new CustomPlayerLambda(0, this));
                                                                                                                                                        ViewHelper.setDebouncedClickListenerWithScope(this.binding.viewRecommendDim, LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), new CustomPlayerLambda(1, this));
                                                                                                                                                        ViewHelper.setDebouncedClickListenerWithScope(this.binding.switchRepeat, LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), new CustomPlayerLambda(2, this));
                                                                                                                                                        // Registers this view for drag events on the seek
                                                                                                                                                        // bar, which then call onSeekStart, onSeekChanged
                                                                                                                                                        // and onSeekStop in that order.
                                                                                                                                                        this.binding.seekBarVod.setOnSeekListener(this);

                                                                                                                                                        // mid text banner click listener
                                                                                                                                                        ViewHelper.setDebouncedClickListenerWithScope(this.binding.midTextBanner.textLabel, LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), new CustomPlayerLambda(3, this));
                                                                                                                                                        // The banner's icon and its info frame each get
                                                                                                                                                        // their own handler, built with 4 and 5, next to the
                                                                                                                                                        // label's handler built with 3.
                                                                                                                                                        ViewHelper.setDebouncedClickListenerWithScope(this.binding.midTextBanner.imageIcon, LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), new CustomPlayerLambda(4, this));
                                                                                                                                                        ViewHelper.setDebouncedClickListenerWithScope(this.binding.midTextBanner.frameOverlay, LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), new CustomPlayerLambda(5, this));
                                                                                                                                                        // remind banner click listener
                                                                                                                                                        ViewHelper.setDebouncedClickListenerWithScope(this.binding.remindBanner.icon, LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), new CustomPlayerLambda(6, this));
                                                                                                                                                        // The remind banner's action icon uses 7, and its
                                                                                                                                                        // main icon just above uses 6.
                                                                                                                                                        ViewHelper.setDebouncedClickListenerWithScope(this.binding.remindBanner.actionIcon, LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), new CustomPlayerLambda(7, this));
                                                                                                                                                        // action button
                                                                                                                                                        ViewHelper.setDebouncedClickListenerWithScope(this.binding.textActionButton, LifecycleOwnerKt.getLifecycleScope(this.getLifecycleOwner()), new CustomPlayerLambda(8, this));

                                                                                                                                                        // The observers are created last, once the binding
                                                                                                                                                        // exists. They are only subscribed later, when the
                                                                                                                                                        // view is attached to a window.
                                                                                                                                                        this.highlightListObserver = new RecommendListObserver(this);
                                                                                                                                                        this.liveStateObserver = new RepeatSwitchObserver(0, this);
                                                                                                                                                        this.lockStateObserver = new RepeatSwitchObserver(1, this);
                                                                                                                                                        // Successful construction ends here. Every path that
                                                                                                                                                        // falls out of the nested checks ends in one of the
                                                                                                                                                        // exceptions below.
                                                                                                                                                        return;
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // Reached when the remind banner was complete but a
                                                        // later main-layout view was missing. missingViewId
                                                        // already names that view, and the jump skips the
                                                        // remind-banner exception to reach the one at the
                                                        // end.
                                                        break missing;
                                                    }
                                                    // The close image was the missing remind-banner
                                                    // child. Each of these three else branches supplies
                                                    // the id, since those lookups did not set it
                                                    // beforehand.
                                                    missingViewId = R.id.image_remind_banner_close;
                                                } else {
                                                    missingViewId = R.id.image_remind_banner;
                                                }
                                            } else {
                                                missingViewId = R.id.container_remind_banner_content;
                                            }
                                            // The id is resolved through the banner's resources.
                                            // getResourceName returns a name in the
                                            // package:type/entry form, which is enough to find the
                                            // view in the layout.
                                            String resourceName = remindBanner.getResources().getResourceName(missingViewId);
                                            // A missing remind-banner child fails construction at
                                            // once, so no half-built controller can exist.
                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                        } else {
                                            // The remind banner root itself was missing; the break
                                            // below carries this id to the final exception.
                                            missingViewId = R.id.container_remind_banner;
                                        }
                                    }
                                    // Reached when container_recommend or the remind banner root
                                    // is missing. The jump goes to the final exception, which
                                    // resolves the name through the inflated root's resources.
                                    break missing;
                                }
                            }
                        }
                    }
                    // Reached when one of the four mid-banner children was missing; missingViewId
                    // already holds that child's id.
                    String resourceName = midBanner.getResources().getResourceName(missingViewId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                } else {
                    // The mid-text banner root was missing; control leaves the block and the final
                    // exception reports it.
                    missingViewId = R.id.container_mid_text_banner;
                }
            }
        } else {
            // The first lookup of all failed.
            missingViewId = R.id.container_controller_bottom;
        }
        }
        // Common exit for failures in the main layout. This covers the bottom container, the
        // locked container, the mid banner root, the recommend container, the remind banner root
        // and every view looked up after the remind banner. A missing container_locked needs no
        // branch: its id is already set and control simply leaves the block.
        String resourceName = inflated.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Hides or shows the seek bar together with its two time labels, so none of them is left
     * showing alone. The factory calls it with its intro flag, so hide is true only for intro
     * controllers.
     */
    private final void setHideSeekBar(boolean hide) {
        ViewHelper.setVisible(this.binding.textCurrentTime, !hide);
        ViewHelper.setVisible(this.binding.textDurationTime, !hide);
        ViewHelper.setVisible(this.binding.seekBarVod, !hide);
    }

    /**
     * The play/pause image shows its selected state while playWhenReady is true; onPlayingStopped
     * clears it again.
     */
    @Override
    public void setPlayingState(boolean playWhenReady) {
        this.binding.imagePlayPause.setSelected(playWhenReady);
    }

    /**
     * Stores the request and shows the banner only while the controller is also unlocked. For
     * example, true while locked stores true but animates the banner to hidden; a later onPaused
     * then shows it from the stored flag, whatever the lock state.
     */
    @Override
    public void setMidTextBannerVisible(boolean enabled) {
        final VodControllerBinding bind = this.binding;
        this.midTextBannerEnabled = enabled;
        FrameLayout frameLayout = bind.midTextBanner.rootView;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "B.containerMidTextBanner.root");
        ViewExtensionsKt.setVisibleAnimated(frameLayout, !isControllerLocked() && enabled, null);
    }

    /**
     * Same rule as the mid-text banner: the flag is always stored, and the banner shows now only
     * if the controller is unlocked.
     */
    @Override
    public void setRemindBannerVisible(boolean enabled) {
        final VodControllerBinding bind = this.binding;
        this.remindBannerEnabled = enabled;
        FrameLayout frameLayout = bind.remindBanner.root;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "B.containerRemindBanner.root");
        ViewExtensionsKt.setVisibleAnimated(frameLayout, !isControllerLocked() && enabled, null);
    }

    /**
     * Only the label text changes. Visibility is left to setMidTextBannerVisible and the playback
     * callbacks, so new text does not make a hidden banner appear.
     */
    @Override
    public void onMidTextBannerStateChanged(String str) {
        final VodControllerBinding bind = this.binding;
        Intrinsics.checkNotNullParameter(str, "text");
        bind.midTextBanner.textLabel.setText(str);
    }

    /**
     * Loads the image at the given URL into the remind banner's icon, cropped to a circle, through
     * the image manager obtained for this view. A null URL fails the check before any load starts.
     */
    @Override
    public void onRemindBannerStateChanged(String str) {
        final VodControllerBinding bind = this.binding;
        Intrinsics.checkNotNullParameter(str, "imageUrl");
        PlayBallUtils.getViewImageManager(this).load(str).circleCrop().into(bind.remindBanner.icon);
    }

    /**
     * Closes the recommendation panel at once, without animation. The dim layer becomes fully
     * transparent and gone, and the panel is moved down by its own height and then set to gone.
     * onItemClick, onPrepared, onPaused and onEnded all call it.
     */
    public final void hideRecommendPanel() {
        final VodControllerBinding bind = this.binding;
        // Any running dim animation is cancelled first, so that it cannot overwrite the alpha and
        // visibility set on the next lines.
        bind.viewRecommendDim.clearAnimation();
        bind.viewRecommendDim.setAlpha(0.0f);
        bind.viewRecommendDim.setVisibility(View.GONE);
        // Both specs use mode AT_MOST (0x80000000), with this view's size as the limit, so the
        // panel reports the height it needs up to the controller's height. For example, a panel
        // that wants 400 pixels inside a 600-pixel controller measures 400, and one that wants 900
        // is capped at 600.
        bind.containerRecommend.measure(View.MeasureSpec.makeMeasureSpec(this.getWidth(), 0x80000000), View.MeasureSpec.makeMeasureSpec(this.getHeight(), 0x80000000));
        bind.containerRecommend.clearAnimation();
        ViewGroup viewGroup = bind.containerRecommend;
        // Moves the panel down by exactly its measured height, one panel height below its laid-out
        // place; for the example above translationY becomes 400. The panel is then also set to
        // gone.
        viewGroup.setTranslationY((float) viewGroup.getMeasuredHeight());
        bind.containerRecommend.setVisibility(View.GONE);
    }

    /**
     * Switches the seek bar container between two sets of constraints. Only full screen in
     * portrait uses the first set. Every other case, including a null configuration, uses the
     * second.
     */
    public final void updateSeekBarLayout(Configuration newConfig) {
        final VodControllerBinding bind = this.binding;
        if (this.isFullScreen()) {
            // Orientation 1 is Configuration.ORIENTATION_PORTRAIT. A null configuration gives null
            // here and falls through to the default constraints.
            Integer num = newConfig == null ? null : newConfig.orientation;
            if (num != null && num.intValue() == 1) {
                LinearLayout linearLayout = bind.containerSeekBar;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "B.containerSeekBar");
                ConstraintLayout.LayoutParams portraitParams = ViewHelper.getConstraintLayoutParams(linearLayout);
                if (portraitParams != null) {
                    // Portrait full screen: the bar sits above the more button and stretches from
                    // the parent's start to its end (0 is ConstraintLayout's parent id). Each -1
                    // (UNSET) clears a constraint from the other set that would otherwise
                    // conflict.
                    portraitParams.bottomToTop = R.id.image_more;
                    portraitParams.startToStart = 0;
                    portraitParams.endToEnd = 0;
                    portraitParams.bottomToBottom = -1;
                    portraitParams.startToEnd = -1;
                    portraitParams.endToStart = -1;
                }
                // Setting the params again requests a new layout, so the changed constraints take
                // effect.
                linearLayout.setLayoutParams(portraitParams);
                // Returning here skips the default constraints below.
                return;
            }
        }
        LinearLayout seekBarContainer = bind.containerSeekBar;
        Intrinsics.checkNotNullExpressionValue(seekBarContainer, "B.containerSeekBar");
        ConstraintLayout.LayoutParams defaultParams = ViewHelper.getConstraintLayoutParams(seekBarContainer);
        if (defaultParams != null) {
            // Default constraints: the bar's bottom lines up with the bottom of the more button,
            // and the bar fills the space between the recommend-list button and the full-screen
            // button. The parent constraints of the portrait set are cleared.
            defaultParams.bottomToTop = -1;
            defaultParams.startToStart = -1;
            defaultParams.endToEnd = -1;
            defaultParams.bottomToBottom = R.id.image_more;
            defaultParams.startToEnd = R.id.image_recommend_list_on;
            defaultParams.endToStart = R.id.image_full;
        }
        seekBarContainer.setLayoutParams(defaultParams);
    }

    /**
     * Closes the recommendation panel before passing the chosen item to the cover listener. With
     * no listener set, the tap only closes the panel.
     */
    @Override
    public void onItemClick(RecommendItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.hideRecommendPanel();
        CoverViewListener cover = this.getCustomViewListener();
        if (cover != null) {
            cover.onRecommendItemClick(item);
        }
    }

    /**
     * On a newly prepared clip, both banners, the action button and the recommendation panel start
     * hidden, and the controls are hidden without animation. The stored enabled flags are kept, so
     * a later pause or end can show the banners again.
     */
    @Override
    public void onPrepared() {
        final VodControllerBinding binding = this.binding;
        ViewHelper.setVisible(binding.midTextBanner.rootView, false);
        ViewHelper.setVisible(binding.remindBanner.root, false);
        ViewHelper.setVisible(binding.textActionButton, false);
        this.hideRecommendPanel();
        this.hideImmediately();
    }

    /**
     * A drag begins. The pending auto-hide is removed so the controls stay visible, and isSeeking
     * stops player progress from moving the thumb. The play button gives way to the seek time
     * label, and the drag position is formatted, passed as both arguments, and written to both
     * time labels.
     */
    @Override
    public void onSeekStart(final int progress, int max, int secondary) {
        long time = progress;
        final VodControllerBinding bind = this.binding;
        removeCallbacks(hideControlsRunnable);
        this.isSeeking = true;
        ViewHelper.setVisible(bind.imagePlayPause, false);

        String timeString = PlayerUtilsKt.formatPlaybackTime(time, time);
        bind.textSeekTimeInfo.setText(timeString);
        ViewHelper.setVisible(bind.textSeekTimeInfo, true);
        bind.textCurrentTime.setText(timeString);
        bind.seekBarVod.setProgress(progress);

        CoverViewListener cover = this.getCustomViewListener();
        if (cover != null) {
            // The cover listener is asked to disable transitions until onSeekStop enables them
            // again, so the two calls always come in pairs.
            cover.requestDisableTransition();
        }
    }

    /**
     * Playback ended. Banners and the action button return to their stored flags even while
     * locked. The title, the unlock button and the recommend-list button are hidden, the
     * full-screen image is deselected, and the seek bar constraints are recomputed for the current
     * configuration.
     */
    @Override
    public void onEnded() {
        final VodControllerBinding binding = this.binding;
        FrameLayout frameLayout = binding.midTextBanner.rootView;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "B.containerMidTextBanner.root");
        ViewExtensionsKt.setVisibleAnimated(frameLayout, this.midTextBannerEnabled, null);
        FrameLayout remindBannerView = binding.remindBanner.root;
        Intrinsics.checkNotNullExpressionValue(remindBannerView, "B.containerRemindBanner.root");
        ViewExtensionsKt.setVisibleAnimated(remindBannerView, this.remindBannerEnabled, null);
        ViewHelper.setVisible(binding.containerTitle, false);
        ViewHelper.setVisible(binding.imageUnlocked, false);
        binding.imageFull.setSelected(false);
        binding.imageRecommendListOn.setVisibility(View.GONE);
        AppCompatTextView appCompatTextView = binding.textActionButton;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "B.textActionButton");
        ViewExtensionsKt.setVisibleAnimated(appCompatTextView, this.actionButtonEnabled, null);
        this.hideRecommendPanel();
        this.updateSeekBarLayout(this.getResources().getConfiguration());
    }

    /**
     * Called again and again during a drag. It only updates the two time labels and the thumb and
     * notifies no one, so the player seeks just once, in onSeekStop.
     */
    @Override
    public void onSeekChanged(final int position, int max, int secondary) {
        long time = position;
        final VodControllerBinding bind = this.binding;

        String timeString = PlayerUtilsKt.formatPlaybackTime(time, time);
        bind.textSeekTimeInfo.setText(timeString);
        bind.textCurrentTime.setText(timeString);
        bind.seekBarVod.setProgress(position);
    }

    /**
     * The drag ends. The play button comes back, the seek time label hides, and the final position
     * is written to the label and the bar before the player is told to seek.
     */
    @Override
    public void onSeekStop(final int position, int max, int secondary) {
        final VodControllerBinding bind = this.binding;
        ViewHelper.setVisible(bind.imagePlayPause, true);
        ViewHelper.setVisible(bind.textSeekTimeInfo, false);

        TextView textView = bind.textCurrentTime;
        long time = position;
        textView.setText(PlayerUtilsKt.formatPlaybackTime(time, time));
        bind.seekBarVod.setProgress(position);
        // Cleared before onSeekTo, so the player's next progress update moves the bar again. If it
        // stayed set, the current-time label and the thumb would stop following playback.
        this.isSeeking = false;

        // The int position, widened to long (for example 90000 stays 90000), is sent as the seek
        // target. Without a listener only the on-screen values change.
        PlayerControllerView.Listener listener = this.getListener();
        if (listener != null) {
            listener.onSeekTo(time);
        }
        // Restarts the auto-hide timer that onSeekStart cancelled.
        scheduleAutoHide();

        CoverViewListener cover = this.getCustomViewListener();
        if (cover != null) {
            cover.requestEnableTransition();
        }
    }

    /**
     * Returns the player model's controls-visible state. It throws an uninitialized-property
     * exception if the factory has not yet assigned playerViewModel.
     */
    @Override
    public boolean getBlockShowController() {
        PlayerViewModel playerViewModel = this.playerViewModel;
        if (playerViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerViewModel");
            throw null;
        }
        return playerViewModel.isControlsVisible();
    }

    /**
     * Returns the dim layer, the play button and the top and bottom containers, in that order.
     * Arrays.asList gives a fixed-size list, so callers cannot add or remove entries, and each
     * call builds a new list.
     */
    @Override
    public List<View> getFadeInOutViewList() {
        final VodControllerBinding binding = this.binding;
        return java.util.Arrays.asList(new View[]{binding.viewDim, binding.imagePlayPause, binding.containerTop, binding.containerBottom});
    }

    /**
     * Paused state, the opposite of onEnded. The banners and the action button return to their
     * stored flags. The title and the unlock button show, the full-screen image is selected, and
     * the seek bar constraints are recomputed for the current configuration.
     */
    @Override
    public void onPaused() {
        final VodControllerBinding binding = this.binding;
        FrameLayout frameLayout = binding.midTextBanner.rootView;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "B.containerMidTextBanner.root");
        ViewExtensionsKt.setVisibleAnimated(frameLayout, this.midTextBannerEnabled, null);
        FrameLayout remindBannerView = binding.remindBanner.root;
        Intrinsics.checkNotNullExpressionValue(remindBannerView, "B.containerRemindBanner.root");
        ViewExtensionsKt.setVisibleAnimated(remindBannerView, this.remindBannerEnabled, null);
        ViewHelper.setVisible(binding.containerTitle, true);
        ViewHelper.setVisible(binding.imageUnlocked, true);
        binding.imageFull.setSelected(true);
        ImageView imageView = binding.imageRecommendListOn;
        Intrinsics.checkNotNullExpressionValue(imageView, "B.imageRecommendListOn");
        // The button that opens the recommendation panel appears only if the adapter holds at
        // least one item; an empty list keeps it hidden.
        ViewExtensionsKt.setVisibleAnimated(imageView, adapter.getItemCount() > 0, null);
        AppCompatTextView appCompatTextView = binding.textActionButton;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "B.textActionButton");
        ViewExtensionsKt.setVisibleAnimated(appCompatTextView, this.actionButtonEnabled, null);
        this.hideRecommendPanel();
        this.updateSeekBarLayout(this.getResources().getConfiguration());
    }

    /**
     * The given text goes to the action button, so it is visible only when that button is shown.
     */
    @Override
    public void setSubtitle(String str) {
        final VodControllerBinding binding = this.binding;
        binding.textActionButton.setText(str);
    }

    /**
     * Controls the action button, not the dim layer. The flag is stored for onPaused and onEnded,
     * and the button shows now only if the controller is unlocked.
     */
    @Override
    public void setDimVisible(boolean flag) {
        final VodControllerBinding binding = this.binding;
        this.actionButtonEnabled = flag;
        AppCompatTextView appCompatTextView = binding.textActionButton;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "B.textActionButton");
        ViewExtensionsKt.setVisibleAnimated(appCompatTextView, !isControllerLocked() && flag, null);
    }

    /**
     * Subscribes the three field observers with observeForever, which is not tied to any
     * lifecycle, so each one must be removed in onDetachedFromWindow. detailViewModel has to be
     * set before the view is attached, or this method throws.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        PlayerDetailViewModel playerDetailViewModel = this.detailViewModel;
        if (playerDetailViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailViewModel");
            throw null;
        }
        playerDetailViewModel.subscribedChannelList.observeForever(highlightListObserver);
        PlayerDetailViewModel playerDetailViewModel2 = this.detailViewModel;
        if (playerDetailViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailViewModel");
            throw null;
        }
        playerDetailViewModel2.chatOnLive.observeForever(lockStateObserver);
        PlayerDetailViewModel playerDetailViewModel3 = this.detailViewModel;
        if (playerDetailViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailViewModel");
            throw null;
        }
        playerDetailViewModel3.autoplayLive.observeForever(liveStateObserver);
    }

    /**
     * After the superclass has handled the change, the seek bar constraints are rebuilt for the
     * new configuration, so rotating while in full screen moves the bar.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.updateSeekBarLayout(newConfig);
    }

    /**
     * Removes exactly the observer instances added on attach. It throws in the same way if
     * detailViewModel was never set.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PlayerDetailViewModel playerDetailViewModel = this.detailViewModel;
        if (playerDetailViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailViewModel");
            throw null;
        }
        playerDetailViewModel.subscribedChannelList.removeObserver(highlightListObserver);
        PlayerDetailViewModel playerDetailViewModel2 = this.detailViewModel;
        if (playerDetailViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailViewModel");
            throw null;
        }
        playerDetailViewModel2.chatOnLive.removeObserver(lockStateObserver);
        PlayerDetailViewModel playerDetailViewModel3 = this.detailViewModel;
        if (playerDetailViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailViewModel");
            throw null;
        }
        playerDetailViewModel3.autoplayLive.removeObserver(liveStateObserver);
    }

    /**
     * Unlike the detail-model observers, these two are bound to the view's lifecycle owner.
     * LiveData drops them when that owner is destroyed, so no cleanup on detach is needed.
     */
    @Override
    public void setPresenter(PlayerPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        super.setPresenter(presenter);
        PlayerUiViewModel playerUiViewModel = presenter.playerLiveData;
        playerUiViewModel.seekMarkers.observe(this.getLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                List list = (List) value;
                KTVSeekBar seekBar = VodControllerView.this.binding.seekBarVod;
                List streaming = list;
                // A null marker list becomes an empty one, so the seek bar always receives a
                // non-null list; an empty list means no markers.
                if (streaming == null) {
                    streaming = java.util.Collections.emptyList();
                }
                seekBar.setHighlightList(streaming);
            }
        });
        playerUiViewModel.hasQuality.observe(this.getLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                boolean visible = (Boolean) value;
                // The controller's layout has no quality button: the quality is chosen from the
                // more menu, which lists it only when there is more than one.
            }
        });
    }

    /**
     * The title view was put in the selected state in the constructor, which a marquee-scrolling
     * TextView needs in order to scroll long text.
     */
    @Override
    public void setTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "title");
        final VodControllerBinding binding = this.binding;
        binding.textTitle.setText(str);
    }

    /**
     * Duration, buffered position and the bar's maximum are updated on every call. The current
     * time and the thumb change only while no drag is under way. The casts to int keep only the
     * low 32 bits, so values above 2,147,483,647 wrap.
     */
    @Override
    public void onProgressUpdated(final long position, final long secondaryProgress, final long duration) {
        final VodControllerBinding binding = this.binding;
        binding.textDurationTime.setText(PlayerUtilsKt.formatPlaybackTime(duration, duration));
        binding.seekBarVod.setSecondaryProgress((int) secondaryProgress);
        binding.seekBarVod.setMax((int) duration);
        if (!this.isSeeking) {
            binding.textCurrentTime.setText(PlayerUtilsKt.formatPlaybackTime(position, position));
            binding.seekBarVod.setProgress((int) position);
        }
    }

    /**
     * Clears the selected state of the play/pause image, the same effect as
     * setPlayingState(false).
     */
    @Override
    public void onPlayingStopped() {
        this.binding.imagePlayPause.setSelected(false);
    }

    /**
     * Returns the mid-text banner's content container from the binding; it is the live child view,
     * so changes to it show on screen.
     */
    @Override
    public LinearLayoutCompat getMidTextBannerContentView() {
        final VodControllerBinding binding = this.binding;
        LinearLayoutCompat linearLayoutCompat = binding.midTextBanner.layoutContent;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "B.containerMidTextBanner.containerMidTextBannerContent");
        return linearLayoutCompat;
    }

    /**
     * Returns the mid-text banner's info frame from the binding, checked non-null as the binding
     * guarantees.
     */
    @Override
    public FrameLayout getMidTextBannerInfoView() {
        final VodControllerBinding binding = this.binding;
        FrameLayout frameLayout = binding.midTextBanner.frameOverlay;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "B.containerMidTextBanner.containerMidTextBannerInfo");
        return frameLayout;
    }

    /**
     * Returns the remind banner's content container from the nested binding.
     */
    @Override
    public LinearLayoutCompat getRemindBannerContentView() {
        final VodControllerBinding binding = this.binding;
        LinearLayoutCompat linearLayoutCompat = binding.remindBanner.toolbar;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "B.containerRemindBanner.containerRemindBannerContent");
        return linearLayoutCompat;
    }

    /**
     * Creates controller views that share the same listener, the same two view models and the same
     * intro flag. Every view built by one factory observes the same model instances.
     */
    public static final class VodControllerFactory implements PlayerControllerView.Factory {
        public final CoverViewListener custom;
        public final PlayerViewModel model;
        public final PlayerDetailViewModel detail;
        public final boolean isIntro;

        /**
         * The listener and both view models must be non-null; each check throws with the
         * parameter's name.
         */
        public VodControllerFactory(CoverViewListener customViewListener, PlayerViewModel playerViewModel, PlayerDetailViewModel detailViewModel, boolean introMode) {
            Intrinsics.checkNotNullParameter(customViewListener, "customViewListener");
            Intrinsics.checkNotNullParameter(playerViewModel, "playerViewModel");
            Intrinsics.checkNotNullParameter(detailViewModel, "detailViewModel");
            this.custom = customViewListener;
            this.model = playerViewModel;
            this.detail = detailViewModel;
            this.isIntro = introMode;
        }

        @Override
        public PlayerControllerView create(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Mask 6 has bit 4 set, so the style attribute reaching the superclass is 0 whatever
            // value is passed here.
            VodControllerView vodController = new VodControllerView(context, null, 0, 6);
            vodController.setControllerListener(this.custom);
            PlayerViewModel playerViewModel = this.model;
            PlayerDetailViewModel dmodel = this.detail;
            // Both models are assigned before the view is returned, and so before it can be
            // attached, which onAttachedToWindow and getBlockShowController depend on.
            vodController.detailViewModel = dmodel;
            vodController.playerViewModel = playerViewModel;
            // These two subscriptions follow the view's lifecycle owner, so they end with that
            // owner rather than on detach, unlike the observers added in onAttachedToWindow.
            playerViewModel.observeControlsVisible(vodController.getLifecycleOwner(), new LockedStateObserver(vodController));
            dmodel.channelList.observe(vodController.getLifecycleOwner(), new NextClipTitleObserver(vodController));
            // In intro mode the seek bar and its time labels are hidden from the moment the view
            // is created.
            vodController.setHideSeekBar(this.isIntro);
            return vodController;
        }

        /**
         * Returns a different name for each mode, so an intro controller and a VOD controller can
         * be told apart by this string.
         */
        @Override
        public String getName() {
            return this.isIntro ? "INTRO_CONTROL_TYPE" : "VOD_CONTROL_TYPE";
        }
    }
}
