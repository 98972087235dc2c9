/*
 * Backs the push-alarm settings screen: creating the view model launches a coroutine that fetches
 * the push settings and hands the outcome to a success handler and an error handler. Static
 * helpers support this work: buildPushBody gathers device and token details into a PushBody
 * builder, and handleRegisterError sorts failures by their parsed error code. showAdAgreeMessage
 * posts a localized alert through alertMessage, which the screen observes through
 * alertMessageLive.
 */
package com.kakao.playball.ui.setting.alarm;

import android.content.res.Resources;
import android.os.Build;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.iid.FirebaseInstanceId;
import com.kakao.playball.AppApplication;
import com.kakao.playball.R;
import com.kakao.playball.domain.model.ErrorModel;
import com.kakao.playball.domain.model.push.PushBody;
import com.kakao.playball.network.api.v1.KlimtPushApi;
import com.kakao.playball.network.exception.NetworkException;

import app.analytics.tracking.CompositeTracker;
import app.request.CoroutineBuilder;
import app.request.CoroutineViewModel;
import g.a.b.recycler.lifecycle.WrappedLiveData;
import app.coroutine.RequestLaunch;
import app.alarm.push.AlarmClientFetchKt;
import app.data.SettingPrefs;
import app.data.TemporaryPrefs;
import app.alarm.push.FetchErrorHandler;
import app.alarm.push.PushSettingsUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class AlarmSetViewModel extends CoroutineViewModel {
    public final LiveData<String> alertMessageLive;
    public final KlimtPushApi pushApi;
    public final MutableLiveData<Boolean> pushReceiveState;
    public final SettingPrefs settingPref;
    public final TemporaryPrefs temporaryPref;
    public final WrappedLiveData<String> alertMessage;
    public final MutableLiveData<Boolean> adReceiveState;
    public final CompositeTracker tracker;

    public AlarmSetViewModel(SettingPrefs settingPrefs, TemporaryPrefs temporaryPrefs, KlimtPushApi klimtPushApi, CompositeTracker compositeTracker) {
        super();
        this.settingPref = settingPrefs;
        this.temporaryPref = temporaryPrefs;
        this.pushApi = klimtPushApi;
        this.tracker = compositeTracker;
        WrappedLiveData<String> wrappedLiveData = new WrappedLiveData<>();
        this.alertMessage = wrappedLiveData;
        // Both fields hold the same instance, so values posted to alertMessage reach observers of
        // alertMessageLive.
        this.alertMessageLive = wrappedLiveData;
        // adReceiveState starts from the liveBroadcastPush setting and pushReceiveState from
        // adInfoPush, each read once at construction.
        this.adReceiveState = new MutableLiveData<>(settingPrefs.liveBroadcastPush().get());
        this.pushReceiveState = new MutableLiveData<>(settingPrefs.adInfoPush().get());
        // Fetches the push settings in the view model's coroutine scope
        CoroutineBuilder<PushBody> builder = new CoroutineBuilder<>((scope, continuation) -> AlarmClientFetchKt.alarmClientFetch(this, continuation));
        // Both callbacks must be set before the builder is launched below, or the launch would run
        // without them.
        builder.setOnSuccess(new PushSettingsUpdater(this));
        builder.setOnError(new FetchErrorHandler(this));
        // Runs during construction, so the fetch is already in progress when the view model is
        // handed out.
        launchCoroutine((scope, continuation) -> new RequestLaunch(builder).invoke(continuation));
    }

    public static final PushBody.Builder buildPushBody(AlarmSetViewModel alarmSetViewModel) {
        // The token is passed through unchanged, so a token that is not yet available reaches the
        // builder as returned by Firebase.
        String token = FirebaseInstanceId.getInstance().getToken();
        PushBody.Builder builder = PushBody.Companion.builder().platform("android");
        String value = alarmSetViewModel.temporaryPref.deviceId().getValue();
        // A missing stored device id becomes an empty string, so the builder always receives a
        // non-null id.
        if (value == null) {
            value = "";
        }
        // Screen size comes from Resources.getSystem(), giving the full display's pixel width and
        // height. Platform and OS version are fixed to "android" and Build.VERSION.RELEASE.
        return builder.deviceId(value).phoneModel(Build.MODEL).phoneWidth(Resources.getSystem().getDisplayMetrics().widthPixels).phoneHeight(Resources.getSystem().getDisplayMetrics().heightPixels).platformVersion(Build.VERSION.RELEASE).pushToken(token);
    }

    /**
     * There are three outcomes. A throwable with no NetworkException is logged as an error (Timber.e). A
     * NotFound body code saves the token and runs onNotFound. Any other network error ends here.
     */
    public static final void handleRegisterError(AlarmSetViewModel alarmSetViewModel, Throwable throwable, final Function0<Unit> onNotFound) {
        // Serves as a flag: it stays null only when the throwable has no NetworkException and is
        // set to Unit in every other case.
        Object result;
        NetworkException networkException = NetworkException.fromThrowable(throwable);
        if (networkException == null) {
            result = null;
        } else {
            try {
                // A body that cannot be parsed throws and is logged by the catch below. A null
                // model yields a null code, which does not match "NotFound".
                ErrorModel errorModel = networkException.parseBody(ErrorModel.class);
                // On NotFound the current token is stored and the callback is run
                if ("NotFound".equals(errorModel == null ? null : errorModel.getCode())) {
                    alarmSetViewModel.temporaryPref.fcmToken().save(FirebaseInstanceId.getInstance().getToken());
                    onNotFound.invoke();
                }
            } catch (Exception e) {
                timber.log.Timber.e(e);
            }
            // Set even when parsing failed or the code differed, so the Timber.e(throwable) call
            // below runs only for errors that are not network errors.
            Unit unit = Unit.INSTANCE;
            result = unit;
        }
        if (result == null) {
            timber.log.Timber.e(throwable);
        }
    }

    public static final void showAdAgreeMessage(AlarmSetViewModel alarmSetViewModel, int agreement, String date) {
        // Only an agreement value of 1 picks the agree message. Any other value, including 0,
        // picks the disagree text.
        int messageRes = agreement == 1 ? R.string.alarm_alert_set_ad_receive_agree_message : R.string.alarm_alert_set_ad_receive_disagree_message;
        com.squareup.phrase.Phrase phrase = com.squareup.phrase.Phrase.from(AppApplication.AppUtils.getAppContext().getString(messageRes));
        // Phrase fills the {date} placeholder in the resource string, so both message resources
        // must contain a date key or put throws.
        phrase.put("date", date);
        alarmSetViewModel.alertMessage.setValue(phrase.format().toString());
    }
}
