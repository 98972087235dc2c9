/*
 * Shows the general player error screen from one inflated layout: close and restore buttons, a
 * message with a retry text, a compact retry button and a link. onPrepared switches to MINI with
 * only the compact retry button, while onEnded switches to NORMAL and onPaused to FULL, both
 * showing the full error layout. closeVisible, saved by onFullScreenChanged, and
 * needShowMiniController, set through its setter, are read later by those callbacks. Every
 * clickable view gets a listener through setThrottledClickListener, and the link's goes through
 * LinkClickAction.
 */
package app.player.error;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.player.listener.FullScreenListener;
import app.player.util.PlayerUtilsKt;

import com.kakao.playball.R;
import com.kakao.tv.player.common.SyriNiaEnums;

public final class NormalErrorView extends BaseErrorView
        implements FullScreenListener {
    /**
     * Read by onPrepared and onFullScreenChanged to decide close and restore visibility.
     */
    public boolean needShowMiniController;

    /**
     * Last mute value from onFullScreenChanged; onEnded reads it, while onPaused shows close
     * regardless.
     */
    public boolean closeVisible;

    public final ImageView imageClose;

    public final ImageView imageRestore;

    public final TextView textErrorMessage;

    public final TextView textRetry;

    /**
     * Container of the full-size error views: hidden by onPrepared, shown by onEnded and onPaused.
     */
    public final LinearLayoutCompat errorLayout;

    /**
     * Compact retry button, shown only by onPrepared; setMessage also gives it the message as its
     * content description.
     */
    public final ImageView miniRetryButton;

    /**
     * Its current text decides, in LinkClickAction, whether a tap asks for login or for
     * certification.
     */
    public final TextView textLink;

    @Override
    public void onPrepared() {
        // Enters MINI and hides the full error layout before adjusting the close button.
        this.setScreenMode(SyriNiaEnums.ScreenMode.MINI);
        PlayerUtilsKt.setVisible(this.errorLayout, false);
        ImageView close;
        ViewGroup.LayoutParams layoutParams;
        // Shrinks the close button to the small button size, using the same dimension for width
        // and height.
        if ((close = this.imageClose) != null) {
            if ((layoutParams = close.getLayoutParams()) != null) {
                int size = R.dimen.controller_button_s_size;
                Context context = this.getContext();
                layoutParams.width = PlayerUtilsKt.getDimenPixelSize(context, size);
                size = R.dimen.controller_button_s_size;
                context = this.getContext();
                layoutParams.height = PlayerUtilsKt.getDimenPixelSize(context, size);
            } else {
                layoutParams = null;
            }
        } else {
            layoutParams = null;
        }

        ImageView button = this.imageClose;
        if (button != null) {
            button.setLayoutParams(layoutParams);
        }

        button = this.imageClose;
        if (button != null) {
            button.setImageResource(R.drawable.ktv_selector_btn_s_close);
        }

        button = this.imageClose;
        if (button != null) {
            // Close and restore follow needShowMiniController here, and the compact retry button
            // is always shown.
            PlayerUtilsKt.setVisible(button, this.needShowMiniController);
        }

        PlayerUtilsKt.setVisible(this.imageRestore, this.needShowMiniController);
        PlayerUtilsKt.setVisible(this.miniRetryButton, true);
    }

    @Override
    public void onFullScreenChanged(boolean mute) {
        this.closeVisible = mute;
        ImageView close = this.imageClose;
        boolean visible;
        // Same rule as in AdultErrorView: close shows when needShowMiniController is set, or when
        // mute is true outside MINI. For example, NORMAL with mute false and the flag false hides
        // it.
        if (this.getScreenMode() != SyriNiaEnums.ScreenMode.MINI && mute || this.needShowMiniController) {
            visible = true;
        } else {
            visible = false;
        }

        PlayerUtilsKt.setVisible(close, visible);
    }

    @Override
    public void onEnded() {
        // NORMAL arrangement: compact retry and restore are hidden and the full error layout is
        // shown. Close returns to full size and is shown only if the last mute value was true.
        this.setScreenMode(SyriNiaEnums.ScreenMode.NORMAL);
        PlayerUtilsKt.setVisible(this.miniRetryButton, false);
        PlayerUtilsKt.setVisible(this.errorLayout, true);
        PlayerUtilsKt.setVisible(this.imageRestore, false);
        ImageView close;
        ViewGroup.LayoutParams layoutParams;
        if ((close = this.imageClose) != null) {
            if ((layoutParams = close.getLayoutParams()) != null) {
                int size = R.dimen.controller_button_size;
                Context context = this.getContext();
                layoutParams.width = PlayerUtilsKt.getDimenPixelSize(context, size);
                size = R.dimen.controller_button_size;
                context = this.getContext();
                layoutParams.height = PlayerUtilsKt.getDimenPixelSize(context, size);
            } else {
                layoutParams = null;
            }
        } else {
            layoutParams = null;
        }

        ImageView button = this.imageClose;
        if (button != null) {
            button.setLayoutParams(layoutParams);
        }

        button = this.imageClose;
        if (button != null) {
            button.setImageResource(R.drawable.ktv_selector_btn_close);
        }

        PlayerUtilsKt.setVisible(this.imageClose, this.closeVisible);
    }

    @Override
    public void onPaused() {
        // The FULL arrangement is the same as onEnded, except that close is always shown whatever
        // closeVisible holds.
        this.setScreenMode(SyriNiaEnums.ScreenMode.FULL);
        PlayerUtilsKt.setVisible(this.miniRetryButton, false);
        PlayerUtilsKt.setVisible(this.errorLayout, true);
        PlayerUtilsKt.setVisible(this.imageRestore, false);
        ImageView close;
        ViewGroup.LayoutParams layoutParams;
        if ((close = this.imageClose) != null) {
            if ((layoutParams = close.getLayoutParams()) != null) {
                int size = R.dimen.controller_button_size;
                Context context = this.getContext();
                layoutParams.width = PlayerUtilsKt.getDimenPixelSize(context, size);
                size = R.dimen.controller_button_size;
                context = this.getContext();
                layoutParams.height = PlayerUtilsKt.getDimenPixelSize(context, size);
            } else {
                layoutParams = null;
            }
        } else {
            layoutParams = null;
        }

        ImageView button = this.imageClose;
        if (button != null) {
            button.setLayoutParams(layoutParams);
        }

        button = this.imageClose;
        if (button != null) {
            button.setImageResource(R.drawable.ktv_selector_btn_close);
        }

        PlayerUtilsKt.setVisible(this.imageClose, true);
    }

    @Override
    public void setMessage(String message) {
        TextView messageView;
        if ((messageView = this.textErrorMessage) != null) {
            messageView.setText(message);
        }

        ImageView retryButton;
        if ((retryButton = this.miniRetryButton) != null) {
            // The same text becomes the compact retry button's content description, so
            // accessibility services can read the error while only that button is visible.
            retryButton.setContentDescription(message);
        }

    }

    public final void setNeedShowMiniController(boolean miniController) {
        this.needShowMiniController = miniController;
    }

    public NormalErrorView(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        // bit 4 of the mask selects the default style attribute
        super(context, null, (mask & 4) != 0 ? 0 : defStyleAttr);
        // Inflates the layout into this view; every view below is looked up in it.
        View.inflate(context, R.layout.ktv_player_error_layout, this);
        this.imageClose = (ImageView) this.findViewById(R.id.ktv_image_close);
        // Each clickable view gets its listener through setThrottledClickListener with 0L, and the
        // four ListenerClickLambda instances differ only in their first argument.
        PlayerUtilsKt.setThrottledClickListener(this.imageClose, 0L, new ListenerClickLambda(0, this), 1);

        this.imageRestore = (ImageView) this.findViewById(R.id.ktv_image_restore);
        PlayerUtilsKt.setThrottledClickListener(this.imageRestore, 0L, new ListenerClickLambda(1, this), 1);

        this.textErrorMessage = (TextView) this.findViewById(R.id.text_error_message);
        this.textRetry = (TextView) this.findViewById(R.id.text_retry);
        PlayerUtilsKt.setThrottledClickListener(this.textRetry, 0L, new ListenerClickLambda(2, this), 1);

        this.errorLayout = (LinearLayoutCompat) this.findViewById(R.id.layout_error);
        this.miniRetryButton = (ImageView) this.findViewById(R.id.btn_mini_error_retry);
        PlayerUtilsKt.setThrottledClickListener(this.miniRetryButton, 0L, new ListenerClickLambda(3, this), 1);

        this.textLink = (TextView) this.findViewById(R.id.text_link);
        // The link gets the context so that LinkClickAction can resolve the login string.
        PlayerUtilsKt.setThrottledClickListener(this.textLink, 0L, new LinkClickAction(this, context), 1);
    }
}
