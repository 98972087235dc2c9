/*
 * Keeps this device's push-notification consent in step with a push server for a settings screen
 * that has two switches, one for live-broadcast alerts and one for event/advertising alerts. On
 * onCreate it fetches the current consent for the device id kept in TemporaryPref and passes both
 * flags to the view. Each switch change is sent as a partial update, and the flag the server
 * returns is what gets stored in SettingPref and tracked. When a call fails with a
 * RetrofitException whose error body has code NotFound, the device is posted as a new registration
 * with its FCM token, screen size and OS details, and the flag from that response is saved
 * instead.
 */
package com.kakao.playball.ui.setting.alarm;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Maps;
import com.google.firebase.iid.FirebaseInstanceId;
import com.kakao.playball.R;
import com.kakao.playball.exception.RetrofitException;
import com.kakao.playball.domain.model.ErrorModel;
import com.kakao.playball.domain.model.push.PushBody;
import com.kakao.playball.mvp.presenter.FragmentPresenter;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.PushApiProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.utils.AndroidUtils;
import com.kakao.playball.utils.ToastUtils;
import com.squareup.phrase.Phrase;

import java.io.IOException;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Every lifecycle callback is empty except onCreate, so the only request started without user
 * input is the initial consent fetch.
 */
public class AlarmSetFragmentPresenterImpl extends FragmentPresenter<AlarmSetFragmentView> {

    /**
     * Used only to resolve the string resources for the consent-change toasts.
     */
    public Context context;

    public SettingPref settingPref;
    public AuthPref authPref;
    /**
     * Supplies the device id sent with every request, and receives the FCM token just before a
     * registration is posted.
     */
    public TemporaryPref temporaryPref;

    public PushApiProvider pushApiProvider;
    public Tracker tracker;

    public AlarmSetFragmentPresenterImpl(@NonNull Context context,
                                         @NonNull SettingPref settingPref,
                                         @NonNull AuthPref authPref,
                                         @NonNull TemporaryPref temporaryPref,
                                         @NonNull PushApiProvider pushApiProvider,
                                         @NonNull Tracker tracker) {
        this.context = context;
        this.settingPref = settingPref;
        this.authPref = authPref;
        this.temporaryPref = temporaryPref;
        this.pushApiProvider = pushApiProvider;
        this.tracker = tracker;
    }

    /**
     * Reads this device's consent flags; on success the view is updated only if it is still
     * attached when the response arrives.
     */
    private void getClient() {
        pushApiProvider.getAgreementInfo("android", temporaryPref.deviceId().get(), pushModel -> {
            if (getView() != null) {
                getView().onPushCheck(pushModel.getCanTakeEventPush(), pushModel.getCanTakeBroadcastingPush());
            }
        }, throwable -> {
            // Only RetrofitException errors are examined. Any other throwable is dropped with no
            // log and no toast.
            if (throwable instanceof RetrofitException) {
                RetrofitException retrofitException = (RetrofitException) throwable;
                try {
                    ErrorModel errorModel = retrofitException.getErrorBodyAs(ErrorModel.class);
                    // A null error body is replaced with code Unknown so the comparisons below run
                    // on a non-null model; Unknown matches neither branch, so that failure ends
                    // with no visible effect.
                    if (errorModel == null) {
                        errorModel = ErrorModel.builder().code("Unknown").build();
                    }
                    if ("NotFound".equals(errorModel.getCode())) {
                        // The token is saved to TemporaryPref before registering, so the stored
                        // token matches the one the server receives.
                        String tokenForFCM = FirebaseInstanceId.getInstance().getToken();
                        temporaryPref.fcmToken().put(tokenForFCM);

                        String platform = "android";
                        // This registration body sets neither consent flag, so the value later
                        // written to adInfoPush is whatever the server reports back.
                        PushBody pushBody = PushBody.builder()
                                .platform(platform)
                                .deviceId(temporaryPref.deviceId().get())
                                .phoneModel(Build.MODEL)
                                .phoneWidth(AndroidUtils.getScreenWidth())
                                .phoneHeight(AndroidUtils.getScreenHeight())
                                .platformVersion(Build.VERSION.RELEASE)
                                .pushToken(tokenForFCM)
                                .build();

                        pushApiProvider.postAgreementInfo(pushBody, pushModel -> {
                            // 서버에서 내려준 값으로 init
                            settingPref.adInfoPush().put(pushModel.getCanTakeEventPush());
                        }, Timber::e);
                    } else if ("InValidDeviceId".equals(errorModel.getCode())) {
                        // Only this initial fetch reacts to the InValidDeviceId code; both update
                        // methods ignore it.
                        ToastUtils.show("이미 등록된 pushToken이 다른 deviceId에 매핑되어 있습니다.");
                    }
                } catch (IOException e) {
                    // The IOException comes from reading the error body, not from the request
                    // itself, and is only logged.
                    Timber.e(e);
                }
            }
        });
    }

    /**
     * Sends only the canTakeBroadcastingPush key as a partial update. On success, both the tracked
     * ON/OFF value and liveBroadcastPush come from the server's response, not from checked: with
     * checked=true and a response of false, false is stored and OFF is tracked.
     */
    public void updateBroadcastPushClient(boolean checked) {
        Map<String, Object> params = Maps.newHashMap();
        params.put("canTakeBroadcastingPush", checked);

        pushApiProvider.putAgreementInfo("android", temporaryPref.deviceId().get(), params, pushBody -> {
            Map<String, Object> properties = Maps.newHashMap();
            properties.put("라이브방송 시작알림 받기", pushBody.getCanTakeBroadcastingPush() ? "ON" : "OFF");
            tracker.event("알림설정", properties);
            settingPref.liveBroadcastPush().put(pushBody.getCanTakeBroadcastingPush());
        }, throwable -> {
            // As in getClient, throwables that are not RetrofitException are dropped here.
            if (throwable instanceof RetrofitException) {
                RetrofitException retrofitException = (RetrofitException) throwable;
                try {
                    ErrorModel errorModel = retrofitException.getErrorBodyAs(ErrorModel.class);
                    if (errorModel == null) {
                        errorModel = ErrorModel.builder().code("Unknown").build();
                    }
                    // On NotFound the device is posted as a new registration, with checked carried
                    // in canTakeBroadcastingPush so the registration itself applies the user's
                    // choice.
                    if ("NotFound".equals(errorModel.getCode())) {
                        String tokenForFCM = FirebaseInstanceId.getInstance().getToken();
                        temporaryPref.fcmToken().put(tokenForFCM);

                        String platform = "android";
                        PushBody pushBody = PushBody.builder()
                                .platform(platform)
                                .deviceId(temporaryPref.deviceId().get())
                                .phoneModel(Build.MODEL)
                                .phoneWidth(AndroidUtils.getScreenWidth())
                                .phoneHeight(AndroidUtils.getScreenHeight())
                                .platformVersion(Build.VERSION.RELEASE)
                                .canTakeBroadcastingPush(checked)
                                .pushToken(tokenForFCM)
                                .build();

                        // A failed registration is only logged; nothing here resets the switch or
                        // the preference.
                        pushApiProvider.postAgreementInfo(pushBody, pushModel -> {
                            // 서버에서 내려준 값으로 init
                            settingPref.liveBroadcastPush().put(pushModel.getCanTakeBroadcastingPush());
                        }, Timber::e);
                    }
                } catch (IOException e) {
                    Timber.e(e);
                }
            }
        });
    }

    /**
     * Same flow as updateBroadcastPushClient but for canTakeEventPush, writing adInfoPush instead
     * and also toasting the resulting consent state with its update time.
     */
    public void updateEventPushClient(boolean checked) {
        Map<String, Object> params = Maps.newHashMap();
        params.put("canTakeEventPush", checked);

        pushApiProvider.putAgreementInfo("android", temporaryPref.deviceId().get(), params, pushBody -> {
            Map<String, Object> properties = Maps.newHashMap();
            properties.put("광고성 정보알림 받기", pushBody.getCanTakeEventPush() ? "ON" : "OFF");
            tracker.event("알림설정", properties);
            settingPref.adInfoPush().put(pushBody.getCanTakeEventPush());
            // Maps the server's flag to showAdReceiveState codes: true gives 1 (agree message) and
            // false gives 2 (disagree message), each with eventPushUpdateTime as the date.
            if (pushBody.getCanTakeEventPush()) {
                showAdReceiveState(1, pushBody.getEventPushUpdateTime());
            } else {
                showAdReceiveState(2, pushBody.getEventPushUpdateTime());
            }
        }, throwable -> {
            if (throwable instanceof RetrofitException) {
                RetrofitException retrofitException = (RetrofitException) throwable;
                try {
                    ErrorModel errorModel = retrofitException.getErrorBodyAs(ErrorModel.class);
                    if (errorModel == null) {
                        errorModel = ErrorModel.builder().code("Unknown").build();
                    }
                    if ("NotFound".equals(errorModel.getCode())) {
                        String tokenForFCM = FirebaseInstanceId.getInstance().getToken();
                        temporaryPref.fcmToken().put(tokenForFCM);

                        String platform = "android";
                        PushBody pushBody = PushBody.builder()
                                .platform(platform)
                                .deviceId(temporaryPref.deviceId().get())
                                .phoneModel(Build.MODEL)
                                .phoneWidth(AndroidUtils.getScreenWidth())
                                .phoneHeight(AndroidUtils.getScreenHeight())
                                .platformVersion(Build.VERSION.RELEASE)
                                .canTakeEventPush(checked)
                                .pushToken(tokenForFCM)
                                .build();

                        // The registration path stores the flag but shows no consent toast, unlike
                        // the update success path above.
                        pushApiProvider.postAgreementInfo(pushBody, pushModel -> {
                            // 서버에서 내려준 값으로 init
                            settingPref.adInfoPush().put(pushModel.getCanTakeEventPush());
                        }, Timber::e);
                    }
                } catch (IOException e) {
                    Timber.e(e);
                }
            }
        });
    }

    // agreeState: 1 = agreed, 2 = disagreed
    private void showAdReceiveState(int agreeState, String date) {
        // Starts empty so any agreeState other than 1 or 2 falls through the switch and no toast
        // is shown.
        String message = "";
        switch (agreeState) {
            case 1:
                // Phrase fills the resource's date key with the server-supplied update time before
                // the text is shown.
                message = Phrase.from(context, R.string.alarm_alert_set_ad_receive_agree_message)
                        .put("date", date)
                        .format().toString();
                break;
            case 2:
                message = Phrase.from(context, R.string.alarm_alert_set_ad_receive_disagree_message)
                        .put("date", date)
                        .format().toString();
                break;
        }

        if (!StringUtils.isEmpty(message)) {
            ToastUtils.show(message);
        }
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
    public void onActivityCreated(@Nullable Bundle bundle) {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * The consent fetch runs once per onCreate; resuming the screen does not fetch again.
     */
    @Override
    public void onCreate() {
        getClient();
    }

    @Override
    public void onCreateView() {

    }

    @Override
    public void onDestroyView() {

    }
}
