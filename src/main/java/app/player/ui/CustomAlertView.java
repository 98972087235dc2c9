/*
 * Shows an alert over the player in two forms: a full form with title, message, OK and cancel, and
 * a compact form that hides the title and the normal layout and shows a small alert image with
 * optional close and restore buttons. onPrepared switches to the compact form, while onEnded and
 * onPaused switch to the full form, each resizing and re-skinning the close button. OK, cancel and
 * close clicks go through onClick to an AlertListener, while restore and background taps have
 * their own handlers. After setPlayerPresenter, screen-mode and fullscreen changes from the
 * presenter reach the view through observers tied to its lifecycle owner.
 */
package app.player.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;

import com.kakao.playball.R;
import com.kakao.tv.player.common.SyriNiaEnums;

import app.player.glue.PlayerPresenter;
import app.player.viewmodel.PlayerInfoViewModel;
import app.player.listener.FullScreenListener;
import player.screen.ScreenModeView;
import app.player.util.PlayerUtilsKt;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ViewConstructor")
public final class CustomAlertView extends ScreenModeView implements
        View.OnClickListener, FullScreenListener {
    public static final int DEFAULT_STATE = 0;
    public LinearLayoutCompat layoutAlertNormal;
    public ImageView imageMiniAlert;
    public TextView textCancel;
    public TextView textOk;
    public TextView textTitle;
    public TextView textMessage;
    public ImageView imageClose;
    public ImageView imageRestore;
    /**
     * Receiver for OK, cancel and close clicks; while it is null those clicks are ignored.
     */
    public AlertListener listener;

    /**
     * Last fullscreen flag seen by onFullScreenChanged; onEnded uses it to decide whether the
     * full-form close button is shown.
     */
    public boolean showClose;
    /**
     * Whether the compact form shows its close and restore buttons; it also forces the close
     * button visible in onFullScreenChanged.
     */
    public boolean showMiniController;

    /**
     * Inflates the custom alert layout and binds its parts. Each view except the restore image is
     * checked non-null right after lookup, so a layout lacking one fails during construction.
     */
    public CustomAlertView(Context context, Integer layoutRes, int defaultsMask) {
        super(context, null, 0);

        Intrinsics.checkNotNullParameter(context, "context");

        int layoutDefaultFlag = defaultsMask & 2;

        Intrinsics.checkNotNullParameter(context, "context");
        View.inflate(context, R.layout.ktv_player_custom_alert_layout, this);

        View findViewById = findViewById(R.id.ktv_layout_alert_normal);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.ktv_layout_alert_normal)");
        this.layoutAlertNormal = (LinearLayoutCompat) findViewById;
        View miniAlertView = findViewById(R.id.ktv_image_mini_alert);
        Intrinsics.checkNotNullExpressionValue(miniAlertView, "findViewById(R.id.ktv_image_mini_alert)");
        this.imageMiniAlert = (ImageView) miniAlertView;
        View cancelView = findViewById(R.id.ktv_text_alert_cancel);
        Intrinsics.checkNotNullExpressionValue(cancelView, "findViewById(R.id.ktv_text_alert_cancel)");
        TextView textView = (TextView) cancelView;
        this.textCancel = textView;
        // Cancel, OK and close share this view as their click listener, and onClick tells them
        // apart by id.
        textView.setOnClickListener(this);
        View okView = findViewById(R.id.ktv_text_alert_ok);
        Intrinsics.checkNotNullExpressionValue(okView, "findViewById(R.id.ktv_text_alert_ok)");
        TextView okText = (TextView) okView;
        this.textOk = okText;
        okText.setOnClickListener(this);
        View titleView = findViewById(R.id.ktv_text_alert_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(R.id.ktv_text_alert_title)");
        this.textTitle = (TextView) titleView;
        View messageView = findViewById(R.id.ktv_text_alert_message);
        Intrinsics.checkNotNullExpressionValue(messageView, "findViewById(R.id.ktv_text_alert_message)");
        this.textMessage = (TextView) messageView;
        View closeView = findViewById(R.id.ktv_image_close);
        Intrinsics.checkNotNullExpressionValue(closeView, "findViewById(R.id.ktv_image_close)");
        ImageView imageView = (ImageView) closeView;
        this.imageClose = imageView;
        imageView.setOnClickListener(this);
        this.imageRestore = (ImageView) findViewById(R.id.ktv_image_restore);
        // Restore clicks go through a throttled listener with their own handler, not through
        // onClick.
        PlayerUtilsKt.setThrottledClickListener(this.imageRestore, 0L, new RestoreClickFunction(this), 1);
        // Taps on the alert background go to a separate listener; registering it also makes the
        // view clickable, so those taps do not reach views beneath.
        setOnClickListener(new ControllerClickListener(this));
    }

    /**
     * Close is visible when the screen mode is not MINI and the player is fullscreen, or whenever
     * the mini controller flag is set. Example: MINI mode, fullscreen true, flag false gives
     * hidden; MINI with the flag true gives visible. The flag is stored first so a later onEnded
     * can reuse it.
     */
    @Override
    public void onFullScreenChanged(boolean isFullscreen) {
        this.showClose = isFullscreen;
        ImageView imageView = this.imageClose;
        if (imageView != null) {
            PlayerUtilsKt.setVisible(imageView, (this.getScreenMode() != SyriNiaEnums.ScreenMode.MINI && isFullscreen) || this.showMiniController);
        } else {
            // Reached when the close image is null; throws UninitializedPropertyAccessException
            // naming the field.
            Intrinsics.throwUninitializedPropertyAccessException("imageClose");
            throw null;
        }
    }

    /**
     * Switches to the compact form: title and normal layout hidden, mini image shown, close button
     * resized to the small controller size with the small close drawable, and close and restore
     * visible only when the mini controller flag is set. Each field is checked in turn; the first
     * null one ends the method with UninitializedPropertyAccessException, and the throws at the
     * bottom unwind in reverse order of the checks.
     */
    @Override
    public void onPrepared() {
        final TextView textTitle = this.textTitle;

        if (textTitle != null) {
            PlayerUtilsKt.setVisible(textTitle, false);
            LinearLayoutCompat layoutAlertNormal = this.layoutAlertNormal;
            if (layoutAlertNormal != null) {
                PlayerUtilsKt.setVisible(layoutAlertNormal, false);
                ImageView imageMiniAlert = this.imageMiniAlert;
                if (imageMiniAlert != null) {
                    PlayerUtilsKt.setVisible(imageMiniAlert, true);
                    ImageView imageClose = this.imageClose;
                    if (imageClose != null) {
                        ViewGroup.LayoutParams layoutParams = imageClose.getLayoutParams();
                        // The existing params object is resized in place and then reassigned,
                        // which is needed for the new width and height to apply; null params stay
                        // null.
                        if (layoutParams != null) {
                            ViewGroup.LayoutParams closeParams = layoutParams;
                            int dimenPixelSize = PlayerUtilsKt.getDimenPixelSize(this.getContext(), R.dimen.controller_button_s_size);
                            closeParams.width = dimenPixelSize;
                            closeParams.height = dimenPixelSize;
                        } else {
                            layoutParams = null;
                        }
                        ImageView imageClose2 = this.imageClose;
                        if (imageClose2 != null) {
                            imageClose2.setLayoutParams(layoutParams);
                            ImageView imageClose3 = this.imageClose;
                            if (imageClose3 != null) {
                                imageClose3.setImageResource(R.drawable.ktv_selector_btn_s_close);
                                ImageView imageClose4 = this.imageClose;
                                if (imageClose4 != null) {
                                    // Overrides the visibility set by onFullScreenChanged until
                                    // that callback runs again, so whichever of the two runs last
                                    // decides.
                                    PlayerUtilsKt.setVisible(imageClose4, this.showMiniController);
                                    PlayerUtilsKt.setVisible(this.imageRestore, this.showMiniController);
                                    return;
                                }
                            }
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("imageClose");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("imageMiniAlert");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("layoutAlertNormal");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("textViewTitle");
        throw null;
    }

    /**
     * Full form: title and normal layout shown, mini image hidden, close button back to the
     * regular size and drawable and shown according to the last fullscreen flag; restore is always
     * hidden here. Null fields fail the same way as in onPrepared.
     */
    @Override
    public void onEnded() {
        TextView textTitle = this.textTitle;
        if (textTitle != null) {
            PlayerUtilsKt.setVisible(textTitle, true);
            LinearLayoutCompat layoutAlertNormal = this.layoutAlertNormal;
            if (layoutAlertNormal != null) {
                PlayerUtilsKt.setVisible(layoutAlertNormal, true);
                ImageView imageMiniAlert = this.imageMiniAlert;
                if (imageMiniAlert != null) {
                    PlayerUtilsKt.setVisible(imageMiniAlert, false);
                    ImageView imageClose = this.imageClose;
                    if (imageClose != null) {
                        ViewGroup.LayoutParams layoutParams = imageClose.getLayoutParams();
                        if (layoutParams != null) {
                            ViewGroup.LayoutParams closeParams = layoutParams;
                            int dimenPixelSize = PlayerUtilsKt.getDimenPixelSize(this.getContext(), R.dimen.controller_button_size);
                            closeParams.width = dimenPixelSize;
                            closeParams.height = dimenPixelSize;
                        } else {
                            layoutParams = null;
                        }
                        ImageView imageClose2 = this.imageClose;
                        if (imageClose2 != null) {
                            imageClose2.setLayoutParams(layoutParams);
                            ImageView imageClose3 = this.imageClose;
                            if (imageClose3 != null) {
                                imageClose3.setImageResource(R.drawable.ktv_selector_btn_close);
                                ImageView imageClose4 = this.imageClose;
                                if (imageClose4 != null) {
                                    PlayerUtilsKt.setVisible(imageClose4, this.showClose);
                                    PlayerUtilsKt.setVisible(this.imageRestore, false);
                                    return;
                                }
                            }
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("imageClose");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("imageMiniAlert");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("layoutAlertNormal");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("textViewTitle");
        throw null;
    }

    /**
     * Same as onEnded except that the close button is always shown, whatever the fullscreen state.
     */
    @Override
    public void onPaused() {
        TextView textTitle = this.textTitle;
        if (textTitle != null) {
            PlayerUtilsKt.setVisible(textTitle, true);
            LinearLayoutCompat layoutAlertNormal = this.layoutAlertNormal;
            if (layoutAlertNormal != null) {
                PlayerUtilsKt.setVisible(layoutAlertNormal, true);
                ImageView imageMiniAlert = this.imageMiniAlert;
                if (imageMiniAlert != null) {
                    PlayerUtilsKt.setVisible(imageMiniAlert, false);
                    ImageView imageClose = this.imageClose;
                    if (imageClose != null) {
                        ViewGroup.LayoutParams layoutParams = imageClose.getLayoutParams();
                        if (layoutParams != null) {
                            ViewGroup.LayoutParams closeParams = layoutParams;
                            int dimenPixelSize = PlayerUtilsKt.getDimenPixelSize(this.getContext(), R.dimen.controller_button_size);
                            closeParams.width = dimenPixelSize;
                            closeParams.height = dimenPixelSize;
                        } else {
                            layoutParams = null;
                        }
                        ImageView imageClose2 = this.imageClose;
                        if (imageClose2 != null) {
                            imageClose2.setLayoutParams(layoutParams);
                            ImageView imageClose3 = this.imageClose;
                            if (imageClose3 != null) {
                                imageClose3.setImageResource(R.drawable.ktv_selector_btn_close);
                                ImageView imageClose4 = this.imageClose;
                                if (imageClose4 != null) {
                                    PlayerUtilsKt.setVisible(imageClose4, true);
                                    PlayerUtilsKt.setVisible(this.imageRestore, false);
                                    return;
                                }
                            }
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("imageClose");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("imageMiniAlert");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("layoutAlertNormal");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("textViewTitle");
        throw null;
    }

    /**
     * Dispatches by id: cancel, OK and the close image map to the listener's matching callback;
     * any other id, and any click while no listener is set, does nothing.
     */
    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int id = view.getId();
        if (id == R.id.ktv_text_alert_cancel) {
            AlertListener listener = this.listener;
            if (listener != null) {
                listener.onCancelClick();
            }
        } else if (id == R.id.ktv_text_alert_ok) {
            AlertListener listener = this.listener;
            if (listener != null) {
                listener.onOkClick();
            }
        } else if (id == R.id.ktv_image_close) {
            AlertListener listener = this.listener;
            if (listener != null) {
                listener.onCloseClick();
            }
        }
    }

    /**
     * Rejects a null listener; a new listener replaces the previous one.
     */
    public final void setListener(AlertListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    /**
     * Only stores the flag; it takes effect on the next onPrepared or onFullScreenChanged, not
     * immediately.
     */
    public final void setNeedShowMiniController(boolean needShowMiniController) {
        this.showMiniController = needShowMiniController;
    }

    /**
     * Observers are registered against this view's lifecycle owner, so LiveData delivers values
     * only while that owner is at least started and removes the observers once it is destroyed.
     * Null values are ignored. Each call adds another pair of observers.
     */
    public final void setPlayerPresenter(PlayerPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");

        PlayerInfoViewModel screenInfo = presenter.screenState;

        screenInfo.screenMode.observe(this.getLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                SyriNiaEnums.ScreenMode screenMode = (SyriNiaEnums.ScreenMode) obj;
                if (screenMode != null) {
                    ScreenModeView view = CustomAlertView.this;
                    int defaultState = DEFAULT_STATE;
                    // Only a non-null mode reaches applyScreenMode.
                    view.applyScreenMode(screenMode);
                }
            }

        });

        screenInfo.isFullscreen.observe(this.getLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                Boolean bool = (Boolean) obj;
                if (bool != null) {
                    bool.booleanValue();
                    // Reuses onFullScreenChanged, so the stored flag and close-button visibility
                    // update together.
                    CustomAlertView.this.onFullScreenChanged(bool.booleanValue());
                }
            }

        });

    }
}
