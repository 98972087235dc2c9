/*
 * Hosts the live video surface and its overlay texts for the player screen. When the texture gets
 * a surface, the view hands it to the presenter. setPresenter fetches the fragment-scoped
 * PlayerSizeViewModel and observes fullscreen, minimize-rate and scale, which drive scaling, the
 * texture's parent rate and scale, and the midroll text margin. Radio mode adds a RadioModeLayout
 * built on the same view model just before the midroll text. setPresenter must run before the
 * texture becomes available, and it and setPlayerControllerView must both run before any midroll
 * or radio method is used.
 */
package com.kakao.playball.ui.player.widget;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Preconditions;
import com.kakao.playball.R;
import com.kakao.playball.ui.player.PlayerFragmentPresenterImpl;
import com.kakao.playball.ui.player.dialog.InputPasswordDialog;
import com.kakao.playball.ui.player.widget.controller.PlayerControllerView;
import com.kakao.playball.viewmodel.player.PlayerSizeViewModel;

import org.apache.commons.lang3.StringUtils;

public class SyriNiaPlayerView extends FrameLayout implements LifecycleOwner {

    @BindView(R.id.texture_view)
    public AspectRatioTextureView textureView;
    @BindView(R.id.text_buffering)
    public TextView textBuffering;
    @BindView(R.id.text_reminder_midroll)
    public TextView textBeforeMidroll;
    @BindView(R.id.player_layout)
    public ViewGroup playerLayout;
    /**
     * These three are pixel sizes: the midroll bottom margin with and without the fullscreen radio
     * screen, and how far the midroll text moves up while the controller is shown.
     */
    @BindDimen(R.dimen.midroll_margin_with_radio)
    public int marginMidrollWithRadio;
    @BindDimen(R.dimen.midroll_margin)
    public int marginMidroll;
    @BindDimen(R.dimen.ad_bottom_controller_padding)
    public int distanceAnimateMidroll;

    //View shared
    public PlayerSizeViewModel playerSizeViewModel;
    /**
     * Set by setPlayerControllerView; showReminderMidRoll and showRadioModeView call isShowUI on
     * it without a null check.
     */
    public PlayerControllerView playerControllerView;
    public PlayerFragmentPresenterImpl presenter;
    /**
     * Optional; the password methods do nothing while it is null.
     */
    public InputPasswordDialog inputPasswordDlg;

    /**
     * Non-null only between showRadioModeView and hideRadioModeView.
     */
    public RadioModeLayout radioModeLayout;
    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @TargetApi(21)
    public SyriNiaPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defaultStyle) {
        super(context, attrs, defStyleAttr, defaultStyle);
        init();
    }

    public SyriNiaPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public SyriNiaPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SyriNiaPlayerView(Context context) {
        super(context);
        init();
    }

    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_syrinia_player, this, true);
        ButterKnife.bind(this, rootView);

        //Surface TextureListener
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Throws NullPointerException if setPresenter has not run when the texture becomes
                // available; each new SurfaceTexture is wrapped in a fresh Surface.
                Preconditions.checkNotNull(presenter);
                presenter.setLivePlayerSurface(new Surface(surface));
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Unlike the available callback, this one tolerates a missing presenter.
                if(presenter != null) {
                    presenter.resetLivePlayerSurface();
                }
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    public void setPlayerControllerView(@NonNull PlayerControllerView controllerView) {
        this.playerControllerView = controllerView;
    }

    public void setPresenter(@NonNull PlayerFragmentPresenterImpl presenter) {
        this.presenter = presenter;
        // ViewModelProviders scopes the view model to the presenter's fragment, so other views
        // using that fragment share this instance and its state.
        this.playerSizeViewModel = ViewModelProviders.of(presenter.getFragment()).get(PlayerSizeViewModel.class);

        playerSizeViewModel.observeFullscreen(this, (isFullScreen) -> {
            setFullScreenMode(isFullScreen);
        });

        // Null rate and scale values are skipped rather than passed to the texture view.
        playerSizeViewModel.observeMinimizeRate(this, rate -> {
            if(rate != null) {
                textureView.setParentRate(rate);
            }
        });

        playerSizeViewModel.observeScale(this, data -> {
            if(data != null) {
                textureView.setParentScale(data.getX(), data.getY());
            }
        });
    }

    private void setFullScreenMode(boolean isFull) {
        if (isFull) {
            // Only entering fullscreen changes the scaling mode; leaving it keeps the current
            // mode.
            setScalingMode(presenter.getScaleModeFullScreen());
        }
        updateMidrollMargin();
    }

    private void updateMidrollMargin() {
        ViewGroup.MarginLayoutParams params = (MarginLayoutParams) textBeforeMidroll.getLayoutParams();
        // Example: radio mode with fullscreen gives marginMidrollWithRadio, while radio mode at
        // normal size, or no radio mode, gives marginMidroll; the params object is changed in
        // place.
        if (presenter.isCurrentRadioMode() && playerSizeViewModel.isFullscreen()) {
            params.bottomMargin = marginMidrollWithRadio;
        } else {
            params.bottomMargin = marginMidroll;
        }
    }

    /**
     * 버퍼링 및 기타 메시지 표시
     *
     * @param message null or empty 일 경우 숨김
     */
    public void showBufferingInfo(String message) {
        // Whitespace-only text counts as non-empty and is shown.
        if (StringUtils.isEmpty(message)) {
            textBuffering.setVisibility(GONE);
        } else {
            textBuffering.setVisibility(VISIBLE);
            textBuffering.setText(message);
        }
    }

    public void hideBufferingInfo() {
        textBuffering.setVisibility(GONE);
    }

    public void setInputPasswordDialog(InputPasswordDialog dialog) {
        inputPasswordDlg = dialog;
    }

    public void showInvalidPwMessage() {
        if (inputPasswordDlg != null) {
            inputPasswordDlg.showInvalidPwMessage();
        }
    }

    public void showPwInputDlg() {
        // The isShowing check means show and dismiss are called only when the dialog's state
        // actually changes.
        if (inputPasswordDlg != null && !inputPasswordDlg.isShowing()) {
            inputPasswordDlg.show();
        }
    }

    public void hidePwInputDlg() {
        if (inputPasswordDlg != null && inputPasswordDlg.isShowing()) {
            inputPasswordDlg.dismiss();
        }
    }

    public void changeAspectRatio(float aspectRatio, int width, int height) {
        textureView.setAspectRatio(aspectRatio, Pair.create(width, height));
    }

    public boolean isFit() {
        // Returns true when the width, height or aspect ratio is not positive, so an unmeasured
        // view or unknown ratio counts as fitting.
        if(getWidth() > 0 && getHeight() > 0 && getAspectRatio() > 0) {
            float fit = (float)getWidth() / getHeight();
            float ratio = getAspectRatio();
            // Example: a 1920×1080 view gives 1.778; an aspect ratio of 1.7 differs by 0.078 and
            // fits, while 1.5 differs by 0.278 and does not.
            if(Math.abs(fit - ratio) < 0.1f) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public float getAspectRatio() {
        return textureView.getAspectRatio();
    }


    public boolean isMidrollTextVisible() {
        return textBeforeMidroll.getVisibility() == VISIBLE;
    }

    public void showReminderMidRoll(String message) {
        updateMidrollMargin();

        textBeforeMidroll.setText(message);
        textBeforeMidroll.setVisibility(VISIBLE);

        // With the controller already showing, the text starts at the same raised offset that
        // moveUpMidroll animates to.
        if(playerControllerView.isShowUI()) {
            textBeforeMidroll.setTranslationY(-1 * distanceAnimateMidroll);
        }
    }

    public void hideReminderMidRoll() {
        textBeforeMidroll.setVisibility(GONE);
    }

    public void moveUpMidroll(Runnable run) {
        // Animates to the raised offset over 300 ms; run executes when the animation starts, not
        // when it ends.
        textBeforeMidroll.animate()
                .translationY(distanceAnimateMidroll * -1)
                .setDuration(300)
                .withStartAction(run)
                .start();
    }

    public void moveDownMidroll(Runnable run) {
        // Returns the text to offset 0, again running run at the start.
        textBeforeMidroll.animate()
                .translationY(0)
                .setDuration(300)
                .withStartAction(run)
                .start();
    }

    public void setScalingMode(int mode) {
        textureView.setScalingMode(mode);
    }

    public int getScalingMode() {
        return textureView.getScalingMode();
    }

    public void showRadioModeView() {
        // playerLayout is null after unbind, so both radio methods return early then.
        if (playerLayout == null) {
            return;
        }
        updateMidrollMargin();

        // Each call builds a new RadioModeLayout bound to this view's PlayerSizeViewModel, so
        // setPresenter must have run; its text padding starts by matching whether the controller
        // is shown.
        radioModeLayout = new RadioModeLayout(getContext());
        radioModeLayout.bindPlayerSizeViewModel(playerSizeViewModel);
        radioModeLayout.updatePaddingBottom(playerControllerView.isShowUI());
        // Inserting at the midroll text's index places the radio layout just before it among the
        // children, so the midroll text draws on top.
        playerLayout.addView(radioModeLayout, playerLayout.indexOfChild(textBeforeMidroll), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hideRadioModeView() {
        if (playerLayout == null) {
            return;
        }
        updateMidrollMargin();

        // Removal detaches the radio layout, which marks its own lifecycle DESTROYED.
        playerLayout.removeView(radioModeLayout);
        radioModeLayout = null;
    }

    public void upRadioText() {
        // Does nothing unless the radio layout is showing.
        if(radioModeLayout == null) {
            return;
        }

        radioModeLayout.updatePaddingBottom(true);
    }

    public void downRadioText() {
        if(radioModeLayout == null) {
            return;
        }

        radioModeLayout.updatePaddingBottom(false);
    }

    //--lifecycle
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The observers registered in setPresenter use this registry as their owner.
        lifecycleRegistry.markState(Lifecycle.State.STARTED);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        lifecycleRegistry.markState(Lifecycle.State.DESTROYED);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
