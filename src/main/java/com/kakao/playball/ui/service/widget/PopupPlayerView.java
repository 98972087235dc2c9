/*
 * Popup video player overlay: a FrameLayout that inflates its own layout, gets its dependencies
 * injected, and turns callbacks from a bound player service presenter into visible state such as
 * the loading spinner, buffering text, error and paused messages, the completion screen and the ad
 * view. Control runs both ways. User taps (play/pause, close, expand, resume, replay) call into
 * the service presenter, and the presenter drives the UI back through the callback stub registered
 * in setPresenter. The service presenter is set and cleared from outside, so most paths check it
 * for null, while the view presenter follows window attachment. A lastMsgShown flag inside the
 * callback keeps a shown error or completion message in place until the next preparation starts.
 */
package com.kakao.playball.ui.service.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Preconditions;
import com.kakao.playball.AppApplication;
import com.kakao.playball.R;
import com.kakao.playball.glide.GlideApp;
import com.kakao.playball.gson.PlayballGson;
import com.kakao.playball.model.BaseResultData;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.clip.ClipLinkResult;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.ui.player.widget.AdultIntroLayout;
import com.kakao.playball.ui.player.widget.AspectRatioSurfaceView;
import com.kakao.playball.ui.player.widget.AutoProgressView;
import com.kakao.playball.ui.player.widget.ad.AdPlayerView;
import com.kakao.playball.ui.service.IPopupPlayerServiceCallback;
import com.kakao.playball.ui.service.PopupPlayerServicePresenterImpl;
import com.kakao.playball.ui.widget.loading.LoadingView;
import com.kakao.playball.utils.Timer;
import com.kakao.playball.utils.ViewAnimateUtils;
import com.squareup.phrase.Phrase;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class PopupPlayerView extends FrameLayout {

    /**
     * Injected in init; bound and unbound with window attachment, and asked to load the video list
     * when the next item starts.
     */
    @Inject
    public PopupPlayerViewPresenter viewPresenter;
    /**
     * Supplies the stored next item as a JSON ClipLink string and the related-clip autoplay flag,
     * both read on completion and when advancing.
     */
    @Inject
    public SettingPref settingPref;

    @BindView(R.id.surface_view)
    public AspectRatioSurfaceView surfaceView;
    @BindView(R.id.shutter_view)
    public ImageView thumbnailView;
    @BindView(R.id.controller_layout)
    public ViewGroup controllerLayout;
    @BindView(R.id.btn_play_pause)
    public ImageView btnPlayPause;

    @BindView(R.id.text_buffering)
    public TextView textBuffering;
    @BindView(R.id.text_error_message)
    public TextView textErrorMessage;

    @BindView(R.id.text_paused_message)
    public TextView textPausedMessage;
    @BindView(R.id.layout_paused_message)
    public View layoutPausedMessage;
    @BindView(R.id.layout_popup_player_complete)
    public RelativeLayout layoutPopupPlayerComplete;

    @BindView(R.id.layout_loading)
    public LoadingView layoutLoading;

    @BindView(R.id.expand_player)
    public View btnExpand;

    @BindView(R.id.replay_progress)
    public AutoProgressView replayProgress;
    @BindView(R.id.image_replay)
    public ImageView imageReplay;

    @BindView(R.id.button_debug_end)
    public Button buttonEnd;

    @BindView(R.id.ad_player)
    public AdPlayerView adPlayerView;

    /**
     * Created on demand by showClipAdultWarningView and added as a child; null whenever no age
     * warning overlay is present.
     */
    public AdultIntroLayout adultIntroLayout;

    /**
     * Null until setPresenter is called and again after resetPresenter, so callers outside the
     * callback guard against null.
     */
    public PopupPlayerServicePresenterImpl presenter;
    /**
     * At most one live timer; it is released and replaced each time the controller is shown, and
     * nulled when stopped.
     */
    public Timer controllerHideTimer;

    public PopupPlayerView(Context context) {
        super(context);
        init(context);
    }

    public PopupPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PopupPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PopupPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Injection runs before inflation so that settingPref and viewPresenter exist before any
     * listener below can use them; inflating with attachToRoot true makes the layout a child, and
     * ButterKnife then binds the fields from it.
     */
    private void init(@NonNull Context context) {
        final AppApplication application = (AppApplication) context.getApplicationContext();
        DaggerPopupPlayerViewComponent.builder()
                .applicationComponent(application.getApplicationComponent())
                .popupPlayerViewModule(new PopupPlayerViewModule(this))
                .build()
                .inject(this);

        final View root = LayoutInflater.from(context).inflate(R.layout.layout_popup_player, this, true);
        ButterKnife.bind(this, root);
        // The player renders into this view's surface: a created surface is handed to the
        // presenter and a destroyed one is released. If no presenter is set when the surface
        // appears, nothing is passed on.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                if (presenter != null) {
                    presenter.setPlayerSurface(surfaceHolder.getSurface());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                // Ignored
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                if (presenter != null) {
                    presenter.resetPlayerSurface();
                }
            }
        });
        adPlayerView.setPopupPlayer();
        // Size changes reported by the ad view are relayed to the service presenter rather than
        // applied here.
        adPlayerView.setOnAdPlayerViewListenre(new AdPlayerView.OnAdPlayerViewListenre() {
            @Override
            public void onAspectRatioChanged(float widthHeightRatio, int width, int height) {
                if(presenter != null){
                    presenter.changeAspectRatio(widthHeightRatio,width,height);
                }
            }
        });
        // The debug seek button starts hidden.
        buttonEnd.setVisibility(View.GONE);

        // A tap on the countdown and the countdown running out both advance to the stored next
        // item.
        replayProgress.setOnClickListener(view -> onPlayNextItem());
        replayProgress.setOnProgressTimerListener(() -> onPlayNextItem());
        imageReplay.setOnClickListener(view -> onReplayClick());
        // The spinner stays up until the service reports prepared, an error or another state that
        // hides it.
        showLoading();
    }

    /**
     * Nothing happens when no next item is stored (empty string). Otherwise the UI is first
     * switched to loading with the completion screen hidden; then the JSON is parsed into a
     * ClipLink, the service presenter loads it with false as the second argument, and the view
     * presenter loads the list for its id. Preconditions.checkNotNull throws NullPointerException
     * if the presenter is missing or the JSON parses to null.
     */
    private void onPlayNextItem() {
        String replayNextItem = settingPref.vodAutoReplayNextItem().get();
        if(!StringUtils.isEmpty(replayNextItem)){
            showLoading();
            Preconditions.checkNotNull(presenter);
            hideCompleteLayout();
            ClipLink clipLink = PlayballGson.forApi().fromJson(replayNextItem, ClipLink.class);
            Preconditions.checkNotNull(clipLink);
            presenter.loadClipLinkData(clipLink, false);
            Preconditions.checkNotNull(viewPresenter);
            viewPresenter.loadVideoList(clipLink.getId());
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        viewPresenter.bindView(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        viewPresenter.unbindView(this);
    }

    /**
     * The surface is released and the callback unregistered before the reference is dropped, so
     * the service stops calling into this view; with no presenter this does nothing.
     */
    public void resetPresenter() {
        if (presenter != null) {
            presenter.resetPlayerSurface();
            presenter.unregisterCallback(callback);
            presenter = null;
        }
    }

    /**
     * The ad view receives the same presenter, and the callback is registered last, once both
     * views can handle calls.
     */
    public void setPresenter(@NonNull PopupPlayerServicePresenterImpl presenter) {
        this.presenter = presenter;
        adPlayerView.setPlayerPresenter(presenter);

        presenter.registerCallback(callback);
    }

    /**
     * Binder callback stub through which the player service pushes state changes into this view.
     */
    public final IPopupPlayerServiceCallback callback = new IPopupPlayerServiceCallback.Stub() {
        // Becomes true when an error is shown, or when completion text is shown for stream types 0
        // and 1. While it is true, buffering, error and completion callbacks return early, and
        // only onStartPreparing clears it.
        public boolean lastMsgShown = false;

        @Override
        public void onStartPreparing() throws RemoteException {
            lastMsgShown = false;
            showLoading();
        }

        @Override
        public void onBeforeQualityChange(boolean available) throws RemoteException {
            if (available) {
                hideLoading();
            } else {
                showLoading();
            }
        }

        @Override
        public void onPrepared() throws RemoteException {
            if (adPlayerView != null) {
                adPlayerView.startContentPlayer();
            }

            hideLoading();
            if (textErrorMessage != null && textErrorMessage.isShown()) {
                textErrorMessage.setVisibility(View.GONE);
            }

            if (layoutPausedMessage != null && layoutPausedMessage.isShown()) {
                layoutPausedMessage.setVisibility(View.GONE);
            }

            hideShutterView();
            hideCompleteLayout();
        }

        @Override
        public void onBuffering(int percent) throws RemoteException {
            if (lastMsgShown) return;
            if (textBuffering != null) {
                final String percentStr;
                if (percent > 0) {
                    percentStr = Phrase.from(getContext(), R.string.player_buffering_info)
                            .put("percent", percent)
                            .format()
                            .toString();
                } else {
                    percentStr = "";
                }
                textBuffering.setText(percentStr);
                textBuffering.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onBufferingEnd() throws RemoteException {
            if (textBuffering != null) {
                textBuffering.setVisibility(View.GONE);
            }
        }

        @Override
        public void onNeedLogin(boolean live) throws RemoteException {
            hideLoading();
        }

        @Override
        public void onNeedPassword(boolean adult) throws RemoteException {
            hideLoading();
        }

        @Override
        public void onErrorMsg(String msg) throws RemoteException {
            if (lastMsgShown) return;
            hideLoading();
            if (textErrorMessage != null) {
                textErrorMessage.setVisibility(View.VISIBLE);
                textErrorMessage.setText(msg);
            }
            lastMsgShown = true;

            hideShutterView();
            btnPlayPause.setVisibility(View.GONE);
            showController();
        }

        @Override
        public void onComplete(String msg) throws RemoteException {
            if (lastMsgShown) return;
            hideLoading();
            int streamType = presenter.getStreamType();
            switch (streamType) {
                case 0:
                case 1:
                    hideShutterView();
                    btnPlayPause.setVisibility(View.GONE);
                    showController();
                    if(textErrorMessage != null) {
                        textErrorMessage.setVisibility(View.VISIBLE);
                        textErrorMessage.setText(msg);
                    }
                    lastMsgShown = true;
                    break;
                case 2:
                    hideControllerWithAnimation();
                    if(getAdPlayerView().endContentsPlayer()){
                        adPlayerView.setVisibility(View.VISIBLE);
                    } else {
                        showCompleteLayout();
                    }
                    break;
            }
        }

        @Override
        public void onNeedAuthUpdate(String uid, String current) throws RemoteException {
            hideLoading();
        }

        @Override
        public void onRequestAd(String adTag) throws RemoteException {
            if(adPlayerView != null) {
                adPlayerView.requestAd(adTag);
            }
            hideLoading();
            hideCompleteLayout();
            showExpandButton(false);
        }

        @Override
        public void onPaused() throws RemoteException {
            if(isAdViewShown() && adPlayerView.isPlaying()){
                onResumed();
            }else {
                btnPlayPause.setSelected(false);
                btnPlayPause.setContentDescription(getResources().getString(R.string.button_play_desc));
            }
        }

        @Override
        public void onResumed() throws RemoteException {
            btnPlayPause.setSelected(true);
            btnPlayPause.setContentDescription(getResources().getString(R.string.button_pause_desc));
        }

        @Override
        public void onAgeLimited() throws RemoteException {
            hideLoading();
        }

        @Override
        public void onShowClipAgeLimitWarning() throws RemoteException {
            Timber.e("onShowClipAgeLimitWarning called in popup mode");
            showClipAdultWarningView();
        }

        @Override
        public void onAspectRatioChanged(float widthHeightRatio, int width, int height) throws RemoteException {
            surfaceView.setAspectRatio(widthHeightRatio, new Pair<>(getWidth(), getHeight()));
        }

        @Override
        public void onHeadsetUnplugged() throws RemoteException {
            hideLoading();
            if (presenter.isPlaying() && !presenter.isVodPlaybackComplete()) {
                if(presenter != null){
                    presenter.setPopupPlayerMessageModeSize();
                    presenter.stop();
                    btnPlayPause.setSelected(false);
                    btnPlayPause.setContentDescription(getResources().getString(R.string.button_play_desc));
                    if(isAdViewShown()){
                        getAdPlayerView().pause();
                    }
                }
                if(layoutPausedMessage != null){
                    layoutPausedMessage.setVisibility(View.VISIBLE);
                    textPausedMessage.setText(R.string.popup_player_paused_message);
                }
                hideShutterView();
            }
        }

        @Override
        public void onMobileDataAlert() throws RemoteException {
            hideLoading();
            if(adPlayerView.getVisibility() == View.VISIBLE) {
                adPlayerView.pause();
            } else {
                if (presenter != null) {
                    presenter.setPopupPlayerMessageModeSize();
                    presenter.stop();
                }
            }
            if(layoutPausedMessage != null){
                layoutPausedMessage.setVisibility(View.VISIBLE);
                textPausedMessage.setText(R.string.popup_player_mobile_data_alert);
            }
            btnPlayPause.setSelected(false);
            btnPlayPause.setContentDescription(getResources().getString(R.string.button_play_desc));

            hideShutterView();
        }

        @Override
        public void onBeforeMidrollSec(int midrollSec) throws RemoteException {
            // ignore
        }

        @Override
        public void onMidrollBadge(boolean midrollBadge) throws RemoteException {
            // ignore
        }

        @Override
        public void onMediaTime(long mediaTimeMillis, long startTimeMillis, long endTimeMillis,
                                long playTimeMillis, long bufferedTimeMillis) throws RemoteException {
            // ignore
        }
    };

    /**
     * Does nothing while the completion screen is visible. The expand button is shown only when no
     * ad view is shown. An already visible controller just gets a fresh hide timer through
     * showController; otherwise it fades in, is laid out again and then gets a hide timer.
     */
    public void showControllerWithAnimation() {
        if (controllerLayout == null) return;
        if (layoutPopupPlayerComplete.getVisibility() == View.VISIBLE) return;
        showExpandButton(!(getAdPlayerView()!= null && getAdPlayerView().isShown()));
        if (controllerLayout.getVisibility() == View.VISIBLE) {
            showController();
        } else {
            ViewAnimateUtils.fadeIn(controllerLayout, 300);
            controllerLayout.requestLayout();
            startControllerHideTimer();
        }
    }

    /**
     * Fading to INVISIBLE keeps the controller's layout space. The timer is stopped so it cannot
     * fire again after a manual hide.
     */
    public void hideControllerWithAnimation() {
        ViewAnimateUtils.fadeOut(controllerLayout, 300, View.INVISIBLE);
        stopControllerHideTimer();
    }

    /**
     * Shows the controller without animation and restarts the auto-hide timer; does nothing while
     * the completion screen is visible.
     */
    public void showController() {
        if (layoutPopupPlayerComplete.getVisibility() == View.VISIBLE) return;
        controllerLayout.setVisibility(View.VISIBLE);
        startControllerHideTimer();
    }

    /**
     * While the paused message is visible, the controller is forced to GONE instead of toggled, so
     * the resume prompt stays unobstructed; the completion screen blocks toggling altogether.
     */
    public void toggleController() {
        if (controllerLayout == null) return;
        if (layoutPausedMessage != null && layoutPausedMessage.getVisibility() == View.VISIBLE) {
            controllerLayout.setVisibility(View.GONE);
            return;
        }
        if (layoutPopupPlayerComplete.getVisibility() == View.VISIBLE) return;

        if (controllerLayout.getVisibility() == View.VISIBLE) {
            hideControllerWithAnimation();
        } else {
            showControllerWithAnimation();
        }
    }

    /**
     * The old timer is stopped first so that only one can hide the controller; the new one calls
     * hideControllerWithAnimation when it fires.
     */
    private void startControllerHideTimer() {
        stopControllerHideTimer();
        controllerHideTimer = new Timer(timer -> hideControllerWithAnimation(),
                3, false, true);
        controllerHideTimer.start();
    }

    private void stopControllerHideTimer() {
        if (controllerHideTimer != null) {
            controllerHideTimer.release();
            controllerHideTimer = null;
        }
    }

    public void showExpandButton(boolean visible) {
        btnExpand.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showLoading() {
        if (layoutLoading != null) {
            layoutLoading.showLoading();
        }
    }

    public void hideLoading() {
        if (layoutLoading != null) {
            layoutLoading.hideLoading();
        }
    }

    /**
     * The thumbnail doubles as a shutter over the surface; showCompleteLayout makes it visible
     * again.
     */
    private void hideShutterView() {
        if (thumbnailView != null) {
            thumbnailView.setVisibility(GONE);
        }
    }

    @OnClick({R.id.btn_popup_player_close, R.id.btn_popup_player_close_shadow, R.id.btn_popup_player_close_ripple})
    public void onClosePlayer() {
        Preconditions.checkNotNull(presenter);
        if(adPlayerView != null){
            adPlayerView.stop();
        }
        presenter.closePopupPlayer();
    }

    /**
     * Checks only this view's own visibility, whereas isShown, used elsewhere, also requires every
     * ancestor to be visible.
     */
    private boolean isAdViewShown(){
        return adPlayerView != null && adPlayerView.getVisibility() == View.VISIBLE;
    }

    @OnClick({R.id.expand_player, R.id.btn_popup_player_expand})
    public void onExpandPlayer() {
        Preconditions.checkNotNull(presenter);
        if (adPlayerView == null || !adPlayerView.isShown()){
            presenter.expandPopupPlayer();
        }
    }

    @OnClick(R.id.btn_play_pause)
    public void onPlayPause() {
        if (btnPlayPause.isSelected()) {
            if(isAdViewShown()){
               adPlayerView.pause();
               btnPlayPause.setSelected(false);
            }else if(presenter != null){
               presenter.pause();
               presenter.sendTrackingPlayerPauseButtonClick();
            }
            btnPlayPause.setContentDescription(getResources().getString(R.string.button_play_desc));
        } else {
            if(isAdViewShown()){
                adPlayerView.resume();
                btnPlayPause.setSelected(true);
            }else if(presenter != null){
                presenter.play();
                presenter.sendTrackingPlayerPlayButtonClick();
            }
            btnPlayPause.setContentDescription(getResources().getString(R.string.button_pause_desc));
        }
        if (controllerHideTimer != null) {
            controllerHideTimer.resetTimer();
        }
    }

    @OnClick(R.id.button_debug_end)
    public void onDebugSeekEnd() {
        if (presenter.getBaseResultData().isClipData()) {
            int sec = ((ClipLinkResult) presenter.getBaseResultData()).getClipLink().getClip().getDuration();
            presenter.seekTo(sec * 1000);
        }
    }

    /**
     * Shows loading and hides the completion screen before asking the presenter to replay; a
     * missing presenter throws NullPointerException.
     */
    public void onReplayClick() {
        showLoading();
        Preconditions.checkNotNull(presenter);
        hideCompleteLayout();
        presenter.replay();
    }

    private void showCompleteLayout() {
        // Skipped without both presenters, while the ad view is visible, or when there is no
        // result data. With autoplay on and a next item stored, the countdown starts and the
        // thumbnail source is swapped for the next item's; otherwise the replay image is offered
        // and the finished item's thumbnail is shown.
        if(presenter == null || viewPresenter == null) return;
        if(adPlayerView.getVisibility() == View.VISIBLE) return;
        BaseResultData baseResultData = presenter.getBaseResultData();
        if(baseResultData == null) {
            Timber.w("baseResultData is null");
            return;
        }
        layoutPopupPlayerComplete.setVisibility(View.VISIBLE);
        boolean isAutoPlayOn = settingPref.relateClipAutoPlay().get();
        String replayNextItem = settingPref.vodAutoReplayNextItem().get();
        boolean hasNextItem = !StringUtils.isEmpty(replayNextItem);
        if(isAutoPlayOn && hasNextItem){
            replayProgress.setVisibility(View.VISIBLE);
            replayProgress.start();
            imageReplay.setVisibility(View.INVISIBLE);
            baseResultData = ClipLinkResult.builder()
                    .clipLink(PlayballGson.forApi().fromJson(replayNextItem, ClipLink.class))
                    .build();
        } else {
            replayProgress.stop();
            replayProgress.setVisibility(View.INVISIBLE);
            imageReplay.setVisibility(View.VISIBLE);
        }
        thumbnailView.setVisibility(View.VISIBLE);
        layoutPopupPlayerComplete.requestLayout();
        GlideApp.with(this)
                .load(baseResultData.getThumbnail())
                .dontAnimate()
                .into(thumbnailView);
    }

    private void hideCompleteLayout() {
        layoutPopupPlayerComplete.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_resume_player)
    public void onConfirmResumePlayer() {
        if (presenter != null) {
            if(isAdViewShown()){
              getAdPlayerView().resume();
            }else if(StringUtils.equals(textPausedMessage.getText(), getContext().getString(R.string.popup_player_mobile_data_alert))) {
                presenter.play(true);
            }else{
                presenter.play();
            }
        }
        if (layoutPausedMessage != null) {
            layoutPausedMessage.setVisibility(View.GONE);
        }
    }
    /**
     * Removes the age warning overlay if present and clears the reference.
     */
    private void resetClipAgeLimitView() {
        if (adultIntroLayout != null) {
            removeView(adultIntroLayout);
            adultIntroLayout = null;
        }
    }

    /**
     * Any earlier overlay is removed first, so only one exists at a time. Its completion is
     * ignored while the paused message is visible; otherwise the overlay removes itself and
     * notifies the presenter.
     */
    private void showClipAdultWarningView() {
        resetClipAgeLimitView();
        adultIntroLayout = new AdultIntroLayout(getContext(), () -> {
            if (layoutPausedMessage != null && layoutPausedMessage.getVisibility() == View.VISIBLE) {
                return;
            }
            resetClipAgeLimitView();
            if (presenter != null) {
                presenter.clipAgeLimitWarningComplete();
            }
        });
        addView(adultIntroLayout);
    }

    public AdPlayerView getAdPlayerView() {
        return adPlayerView;
    }
}
