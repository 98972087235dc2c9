/*
 * Drives a live camera broadcast screen: it loads the user's channels and categories, then runs a
 * chain of asynchronous server calls that get a cast token, send encoder settings, create a chat
 * room, register the live link and join chat, and later tears these pieces down again. Each step
 * reads and writes the shared broadcastStat, so each call depends on ids stored by the one before
 * it (channel id, uniq id, token id, group id, live link id). Network callbacks are collected in
 * subscription, while repeating and delayed work runs on RxJava timers held in timerTask and
 * intervalTask, delivered on the main thread. Otto bus events and a registered broadcast receiver
 * pass encoder, cast, chat and connectivity updates to the attached view. create() runs the chain
 * up to the view's onCreateStream callback, and createMultiChannelEx() continues it from the
 * caster stream to the room and registration.
 */
package com.kakao.playball.ui.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.zenlenex.libdchat.model.info.ChatJoinInfo;
import com.zenlenex.libdchat.model.info.ChatRoomInfo;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.google.gson.JsonElement;
import com.kakao.nppparserandroid.NppCaster;
import com.kakao.playball.R;
import com.kakao.playball.common.function.Function0;
import com.kakao.playball.event.ChatIgnoreEvent;
import com.kakao.playball.event.ChatReportEvent;
import com.kakao.playball.event.PlayerMessageEvent;
import com.kakao.playball.exception.RetrofitException;
import com.kakao.playball.domain.model.cast.Category;
import com.kakao.playball.domain.model.cast.Register;
import com.kakao.playball.domain.model.cast.RequestBody;
import com.kakao.playball.domain.model.cast.RoomData;
import com.kakao.playball.domain.model.cast.Token;
import com.kakao.playball.domain.model.cast.Unique;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.channel.ChannelSkinData;
import com.kakao.playball.domain.model.chat.ChatMessageData;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.mvp.presenter.ActivityPresenter;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.CastProvider;
import com.kakao.playball.provider.LiveLinkProvider;
import com.kakao.playball.provider.PushApiProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.camera.event.CameraEvent;
import com.kakao.playball.ui.camera.event.CastEvent;
import com.kakao.playball.ui.camera.media.event.FrameRate;
import com.kakao.playball.ui.camera.media.event.MediaData;
import com.kakao.playball.ui.camera.model.BroadcastStat;
import com.kakao.playball.ui.camera.model.ErrorModel;
import com.kakao.playball.ui.camera.model.Function1;
import com.kakao.playball.ui.camera.tts.TextToSpeechImpl;
import com.kakao.playball.ui.camera.viewmodel.BroadcastViewModel;
import com.kakao.playball.ui.player.live.chatting.module.Chat;
import com.kakao.playball.utils.FormatUtils;
import com.kakao.playball.utils.ToastUtils;
import com.kakao.playball.utils.TrackingUtil;
import com.kakao.playball.viewmodel.player.PlayerStateViewModel;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Presenter for CameraActivityView; every callback checks getView() (or hasView()) before touching
 * the view, because the view may be absent when a network result or bus event arrives.
 */
public class CameraActivityPresenterImpl extends ActivityPresenter<CameraActivityView> {

    public Context context;
    public Bus bus;
    public Chat chat;
    public Tracker tracker;
    public PushApiProvider pushApiProvider;
    /**
     * Holds the disposables of server calls; after onDestroy disposes it, any further add is
     * disposed at once by RxJava's CompositeDisposable.
     */
    public CompositeDisposable subscription;
    public CastProvider castProvider;
    public AuthPref authPref;
    public SettingPref settingPref;
    public UserProvider userProvider;
    public LiveLinkProvider liveLinkProvider;
    public NppCaster caster;
    public ConnectivityManager connectivityManager;
    /**
     * Shared session state that every step of the setup chain reads ids from and writes ids into.
     */
    public BroadcastStat broadcastStat;
    /**
     * Seconds left in the startTimer countdown; startTimer and stopTimer both reset it to 60.
     */
    public AtomicInteger counter = new AtomicInteger();
    /**
     * Running total fed by each resumed countdown tick and by addToTimer; nothing in this class
     * resets it.
     */
    public AtomicLong elapsedTime = new AtomicLong();
    /**
     * Gate for countdown ticks: while false, ticks are filtered out and neither count nor
     * decrement.
     */
    public AtomicBoolean resumed = new AtomicBoolean();
    /**
     * Once true, the countdown stream ends at its next tick through takeWhile.
     */
    public AtomicBoolean stopped = new AtomicBoolean();
    /**
     * Holds the play-time, queuing-time and stats intervals and the delayed push; clear() cancels
     * them all but, unlike dispose(), leaves the container usable for the next broadcast.
     */
    public CompositeDisposable timerTask;
    public CameraBroadcastReceiver cameraBroadcastReceiver;
    /**
     * The countdown subscription from startTimer, kept apart from timerTask so it can be cancelled
     * alone.
     */
    public Disposable intervalTask;
    public BroadcastViewModel broadcastViewModel;
    public PlayerStateViewModel playerStateViewModel;

    /**
     * The context must be a FragmentActivity, since it is cast below to obtain activity-scoped
     * view models; passing any other context throws ClassCastException.
     */
    public CameraActivityPresenterImpl(@NonNull Context context, @NonNull Bus bus,
                                @NonNull AuthPref authPref, @NonNull SettingPref settingPref,
                                @NonNull LiveLinkProvider liveLinkProvider, @NonNull CastProvider castProvider,
                                @NonNull UserProvider userProvider, @NonNull Chat chat,
                                @NonNull PushApiProvider pushApiProvider, @NonNull Tracker tracker,
                                @NonNull CompositeDisposable subscription, @NonNull NppCaster caster,
                                @NonNull ConnectivityManager connectivityManager,
                                @NonNull TextToSpeechImpl textToSpeech) {
        super();
        this.context = context;
        this.bus = bus;
        this.authPref = authPref;
        this.settingPref = settingPref;
        this.liveLinkProvider = liveLinkProvider;
        this.castProvider = castProvider;
        this.userProvider = userProvider;
        this.chat = chat;
        this.pushApiProvider = pushApiProvider;
        this.tracker = tracker;
        this.subscription = subscription;
        this.caster = caster;
        this.connectivityManager = connectivityManager;

        // Starts with no channels; getMyChannelList or createDefaultChannel fills them in later.
        this.broadcastStat = BroadcastStat.empty();

        // ViewModels
        FragmentActivity activity = (FragmentActivity) context;
        // Activity-scoped, so other components that ask the same activity for BroadcastViewModel
        // share the channel and category lists set here.
        broadcastViewModel = ViewModelProviders.of(activity).get(BroadcastViewModel.class);
        playerStateViewModel = ViewModelProviders.of(activity).get(PlayerStateViewModel.class);
        // The observer follows the activity lifecycle; setChattingState stores the chat room id
        // once chat reports state 3.
        playerStateViewModel.getChattingState().observe(activity, this::setChattingState);

        // Created here, not injected, so timers can be cleared per broadcast without touching the
        // injected subscription container.
        timerTask = new CompositeDisposable();
        // Gives chat the same PlayerStateViewModel whose chatting state is observed above.
        chat.initialize(playerStateViewModel, null);
        chat.setupTextToSpeech(textToSpeech);
    }

    public BroadcastStat getBroadcastStat() {
        return broadcastStat;
    }

    public PlayerStateViewModel getPlayerStateViewModel() {
        return playerStateViewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration is what lets the @Subscribe methods below receive events; onDestroy
        // unregisters.
        bus.register(this);

        // The null check prevents registering a second receiver on the same instance; onDestroy
        // unregisters it and sets it back to null.
        if (cameraBroadcastReceiver == null) {
            cameraBroadcastReceiver = new CameraBroadcastReceiver();

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            context.registerReceiver(cameraBroadcastReceiver, intentFilter);
        }

        // Both requests start together; create() reads the channels that only these callbacks
        // store, so calling it before the list arrives skips the setup chain.
        getMyChannelList();
        getCategoryList();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Sets stopped so the countdown stream ends, then dispose() cancels intervalTask
        // immediately.
        stopTimer();
        dispose();

        // Cancels any repeating stats or queuing timers and a pending push that destroy() did not
        // already clear.
        timerTask.clear();

        if (settingPref != null) {
            // Writes 0 to the tough preference so its value does not carry into the next session
            // on this screen.
            settingPref.tough().put(0);
        }

        if (cameraBroadcastReceiver != null) {
            context.unregisterReceiver(cameraBroadcastReceiver);
            cameraBroadcastReceiver = null;
        }

        if (bus != null) {
            bus.unregister(this);
        }

        // Disposing the container abandons every in-flight server call, so no callback reaches a
        // destroyed view.
        if (subscription != null) {
            subscription.dispose();
        }

        if (chat != null) {
            chat.onDestroy();
        }
    }

    /**
     * Starts a broadcast: picks the saved channel, looks up its unique id, then continues through
     * setCastToken and setCastReady, which ends by calling the view's onCreateStream.
     */
    public void create() {
        // Tracking
        sendTrackerEvent("방송하기", TrackingUtil.eventMap(
                "방송상태", "방송시작",
                "채널명", broadcastStat.getChannelName(),
                "채널id", broadcastStat.getChannelId()));

        // Refreshes the on-screen play time each second until timerTask is cleared.
        intervalStart(1, () -> getLiveTime());

        // With an empty channel list nothing below runs, so no token is requested and the view
        // gets no callback.
        List<Channel> list = broadcastStat.getChannels();
        if (!list.isEmpty()) {
            String userId = authPref.userId().get();
            int channel = settingPref.channel(userId).get();

            // A per-user saved index outside the channel list falls back to the first channel.
            if (channel < 0 || channel >= list.size()) {
                // For example, a saved index of 3 with only two channels becomes 0.
                channel = 0;
            }
            Channel c = list.get(channel);

            broadcastStat.setChannelId(c.getId());
            broadcastStat.setChannelName(c.getName());

            ChannelSkinData skinData = c.getChannelSkinData();
            if (skinData != null) {
                broadcastStat.setChannelThumbnail(skinData.getProfileImageUrl());
            }

            // The first returned entry supplies the uniq id; setCastToken runs even when the list
            // is empty, and then takes the uniq id from the token response instead.
            subscription.add(
                    castProvider.getLivefarmInfos(String.valueOf(broadcastStat.getChannelId()), unqiues -> {
                        if (!unqiues.isEmpty()) {
                            Unique unique = unqiues.get(0);
                            if (unique != null) {
                                broadcastStat.setUniqId(unique.getId());
                            }
                        }
                        setCastToken();
                    }, throwable -> {
                        Timber.e(throwable);
                        if (getView() != null) {
                            getView().onSetupLayout(true);
                        }
                    }));
        }
    }

    /**
     * Cancels only the countdown; the timers held in timerTask are untouched.
     */
    public void dispose() {

        if (intervalTask != null && !intervalTask.isDisposed()) {
            intervalTask.dispose();
            intervalTask = null;
        }
    }

    /**
     * Re-sends the current settings while live; it acts only when the caster is running and both
     * the token id and live link id exist, that is, after register succeeded.
     */
    public void updateStream() {
        String liveLinkId = broadcastStat.getLiveLinkId();
        String tokenId = broadcastStat.getTokenId();

        if (isRunning() && !StringUtils.isEmpty(tokenId) && !StringUtils.isEmpty(liveLinkId)) {
            // 설정 정보 가져오기
            Long channelId = broadcastStat.getChannelId();
            // The password is sent only for channels whose saved setting requires one; otherwise
            // an empty string is sent.
            String password = StringUtils.EMPTY;
            if (settingPref.needPasswords(channelId).get()) {
                password = settingPref.passwords(channelId).get();
            }
            int clipUpload = settingPref.clipUpload(authPref.userId().get()).get();
            int clipPrivate = settingPref.clipIsPrivate(authPref.userId().get()).get();

            RequestBody requestBody = RequestBody.builder()
                .castToken(tokenId)
                .pdname(authPref.userName().get())
                .title(settingPref.title(channelId).get())
                .description(StringUtils.EMPTY)
                .password(password)
                .category(settingPref.category().get())
                .tags(StringUtils.EMPTY)
                .geoblock(0)
                .ad(settingPref.ad(channelId).get())
                .tough(settingPref.tough().get())
                .support(settingPref.donation(channelId).get())
                .record(clipUpload)
                .showUserCount(1)
                .limitUser(0)
                .hidden(0)
                .login(settingPref.needLogin().get())
                .clipUpload(clipUpload)
                .clipIsPrivate((clipUpload + clipPrivate == 2) ? 1 : 0)
                .livelinkid(liveLinkId)
                .reportcount(settingPref.declarationCount().get())
                .mainChatUser(settingPref.maxUser().get())
                .canSaveVideo(false)
                .build();

            // On success the view is told and the live stats are fetched again to show the new
            // title.
            subscription.add(
                    castProvider.update(requestBody, response -> {
                        if (getView() != null) {
                            getView().onUpdateStream();
                            getView().onShowMessage(context.getString(R.string.broadcast_alert_updated_message));
                            getLiveStat();
                        }
                    }, Timber::e));

            // 채팅방 설정
            String roomId = broadcastStat.getRoomId();
            // The room id exists only after chat has joined (state 3 in setChattingState); before
            // that the chat room password is left unchanged.
            if (roomId != null && !roomId.isEmpty()) {
                subscription.add(
                        castProvider.roomUpdatePassword(roomId, password,
                                (JsonElement e) -> Timber.d("debug -- password change ok."),
                                Timber::e));
            }
        }
    }

    public boolean destroyStream() {
        // Delegates to the caster with false and returns its result.
        return caster.destroyStream(false);
    }

    public boolean isRunning() {
        return caster.isRunning();
    }

    public void sendTrackerEvent(@NonNull String event) {
        tracker.event(event);
    }

    public void sendTrackerEvent(@NonNull String event, @NonNull Map<String, Object> value) {
        tracker.event(event, value);
    }

    /**
     * Event values are divided by 1000, so 29970 shows as "29.970 fps"; the default locale may use
     * a comma instead of a point.
     */
    @Subscribe
    public void onCameraEvent(@NonNull FrameRate event) {
        if (getView() != null) {
            String frameRate = String.format(Locale.getDefault(), "%.3f fps", event.getValue() / 1000.0f);
            getView().onFrameRate(frameRate);
        }
    }

    @Subscribe
    public void onCameraEvent(@NonNull CameraEvent.Switch event) {
        if (getView() != null) {
            getView().frontAndBackSwitch();
        }
    }

    @Subscribe
    public void onEncoderEvent(@NonNull MediaData event) {
        if (getView() != null) {
            // Media type 1 updates the video size; any other type is treated as audio.
            if (event.getMediaType() == 1) {
                broadcastStat.setVideoSize(event.getSize());
                getView().onVideoMessage(broadcastStat.getVideoSize());
            } else {
                broadcastStat.setAudioSize(event.getSize());
                getView().onAudioMessage(broadcastStat.getAudioSize());
            }
        }
    }

    /**
     * Only messages 268 and 257 change anything; 264, 288 and 320 are only logged, and others are
     * ignored.
     */
    @Subscribe
    public void onCastEvent(@NonNull CastEvent event) {
        switch (event.getMsg()) {
            case 264:
                Timber.d("TH_MSG_BROADCAST_NOTIFY: %s", event.getError());
                break;
            case 288:
                Timber.d("TH_MSG_SUSPEND: %s", event.getError());
                break;
            case 320:
                Timber.d("TH_MSG_RESUME: %s", event.getError());
                break;
            case 268:
                byte[] bytes = event.getBytes();
                if (bytes != null) {
                    // The payload is decoded with the platform default charset before it reaches
                    // the view.
                    String message = new String(bytes, 0, bytes.length);
                    if (getView() != null) {
                        getView().onNotifyMessage(message);
                    }
                }
                break;
            case 257:
                // quit type 6: 정책 위반으로 인한 종료
                if (6 == event.getQuitType() && getView() != null) {
                    getView().onViolationMessage(context.getString(R.string.broadcast_violation_error_message));
                }
                // Teardown runs only while the caster still reports running, so a quit that
                // arrives after the stream stopped does not repeat destroy().
                if (isRunning()) {
                    destroy();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 캐스트 토큰 발급 및 고유 아이디 설정
     */
    private void setCastToken() {
        subscription.add(
                castProvider.postCastToken(String.valueOf(broadcastStat.getChannelId()), broadcastStat.getUniqId(),
                        castToken -> {
                            Token token = castToken.getData();
                            if (token != null) {
                                broadcastStat.setTokenId(token.getCastToken());
                                // A uniq id from the livefarm lookup wins; the token's uniq id is
                                // used only when none was found.
                                if (StringUtils.isEmpty(broadcastStat.getUniqId())) {
                                    broadcastStat.setUniqId(token.getUniqId());
                                }
                            }
                            // This runs even when the response has no data, in which case the
                            // caster gets whatever token id broadcastStat already held.
                            caster.setCastToken(broadcastStat.getTokenId());
                            setCastReady();
                        }, throwable -> {
                            Timber.e(throwable);
                            if (getView() != null) {
                                getView().onSetupLayout(true);
                            }
                        }));
    }

    /**
     * 인코딩 셋팅값 전송
     */
    private void setCastReady() {
        Long channelId = broadcastStat.getChannelId();
        String password = StringUtils.EMPTY;
        if (settingPref.needPasswords(channelId).get()) {
            password = settingPref.passwords(channelId).get();
        }

        int int1 = settingPref.clipUpload(authPref.userId().get()).get();
        int int2 = settingPref.clipIsPrivate(authPref.userId().get()).get(); //개인전용 클립

        RequestBody requestBody = RequestBody.builder()
            .castToken(broadcastStat.getTokenId())
            .pdname(authPref.userName().get())
            .title(settingPref.title(channelId).get())
            .description(StringUtils.EMPTY)
            .password(password)
            .category(settingPref.category().get())
            .tags(StringUtils.EMPTY)
            .geoblock(0)
            .ad(settingPref.ad(channelId).get())
            .tough(settingPref.tough().get())
            .support(settingPref.donation(channelId).get())
            .record(int1)
            .showUserCount(1)
            .limitUser(0)
            .hidden(0)
            .login(settingPref.needLogin().get())
            .clipUpload(int1)
            .clipIsPrivate((int1 + int2 == 2) ? 1 : 0)
            .reportcount(settingPref.declarationCount().get())
            .mainChatUser(settingPref.maxUser().get())
            .canSaveVideo(false)
            .build();

        subscription.add(
                castProvider.setCastReady(requestBody, response -> {
                            if (getView() != null) {
                                getView().onCreateStream();
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().onSetupLayout(true);
                                if (throwable instanceof RetrofitException) {
                                    RetrofitException exception = (RetrofitException) throwable;
                                    try {
                                        ErrorModel error = exception.getErrorBodyAs(ErrorModel.class);
                                        // A missing error body is replaced by a placeholder status
                                        // so the comparison below fails cleanly instead of reading
                                        // a null model.
                                        if (error == null) {
                                            error = ErrorModel.builder().status("Unknown").build();
                                        }
                                        // Only a 406 status shows the server's message; other
                                        // statuses and unreadable bodies only restore the setup
                                        // layout.
                                        if (StringUtils.equals(error.getStatus(), "406")) {
                                            getView().onShowMessage(error.getMessage());
                                        }
                                    } catch (IOException ex) {
                                    }
                                }
                            }
                        }));
    }

    /**
     * 방 생성
     */
    private void createRoom() {
        Long channelId = broadcastStat.getChannelId();
        String password = StringUtils.EMPTY;
        if (settingPref.needPasswords(channelId).get()) {
            password = settingPref.passwords(channelId).get();
        }

        subscription.add(
                castProvider.roomCreate(
                        broadcastStat.getUniqId(),
                        StringUtils.EMPTY,
                        settingPref.maxUser().get(),
                        settingPref.needLogin().get(),
                        password,
                        settingPref.declarationCount().get(),
                        (RoomData data) -> {
                            String groupId = data.getGroupid();

                            // Without a group id the chain stops here: neither register() nor the
                            // view is called.
                            if (groupId == null) {
                                return;
                            }
                            broadcastStat.setGroupId(groupId);
                            register();
                        }, throwable -> {
                            Timber.e(throwable);
                            if (getView() != null) {
                                getView().onSetupLayout(true);
                            }
                        }));
    }

    /**
     * 방생성 확인 및 방송 시작
     */
    private void register() {
        Long channelId = broadcastStat.getChannelId();

        String password = StringUtils.EMPTY;
        if (settingPref.needPasswords(channelId).get()) {
            password = settingPref.passwords(channelId).get();
        }

        subscription.add(
                castProvider.register(
                        broadcastStat.getGroupId(), broadcastStat.getTokenId(),
                        String.valueOf(broadcastStat.getChannelId()), password,
                        settingPref.declarationCount().get(),
                        settingPref.maxUser().get(),
                        (Register data) -> {
                            LiveLink liveLinkData = data.getData();
                            if (liveLinkData == null) {
                                if (getView() != null) {
                                    getView().onSetupLayout(true);
                                    getView().onRegisterFailed();
                                }
                            } else {
                                // A missing display title is stored as an empty string.
                                broadcastStat.start(liveLinkData.getId(), (String) Optional.fromNullable(liveLinkData.getDisplayTitle()).or(""));
                                // 300초 후 푸시 발송
                                timer(300, () -> pushApiProvider.send(liveLinkData.getId()));
                                updateRoom(data.getUniqId(), data.getOnTime());

                                if (getView() != null) {
                                    getView().onRegisterCompleted();
                                }
                            }
                        }, throwable -> {
                            if (getView() != null) {
                                getView().onSetupLayout(true);
                                if (throwable instanceof RetrofitException) {
                                    RetrofitException exception = (RetrofitException) throwable;
                                    try {
                                        ErrorModel errorModel = exception.getErrorBodyAs(ErrorModel.class);
                                        if (errorModel == null) {
                                            errorModel = ErrorModel.builder().status("Unknown").build();
                                        }
                                        // Only a 500 status marks registration failed and shows
                                        // the server message; any other failure just restores the
                                        // setup layout.
                                        if (StringUtils.equals(errorModel.getStatus(), "500")) {
                                            getView().onRegisterFailed();
                                            getView().onNotifyMessage(errorModel.getMessage());
                                        }
                                    } catch (IOException ex) {
                                    }
                                }
                            }
                        }));
    }

    /**
     * Links the room to the live session; on success it joins chat with the room's group id,
     * fetches stats once, then polls queuing time every 30 seconds and stats every 15 seconds
     * until timerTask is cleared.
     */
    private void updateRoom(String uniqId, String onTime) {
        subscription.add(
                castProvider.roomLiveId(broadcastStat.getGroupId(), uniqId, onTime,
                        (JsonElement e) -> {
                            chat.joinChatting(broadcastStat.getGroupId(), broadcastStat.getPassword());
                            getLiveStat();

                            intervalStart(30, () -> getBroadcastQueuingTime());
                            intervalStart(15, () -> getLiveStat());

                            if (getView() != null) {
                                getView().onShowMessage(context.getString(R.string.broadcast_alert_started_message));
                            }
                        }, Timber::e));
    }

    /**
     * Ends a broadcast; the server calls below read the live link, token and group ids at call
     * time, before broadcastStat.stop() runs.
     */
    public void destroy() {
        // Tracking
        sendTrackerEvent("방송하기", TrackingUtil.eventMap(
                "방송상태", "방송종료",
                "채널명", broadcastStat.getChannelName(),
                "채널id", broadcastStat.getChannelId()));

        // A last stats fetch is issued while the live link id is still set.
        getLiveStat();
        unregister();
        deleteRoom();

        if (getView() != null) {
            getView().onDestroyStream();
            getView().onCompleteLayout();
        }

        broadcastStat.stop();

        // Stops the play-time clock, the polling intervals and any pending push started by
        // register().
        timerTask.clear();
    }

    private void unregister() {
        subscription.add(
                castProvider.unregister(broadcastStat.getTokenId(),
                        (Register data) -> {
                            Timber.d("debug -- timedDestroy success");
                        }, Timber::e));
    }

    private void deleteRoom() {
        // Chat is left only on the main thread; from a bus event posted on another thread the room
        // delete is still sent but leaveChatting is skipped.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            chat.leaveChatting();
        }
        subscription.add(
                castProvider.roomDelete(broadcastStat.getGroupId(),
                        e -> Timber.d("debug -- deleted chatting room."),
                        Timber::e));
    }

    /**
     * Creates the caster stream with the channel's title and uniq id; the two flags are true only
     * when the saved clip upload and tough values are 1, and only a successful create continues to
     * createRoom().
     */
    public void createMultiChannelEx(int width, int height, int fps) {
        Long channelId = broadcastStat.getChannelId();
        boolean success = caster.createStream(
                width,
                height,
                settingPref.title(channelId).get(),
                broadcastStat.getUniqId(),
                fps,
                true,
                settingPref.clipUpload(authPref.userId().get()).get() == 1,
                settingPref.tough().get() == 1);

        if (success) {
            createRoom();
        }
    }

    /**
     * Applies new size, frame rate and settings to the running stream without repeating the room
     * and registration steps.
     */
    public void updateMultiChannelEx(int width, int height, int fps) {
        Long channelId = broadcastStat.getChannelId();
        caster.updateStream(
                width,
                height,
                settingPref.title(channelId).get(),
                broadcastStat.getUniqId(),
                fps,
                true,
                settingPref.clipUpload(authPref.userId().get()).get() == 1,
                settingPref.tough().get() == 1);
    }

    /**
     * 지정한 시간(초) 후 한 번 실행
     */
    private void timer(long delay, Function0 function0) {
        timerTask.add(
                Single.timer(delay, TimeUnit.SECONDS, Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(t -> function0.run()));
    }

    /**
     * The first call comes after one full delay and then repeats; for example a 15 second interval
     * fires at 15, 30 and 45 seconds. Ticks that the main thread cannot take in time are dropped
     * rather than queued.
     */
    private void intervalStart(long delay, Function0 function0) {
        timerTask.add(
                Flowable.interval(delay, TimeUnit.SECONDS, Schedulers.io()).subscribeOn(Schedulers.io())
                        .onBackpressureDrop()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(t -> function0.run()));
    }

    public String getVersion() {
        // Returns a fixed version label.
        return "ver 1.6.9.2";
    }

    private void getLiveTime() {
        if (getView() != null) {
            // Formats the session's play time for display.
            String time = FormatUtils.getMediaTimeFormat(broadcastStat.getPlaytime());
            getView().onPlayTime(time);
        }
    }

    /**
     * Fetches live stats for the current live link; a null title becomes an empty string and a
     * null play count becomes "0".
     */
    private void getLiveStat() {
        subscription.add(
                liveLinkProvider.createGetLiveStat(broadcastStat.getLiveLinkId(),
                        liveStat -> {
                            broadcastStat.setDisplayTitle((String) Optional.fromNullable(liveStat.getDisplayTitle()).or(""));
                            broadcastStat.setPlayCount((String) Optional.fromNullable(liveStat.getPlayCount()).or("0"));

                            if (getView() != null) {
                                // The view model goes along so the view can update its shared
                                // broadcast state with these stats.
                                getView().onSetLiveStat(broadcastStat.getChannelId(), liveStat, broadcastViewModel);
                            }
                        }, Timber::e));
    }

    private void getBroadcastQueuingTime() {
        // Queuing time is reported only while the caster is running.
        if (caster != null && caster.isRunning()) {
            if (getView() != null) {
                getView().onBroadcastQueuingTime(caster.getBroadcastQueuingTime());
            }
        }
    }

    public void addToTimer(int delta) {
        // Adds the given number of seconds to the running elapsed total.
        elapsedTime.addAndGet(delta * 1);
    }

    /**
     * Counts down once per resumed second: the first sixty resumed ticks call the function with
     * 60, 59, down to 1 and false; the next resumed tick stops the countdown and calls it with
     * true.
     */
    public void startTimer(@NonNull Function1 function) {
        // Cancelling the previous countdown first means two countdowns never tick at once.
        dispose();

        counter.set(60);
        resumed.set(true);
        stopped.set(false);

        intervalTask = Flowable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
            .subscribeOn(Schedulers.io())
            .onBackpressureDrop()
            .observeOn(AndroidSchedulers.mainThread())
            .takeWhile(l -> !stopped.get())
            .filter(l -> resumed.get())
            .map(l -> elapsedTime.addAndGet(1))
            .subscribe(aLong -> {
                if (counter.get() <= 0) {
                    stopTimer();
                    dispose();
                    function.call(counter.get(), true);
                } else {
                    function.call(counter.getAndDecrement(), false);
                }
            });
    }

    public void resumeTimer() {
        // Lets the following ticks count again.
        this.resumed.set(true);
    }

    public void pauseTimer() {
        // Ticks are still produced but ignored until resumeTimer is called.
        this.resumed.set(false);
    }

    public void stopTimer() {
        // The stream ends at its next tick, when takeWhile sees the flag; the counter is reset for
        // the next startTimer.
        stopped.set(true);
        counter.set(60);
    }

    /**
     * Chat reporting and ignore checks are delegated to the chat module.
     */
    public boolean isChatReportEnable() {
        return chat.isChatReportEnable();
    }

    public boolean isIgnoreUUID(String uuid) {
        return chat.isIgnoreUUID(uuid);
    }

    public void reportChatMessage(ChatMessageData data) {
        chat.reportChatMessage(data);
    }

    public void ignoreChatMessage(ChatMessageData data) {
        chat.ignoreChatMessage(data);
    }

    @Subscribe
    public void onReportChatMessage(ChatReportEvent event) {
        if (getView() != null) {
            getView().showChatReportAlert(event.getChatMessageData());
        }
    }

    @Subscribe
    public void onChatIgnoreEvent(ChatIgnoreEvent event) {
        if (getView() != null) {
            getView().showChatIgnoreAlert(event.getChatMessageData());
        }
    }

    @Subscribe
    public void onPlayerErrorMessage(PlayerMessageEvent event) {
        // Events without a message are ignored before the code is checked.
        if (StringUtils.isEmpty(event.getErrorMessage())) {
            return;
        }
        if (hasView()) {
            // Codes 62 and 63 are shown as notices, 64 as a plain message, and any other code is
            // dropped.
            switch (event.getEventCode()) {
                case 62:
                case 63:
                    getView().onNotifyMessage(event.getErrorMessage());
                    break;
                case 64:
                    getView().onShowMessage(event.getErrorMessage());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Hands a new chat join attempt to the chat module.
     */
    public void retryJoinChatting() {
        chat.retryJoinChatting();
    }

    /**
     * Loads the user's channels; a non-empty list is stored in both broadcastStat and the view
     * model, while an empty one leads to createDefaultChannel instead.
     */
    private void getMyChannelList() {
        subscription.add(
                userProvider.getMyChannels(150, list -> {
                            List<Channel> items = list.getList();
                            if (items.isEmpty()) {
                                // 채널이 없는 경우 Default 채널을 생성하기 위한 작업 요청
                                createDefaultChannel();
                                return;
                            }

                            // 채널이 있는 경우 Item 설정
                            broadcastStat.setChannels(items);
                            broadcastViewModel.setChannelList(items);
                        },
                        Timber::e));
    }

    /**
     * Creates a first channel named after the user's nickname followed by the
     * broadcast_channel_prefix string, then makes it the only and selected channel.
     */
    private void createDefaultChannel() {
        // 현재 로그인한 유저의 닉네임으로 채널 생성
        String name = String.format(Locale.getDefault(), "%s%s",
                authPref.userName().get(),
                context.getResources().getString(R.string.broadcast_channel_prefix));

        subscription.add(
                userProvider.postDefaultChannels(authPref.userId().get(), name,
                        channel -> {
                            // 채널이 새로생겼으므로, 채널 리스트 다시 세팅 필요
                            List<Channel> items = Lists.newArrayList();
                            items.add(channel);
                            broadcastStat.setChannels(items);

                            // 자동으로 생성된 채널을 선택
                            broadcastStat.setChannelId(channel.getId());
                            ChannelSkinData skinData = channel.getChannelSkinData();
                            if (skinData != null) {
                                broadcastStat.setChannelThumbnail(skinData.getProfileImageUrl());
                            }
                            broadcastViewModel.setChannelList(items);
                        },
                        Timber::e));
    }

    /**
     * Loads broadcast categories; an empty result and a failed request both give a list holding
     * only Category.empty(), so the view model always gets at least one entry.
     */
    private void getCategoryList() {
        subscription.add(
                castProvider.getCategoryList(categoryList -> {
                            if (categoryList.isEmpty()) {
                                // The placeholder is added to the received list itself, which
                                // therefore has to be mutable.
                                categoryList.add(Category.empty());
                            }
                            broadcastViewModel.setCategoryList(categoryList);
                        },
                        e -> broadcastViewModel.setCategoryList(Lists.newArrayList(Category.empty()))));
    }

    /**
     * Only state 3 does anything: it stores the joined chat room id, which updateStream needs in
     * order to change the room password.
     */
    private void setChattingState(int state) {
        switch (state) {
            case 1:
                break;
            case 2:
                break;
            case 3: {
                // 채팅방 입장 후 방 아이디 저장
                ChatRoomInfo roomInfo = chat.getRoomInfo();
                if (roomInfo != null) {
                    ChatJoinInfo chatJoinInfo = roomInfo.chatJoinInfo;
                    if (chatJoinInfo != null) {
                        ChatJoinInfo.RoomInfo info = chatJoinInfo.roomInfo;
                        if (info != null) {
                            broadcastStat.setRoomId(info.roomId);
                        }
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Network types paired with integer codes, from -1 for disconnected up to 3 for _3G.
     */
    public enum NetworkMode {
        DISCONNECTED(-1),
        NONE(0),
        WIFI(1),
        LTE(2),
        _3G(3),
        ;

        public final int mode;

        NetworkMode(int mode) {
            this.mode = mode;
        }

        public int getMode() {
            return mode;
        }
    }

    /**
     * Reacts to connectivity changes; battery broadcasts are received as well but handled by an
     * empty branch.
     */
    private class CameraBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.d("Intent action : %s", intent.getAction());

            String action = intent.getAction();
            if (StringUtils.equals(action, ConnectivityManager.CONNECTIVITY_ACTION)) {
                // With no caster or view there is nothing to report, so the change is ignored.
                if (caster == null || getView() == null) {
                    return;
                }

                NetworkMode networkMode = NetworkMode.NONE;
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

                if (activeNetwork != null) {
                    switch (activeNetwork.getType()) {
                        case ConnectivityManager.TYPE_WIFI:
                            networkMode = NetworkMode.WIFI;
                            break;
                        case ConnectivityManager.TYPE_MOBILE:
                            // The mobile network alert is shown only while a broadcast is running.
                            if (caster.isRunning()) {
                                getView().onNotifyMessage(context.getResources().getString(R.string.broadcast_alert_lte));
                            }

                            // Only the LTE subtype counts as LTE; every other mobile subtype is
                            // treated as _3G.
                            if (activeNetwork.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE) {
                                networkMode = NetworkMode.LTE;
                            } else {
                                networkMode = NetworkMode._3G;
                            }

                            break;
                        default:
                            break;
                    }
                } else {
                    // A null active network means no connection, and a network error toast is
                    // shown.
                    networkMode = NetworkMode.DISCONNECTED;
                    ToastUtils.show(R.string.broadcast_network_error_message, 3);
                }

            } else if (StringUtils.equals(action, Intent.ACTION_BATTERY_CHANGED)) {
            }
        }
    }
}
