/*
 * Shows a player alert with a message, up to three text buttons and a close button, plus a mini
 * image and restore button in the mini layout. The constructor inflates the layout and wires
 * clicks, and setPlayerPresenter then observes screen mode and fullscreen state from the
 * presenter. Playback callbacks switch layouts: onPrepared selects the small mini layout, while
 * onPaused and onEnded select the regular one. Button clicks reach the AlertListener, if one is
 * set, through onClick. Close button visibility combines layerMode, needShowMiniController, the
 * last fullscreen value kept in shown, and the screen mode.
 */
package app.player.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.kakao.playball.R;
import com.kakao.tv.player.common.SyriNiaEnums;

import app.player.glue.PlayerPresenter;
import app.player.viewmodel.PlayerInfoViewModel;
import app.player.listener.FullScreenListener;
import app.player.listener.PlaybackCallbacks;
import player.screen.ScreenModeView;
import app.player.util.PlayerUtilsKt;
import androidx.lifecycle.Observer;

/**
 * Alert overlay with a message and up to three buttons.
 */

public class AlertView extends ScreenModeView implements View.OnClickListener, PlaybackCallbacks, FullScreenListener {
    public static final int OBSERVER_SCREEN_ID = 0;
    /**
     * Last value passed to onFullScreenChanged, initially false; onEnded reads it to decide
     * whether the close button shows.
     */
    public boolean shown;
    /**
     * Set by setLayerMode; when true, onFullScreenChanged and onEnded always show the close
     * button.
     */
    public boolean layerMode;

    public ImageView imageMini, imageClose, imageRestore;
    public TextView textMessage,
            textCancel, textOk, textThird;
    public LinearLayoutCompat layoutAlertInfo;
    public AlertListener listener;
    /**
     * In the mini layout this alone decides close and restore visibility; onFullScreenChanged also
     * shows the close button whenever it is true.
     */
    public boolean needShowMiniController;

    /**
     * Mini layout: small close button, alert info hidden.
     */
    @Override
    public void onPrepared() {
        PlayerUtilsKt.setVisible(imageMini, true);

        // Shrinks the close button to the small controller size; width and height are only set
        // when the button already has layout params.
        ViewGroup.LayoutParams layoutParams = imageClose.getLayoutParams();
        if (layoutParams != null) {
            final Context context = getContext();
            layoutParams.width = PlayerUtilsKt.getDimenPixelSize(context, R.dimen.controller_button_s_size);
            final Context context2 = getContext();
            layoutParams.height = PlayerUtilsKt.getDimenPixelSize(context2, R.dimen.controller_button_s_size);
        } else {
            layoutParams = null;
        }
        imageClose.setLayoutParams(layoutParams);
        imageClose.setImageResource(R.drawable.ktv_selector_btn_s_close);
        // Unlike onEnded, layerMode and the fullscreen state play no part here.
        PlayerUtilsKt.setVisible(imageClose, this.needShowMiniController);
        PlayerUtilsKt.setVisible(this.imageRestore, this.needShowMiniController);
        PlayerUtilsKt.setVisible(this.layoutAlertInfo, false);
    }

    /**
     * call if changed fullscreen in Player.
     */
    @Override
    public void onFullScreenChanged(final boolean b) {
        this.shown = b;
        // Example: with layerMode and needShowMiniController both false and b true, the close
        // button shows in every mode except MINI, where it stays hidden.
        PlayerUtilsKt.setVisible(imageClose, this.layerMode || (this.getScreenMode() != SyriNiaEnums.ScreenMode.MINI && b) || this.needShowMiniController);
    }

    /**
     * Regular layout; the close button follows layer mode and the fullscreen state.
     */
    @Override
    public void onEnded() {
        PlayerUtilsKt.setVisible(imageMini, false);
        PlayerUtilsKt.setVisible(this.imageRestore, false);
        // Restores the regular button size and icon, undoing the mini settings that onPrepared
        // applied.
        ViewGroup.LayoutParams layoutParams = imageClose.getLayoutParams();
        if (layoutParams != null) {
            final Context context = getContext();
            layoutParams.width = PlayerUtilsKt.getDimenPixelSize(context, R.dimen.controller_button_size);
            final Context context2 = getContext();
            layoutParams.height = PlayerUtilsKt.getDimenPixelSize(context2, R.dimen.controller_button_size);
        } else {
            layoutParams = null;
        }
        imageClose.setLayoutParams(layoutParams);
        imageClose.setImageResource(R.drawable.ktv_selector_btn_close);
        // Shown only in layer mode or after the last fullscreen value was true.
        PlayerUtilsKt.setVisible(imageClose, this.layerMode || this.shown);
        PlayerUtilsKt.setVisible(this.layoutAlertInfo, true);
    }

    /**
     * Regular layout with the close button always visible.
     */
    @Override
    public void onPaused() {
        PlayerUtilsKt.setVisible(imageMini, false);
        PlayerUtilsKt.setVisible(this.imageRestore, false);
        ViewGroup.LayoutParams layoutParams = imageClose.getLayoutParams();
        if (layoutParams != null) {
            final Context context = getContext();
            layoutParams.width = PlayerUtilsKt.getDimenPixelSize(context, R.dimen.controller_button_size);
            final Context context2 = getContext();
            layoutParams.height = PlayerUtilsKt.getDimenPixelSize(context2, R.dimen.controller_button_size);
        } else {
            layoutParams = null;
        }
        imageClose.setLayoutParams(layoutParams);
        imageClose.setImageResource(R.drawable.ktv_selector_btn_close);
        // A paused alert always offers close, whatever the layer mode or fullscreen state.
        PlayerUtilsKt.setVisible(imageClose, true);
        PlayerUtilsKt.setVisible(this.layoutAlertInfo, true);
    }

    /**
     * call when clicked view of player.
     */
    @Override
    public void onClick(final View view) {
        // Dispatches by view id; with no listener set, every click is ignored.
        switch (view.getId()) {
            case R.id.ktv_text_alert_ok: {
                final AlertListener listener = this.listener;
                if (listener != null) {
                    listener.onOkClick();
                    return;
                }
                return;
            }
            case R.id.ktv_text_alert_cancel:
            // The third button reports the same onCancelClick as the cancel button.
            case R.id.ktv_text_alert_third: {
                final AlertListener listener = this.listener;
                if (listener != null) {
                    listener.onCancelClick();
                    return;
                }
                return;
            }
            // Close clicks with no listener, and clicks on any other id, end in the empty default
            // branch.
            case R.id.ktv_image_close: {
                final AlertListener listener = this.listener;
                if (listener != null) {
                    listener.onCloseClick();
                    return;
                }
            }
            default:
        }
    }

    /**
     * set the cancel button's title.
     */
    public final void setCancelButton(final String text) {
        // The button gets this view as its click listener here, not in the constructor.
        textCancel.setOnClickListener(this);
        // Null or empty text falls back to the default cancel label, while the content description
        // is built from the text as passed.
        textCancel.setText(!TextUtils.isEmpty(text) ? text : getContext().getString(R.string.syrinia_alert_btn_cancel));
        textCancel.setContentDescription(PlayerUtilsKt.getContentDescription(getContext(), text));
        PlayerUtilsKt.setVisible(textCancel, true);
    }

    /**
     * set the layer mode.
     */
    public final void setLayerMode(final boolean layerMode) {
        // Only stored; it takes effect at the next onFullScreenChanged or onEnded call.
        this.layerMode = layerMode;
    }

    /**
     * set the alert listener.
     * see AlertListener
     */
    public final void setListener(final AlertListener listener) {
        this.listener = listener;
    }

    /**
     * set the alert's message.
     */
    public final void setMessage(final String text) {
        // Null or empty text clears the message.
        textMessage.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    /**
     * set whether the close and restore buttons are shown in the mini layout.
     */
    public final void setNeedShowMiniController(final boolean needShowMiniController) {
        // Only stored; it is read by the next onPrepared or onFullScreenChanged call.
        this.needShowMiniController = needShowMiniController;
    }

    /**
     * set the ok button's title.
     */
    public final void setOkButton(final String text) {
        textOk.setOnClickListener(this);
        // Null or empty text falls back to the default ok label.
        textOk.setText(!TextUtils.isEmpty(text) ? text : getContext().getString(R.string.syrinia_alert_btn_ok));
        textOk.setContentDescription(PlayerUtilsKt.getContentDescription(getContext(), text));
        PlayerUtilsKt.setVisible(textOk, true);
    }

    /**
     * set the Player's Presenter.
     * @param syriNiaPlayerPresenter PlayerPresenter
     */
    public final void setPlayerPresenter(final PlayerPresenter syriNiaPlayerPresenter) {
        final PlayerInfoViewModel screenState = syriNiaPlayerPresenter.screenState;
        // Observers are bound to getLifecycleOwner(), so LiveData delivers updates only while that
        // owner is active; null screen modes are skipped.
        screenState.screenMode.observe(this.getLifecycleOwner(), new Observer<SyriNiaEnums.ScreenMode>() {
            @Override
            public final void onChanged(final SyriNiaEnums.ScreenMode screenMode) {
                if (screenMode != null) {
                    AlertView.this.applyScreenMode(screenMode);
                }
            }
        });
        screenState.isFullscreen.observe(this.getLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(final Boolean b) {
                // A null fullscreen value counts as true, so outside MINI mode the close button is
                // shown.
                AlertView.this.onFullScreenChanged(b != null ? b : true);
            }
        });
    }

    /**
     * set the third button's title.
     */
    public final void setThirdButton(final String text) {
        textThird.setOnClickListener(this);
        // Null or empty text falls back to the same default label as the ok button.
        textThird.setText(!TextUtils.isEmpty(text) ? text : getContext().getString(R.string.syrinia_alert_btn_ok));
        textThird.setContentDescription(PlayerUtilsKt.getContentDescription(getContext(), text));
        PlayerUtilsKt.setVisible(textThird, true);
    }

    public AlertView(final Context context, final AttributeSet set, final int n, final Integer layoutResId) {
        super(context, set, n);
        // A null layoutResId selects the default alert layout; a custom layout must contain every
        // id looked up below.
        View.inflate(context, layoutResId != null ? layoutResId : R.layout.ktv_player_alert_layout, this);
        this.layoutAlertInfo = (LinearLayoutCompat) this.findViewById(R.id.ktv_layout_alert_info);
        this.imageMini = (ImageView) this.findViewById(R.id.ktv_image_mini_alert);
        final ImageView imageClose = (ImageView) this.findViewById(R.id.ktv_image_close);
        this.imageClose = imageClose;
        imageClose.setOnClickListener(this);
        this.imageRestore = (ImageView) this.findViewById(R.id.ktv_image_restore);
        // Restore clicks go through a throttled listener rather than through onClick.
        PlayerUtilsKt.setThrottledClickListener(this.imageRestore, 0L, new AlertViewClickHandler(0, this), 1);
        this.textMessage = (TextView) this.findViewById(R.id.ktv_text_message);
        this.textOk = (TextView) this.findViewById(R.id.ktv_text_alert_ok);
        this.textCancel = (TextView) this.findViewById(R.id.ktv_text_alert_cancel);
        this.textThird = (TextView) this.findViewById(R.id.ktv_text_alert_third);
        PlayerUtilsKt.setThrottledClickListener(this, 0L, new AlertViewClickHandler(1, this), 1);
    }

    /**
     * AlertView constructor with the default layout.
     */
    public AlertView(Context context, Integer integer, int n) {
        // The Integer and int arguments are not used; it delegates with no attributes, style 0 and
        // the default layout.
        this(context, null, 0, null);
    }

}
