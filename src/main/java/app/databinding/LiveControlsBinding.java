/*
 * Holds the twenty-six views of the live broadcast controls under a RelativeLayout root. The
 * constructor stores each argument in the field of the same name, with no inflate, lookup or null
 * check, so the caller decides which view goes where.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.kakao.playball.ui.camera.widget.MoreMenuView;

/**
 * View binding of the live broadcast controls (layout_live_controls); LiveControls looks the views
 * up and builds it.
 */
public final class LiveControlsBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView buttonChat;
    /**
     * buttonClose is a TextView, while the other four buttons are ImageViews.
     */
    public final TextView buttonClose;
    public final ImageView buttonLock;
    public final ImageView buttonMore;
    public final ImageView buttonSwitchCamera;
    /**
     * containerTop shares the RelativeLayout type with rootView, so those two arguments can be
     * swapped without a compile error.
     */
    public final RelativeLayout containerTop;
    public final LinearLayout containerTopButtons;
    public final ImageView imageLive;
    public final MoreMenuView moreMenuView;
    /**
     * From textEncFps on, fifteen TextViews follow in a row, most of them in value and Desc pairs.
     * The constructor takes them in the same order, so any two can be swapped and still compile.
     */
    public final TextView textEncFps;
    public final TextView textEncFpsDesc;
    public final TextView textEncSize;
    public final TextView textEncSizeDesc;
    public final TextView textLiveAudio;
    public final TextView textLiveAudioDesc;
    public final TextView textLiveTime;
    public final TextView textLiveTimeDesc;
    public final TextView textLiveVideo;
    public final TextView textLiveVideoDesc;
    public final TextView textReward;
    public final TextView textTemperature;
    public final TextView textTemperatureDesc;
    public final TextView textTitle;
    public final TextView textViewer;
    /**
     * A plain View, so any view type is accepted.
     */
    public final View viewTouchBlock;

    public LiveControlsBinding(RelativeLayout rootView, ImageView buttonChat, TextView buttonClose, ImageView buttonLock,
            ImageView buttonMore, ImageView buttonSwitchCamera, RelativeLayout containerTop, LinearLayout containerTopButtons,
            ImageView imageLive, MoreMenuView moreMenuView, TextView textEncFps, TextView textEncFpsDesc, TextView textEncSize,
            TextView textEncSizeDesc, TextView textLiveAudio, TextView textLiveAudioDesc, TextView textLiveTime,
            TextView textLiveTimeDesc, TextView textLiveVideo, TextView textLiveVideoDesc, TextView textReward,
            TextView textTemperature, TextView textTemperatureDesc, TextView textTitle, TextView textViewer, View viewTouchBlock) {
        this.rootView = rootView;
        this.buttonChat = buttonChat;
        this.buttonClose = buttonClose;
        this.buttonLock = buttonLock;
        this.buttonMore = buttonMore;
        this.buttonSwitchCamera = buttonSwitchCamera;
        this.containerTop = containerTop;
        this.containerTopButtons = containerTopButtons;
        this.imageLive = imageLive;
        this.moreMenuView = moreMenuView;
        this.textEncFps = textEncFps;
        this.textEncFpsDesc = textEncFpsDesc;
        this.textEncSize = textEncSize;
        this.textEncSizeDesc = textEncSizeDesc;
        this.textLiveAudio = textLiveAudio;
        this.textLiveAudioDesc = textLiveAudioDesc;
        this.textLiveTime = textLiveTime;
        this.textLiveTimeDesc = textLiveTimeDesc;
        this.textLiveVideo = textLiveVideo;
        this.textLiveVideoDesc = textLiveVideoDesc;
        this.textReward = textReward;
        this.textTemperature = textTemperature;
        this.textTemperatureDesc = textTemperatureDesc;
        this.textTitle = textTitle;
        this.textViewer = textViewer;
        this.viewTouchBlock = viewTouchBlock;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Marked @NonNull, yet it returns whatever rootView the constructor was given, null
        // included.
        return rootView;
    }
}
