/*
 * Feed-style banner controller that inflates a caller-chosen or default layout, looks up its play,
 * mute, popup, banner and action views, and gives each view it finds a throttled click handler.
 * Playback callbacks toggle the dim overlay, the play button and the top buttons. Once a presenter
 * is set, the rating overlay's view state also feeds into the top buttons. The top buttons are
 * visible only while both controlsHidden and isShowing are false, and onPlayingStopped,
 * setPlayingState and the observer each recompute this. Banner callbacks push text or an image URL
 * into the mid-text and remind banners and show or hide their layouts.
 */
package app.player.controller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kakao.playball.R;
import com.kakao.tv.player.widget.image.KTVImageView;

import app.player.glue.PlayerPresenter;
import app.player.util.PlayerUtilsKt;
import app.player.viewmodel.RatingViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import syrinia.player.controller.BannerControllerView;
import syrinia.player.controller.PlayerControllerView;

public class FeedController extends BannerControllerView {
    public static final int DEFAULT_LAYOUT = 0;
    public TextView actionButton;
    public View dimView;
    public ViewGroup controllerContainer;
    public ViewGroup topButtons;
    public View muteButton;
    public View remindBannerImage;
    /**
     * True while the observed rating overlay view state is SHOW; only the observer in setPresenter
     * sets it.
     */
    public boolean isShowing;
    public View remindBannerLayout;
    public View remindBannerContent;
    public View remindBannerClose;
    public View midTextBannerLayout;
    public View midTextBannerContent;
    public View midTextBanner;
    public View midTextBannerClose;
    public View midTextBannerInfo;
    /**
     * Resource id that is actually inflated: the constructor's layoutRes, or the default feed
     * layout when that is null.
     */
    public int layoutResId;
    /**
     * Set true by onPlayingStopped and false by setPlayingState; it feeds the top-button
     * visibility rule.
     */
    public boolean controlsHidden;
    public View playButton;
    public View popupView;

    /**
     * Reports no views for the inherited fade list.
     */
    @Override
    public List<View> getFadeInOutViewList() {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public View getMidTextBannerContentView() {
        return this.midTextBannerContent;
    }

    @Override
    public View getMidTextBannerInfoView() {
        return this.midTextBannerInfo;
    }

    @Override
    public View getRemindBannerContentView() {
        return this.remindBannerContent;
    }

    /**
     * popupView is VISIBLE while the flag is true and GONE otherwise; a layout without that view
     * ignores the call.
     */
    @Override
    public void onLoadingChanged(boolean visible) {
        View view = this.popupView;
        if (view != null) {
            view.setVisibility(visible ? 0 : 8);
        }
    }

    @Override
    public void onReset() {
    }

    /**
     * Mirrors the remind banner flag onto the mute button's selected state, not onto its
     * visibility.
     */
    @Override
    public void onRemindBannerChanged(boolean selected) {
        View view = this.muteButton;
        if (view != null) {
            view.setSelected(selected);
        }
    }

    /**
     * The flag shows or removes only the mute button; the rest of the panel is left as it is.
     */
    @Override
    public void onVisibleChanged(boolean visible) {
        View view = this.muteButton;
        if (view != null) {
            view.setVisibility(visible ? 0 : 8);
        }
    }

    /**
     * Each lookup yields null when the inflated layout lacks that id, and every later use of a
     * looked-up view is guarded for that case.
     */
    public FeedController(Context context, Integer layoutRes) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        this.layoutResId = layoutRes != null ? layoutRes.intValue() : R.layout.ktv_player_controller_feed_layout;
        View.inflate(context, this.layoutResId, this);
        this.dimView = findViewById(R.id.ktv_view_dim);
        this.topButtons = (ViewGroup) findViewById(R.id.ktv_container_top_buttons);
        this.playButton = findViewById(R.id.ktv_player_cover_play_btn);
        View view = this.playButton;
        if (view != null) {
            // Each clickable view gets its own PanelClickLambda code, from 0 to 8, paired with
            // this controller.
            PlayerUtilsKt.setThrottledClickListener(view, 0, new PanelClickLambda(1, this), 1);
        }
        this.muteButton = findViewById(R.id.ktv_image_mute);
        View view2 = this.muteButton;
        if (view2 != null) {
            PlayerUtilsKt.setThrottledClickListener(view2, 0, new PanelClickLambda(2, this), 1);
        }
        this.controllerContainer = (ViewGroup) findViewById(R.id.ktv_layout_controller_container);
        this.popupView = findViewById(R.id.ktv_view_player_popup);
        View view3 = this.popupView;
        if (view3 != null) {
            PlayerUtilsKt.setThrottledClickListener(view3, 0, new PanelClickLambda(3, this), 1);
        }
        View findViewById = findViewById(R.id.ktv_image_remind_banner);
        // remindBannerImage keeps whatever view was found, but the click handler and
        // setResizeable(false) apply only when that view is a KTVImageView.
        KTVImageView kTVImageView = (KTVImageView) (!(findViewById instanceof KTVImageView) ? null : findViewById);
        this.remindBannerImage = findViewById;
        if (kTVImageView != null) {
            PlayerUtilsKt.setThrottledClickListener(kTVImageView, 0, new PanelClickLambda(0, this), 1);
            kTVImageView.setResizeable(false);
        }
        this.remindBannerLayout = findViewById(R.id.ktv_layout_remind_banner);
        this.remindBannerContent = findViewById(R.id.ktv_layout_remind_banner_content);
        this.remindBannerClose = findViewById(R.id.ktv_image_remind_banner_close);
        View view4 = this.remindBannerClose;
        if (view4 != null) {
            PlayerUtilsKt.setThrottledClickListener(view4, 0, new PanelClickLambda(4, this), 1);
        }
        this.midTextBannerLayout = findViewById(R.id.ktv_layout_mid_text_banner);
        this.midTextBannerContent = findViewById(R.id.ktv_layout_mid_text_banner_content);
        this.midTextBanner = findViewById(R.id.ktv_text_banner);
        View view5 = this.midTextBanner;
        if (view5 != null) {
            PlayerUtilsKt.setThrottledClickListener(view5, 0, new PanelClickLambda(5, this), 1);
        }
        this.midTextBannerClose = findViewById(R.id.ktv_image_mid_text_banner_close);
        View view6 = this.midTextBannerClose;
        if (view6 != null) {
            PlayerUtilsKt.setThrottledClickListener(view6, 0, new PanelClickLambda(6, this), 1);
        }
        this.midTextBannerInfo = findViewById(R.id.ktv_layout_mid_text_banner_info);
        View view7 = this.midTextBannerInfo;
        if (view7 != null) {
            PlayerUtilsKt.setThrottledClickListener(view7, 0, new PanelClickLambda(7, this), 1);
        }
        this.actionButton = (TextView) findViewById(R.id.ktv_text_action_button);
        TextView textView = this.actionButton;
        if (textView != null) {
            PlayerUtilsKt.setThrottledClickListener(textView, 0, new PanelClickLambda(8, this), 1);
        }
    }

    /**
     * GONE, rather than INVISIBLE, makes the container give up its layout space;
     * showControllerContainer restores it with VISIBLE.
     */
    @Override
    public void hideControllerContainer() {
        ViewGroup viewGroup = this.controllerContainer;
        if (viewGroup != null) {
            viewGroup.setVisibility(8);
        }
    }

    /**
     * Stopped playback shows the dim overlay and the play button, hides the controls immediately,
     * and tells the listener that visibility is true.
     */
    @Override
    public void onPlayingStopped() {
        this.controlsHidden = true;
        View view = this.dimView;
        if (view != null) {
            view.setVisibility(0);
        }
        View view2 = this.playButton;
        if (view2 != null) {
            view2.setVisibility(0);
        }
        ViewGroup viewGroup = this.topButtons;
        if (viewGroup != null) {
            // controlsHidden was just set to true, so this call always hides the top buttons.
            PlayerUtilsKt.setVisible(viewGroup, !this.controlsHidden && !this.isShowing);
        }
        hideImmediately();
        PlayerControllerView.Listener listener = getListener();
        if (listener != null) {
            listener.onVisibilityChanged(true);
        }
    }

    /**
     * Only the banner layout's visibility changes; its text and click wiring stay as they are.
     */
    @Override
    public void setMidTextBannerVisible(boolean visible) {
        View view = this.midTextBannerLayout;
        if (view != null) {
            PlayerUtilsKt.setVisible(view, visible);
        }
    }

    /**
     * The playing argument is not read: any call clears controlsHidden, removes the dim view and
     * play button, hides the controls immediately and reports visibility false to the listener.
     */
    @Override
    public void setPlayingState(boolean playing) {
        this.controlsHidden = false;
        View view = this.dimView;
        if (view != null) {
            view.setVisibility(8);
        }
        View view2 = this.playButton;
        if (view2 != null) {
            view2.setVisibility(8);
        }
        ViewGroup viewGroup = this.topButtons;
        if (viewGroup != null) {
            // The top buttons now depend only on the overlay: they are visible when isShowing is
            // false and hidden while the rating view state is SHOW.
            PlayerUtilsKt.setVisible(viewGroup, !this.controlsHidden && !this.isShowing);
        }
        hideImmediately();
        PlayerControllerView.Listener listener = getListener();
        if (listener != null) {
            listener.onVisibilityChanged(false);
        }
    }

    /**
     * The text is applied only when midTextBanner is a TextView; a missing view, or one of another
     * type, ignores it.
     */
    @Override
    public void onMidTextBannerStateChanged(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        View view = this.midTextBanner;
        TextView textView = (TextView) (!(view instanceof TextView) ? null : view);
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * The URL is loaded only when the remind banner image is a KTVImageView; otherwise the call
     * does nothing.
     */
    @Override
    public void onRemindBannerStateChanged(String imageUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        View view = this.remindBannerImage;
        KTVImageView kTVImageView = (KTVImageView) (!(view instanceof KTVImageView) ? null : view);
        if (kTVImageView != null) {
            KTVImageView.loadImage(kTVImageView, imageUrl, false, null, 6);
        }
    }

    @Override
    public void setRemindBannerVisible(boolean visible) {
        View view = this.remindBannerLayout;
        if (view != null) {
            PlayerUtilsKt.setVisible(view, visible);
        }
    }

    /**
     * Only sets the play button's accessibility description to the start string; the playing
     * argument and all visibility are left alone.
     */
    @Override
    public void show(boolean playing) {
        View view = this.playButton;
        if (view != null) {
            view.setContentDescription(getContext().getString(R.string.content_description_start));
        }
    }

    @Override
    public void showControllerContainer() {
        ViewGroup viewGroup = this.controllerContainer;
        if (viewGroup != null) {
            viewGroup.setVisibility(0);
        }
    }

    @Override
    public void setDimVisible(boolean visible) {
        PlayerUtilsKt.setVisible(this.actionButton, visible);
    }

    /**
     * The subtitle text is written onto the action button's label.
     */
    @Override
    public void setSubtitle(String text) {
        TextView textView = this.actionButton;
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * Calls super first, then observes the overlay's view state with this view's lifecycle owner,
     * so delivery follows that owner's lifecycle.
     */
    @Override
    public void setPresenter(PlayerPresenter syriNiaPlayerPresenter) {
        Intrinsics.checkNotNullParameter(syriNiaPlayerPresenter, "presenter");
        super.setPresenter(syriNiaPlayerPresenter);
        syriNiaPlayerPresenter.overlayState.viewState.observe(getLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                RatingViewModel.ViewState viewState = (RatingViewModel.ViewState) o;
                // Each emission recomputes isShowing and reapplies the top-button rule: SHOW hides
                // the top buttons, and any other state brings them back unless controlsHidden is
                // true.
                FeedController.this.isShowing = viewState == RatingViewModel.ViewState.SHOW;
                ViewGroup viewGroup = FeedController.this.topButtons;
                if (viewGroup != null) {
                    PlayerUtilsKt.setVisible(viewGroup, !FeedController.this.controlsHidden && !FeedController.this.isShowing);
                }
            }
        });
    }
}
