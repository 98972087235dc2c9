/*
 * Builds and drives the controller overlay for live playback: it inflates a fixed layout, checks
 * that every required child exists, and wires click handlers and a chat layout listener. The
 * base-class callbacks (onPrepared, onPaused, onEnded, the fade and hide methods) each adjust
 * visibility and then call updateChat, and the three state callbacks also call updateRadioMode, so
 * those two methods hold the shared layout rules. State lives in the chatEnabled, radioMode and
 * actionButtonVisible flags plus the inherited controlsVisible flag and screen-mode queries. The
 * factory must assign the view models before any observer or chat callback fires, since reading an
 * unset view model throws. setPresenter then subscribes to live metadata and playing state to fill
 * in the title, viewer count and elapsed time.
 */
package app.player.cover;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.coroutine.ContextExtensionsKt;
import app.coroutine.ViewHelper;
import app.databinding.LiveControllerBinding;
import app.player.glue.PlayerPresenter;
import syrinia.player.controller.PlayerControllerView;
import app.ui.bindings.ViewExtensionsKt;
import app.util.PlayBallUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwnerKt;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.live.Live;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.ui.chat.widget.ChatInputView;
import com.kakao.playball.ui.player.live.chatting.widget.ChatLayout;
import com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel;
import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel;
import com.kakao.playball.ui.viewmodel.PlayerViewModel;
import com.kakao.playball.ui.widget.group.FlowLayout;
import com.kakao.tv.player.model.metadata.LiveMetaData;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * The hide, fade, show and state callbacks below override BaseClipFinishController, and
 * isFullScreen, isMiniScreen, getCurrentScreenMode and controlsVisible come from it.
 */
public final class LiveControllerView extends BaseClipFinishController {
    public static final int DEFAULT_FLAGS;
    /**
     * Whether chat is on: updateChat shows the chat layout and divider only when this is true and
     * the player is full screen, and it keeps the input shown without animation while it is true.
     */
    public boolean chatEnabled;
    /**
     * When false, updateRadioMode hides all four radio-mode views and returns before reading the
     * screen mode.
     */
    public boolean radioMode;
    /**
     * Last value passed to setDimVisible; onPaused and onEnded reuse it to show or hide the action
     * button text.
     */
    public boolean actionButtonVisible;
    /**
     * Assigned by LiveControllerFactory.create after construction; the playing-state observer and
     * every ChatLayoutCallbacks method throw an uninitialized-property exception if they run
     * before that.
     */
    public PlayerDetailViewModel detailViewModel;
    /**
     * Also assigned by the factory; getBlockShowController throws in the same way while it is
     * null.
     */
    public PlayerViewModel playerViewModel;
    /**
     * Typed references to every child of the inflated layout, built only after each one has been
     * found.
     */
    public final LiveControllerBinding binding;
    /**
     * Bottom padding in pixels for the radio-mode text, read from resources on first use and then
     * cached; the text is lifted by this amount in full screen while the controls show.
     */
    public final Lazy radioModeTextPadding;

    static {
        DEFAULT_FLAGS = 0;
    }

    public LiveControllerView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask) {
        // Bit 4 of mask replaces defStyleAttr with 0; for example the factory passes mask 6, and 6
        // & 4 = 4, so the style attribute used is 0.
        super(context, (AttributeSet) null, (mask & 4) != 0 ? 0 : defStyleAttr);
        // Inflated with attachToRoot false and then added by hand, so root is the layout's own top
        // view, which is later cast to ConstraintLayout for the binding.
        View root = ContextExtensionsKt.getLayoutInflater(this).inflate(R.layout.layout_live_controller, this, false);
        addView(root);
        // missingId is reassigned just before each lookup, so when a lookup returns null the chain
        // falls through to the throw carrying the ID of the first absent view; for example, if
        // image_chat is missing, the message names image_chat and no later view is searched.
        int missingId = R.id.chat_divider;
        View chatDivider = root.findViewById(R.id.chat_divider);
        if (chatDivider != null) {
            missingId = R.id.chat_input_view;
            ChatInputView chatInputView = (ChatInputView) root.findViewById(R.id.chat_input_view);
            if (chatInputView != null) {
                missingId = R.id.chat_layout;
                ChatLayout chatLayout = (ChatLayout) root.findViewById(R.id.chat_layout);
                if (chatLayout != null) {
                    missingId = R.id.constraint_top;
                    ConstraintLayout constraintTop = (ConstraintLayout) root.findViewById(R.id.constraint_top);
                    if (constraintTop != null) {
                        missingId = R.id.container_locked;
                        FrameLayout containerLocked = (FrameLayout) root.findViewById(R.id.container_locked);
                        if (containerLocked != null) {
                            missingId = R.id.container_top_inform;
                            FlowLayout containerTopInform = (FlowLayout) root.findViewById(R.id.container_top_inform);
                            if (containerTopInform != null) {
                                missingId = R.id.guide_half;
                                Guideline guideHalf = (Guideline) root.findViewById(R.id.guide_half);
                                if (guideHalf != null) {
                                    missingId = R.id.guide_radio_mode;
                                    Guideline guideRadioMode = (Guideline) root.findViewById(R.id.guide_radio_mode);
                                    if (guideRadioMode != null) {
                                        missingId = R.id.image_chat;
                                        ImageView imageChat = (ImageView) root.findViewById(R.id.image_chat);
                                        if (imageChat != null) {
                                            missingId = R.id.image_down;
                                            ImageView imageDown = (ImageView) root.findViewById(R.id.image_down);
                                            if (imageDown != null) {
                                                missingId = R.id.image_full;
                                                ImageView imageFull = (ImageView) root.findViewById(R.id.image_full);
                                                if (imageFull != null) {
                                                    missingId = R.id.image_live;
                                                    ImageView imageLive = (ImageView) root.findViewById(R.id.image_live);
                                                    if (imageLive != null) {
                                                        missingId = R.id.image_locked;
                                                        ImageView imageLocked = (ImageView) root.findViewById(R.id.image_locked);
                                                        if (imageLocked != null) {
                                                            missingId = R.id.image_more;
                                                            ImageView imageMore = (ImageView) root.findViewById(R.id.image_more);
                                                            if (imageMore != null) {
                                                                missingId = R.id.image_play_pause;
                                                                ImageView imagePlayPause = (ImageView) root.findViewById(R.id.image_play_pause);
                                                                if (imagePlayPause != null) {
                                                                    missingId = R.id.image_popup;
                                                                    ImageView imagePopup = (ImageView) root.findViewById(R.id.image_popup);
                                                                    if (imagePopup != null) {
                                                                        missingId = R.id.image_radio_mode_equalizer;
                                                                        AppCompatImageView imageRadioModeEqualizer = (AppCompatImageView) root.findViewById(R.id.image_radio_mode_equalizer);
                                                                        if (imageRadioModeEqualizer != null) {
                                                                            missingId = R.id.image_radio_mode_mini;
                                                                            AppCompatImageView imageRadioModeMini = (AppCompatImageView) root.findViewById(R.id.image_radio_mode_mini);
                                                                            if (imageRadioModeMini != null) {
                                                                                missingId = R.id.image_share;
                                                                                ImageView imageShare = (ImageView) root.findViewById(R.id.image_share);
                                                                                if (imageShare != null) {
                                                                                    missingId = R.id.image_unlocked;
                                                                                    ImageView imageUnlocked = (ImageView) root.findViewById(R.id.image_unlocked);
                                                                                    if (imageUnlocked != null) {
                                                                                        missingId = R.id.room_type;
                                                                                        AppCompatTextView roomType = (AppCompatTextView) root.findViewById(R.id.room_type);
                                                                                        if (roomType != null) {
                                                                                            missingId = R.id.text_action_button;
                                                                                            AppCompatTextView textActionButton = (AppCompatTextView) root.findViewById(R.id.text_action_button);
                                                                                            if (textActionButton != null) {
                                                                                                missingId = R.id.text_radio_mode;
                                                                                                AppCompatTextView textRadioMode = (AppCompatTextView) root.findViewById(R.id.text_radio_mode);
                                                                                                if (textRadioMode != null) {
                                                                                                    missingId = R.id.text_seek_time_info;
                                                                                                    TextView textSeekTimeInfo = (TextView) root.findViewById(R.id.text_seek_time_info);
                                                                                                    if (textSeekTimeInfo != null) {
                                                                                                        missingId = R.id.text_time;
                                                                                                        TextView textTime = (TextView) root.findViewById(R.id.text_time);
                                                                                                        if (textTime != null) {
                                                                                                            missingId = R.id.text_title;
                                                                                                            TextView textTitle = (TextView) root.findViewById(R.id.text_title);
                                                                                                            if (textTitle != null) {
                                                                                                                missingId = R.id.text_view_count;
                                                                                                                AppCompatTextView textViewCount = (AppCompatTextView) root.findViewById(R.id.text_view_count);
                                                                                                                if (textViewCount != null) {
                                                                                                                    missingId = R.id.view_dim;
                                                                                                                    View viewDim = root.findViewById(R.id.view_dim);
                                                                                                                    if (viewDim != null) {
                                                                                                                        missingId = R.id.view_radio_mode_background;
                                                                                                                        View viewRadioModeBackground = root.findViewById(R.id.view_radio_mode_background);
                                                                                                                        if (viewRadioModeBackground != null) {
                                                                                                                            // Reached only when all 29 children were found; the
                                                                                                                            // cast of root throws if the layout's top view is
                                                                                                                            // not a ConstraintLayout.
                                                                                                                            this.binding = new LiveControllerBinding((ConstraintLayout) root, chatDivider,
                                                                                                                                    chatInputView, chatLayout, constraintTop, containerLocked,
                                                                                                                                    containerTopInform, guideHalf, guideRadioMode, imageChat,
                                                                                                                                    imageDown, imageFull, imageLive, imageLocked, imageMore,
                                                                                                                                    imagePlayPause, imagePopup, imageRadioModeEqualizer, imageRadioModeMini, imageShare,
                                                                                                                                    imageUnlocked, roomType, textActionButton, textRadioMode, textSeekTimeInfo,
                                                                                                                                    textTime, textTitle, textViewCount, viewDim, viewRadioModeBackground);
                                                                                                                            // The context is captured now so that the lazy
                                                                                                                            // padding lookup can run later without going through
                                                                                                                            // this view.
                                                                                                                            Context viewContext = getContext();
                                                                                                                            // Nothing is read from resources here; the dimension
                                                                                                                            // lookup runs on the first getValue call.
                                                                                                                            this.radioModeTextPadding = kotlin.LazyKt.lazy(() -> viewContext.getResources()
                                                                                                                                    .getDimensionPixelSize(R.dimen.radio_mode_land_padding_bottom));
                                                                                                                            // A TextView needs the selected state to run a
                                                                                                                            // marquee, if its layout sets one, so the title is
                                                                                                                            // selected once at construction.
                                                                                                                            this.binding.textTitle.setSelected(true);
                                                                                                                            // Each clickable view gets its own
                                                                                                                            // CustomViewClickHandler bound to this view; the
                                                                                                                            // eleven codes 0 to 10 are each used once, and every
                                                                                                                            // handler runs in the lifecycle scope of this view's
                                                                                                                            // lifecycle owner.
                                                                                                                            ViewHelper.setOnClick(this.binding.imagePlayPause, LifecycleOwnerKt.getLifecycleScope(getLifecycleOwner()), new CustomViewClickHandler(1, this));
                                                                                                                            ViewHelper.setOnClick(this.binding.imageDown, LifecycleOwnerKt.getLifecycleScope(getLifecycleOwner()), new CustomViewClickHandler(4, this));
                                                                                                                            ViewHelper.setOnClick(this.binding.imageLocked, LifecycleOwnerKt.getLifecycleScope(getLifecycleOwner()), new CustomViewClickHandler(9, this));
                                                                                                                            ViewHelper.setOnClick(this.binding.imageUnlocked, LifecycleOwnerKt.getLifecycleScope(getLifecycleOwner()), new CustomViewClickHandler(8, this));
                                                                                                                            ViewHelper.setOnClick(this.binding.imageMore, LifecycleOwnerKt.getLifecycleScope(getLifecycleOwner()), new CustomViewClickHandler(3, this));
                                                                                                                            // The whole top information container, not a single
                                                                                                                            // image, is the click target for code 2.
                                                                                                                            ViewHelper.setOnClick(this.binding.containerTopInform, LifecycleOwnerKt.getLifecycleScope(getLifecycleOwner()), new CustomViewClickHandler(2, this));
                                                                                                                            ViewHelper.setOnClick(this.binding.imagePopup, LifecycleOwnerKt.getLifecycleScope(getLifecycleOwner()), new CustomViewClickHandler(5, this));
                                                                                                                            ViewHelper.setOnClick(this.binding.imageShare, LifecycleOwnerKt.getLifecycleScope(getLifecycleOwner()), new CustomViewClickHandler(6, this));
                                                                                                                            ViewHelper.setOnClick(this.binding.imageFull, LifecycleOwnerKt.getLifecycleScope(getLifecycleOwner()), new CustomViewClickHandler(7, this));
                                                                                                                            // The locked container uses one shared handler
                                                                                                                            // instance instead of a coded handler bound to this
                                                                                                                            // view.
                                                                                                                            ViewHelper.setOnClick(this.binding.containerLocked, LifecycleOwnerKt.getLifecycleScope(getLifecycleOwner()), LockedClickHandler.instance);
                                                                                                                            ViewHelper.setOnClick(this.binding.textActionButton, LifecycleOwnerKt.getLifecycleScope(getLifecycleOwner()), new CustomViewClickHandler(0, this));
                                                                                                                            // The chat layout's orientation type is set to
                                                                                                                            // landscape once here and is not changed anywhere
                                                                                                                            // else in this class.
                                                                                                                            this.binding.chatLayout.setOrientationType(Configuration.ORIENTATION_LANDSCAPE);
                                                                                                                            // Chat message actions and the channel lookup are
                                                                                                                            // routed to the detail view model through
                                                                                                                            // ChatLayoutCallbacks.
                                                                                                                            this.binding.chatLayout.setOnChatLayoutListener(new ChatLayoutCallbacks());
                                                                                                                            ViewHelper.setOnClick(this.binding.imageChat, LifecycleOwnerKt.getLifecycleScope(getLifecycleOwner()), new CustomViewClickHandler(10, this));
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into its
        // resource name for the exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Calls {@link #updateChat(boolean)}, using {@code false} when bit 0 of the mask is set. */
    public static Unit updateChatWithDefaults(LiveControllerView liveControllerView, boolean animateInput, int mask) {
        // For example, mask 1 with animateInput true still calls updateChat(false); with mask 0
        // the argument passes through unchanged.
        return liveControllerView.updateChat((mask & 1) != 0 ? false : animateInput);
    }

    /** Calls {@link #updateRadioMode(boolean)}, using the current orientation when bit 0 of the mask is set. */
    public static void updateRadioModeWithDefaults(LiveControllerView liveControllerView, boolean landscape, int mask) {
        // With mask 1, as onPrepared, onEnded and onPaused pass it, the landscape argument is
        // ignored and recomputed from the current configuration.
        if ((mask & 1) != 0) {
            landscape = liveControllerView.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        }
        liveControllerView.updateRadioMode(landscape);
    }

    /**
     * The first call resolves the lazy dimension; later calls return the cached pixel value.
     */
    private final int getRadioModeTextBottomPadding() {
        return ((Number) this.radioModeTextPadding.getValue()).intValue();
    }

    @Override
    public void setPlayingState(boolean playing) {
        // The play/pause image's selected state carries the playing flag; onPlayingStopped clears
        // it.
        this.binding.imagePlayPause.setSelected(playing);
    }

    @Override
    public void fadeInViews() {
        // The base class fades its views first; then the radio-mode text is raised by the padding,
        // animated, while full screen, or reset to no lift otherwise.
        super.fadeInViews();
        TextView textView = this.binding.textRadioMode;
        textView.clearAnimation();
        if (isFullScreen()) {
            // The negative translation moves the text up by the padding, for example a padding of
            // 24 px gives translationY -24.
            textView.animate().translationY(-((float) getRadioModeTextBottomPadding())).start();
        } else {
            textView.setTranslationY(0.0f);
        }
        // animateInput is true only when chat is off, so the input fades with the controls; with
        // chat on it is set without fading and stays shown.
        updateChat(!this.chatEnabled);
    }

    @Override
    public void showImmediately() {
        super.showImmediately();
        TextView textView = this.binding.textRadioMode;
        textView.clearAnimation();
        // Same placement as fadeInViews but applied at once, and the chat input is never animated
        // here.
        textView.setTranslationY(isFullScreen() ? -((float) getRadioModeTextBottomPadding()) : 0.0f);
        updateChat(false);
    }

    /** Pins the chat layout to the parent top in landscape, otherwise to the half guideline. */
    public final void updateChatLayoutTop(boolean landscape) {
        FrameLayout chatLayout = this.binding.chatLayout;
        ConstraintLayout.LayoutParams layoutParams = ViewHelper.getConstraintLayoutParams(chatLayout);
        if (layoutParams != null) {
            // 0 is ConstraintLayout's parent ID, so landscape pins the chat layout's top to the
            // parent; otherwise its top follows guide_half.
            layoutParams.topToTop = landscape ? 0 : R.id.guide_half;
        }
        chatLayout.setLayoutParams(layoutParams);
    }

    /**
     * Sets chat visibility from chatEnabled, the full-screen state and the inherited
     * controlsVisible flag; it returns Unit in every branch so updateChatWithDefaults can pass the
     * result on.
     */
    public final Unit updateChat(boolean animateInput) {
        LiveControllerBinding liveControllerBinding = this.binding;
        ChatLayout chatLayout = liveControllerBinding.chatLayout;
        boolean chatEnabled = this.chatEnabled;
        // The layout and divider share one rule: they are shown only when chat is enabled and the
        // player is full screen.
        ViewExtensionsKt.setVisibleAnimated$default(chatLayout, chatEnabled && isFullScreen(), null, 2);
        View view = liveControllerBinding.chatDivider;
        ViewExtensionsKt.setVisibleAnimated$default(view, this.chatEnabled && isFullScreen(), null, 2);
        // Any Animation still set on the input is cleared before its new state is chosen.
        liveControllerBinding.chatInputView.clearAnimation();
        Unit result;
        if (isFullScreen()) {
            // Animated path: the input is made visible first in both branches so the alpha change
            // can be seen.
            if (animateInput) {
                if (this.controlsVisible) {
                    ViewHelper.setVisible(liveControllerBinding.chatInputView, true);
                    liveControllerBinding.chatInputView.animate().alpha(1.0f).start();
                } else {
                    ViewHelper.setVisible(liveControllerBinding.chatInputView, true);
                    // With the controls hidden the input fades to alpha 0, and ChatInputHider then
                    // takes it out of view once the fade ends.
                    liveControllerBinding.chatInputView.animate().alpha(0.0f).withEndAction(new ChatInputHider(liveControllerBinding)).start();
                }
                result = Unit.INSTANCE;
            } else {
                ChatInputView chatInputView = liveControllerBinding.chatInputView;
                // Unanimated: the input stays shown if chat is enabled or the controls are
                // visible; for example, chat off with the controls hidden hides it.
                result = ViewExtensionsKt.setVisibleAnimated$default(chatInputView, this.chatEnabled || this.controlsVisible, null, 2);
            }
        } else {
            // Outside full screen the input is always hidden, whatever the flags say.
            ViewHelper.setVisible(liveControllerBinding.chatInputView, false);
            result = Unit.INSTANCE;
        }
        return result;
    }

    /**
     * Lays out the radio-mode overlay for the current screen mode; the landscape argument only
     * changes the text in the ordinal 2 branch.
     */
    public final void updateRadioMode(boolean landscape) {
        if (!this.radioMode) {
            ViewHelper.setVisible(this.binding.viewRadioModeBackground, false);
            ViewHelper.setVisible(this.binding.imageRadioModeEqualizer, false);
            ViewHelper.setVisible(this.binding.textRadioMode, false);
            ViewHelper.setVisible(this.binding.imageRadioModeMini, false);
            return;
        }
        ViewHelper.setVisible(this.binding.viewRadioModeBackground, true);
        // The branch depends on the enum position of the inherited screen mode; any ordinal above
        // 2 leaves only the background shown and the other radio views as they were.
        int ordinal = getCurrentScreenMode().ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                // Ordinal 2: the large equalizer is centred on guide_radio_mode, and the text is
                // lifted by the padding while the controls show.
                if (ordinal == 2) {
                    ViewHelper.setVisible(this.binding.imageRadioModeEqualizer, true);
                    this.binding.imageRadioModeEqualizer.setBackgroundResource(R.drawable.pattern_image_equalizer_big);
                    ImageView imageView = this.binding.imageRadioModeEqualizer;
                    ConstraintLayout.LayoutParams imageParams = ViewHelper.getConstraintLayoutParams(imageView);
                    if (imageParams != null) {
                        // Constraining both top and bottom to the guide centres the image on it;
                        // -1 clears the bottom-to-top link that the ordinal 1 branch sets.
                        imageParams.topToTop = R.id.guide_radio_mode;
                        imageParams.bottomToBottom = R.id.guide_radio_mode;
                        imageParams.bottomToTop = -1;
                    }
                    imageView.setLayoutParams(imageParams);
                    ViewHelper.setVisible(this.binding.textRadioMode, true);
                    this.binding.textRadioMode.clearAnimation();
                    this.binding.textRadioMode.setTranslationY(this.controlsVisible ? -((float) getRadioModeTextBottomPadding()) : 0.0f);
                    TextView textView = this.binding.textRadioMode;
                    ConstraintLayout.LayoutParams textParams = ViewHelper.getConstraintLayoutParams(textView);
                    if (textParams != null) {
                        // Clearing topToBottom and startToStart detaches the text from the
                        // equalizer, and its bottom margin comes from radio_mode_text_margin.
                        textParams.topToBottom = -1;
                        textParams.startToStart = -1;
                        textParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.radio_mode_text_margin);
                    }
                    textView.setLayoutParams(textParams);
                    ViewHelper.setVisible(this.binding.imageRadioModeMini, false);
                    // Landscape and portrait each get their own play text string.
                    if (landscape) {
                        this.binding.textRadioMode.setText(R.string.player_radio_mode_play_text);
                    } else {
                        this.binding.textRadioMode.setText(R.string.player_radio_mode_play_text_portrait);
                    }
                }
            } else {
                // Ordinal 1: the smaller equalizer sits at the parent top above the text, and the
                // text sits below it, aligned to the parent start, with no lift and no margin.
                ViewHelper.setVisible(this.binding.imageRadioModeEqualizer, true);
                this.binding.imageRadioModeEqualizer.setBackgroundResource(R.drawable.pattern_image_equalizer);
                ImageView imageView = this.binding.imageRadioModeEqualizer;
                ConstraintLayout.LayoutParams imageParams = ViewHelper.getConstraintLayoutParams(imageView);
                if (imageParams != null) {
                    imageParams.topToTop = 0;
                    imageParams.bottomToBottom = -1;
                    imageParams.bottomToTop = R.id.text_radio_mode;
                }
                imageView.setLayoutParams(imageParams);
                ViewHelper.setVisible(this.binding.textRadioMode, true);
                this.binding.textRadioMode.clearAnimation();
                this.binding.textRadioMode.setTranslationY(0.0f);
                TextView textView = this.binding.textRadioMode;
                ConstraintLayout.LayoutParams textParams = ViewHelper.getConstraintLayoutParams(textView);
                if (textParams != null) {
                    textParams.topToBottom = R.id.image_radio_mode_equalizer;
                    textParams.startToStart = 0;
                    textParams.bottomMargin = 0;
                }
                textView.setLayoutParams(textParams);
                ViewHelper.setVisible(this.binding.imageRadioModeMini, false);
                // This branch always uses the landscape text, whatever the argument.
                this.binding.textRadioMode.setText(R.string.player_radio_mode_play_text);
            }
        } else {
            // Ordinal 0: only the mini radio icon shows, beside the background.
            ViewHelper.setVisible(this.binding.imageRadioModeEqualizer, false);
            ViewHelper.setVisible(this.binding.textRadioMode, false);
            ViewHelper.setVisible(this.binding.imageRadioModeMini, true);
        }
    }

    @Override
    public void onPrepared() {
        // Hides the action button, makes the chat layout opaque and resets chat and radio mode,
        // then hides the controls without animation; hideImmediately calls updateChat(false)
        // again.
        ViewHelper.setVisible(this.binding.textActionButton, false);
        this.binding.chatLayout.setOpaqueLayout(true);
        updateChat(false);
        updateRadioModeWithDefaults(this, false, 1);
        hideImmediately();
    }

    @Override
    public void onEnded() {
        // Reverses onPaused's visibility: the down image is unselected and the top info, popup and
        // title are hidden, while the action button follows the last setDimVisible value.
        this.binding.imageDown.setSelected(false);
        ViewHelper.setVisible(this.binding.containerTopInform, false);
        ViewHelper.setVisible(this.binding.imagePopup, false);
        ViewHelper.setVisible(this.binding.textTitle, false);
        AppCompatTextView appCompatTextView = this.binding.textActionButton;
        ViewExtensionsKt.setVisibleAnimated$default(appCompatTextView, this.actionButtonVisible, null, 2);
        this.binding.chatLayout.setOpaqueLayout(true);
        updateChat(false);
        updateRadioModeWithDefaults(this, false, 1);
    }

    @Override
    public boolean getBlockShowController() {
        // Throws if the factory has not yet assigned playerViewModel; otherwise it returns the
        // view model's controls-visible state.
        PlayerViewModel playerViewModel = this.playerViewModel;
        if (playerViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerViewModel");
            throw null;
        }
        return playerViewModel.isControlsVisible();
    }

    @Override
    public List<View> getFadeInOutViewList() {
        LiveControllerBinding liveControllerBinding = this.binding;
        // Exactly these five views fade with the controls; Arrays.asList gives a fixed-size list,
        // so callers cannot add to it.
        View[] views = new View[5];
        views[0] = liveControllerBinding.viewDim;
        views[1] = liveControllerBinding.imagePlayPause;
        views[2] = liveControllerBinding.constraintTop;
        views[3] = liveControllerBinding.imageLocked;
        views[4] = liveControllerBinding.imageDown;
        return java.util.Arrays.asList(views);
    }

    @Override
    public void onPaused() {
        // Unlike onEnded, the chat layout turns non-opaque here, and the chat layout top is
        // realigned to the current orientation.
        this.binding.imageDown.setSelected(true);
        ViewHelper.setVisible(this.binding.containerTopInform, true);
        ViewHelper.setVisible(this.binding.imagePopup, true);
        ViewHelper.setVisible(this.binding.textTitle, true);
        AppCompatTextView appCompatTextView = this.binding.textActionButton;
        ViewExtensionsKt.setVisibleAnimated$default(appCompatTextView, this.actionButtonVisible, null, 2);
        this.binding.chatLayout.setOpaqueLayout(false);
        updateChat(false);
        updateRadioModeWithDefaults(this, false, 1);
        updateChatLayoutTop(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    public void hide() {
        // Mirror of fadeInViews: the text is animated back to no lift in full screen and set at
        // once otherwise, and the chat input animates only when chat is off.
        super.hide();
        TextView textView = this.binding.textRadioMode;
        textView.clearAnimation();
        if (isFullScreen()) {
            textView.animate().translationY(0.0f).start();
        } else {
            textView.setTranslationY(0.0f);
        }
        updateChat(!this.chatEnabled);
    }

    @Override
    public void hideImmediately() {
        // Immediate counterpart of hide; the translation is reset and the chat input is updated
        // without animation.
        super.hideImmediately();
        TextView textView = this.binding.textRadioMode;
        textView.clearAnimation();
        textView.setTranslationY(0.0f);
        updateChat(false);
    }

    @Override
    public void setSubtitle(String text) {
        // The subtitle text is shown in the action button, not in a separate subtitle view.
        this.binding.textActionButton.setText(text);
    }

    @Override
    public void setDimVisible(boolean visible) {
        // Stored before the mini-screen check, so a later onPaused or onEnded can show the button
        // from this value.
        this.actionButtonVisible = visible;
        AppCompatTextView appCompatTextView = this.binding.textActionButton;
        // In mini screen the button stays hidden even when visible is true.
        ViewExtensionsKt.setVisibleAnimated$default(appCompatTextView, !isMiniScreen() && visible, null, 2);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        boolean landscape = true;
        // A null configuration counts as not landscape.
        if (configuration == null || configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            landscape = false;
        }
        // The chat top and the radio-mode layout are both realigned for the new orientation.
        updateChatLayoutTop(landscape);
        updateRadioMode(landscape);
    }

    @Override
    public void setPresenter(PlayerPresenter playerPresenter) {
        super.setPresenter(playerPresenter);
        // Both observers are tied to this view's lifecycle owner, so LiveData stops delivering to
        // them once that owner is destroyed.
        playerPresenter.playerLiveData.liveMetaData.observe(getLifecycleOwner(), new Observer<LiveMetaData>() {
            @Override
            public void onChanged(LiveMetaData o) {
                LiveMetaData data = o;
                AppCompatTextView textViewCount = LiveControllerView.this.binding.textViewCount;
                // NumberUtils.toInt returns 0 for a null or non-numeric count, so a value such as
                // "12a" passes 0 to setViewCount.
                PlayBallUtils.setViewCount(textViewCount, org.apache.commons.lang3.math.NumberUtils.toInt(data.getCcuCount()));
                LiveControllerView.this.binding.textTitle.setText(data.getTitle());
            }
        });
        playerPresenter.playerLiveData.isPlaying.observe(getLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                // The playing value itself is ignored; each change just recomputes the elapsed
                // time since the live's start time.
                PlayerDetailViewModel detailViewModel = LiveControllerView.this.detailViewModel;
                if (detailViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("detailViewModel");
                    throw null;
                }
                // When there is no live link, or no live in it, the time text is not updated and
                // keeps its previous value.
                LiveLink link = detailViewModel.liveLinkLive.getValue();
                if (link != null) {
                    Live live = link.getLive();
                    if (live != null) {
                        LiveControllerView.this.binding.textTime.setText(
                                formatElapsed(PlayBallUtils.timeDifferenceMillis(live.getStartTime(), PlayBallUtils.getCurrentTimeFormat())));
                    }
                }
            }
        });
    }

    /** The time since the live started, as the player shows playback times. */
    private static String formatElapsed(long elapsedMillis) {
        // The elapsed value is passed as both arguments of formatPlaybackTime.
        return app.player.util.PlayerUtilsKt.formatPlaybackTime(elapsedMillis, elapsedMillis);
    }

    @Override
    public void setTitle(String title) {
        this.binding.textTitle.setText(title);
    }

    @Override
    public void onPlayingStopped() {
        // Only the play/pause selection is cleared; the other controls keep their state.
        this.binding.imagePlayPause.setSelected(false);
    }

    /**
     * Creates live controllers; each create call makes a new view, sets its listener and view
     * models, and subscribes it to the shared view models' data.
     */
    public static final class LiveControllerFactory implements PlayerControllerView.Factory {
        public final CoverViewListener customViewListener;
        public final PlayerViewModel playerViewModel;
        public final PlayerDetailViewModel detailViewModel;
        public final ChatViewModel chatViewModel;

        public LiveControllerFactory(CoverViewListener coverViewListener, PlayerViewModel playerViewModel, PlayerDetailViewModel playerDetailViewModel, ChatViewModel chatViewModel) {
            this.customViewListener = coverViewListener;
            this.playerViewModel = playerViewModel;
            this.detailViewModel = playerDetailViewModel;
            this.chatViewModel = chatViewModel;
        }

        @Override
        public PlayerControllerView create(Context context) {
            // Mask 6 has bit 4 set, so the constructor uses 0 as the style attribute.
            LiveControllerView liveControllerView = new LiveControllerView(context, (AttributeSet) null, 0, 6);
            liveControllerView.setControllerListener(this.customViewListener);
            PlayerViewModel playerViewModel = this.playerViewModel;
            PlayerDetailViewModel playerDetailViewModel = this.detailViewModel;
            ChatViewModel chatViewModel = this.chatViewModel;
            // The view models are assigned before any observer is registered below, so the
            // observers and callbacks that read them find them set.
            liveControllerView.detailViewModel = playerDetailViewModel;
            liveControllerView.playerViewModel = playerViewModel;
            liveControllerView.binding.chatLayout.bindViewModels(playerViewModel, chatViewModel);
            liveControllerView.binding.chatInputView.bindViewModels(playerViewModel, playerDetailViewModel, chatViewModel);
            // Room-type changes toggle the room type label through LiveRoomTypeObserver.
            chatViewModel.roomType.observe(liveControllerView.getLifecycleOwner(), new LiveRoomTypeObserver(liveControllerView));
            // Layout state, controls visibility and mute state share LayoutStateObserver, told
            // apart by the codes 0, 1 and 2.
            playerDetailViewModel.layoutState.observe(liveControllerView.getLifecycleOwner(), new LayoutStateObserver(0, liveControllerView));
            playerViewModel.observeControlsVisible(liveControllerView.getLifecycleOwner(), new LayoutStateObserver(1, liveControllerView));
            playerViewModel.muted.observe(liveControllerView.getLifecycleOwner(), new LayoutStateObserver(2, liveControllerView));
            return liveControllerView;
        }

        @Override
        public String getName() {
            // The same fixed name is returned for every controller this factory makes.
            return "LIVE_CONTROL_TYPE";
        }
    }

    /**
     * Forwards chat layout events to the detail view model; every method throws if the factory has
     * not yet assigned it.
     */
    public final class ChatLayoutCallbacks implements ChatLayout.ChatLayoutListener {
        public ChatLayoutCallbacks() {
        }

        @Override
        public void onMessageAction(String first, String second) {
            PlayerDetailViewModel detailViewModel = LiveControllerView.this.detailViewModel;
            if (detailViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("detailViewModel");
                throw null;
            }
            // Both strings are handed on unchanged to onClickChatReport.
            detailViewModel.onClickChatReport(first, second);
        }

        @Override
        public void onMessageEvent(String first, String second) {
            PlayerDetailViewModel detailViewModel = LiveControllerView.this.detailViewModel;
            if (detailViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("detailViewModel");
                throw null;
            }
            // Both strings are handed on unchanged to onClickChatIgnore.
            detailViewModel.onClickChatIgnore(first, second);
        }

        @Override
        public Channel getChannel() {
            PlayerDetailViewModel detailViewModel = LiveControllerView.this.detailViewModel;
            if (detailViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("detailViewModel");
                throw null;
            }
            Channel channel = detailViewModel.channelLive.getValue();
            // Falls back to Channel.empty(), so callers never receive null from here.
            if (channel == null) {
                channel = Channel.empty();
            }
            return channel;
        }
    }
}
