/*
 * Stores thirty view references of the live player controller under a ConstraintLayout root, all
 * of them public and final. There is no inflate or bind here, so whoever builds it must find each
 * view and pass it in. The constructor only assigns fields in parameter order and checks nothing,
 * so a null passed in stays null in its field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.kakao.playball.ui.chat.widget.ChatInputView;
import com.kakao.playball.ui.player.live.chatting.widget.ChatLayout;
import com.kakao.playball.ui.widget.group.FlowLayout;

/**
 * The views of layout_live_controller (a view binding), in the order of their ids; the live controller
 * looks each one up and builds this.
 */
public final class LiveControllerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View chatDivider;
    public final ChatInputView chatInputView;
    public final ChatLayout chatLayout;
    public final ConstraintLayout constraintTop;
    public final FrameLayout containerLocked;
    public final FlowLayout containerTopInform;
    /**
     * These are Guideline views, which ConstraintLayout uses for positioning and does not draw.
     */
    public final Guideline guideHalf;
    public final Guideline guideRadioMode;
    /**
     * Eight plain ImageViews in a row, from imageChat to imagePopup. The constructor takes them in
     * the same run, so a swapped pair still compiles.
     */
    public final ImageView imageChat;
    public final ImageView imageDown;
    public final ImageView imageFull;
    public final ImageView imageLive;
    public final ImageView imageLocked;
    public final ImageView imageMore;
    public final ImageView imagePlayPause;
    public final ImageView imagePopup;
    /**
     * Typed as AppCompatImageView, so the caller must pass that subclass rather than any
     * ImageView.
     */
    public final AppCompatImageView imageRadioModeEqualizer;
    public final AppCompatImageView imageRadioModeMini;
    public final ImageView imageShare;
    public final ImageView imageUnlocked;
    /**
     * roomType, textActionButton and textRadioMode are AppCompatTextViews, and so is
     * textViewCount. textSeekTimeInfo, textTime and textTitle are plain TextViews.
     */
    public final AppCompatTextView roomType;
    public final AppCompatTextView textActionButton;
    public final AppCompatTextView textRadioMode;
    public final TextView textSeekTimeInfo;
    public final TextView textTime;
    public final TextView textTitle;
    public final AppCompatTextView textViewCount;
    /**
     * viewDim and viewRadioModeBackground are plain Views, like chatDivider, so any view type is
     * accepted for them.
     */
    public final View viewDim;
    public final View viewRadioModeBackground;

    /**
     * Thirty positional parameters. Because several of them share a type, such as eight ImageViews
     * in a row, two Guidelines, two ConstraintLayouts and three plain Views, a misordered call can
     * still compile.
     */
    public LiveControllerBinding(ConstraintLayout rootView,
            View chatDivider,
            ChatInputView chatInputView,
            ChatLayout chatLayout,
            ConstraintLayout constraintTop,
            FrameLayout containerLocked,
            FlowLayout containerTopInform,
            Guideline guideHalf,
            Guideline guideRadioMode,
            ImageView imageChat,
            ImageView imageDown,
            ImageView imageFull,
            ImageView imageLive,
            ImageView imageLocked,
            ImageView imageMore,
            ImageView imagePlayPause,
            ImageView imagePopup,
            AppCompatImageView imageRadioModeEqualizer,
            AppCompatImageView imageRadioModeMini,
            ImageView imageShare,
            ImageView imageUnlocked,
            AppCompatTextView roomType,
            AppCompatTextView textActionButton,
            AppCompatTextView textRadioMode,
            TextView textSeekTimeInfo,
            TextView textTime,
            TextView textTitle,
            AppCompatTextView textViewCount,
            View viewDim,
            View viewRadioModeBackground) {
        this.rootView = rootView;
        this.chatDivider = chatDivider;
        this.chatInputView = chatInputView;
        this.chatLayout = chatLayout;
        this.constraintTop = constraintTop;
        this.containerLocked = containerLocked;
        this.containerTopInform = containerTopInform;
        this.guideHalf = guideHalf;
        this.guideRadioMode = guideRadioMode;
        this.imageChat = imageChat;
        this.imageDown = imageDown;
        this.imageFull = imageFull;
        this.imageLive = imageLive;
        this.imageLocked = imageLocked;
        this.imageMore = imageMore;
        this.imagePlayPause = imagePlayPause;
        this.imagePopup = imagePopup;
        this.imageRadioModeEqualizer = imageRadioModeEqualizer;
        this.imageRadioModeMini = imageRadioModeMini;
        this.imageShare = imageShare;
        this.imageUnlocked = imageUnlocked;
        this.roomType = roomType;
        this.textActionButton = textActionButton;
        this.textRadioMode = textRadioMode;
        this.textSeekTimeInfo = textSeekTimeInfo;
        this.textTime = textTime;
        this.textTitle = textTitle;
        this.textViewCount = textViewCount;
        this.viewDim = viewDim;
        this.viewRadioModeBackground = viewRadioModeBackground;
    }

    @Override
    public View getRoot() {
        // The declared return type is View, not ConstraintLayout, so callers that need the layout
        // type read rootView directly.
        return this.rootView;
    }
}
