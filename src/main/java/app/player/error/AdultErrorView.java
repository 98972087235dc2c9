/*
 * Shows the error screen for age-restricted playback from one inflated layout: a close button, a
 * restore button, a large error icon and message, a small icon for the compact state, and a
 * certification link. onPrepared gives the compact arrangement, and onEnded and onPaused give the
 * full one. Setters and onFullScreenChanged store flags first, and those callbacks read them
 * later, so closeVisible and certificationVisible carry state between calls. Taps on close and
 * certification arrive in onClick and restore taps in RestoreClickAction. Each is forwarded to the
 * base class's ErrorListener when one is set.
 */
package app.player.error;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.player.util.PlayerUtilsKt;

import com.kakao.playball.R;
import com.kakao.tv.player.common.SyriNiaEnums;

@SuppressLint({"ViewConstructor"})
public final class AdultErrorView extends BaseErrorView
        implements View.OnClickListener {
    // Last value passed to onFullScreenChanged; onEnded and onPaused read it to decide whether the
    // close button is shown.
    public boolean closeVisible;

    // Kept so that onEnded and onPaused can bring the certification link back after onPrepared
    // hides it, because onPrepared does not change this flag.
    public boolean certificationVisible;

    // Chooses what a tap on the certification link reports: onCertified when true,
    // onCertificationRequested when false.
    public boolean certificationComplete;


    // Read by onPrepared and onFullScreenChanged; its setter only stores it, so a new value takes
    // effect at the next of those calls.
    public boolean needShowMiniController;

    public ImageView imageClose;

    public ImageView imageRestore;

    public TextView textErrorMessage;

    public ImageView imageErrorIcon;

    public ImageView imageErrorIconMini;

    public TextView textCertification;

    /**
     * 에러 화면 설정
     */
    @Override
    public void onPrepared() {
        // Shrinks the close button to the small button size; width and height use the same
        // dimension, so it stays square.
        ImageView close = this.imageClose;
        ViewGroup.LayoutParams layoutParams;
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

        close.setLayoutParams(layoutParams);
        ImageView button = this.imageClose;
        button.setImageResource(R.drawable.ktv_selector_btn_s_close);
        button = this.imageClose;
        // In this compact arrangement, close and restore visibility both follow
        // needShowMiniController.
        PlayerUtilsKt.setVisible(button, this.needShowMiniController);
        PlayerUtilsKt.setVisible(this.imageRestore, this.needShowMiniController);
        // Hides the certification link, message and large icon and shows the mini icon; the views
        // are set to GONE directly, so certificationVisible keeps its value.
        TextView certification = this.textCertification;
        certification.setVisibility(View.GONE);
        TextView errorMessage = this.textErrorMessage;
        errorMessage.setVisibility(View.GONE);
        ImageView errorIcon = this.imageErrorIcon;
        errorIcon.setVisibility(View.GONE);
        ImageView errorIconMini = this.imageErrorIconMini;
        errorIconMini.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFullScreenChanged(boolean mute) {
        this.closeVisible = mute;
        ImageView close = this.imageClose;
        boolean visible;
        // && binds before ||, so close shows when needShowMiniController is set, or when mute is
        // true outside MINI. For example, MINI with mute true and the flag false hides it, while
        // FULL with mute true shows it.
        if (this.getScreenMode() != SyriNiaEnums.ScreenMode.MINI && mute || this.needShowMiniController) {
            visible = true;
        } else {
            visible = false;
        }

        PlayerUtilsKt.setVisible(close, visible);
    }

    @Override
    public void onEnded() {
        // Restores the full-size close button and its drawable, the reverse of onPrepared.
        ImageView close = this.imageClose;
        ViewGroup.LayoutParams layoutParams;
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

        close.setLayoutParams(layoutParams);
        ImageView button = this.imageClose;
        button.setImageResource(R.drawable.ktv_selector_btn_close);
        button = this.imageClose;
        PlayerUtilsKt.setVisible(button, this.closeVisible);
        // Restore is never shown here. Certification follows the stored flag, the message and
        // large icon come back, and the mini icon is hidden.
        PlayerUtilsKt.setVisible(this.imageRestore, false);
        TextView certification = this.textCertification;
        PlayerUtilsKt.setVisible(certification, this.certificationVisible);
        TextView errorMessage = this.textErrorMessage;
        PlayerUtilsKt.setVisible(errorMessage, true);
        ImageView errorIcon = this.imageErrorIcon;
        PlayerUtilsKt.setVisible(errorIcon, true);
        ImageView errorIconMini = this.imageErrorIconMini;
        PlayerUtilsKt.setVisible(errorIconMini, false);
    }

    // Changes the link text and sets certificationComplete, so the next tap on the link calls
    // onCertified instead of requesting certification again.
    public final void showCertificationComplete() {
        TextView certification = this.textCertification;
        certification.setText(R.string.syrinia_certification_complete);
        this.certificationComplete = true;
    }

    @Override
    public void onPaused() {
        // Same arrangement as onEnded: full-size close shown according to closeVisible, restore
        // hidden, and message and large icon shown.
        ImageView close = this.imageClose;
        ViewGroup.LayoutParams layoutParams;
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

        close.setLayoutParams(layoutParams);
        ImageView button = this.imageClose;
        button.setImageResource(R.drawable.ktv_selector_btn_close);
        button = this.imageClose;
        PlayerUtilsKt.setVisible(button, this.closeVisible);
        PlayerUtilsKt.setVisible(this.imageRestore, false);
        TextView certification = this.textCertification;
        PlayerUtilsKt.setVisible(certification, this.certificationVisible);
        TextView errorMessage = this.textErrorMessage;
        PlayerUtilsKt.setVisible(errorMessage, true);
        ImageView errorIcon = this.imageErrorIcon;
        PlayerUtilsKt.setVisible(errorIcon, true);
        ImageView errorIconMini = this.imageErrorIconMini;
        PlayerUtilsKt.setVisible(errorIconMini, false);
    }

    @Override
    public void onClick(View v) {
        // The close and certification views both register this view as their click listener in the
        // constructor, and it tells them apart by id. Other ids are ignored, and every branch
        // skips the call when no listener is set.
        int id = v.getId();
        if (id == R.id.ktv_image_close) {
            ErrorListener listener = this.getListener();
            if (listener != null) {
                listener.onClose();
            }
        } else if (id == R.id.text_certification) {
            ErrorListener listener;
            if (this.certificationComplete) {
                listener = this.getListener();
                if (listener != null) {
                    listener.onCertified();
                }
            } else {
                listener = this.getListener();
                if (listener != null) {
                    listener.onCertificationRequested();
                }
            }
        }

    }

    // Maps an error code to the large icon: five age-limit codes share one drawable and the two
    // live codes get another. Null or any other code leaves icon at 0, and 0 is what
    // setImageResource receives.
    public final void setCode(String code) {
        int icon = 0;
        if (code != null) {
            switch(code) {
                case "NeedAuth18":
                case "NeedAuth19":
                case "AgeLimited18":
                case "AgeLimited19":
                case "Need19Login":
                    icon = R.drawable.ktv_19_info;
                    break;
                case "NeedAuthLive19":
                case "AgeLimitedLive19":
                    icon = R.drawable.ktv_ic_tough;
            }
        }

        ImageView errorIcon = this.imageErrorIcon;
        errorIcon.setImageResource(icon);
    }

    @Override
    public void setMessage(String message) {
        TextView errorMessage = this.textErrorMessage;
        errorMessage.setText(message);
    }

    public final void setNeedShowMiniController(boolean miniController) {
        this.needShowMiniController = miniController;
    }

    // Stores the flag for later callbacks and resets the link's text and completion state. For
    // example, after showCertificationComplete, calling this with true makes the next tap call
    // onCertificationRequested again.
    public final void setViewCertificationView(boolean visible) {
        this.certificationVisible = visible;
        TextView certification = this.textCertification;
        certification.setVisibility(visible ? View.VISIBLE : View.GONE);
        certification = this.textCertification;
        certification.setText(R.string.syrinia_go_for_certification);
        this.certificationComplete = false;
    }

    public AdultErrorView(Context context, Integer errorLayout, int mask) {
        super(context, null, 0);
        int defaultMask = mask & 2;
        // Inflates the adult error layout into this view itself, so each findViewById below looks
        // up its id in that layout before the cast.
        View.inflate(context, R.layout.ktv_player_error_layout_adult, this);
        View view = this.findViewById(R.id.ktv_image_close);
        this.imageClose = (ImageView) view;
        ImageView close = this.imageClose;
        // Close and certification share onClick, while restore gets RestoreClickAction through
        // setThrottledClickListener.
        close.setOnClickListener(this);
        view = this.findViewById(R.id.ktv_image_restore);
        this.imageRestore = (ImageView) view;
        PlayerUtilsKt.setThrottledClickListener(this.imageRestore, 0L, new RestoreClickAction(this), 1);
        view = this.findViewById(R.id.image_error_icon);
        this.imageErrorIcon = (ImageView) view;
        view = this.findViewById(R.id.image_error_icon_mini);
        this.imageErrorIconMini = (ImageView) view;
        ImageView errorIconMini = this.imageErrorIconMini;
        // The mini icon starts hidden and is shown by onPrepared.
        errorIconMini.setVisibility(View.GONE);
        view = this.findViewById(R.id.text_error_message);
        this.textErrorMessage = (TextView) view;
        view = this.findViewById(R.id.text_certification);
        this.textCertification = (TextView) view;
        TextView certification = this.textCertification;
        certification.setOnClickListener(this);
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.ktv_c_FF2A2A2A));
    }

}
