/*
 * Runs a floating player window drawn over other apps and a radio-mode media notification, and
 * keeps the service in the foreground while either one is shown. In onCreate, Dagger injects a
 * bus, a presenter and a crash reporter, and the presenter is then bound as this service's view;
 * from there the presenter drives calls such as showPopupWindow, changeAspectRatio and
 * showRadioModeNotification. Touches on the floating view pass through viewTouchListener to a drag
 * detector and a pinch detector. Both share the size fields and the window LayoutParams, and
 * position is clamped by adjustStartPt. Notification buttons come back through onStartCommand as
 * play, pause or close actions. startForegroundCompat takes wake and Wi-Fi locks and
 * stopForegroundCompat releases them, so the two calls have to pair.
 */
package com.kakao.playball.ui.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.kakao.playball.AppApplication;
import com.kakao.playball.R;
import com.kakao.playball.event.PopPlayerEvent;
import com.kakao.playball.glide.GlideApp;
import com.kakao.playball.internal.di.component.ApplicationComponent;
import com.kakao.playball.internal.di.component.HasComponent;
import com.kakao.playball.internal.di.component.ServiceComponent;
import com.kakao.playball.model.Size;
import com.kakao.playball.domain.model.push.PushContainer;
import com.kakao.playball.notification.NotificationHelper;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.service.widget.PopupPlayerView;
import com.kakao.playball.utils.PopupWindowManager;
import com.kakao.playball.utils.ThumbnailUtils;
import com.kakao.playball.utils.VersionUtils;
import com.squareup.otto.Bus;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class PopupPlayerService extends Service implements HasComponent<ServiceComponent>, PopupPlayerServiceView {

    /**
     * onBind returns the presenter's binder only for an intent carrying this action.
     */
    public static final String PLAYER_ACTION_BIND = "com.kakao.playball.ui.service.PopupPlayerService";
    /**
     * Delivered to onStartCommand, this action removes any floating view and leaves the service
     * running.
     */
    public static final String PLAYER_ACTION_START_SERVICE = "com.kakao.player.ui.service.START_SERVICE";
    public static final String PLAYER_ACTION_RETURN_PLAYER_FRAGMENT = "com.kakao.player.ui.service.RETURN_PLAYER_FRAGMENT";

    /**
     * currentNotificationId records which of these two ids is the foreground notification, so the
     * radio-mode teardown leaves the popup notification alone.
     */
    public static final int POPUP_PLAYER_NOTIFICATION_ID = 28673;
    public static final int RADIO_MODE_NOTIFICATOIN_ID = 28674;

    /**
     * Set in onCreate and cleared first in onDestroy. Being volatile, other threads read the
     * latest value, which can be null.
     */
    public static volatile PopupPlayerService instance = null;

    public final float DEFAULT_SCALE_FACTOR = 1f;
    /**
     * Holds the last large icon given to makeRadioModeNotification, so updateRadioModeNotification
     * can rebuild the notification without reloading the image. It is null until the first build.
     */
    public Bitmap radioModeBitmap;

    public PopupPlayerView playerView;
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;

    public ServiceComponent component;
    public NotificationManager notificationManager;

    /**
     * Window position captured on finger down; onScroll adds the raw finger travel to it.
     */
    public int currentPositionX;
    public int currentPositionY;
    /**
     * After a pinch this becomes initialViewWidth divided by the new width, and showPopupWindow
     * resets it to 1.
     */
    public float currentScaleFactor = DEFAULT_SCALE_FACTOR;
    /**
     * Zero means not yet known. showPopupWindow zeroes these, and changeAspectRatio, a finger lift
     * or the first pinch fills them in.
     */
    public int initialViewWidth = 0;
    public int initialViewHeight = 0;
    public int currentViewWidth = 0;
    public int currentViewHeight = 0;
    /**
     * The shorter and longer display sides, whatever the orientation; adjustStartPt swaps them
     * when isLandscape is true.
     */
    public int deviceWidth = 0;
    public int deviceHeight = 0;
    public float currentAspectRatio = 16f / 9f;
    /**
     * Time of the last finger lift, used for the 500 ms window that suppresses controller
     * toggling.
     */
    public long previewTouchTime = 0;
    /**
     * Set by the GestureListener constructor. showPopupWindow passes layoutParams there, so both
     * fields refer to the same object.
     */
    public WindowManager.LayoutParams params;
    public WindowManager.LayoutParams layoutParams;
    public PowerManager powerManager = null;
    public WifiManager wifiManager = null;
    public PowerManager.WakeLock wakeLock = null;
    public WifiManager.WifiLock wifiLock = null;
    /**
     * True from onScaleBegin until the next finger lift; while it is set, onScroll does not move
     * the window.
     */
    public boolean onScale = false;
    public boolean isLandscape = false;
    /**
     * -1 means nothing is in the foreground, and stopForegroundCompat returns at once in that
     * case.
     */
    public int currentNotificationId = -1;

    /**
     * Kept so onDestroy can dispose an icon load that is still running.
     */
    private Disposable radioModeDisposable;

    @Inject
    public Bus bus;

    @Inject
    public PopupPlayerServicePresenterImpl presenter;

    @Inject
    public CrashReporter crashReporter;

    @Nullable
    public static PopupPlayerService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Application-level injection comes first, because the service component below is built
        // from the application component.
        getApplicationComponent().inject(this);

        component = getInitializeComponent();
        ((PopupPlayerServiceComponent) component).inject(this);

        // Published only after both injections, so a caller reaching the service through
        // getInstance finds the injected fields set.
        instance = this;

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);

        // The view is bound before presenter.onCreate so the presenter can call back into this
        // service during its own setup.
        presenter.bindView(this);
        presenter.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // A null intent is ignored and the service just stays as it is.
        if(intent != null) {
            String action = intent.getAction();
            Timber.i("onStartComment action : " + action);
            if(StringUtils.equals(action, PLAYER_ACTION_START_SERVICE)) {
                removePopupPlayerView();
            } else if(StringUtils.equals(action, "play")) {
                presenter.play();
                presenter.sendTrackingPlayerPlayButtonClick();
                // Rebuilds the notification so its button shows the new state, reusing the cached
                // radioModeBitmap.
                updateRadioModeNotification();
            } else if(StringUtils.equals(action, "pause")) {
                presenter.pause();
                presenter.sendTrackingPlayerPauseButtonClick();
                updateRadioModeNotification();
            } else if(StringUtils.equals(action, "close")) {
                // The event goes out on the bus before stopSelf; onDestroy then removes the
                // notification and the floating view.
                bus.post(new PopPlayerEvent(11, 1));
                stopService();
            }
        }

        // The system will not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return presenter.onUnbind(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 화면회전시 위치정보 수정
        if(playerView != null) {
            // Re-centres the window for the rotated display. Example: a 756x425 window on a
            // 1920x1080 landscape display gets x=(1920-756)/2=582 and y=(1080-425)/2=327.
            if(layoutParams != null) {
                DisplayMetrics dm = PopupWindowManager.getMetrics(getApplicationContext());
                isLandscape = dm.widthPixels > dm.heightPixels;
                layoutParams.x = (dm.widthPixels - layoutParams.width) / 2;
                layoutParams.y = (dm.heightPixels - layoutParams.height) / 2;

                PopupWindowManager.updateView(getApplicationContext(), playerView, layoutParams);
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void showRadioModeNotification() {
        // defer puts the blocking Glide get() calls inside the subscription, which subscribeOn
        // moves to the io scheduler.
        radioModeDisposable = Single.defer(() -> {
            Bitmap largeIcon = null;
            String profileImageUrl = presenter.getChannelProfileImageUrl();
            if (!StringUtils.isEmpty(profileImageUrl)) {
                try {
                    // From Nougat the icon is loaded as is; on older releases it is circle-cropped
                    // first. Both use the same placeholder and error drawables.
                    if(VersionUtils.hasNougat()) {
                        largeIcon = GlideApp.with(getApplicationContext())
                                .asBitmap()
                                .load(ThumbnailUtils.getThumbnailImageUrl(profileImageUrl, "R100x0"))
                                .placeholder(R.drawable.image_error_profile_rect)
                                .error(R.drawable.image_error_profile_rect)
                                .dontAnimate()
                                .submit()
                                .get();
                    } else {
                        largeIcon = GlideApp.with(getApplicationContext())
                                .asBitmap()
                                .circleCrop()
                                .load(ThumbnailUtils.getThumbnailImageUrl(profileImageUrl, "R100x0"))
                                .placeholder(R.drawable.image_error_profile_rect)
                                .error(R.drawable.image_error_profile_rect)
                                .dontAnimate()
                                .submit()
                                .get();
                    }
                } catch (InterruptedException e) {
                    // A failed or interrupted load is only logged, and largeIcon stays null so the
                    // bundled icon is used below.
                    Timber.e(e);
                } catch (ExecutionException e) {
                    Timber.e(e);
                }
            }

            if (largeIcon == null) {
                // Covers an empty profile URL as well as a failed load.
                largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.syrinia_live_notification_icon);
            }

            // Only the large icon from this container is read by the map step below.
            return Single.just(new PushContainer<>(null, largeIcon));

        })
                .map(container -> makeRadioModeNotification(container.getLargeIcon()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(builder -> {
                    if (builder != null) {
                        // This goes through startForegroundCompat, so the wake and Wi-Fi locks are
                        // taken if they are not already held.
                        startForegroundCompat(builder.build(), RADIO_MODE_NOTIFICATOIN_ID);
                    }
                }, error -> {
                    // On error no radio notification is shown.
                    Timber.e(error, "radio mode notification make failed");
                });
    }

    @Override
    public void updatePopupNotification() {
        // Does nothing unless the floating view exists; otherwise it re-posts the popup
        // notification with the presenter's current title.
        if(isPopupPlayer()) {
            startForegroundCompat(NotificationHelper.makePopupPlayerNotification(this, presenter.getTitle(), presenter.createReturnPlayerIntent()), POPUP_PLAYER_NOTIFICATION_ID);
        }
    }

    @Override
    public void updateRadioModeNotification() {
        // Posts through notify rather than startForeground, so currentNotificationId and the locks
        // stay as they are.
        notificationManager.notify(RADIO_MODE_NOTIFICATOIN_ID, makeRadioModeNotification(radioModeBitmap).build());
    }

    @Override
    public void hideRadioModeNotification() {
        // Stops the foreground only when the radio notification is the current one; a popup
        // notification is left in place.
        if(currentNotificationId == RADIO_MODE_NOTIFICATOIN_ID) {
            stopForegroundCompat();
        }
    }

    /**
     * Returns an unbuilt builder and, as a side effect, caches the bitmap in radioModeBitmap.
     * Button states reflect the presenter at the moment of the call.
     */
    private NotificationCompat.Builder makeRadioModeNotification(Bitmap bitmap){

        String header = getString(R.string.player_more_menu_item_radio_mode_on);
        String contentText = presenter.getTitle();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "notification_raido_player");
        builder.setSmallIcon(R.drawable.syrinia_live_notification_small);
        builder.setLargeIcon(bitmap);
        builder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.ktv_c_FFFF3217));
        // Ongoing, so the user cannot swipe it away while the service runs.
        builder.setOngoing(true);
        builder.setAutoCancel(true);
        builder.setContentTitle(header);
        builder.setContentText(contentText);

        this.radioModeBitmap = bitmap;

        Intent intentRemoteControlPlay = new Intent(this, PopupPlayerService.class);
        Intent intentRemoteControlClose = new Intent(this, PopupPlayerService.class);

        // The action is the opposite of the current state, so a tap toggles playback: while
        // playing it sends "pause".
        intentRemoteControlPlay.setAction(presenter.isPlaying() ? "pause" : "play");
        intentRemoteControlClose.setAction("close");

        // Both PendingIntents use request code 0 but differ by action, so they stay distinct.
        // CANCEL_CURRENT on close replaces any earlier close intent.
        final PendingIntent piRemoteControlPlay = PendingIntent.getService(this, 0, intentRemoteControlPlay, PendingIntent.FLAG_UPDATE_CURRENT);
        final PendingIntent piRemoteControlClose = PendingIntent.getService(this, 0, intentRemoteControlClose, PendingIntent.FLAG_CANCEL_CURRENT);

        builder.setTicker(contentText);

        // From Nougat, MediaStyle shows the actions in compact view: indices 0 and 1 are
        // play/pause and close, and when stopped only close is added, as index 0.
        if(VersionUtils.hasNougat()){
            if (!presenter.isStop()) {
                builder.addAction(presenter.isPlaying() ? R.drawable.btn_notification_pause : R.drawable.btn_notification_play , StringUtils.EMPTY, piRemoteControlPlay);
                builder.addAction(R.drawable.btn_notification_close, StringUtils.EMPTY, piRemoteControlClose);
                builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setShowActionsInCompactView(0, 1));
            } else {
                builder.addAction(R.drawable.btn_notification_close, StringUtils.EMPTY, piRemoteControlClose);
                builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setShowActionsInCompactView(0));
            }
        } else {
            // Before Nougat, a custom RemoteViews layout carries the buttons instead of actions.
            builder.setCustomContentView(createRadioModeNotificationView());
            builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        }

        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            builder.setCategory(NotificationCompat.CATEGORY_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        }
        Intent playerFragmentIntent = presenter.createReturnPlayerIntent();
        // Tapping the notification body opens the activity from
        // presenter.createReturnPlayerIntent, replacing any earlier content intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),0, playerFragmentIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(pendingIntent);

        return builder;
    }

    /**
     * Custom layout for releases before Nougat. It mirrors the actions above and hides play/pause
     * when the presenter is stopped.
     */
    private RemoteViews createRadioModeNotificationView() {
        RemoteViews notificationTmpView = new RemoteViews(getBaseContext().getPackageName(), R.layout.radiomode_notification);
        notificationTmpView.setTextViewText(R.id.title, getString(R.string.player_more_menu_item_radio_mode_on));
        notificationTmpView.setTextViewText(R.id.content_title, presenter.getTitle());

        Intent intentRemoteControlPlay = new Intent(this, PopupPlayerService.class);
        Intent intentRemoteControlClose = new Intent(this, PopupPlayerService.class);

        intentRemoteControlPlay.setAction(presenter.isPlaying() ? "pause" : "play");
        intentRemoteControlClose.setAction("close");

        if (!presenter.isStop()) {
            notificationTmpView.setImageViewResource(R.id.button_play_pause
                    , presenter.isPlaying() ? R.drawable.btn_notification_pause : R.drawable.btn_notification_play);
            notificationTmpView.setOnClickPendingIntent(R.id.button_play_pause
                    , PendingIntent.getService(this, 0, intentRemoteControlPlay, PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            notificationTmpView.setViewVisibility(R.id.button_play_pause, View.GONE);
        }

        notificationTmpView.setOnClickPendingIntent(R.id.button_close
                ,PendingIntent.getService(this, 0, intentRemoteControlClose, PendingIntent.FLAG_CANCEL_CURRENT));

        return notificationTmpView;
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Any other action gets null, so binding with it yields no connection.
        if(PLAYER_ACTION_BIND.equals(intent.getAction())) {
            return presenter.onBind(intent);
        }

        return null;
    }

    /**
     * Handles dragging by moving the shared window LayoutParams.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        public PopupPlayerView playerView;
        public Context context;

        public GestureListener(@NonNull Context context, @NonNull PopupPlayerView playerView, @NonNull WindowManager.LayoutParams params) {
            this.context = context;
            this.playerView = playerView;
            // Writes to the service field, so this listener, ScaleListener and the touch listener
            // all change the same LayoutParams object.
            PopupPlayerService.this.params = params;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Snapshots the start position; each onScroll measures from here rather than adding up
            // per-event deltas.
            currentPositionX = params.x;
            currentPositionY = params.y;

            return super.onDown(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // While a pinch is in progress the window is not dragged.
            if(onScale) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            if(e1 != null && e2 != null) {
                // Example: x starts at 100 and the finger moves from rawX 300 to 350, so x becomes
                // 150.
                PopupPlayerService.this.params.x = (int)(currentPositionX + e2.getRawX() - e1.getRawX());
                PopupPlayerService.this.params.y = (int)(currentPositionY + e2.getRawY() - e1.getRawY());
                // Clamps the new position so part of the window stays on screen before the window
                // is moved.
                adjustStartPt(layoutParams);
                PopupWindowManager.updateView(context, playerView, PopupPlayerService.this.params);
            }

            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }
    }

    /**
     * Builds the service component from the application component plus a module holding this
     * service.
     */
    private ServiceComponent getInitializeComponent() {
        return DaggerPopupPlayerServiceComponent.builder()
                .applicationComponent(getApplicationComponent())
                .popupPlayerServiceModule(new PopupPlayerServiceModule(this))
                .build();
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @SuppressLint("DefaultLocale")
        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            // 1이상일때 가로모드 아닐때 세로모드로 처리
            int minLimit = (currentViewWidth / (float) currentViewHeight) > 1f ? (deviceWidth / 2) : (deviceWidth / 3);
            // Clamps the new width between minLimit and deviceWidth and keeps the aspect ratio.
            // Example: with deviceWidth 1080 and a 756x425 view, a factor of 1.5 gives 1134,
            // clamped to 1080 with height 607; a factor of 0.5 gives 378, raised to 540 with
            // height 303.
            params.width = Math.min(Math.max((int)(currentViewWidth * scaleGestureDetector.getScaleFactor()), minLimit), deviceWidth);
            params.height = (int)(params.width * ((float)currentViewHeight / (float)currentViewWidth));
            // initialViewWidth is zero until changeAspectRatio runs, so the factor stays 0 before
            // that.
            currentScaleFactor = (float)initialViewWidth / params.width;
            adjustStartPt(layoutParams);
            PopupWindowManager.updateView(getApplicationContext(), playerView, params);

            return super.onScale(scaleGestureDetector);
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            onScale = true;
            // Sizes are zero right after showPopupWindow, so the first pinch starts from the
            // window's real size.
            if (currentViewWidth == 0 || currentViewHeight == 0) {
                currentViewWidth = params.width;
                currentViewHeight = params.height;
            }

            return super.onScaleBegin(scaleGestureDetector);
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
            // Commits the reached size so the next pinch scales from it.
            currentViewHeight = params.height;
            currentViewWidth = params.width;

            super.onScaleEnd(scaleGestureDetector);
        }
    }

    public boolean isPlaying() {
        return presenter.isPlaying();
    }

    public final View.OnTouchListener viewTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every event goes to both detectors, drag first and then pinch.
            if(gestureDetector != null) {
                gestureDetector.onTouchEvent(event);
            }

            if(scaleDetector != null) {
                scaleDetector.onTouchEvent(event);
            }

            // On lift the pinch flag clears and the sizes are synced to the window, whatever
            // gesture just ended.
            if(event.getAction() == MotionEvent.ACTION_UP) {
                onScale = false;
                currentViewHeight = params.height;
                currentViewWidth = params.width;

                long eventTime = System.currentTimeMillis();
                // Example: a lift at 1000 ms toggles the controller, a lift at 1300 ms only
                // records the time, and a lift at 2000 ms is 700 ms later and toggles again.
                if(eventTime - previewTouchTime <= 500L) {
                    previewTouchTime = eventTime;
                } else {
                    previewTouchTime = System.currentTimeMillis();
                    if (playerView != null) {
                        playerView.toggleController();
                    }
                }
            }

            // Returns true so the view keeps receiving the rest of every gesture.
            return true;
        }
    };

    @SuppressLint("InvalidWakeLockTag")
    private void startForegroundCompat(@Nullable Notification notification, int notificationId) {
        // Each lock is taken only once; moving between the popup and radio notifications reuses
        // the held locks.
        if(wakeLock == null) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "PopupPlayerService_WakeLock");
            wakeLock.acquire();
        }
        if(wifiLock == null) {
            wifiLock = wifiManager.createWifiLock("PopupPlayerService_WifiLock");
            // Reference counted and acquired once here, to match the single release in
            // stopForegroundCompat.
            wifiLock.setReferenceCounted(true);
            wifiLock.acquire();
        }
        this.currentNotificationId = notificationId;
        notificationManager.notify(notificationId, notification);
        // Calling startForeground with a new id makes that notification the foreground one.
        startForeground(notificationId, notification);
    }

    private void stopForegroundCompat() {
        // Returns when nothing is in the foreground, so the locks are never released twice.
        if(currentNotificationId == -1) {
            return;
        }

        if(wifiLock != null) {
            wifiLock.release();
            wifiLock = null;
        }
        if(wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
        notificationManager.cancel(currentNotificationId);
        currentNotificationId = -1;
        // The true argument removes the foreground notification as well.
        stopForeground(true);
    }

    @Override
    public void onDestroy() {
        // Cleared first so getInstance stops returning a service that is shutting down.
        instance = null;
        if (radioModeDisposable != null) {
            radioModeDisposable.dispose();
        }
        // Order: drop the foreground and locks, remove the window, then stop, unbind and destroy
        // the presenter.
        stopForegroundCompat();
        removePopupPlayerView();
        presenter.stop();
        presenter.unbindView(this);
        presenter.onDestroy();

        super.onDestroy();
    }

    @Override
    public void clearRadioModeNotification() {
        hideRadioModeNotification();
    }

    @Override
    public boolean isPopupPlayer() {
        // The floating view exists exactly when playerView is non-null; the ad methods below check
        // this before touching it.
        return playerView != null;
    }

    @Override
    public void resumeByAdPlayer() {
        if(!isPopupPlayer()) {
            return;
        }

        if(playerView.getAdPlayerView() != null) {
            playerView.getAdPlayerView().resume();
        }
    }

    @Override
    public boolean isPlayingByAdPlayer() {
        // False when there is no floating view, no ad view, or the ad view is not playing.
        return isPopupPlayer() && playerView.getAdPlayerView() != null && playerView.getAdPlayerView().isPlaying();
    }

    @Override
    public boolean isShowingByAdPlayer() {
        if(!isPopupPlayer()) {
            return false;
        }

        return playerView.getAdPlayerView() != null && (playerView.getAdPlayerView().getVisibility() == View.VISIBLE);
    }

    @Override
    public void pauseByAdPlayer() {
        if(!isPopupPlayer()) {
            return;
        }

        if(playerView.getAdPlayerView() != null) {
            playerView.getAdPlayerView().pause();
        }
    }

    public boolean isRadioMode() {
        // Falls back to false when the presenter has not been injected.
        return presenter != null ? presenter.isRadioMode() : false;
    }

    @Override
    public void stopByAdPlayer() {
        if(!isPopupPlayer()) {
            return;
        }

        if(playerView.getAdPlayerView() != null) {
            playerView.getAdPlayerView().stop();
        }
    }

    @Override
    public void dismissPopupWindow() {
        removePopupPlayerView();
    }

    @Override
    public void stopService() {
        stopSelf();
    }

    @Override
    public boolean isScaling() {
        return onScale;
    }

    @Override
    public void showPopupWindow() {
        // Each call inflates a fresh view and resets the size state for it.
        playerView = (PopupPlayerView) PopupWindowManager.getRootViewGroup(getApplicationContext(), R.layout.layout_service);

        currentScaleFactor = DEFAULT_SCALE_FACTOR;

        // Sizes restart at 0 until changeAspectRatio, the first lift or the first pinch sets them
        // for the new window.
        currentViewWidth = 0;
        initialViewWidth = 0;
        currentViewHeight = 0;
        initialViewHeight = 0;

        DisplayMetrics dm = PopupWindowManager.getMetrics(getApplicationContext());
        // Example: on a 1080x1920 portrait display, windowWidth is 756, the height is
        // 756*9/16=425, and the window is centred at x=162, y=747.
        int deviceWidth = dm.widthPixels <= dm.heightPixels ? dm.widthPixels : dm.heightPixels;
        int windowWidth = (int)(deviceWidth * 0.7f);
        isLandscape = dm.widthPixels > dm.heightPixels;

        this.deviceWidth = Math.min(dm.widthPixels, dm.heightPixels);
        this.deviceHeight = Math.max(dm.widthPixels, dm.heightPixels);

        layoutParams = PopupWindowManager.generateLayoutParams(windowWidth, (windowWidth * 9) / 16);
        layoutParams.x = (dm.widthPixels - layoutParams.width) / 2;
        layoutParams.y = (dm.heightPixels - layoutParams.height) / 2;

        // The GestureListener receives layoutParams, so dragging moves this very window.
        gestureDetector = new GestureDetector(getApplicationContext(), new GestureListener(getApplicationContext(), playerView, layoutParams));
        scaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
        playerView.setOnTouchListener(viewTouchListener);
        playerView.setPresenter(presenter);
        playerView.setKeepScreenOn(true);
        playerView.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
        // The view is added before the foreground notification is posted.
        PopupWindowManager.addView(getApplicationContext(), playerView, layoutParams);

        Notification notification = NotificationHelper.makePopupPlayerNotification(this, presenter.getTitle(), presenter.createReturnPlayerIntent());
        startForegroundCompat(notification, POPUP_PLAYER_NOTIFICATION_ID);

        presenter.sendCloseAppEvent();
    }

    /**
     * Does nothing without a floating view. Otherwise it stops any ad, detaches the presenter,
     * removes the window and drops whichever foreground notification is current.
     */
    private void removePopupPlayerView() {
        if(playerView == null) {
            return;
        }

        if(playerView.getAdPlayerView() != null) {
            playerView.getAdPlayerView().stop();
        }
        playerView.setKeepScreenOn(false);
        playerView.resetPresenter();
        PopupWindowManager.removeView(this, playerView);
        playerView = null;
        stopForegroundCompat();
    }

    private ApplicationComponent getApplicationComponent() {
        return ((AppApplication) getApplication()).getApplicationComponent();
    }

    @Override
    public ServiceComponent getComponent() {
        return component;
    }

    @Override
    public void setMessageModeSize() {
        // Grows the window to the default 16:9 size when it is narrower or shorter than that size;
        // changeAspectRatio then overwrites the size fields.
        Size size = getDefaultWindowSize();
        if (currentViewWidth < size.getWidth() || currentViewHeight < size.getHeight()) {
            currentViewWidth = size.getWidth();
            currentViewHeight = size.getHeight();
            changeAspectRatio(16f / 9f);
        }
    }

    /**
     * 비율 변경
     */
    @Override
    public void changeAspectRatio(float newAspectRatio) {
        //팝업 창이 있는 경우에만 동작
        if (layoutParams != null && isPopupPlayer()) {
            currentAspectRatio = newAspectRatio;
            Size size = getDefaultWindowSize();
            layoutParams.width = size.getWidth();
            layoutParams.height = size.getHeight();
            // The new size becomes both the initial and the current size, so currentScaleFactor
            // measures later pinches against it.
            initialViewWidth = currentViewWidth = layoutParams.width;
            initialViewHeight = currentViewHeight = layoutParams.height;
            adjustStartPt(layoutParams);
            PopupWindowManager.updateView(getApplicationContext(), playerView, layoutParams);
        }
    }

    /**
     * 전체화면/기본화면 버튼 노출
     */
    @Override
    public void showExpandButton() {
        if (playerView != null) {
            playerView.showExpandButton(true);
        }
    }

    /**
     * 팝업 창이 화면 밖으로 벗어나지 않도록 위치 보정
     */
    private void adjustStartPt(@NonNull WindowManager.LayoutParams src) {
        // w and h are the current on-screen width and height; d is 12% of the width, for example
        // 129 when w is 1080.
        int w = isLandscape ? deviceHeight : deviceWidth;
        int h = isLandscape ? deviceWidth : deviceHeight;
        int d = (int)(w * 0.12);
        // Example: a 756-wide window dragged to x=-700 has its right edge at 56, which is within
        // 129, so x becomes 129-756=-627.
        if ((src.x + src.width) <= d) {
            src.x = d - src.width;
        }
        // The top needs twice the margin: the window's bottom edge must stay at least 2d down the
        // screen.
        if ((src.y + src.height) <= (2 * d)) {
            src.y = (2 * d) - src.height;
        }
        // The left edge may go no further right than d short of the screen's right edge, and the
        // top edge no lower than d above the bottom.
        if ((w - src.x) <= d) {
            src.x = w - d;
        }
        if ((h - src.y) <= d) {
            src.y = h - d;
        }
    }

    /**
     * 현재 비율에 맞춘 팝업 창 기본 사이즈
     */
    private Size getDefaultWindowSize() {
        // Based on the current display width, so it changes with orientation. Example: width 1080
        // and ratio 16/9 give 540*1.78=960, capped at 756, so the size is 756x425; ratio 9/16
        // gives 303, raised to 324, so the size is 324x576.
        int defaultWidth = PopupWindowManager.getMetrics(getApplicationContext()).widthPixels;
        int minWidth = (int)(defaultWidth * 0.50f);
        int adjustedWidth = (int)(minWidth * currentAspectRatio);

        int wMax = (int)(defaultWidth * 0.70f);
        int wMin= (int)(defaultWidth * 0.30f);

        if (adjustedWidth < wMin)
            adjustedWidth = wMin;
        if (adjustedWidth > wMax)
            adjustedWidth = wMax;

        Size size = new Size(adjustedWidth, (int)(adjustedWidth / currentAspectRatio));
        return size;
    }
}
