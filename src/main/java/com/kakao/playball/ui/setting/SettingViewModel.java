/*
 * Backs the settings screen by exposing its state as read-only LiveData views, reacting to
 * OpcodeFrame events from the RxBus, and logging each user choice through the tracker before
 * acting on it. The auto-play choice goes through the allowPlayLteMode preference: setAutoPlay
 * writes it, and isAutoPlayEnabled and the initial pushState both read it. Menu taps and timer
 * choices turn into SettingEvent objects on timerEndEvent or text on timerText, and the timer also
 * passes the computed end time to AppDestroyTimer. Every LiveData write uses setValue, so the
 * public methods must be called on the main thread.
 */
package com.kakao.playball.ui.setting;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import com.kakao.playball.AppApplication;
import com.kakao.playball.R;
import com.kakao.playball.network.api.v1.KlimtPushApi;
import com.kakao.playball.network.api.v1.NoticeApi;

import app.analytics.tracking.CompositeTracker;
import app.analytics.tracking.TrackingKt;
import app.request.CoroutineViewModel;
import app.auth.AuthManager;
import app.event.bus.RxBus;
import app.event.message.OpcodeFrame;
import g.a.b.recycler.lifecycle.WrappedLiveData;
import app.data.AuthPrefs;
import app.data.SettingPrefs;
import app.data.TemporaryPrefs;
import app.prefs.typed.Preference;
import app.provider.user.UserProvider;
import app.setting.coroutine.SettingEvent;
import app.util.AppDestroyTimer;
import app.util.VersionComparator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public final class SettingViewModel extends CoroutineViewModel {
    /**
     * Each field ending in Live is the same object as its mutable counterpart, typed only as
     * LiveData so observers cannot post values to it.
     */
    public final LiveData<Boolean> autoPlayEventLive;
    public final LiveData<Boolean> autoPlayStateLive;
    public final String appVersion;
    public final AppDestroyTimer appDestroyTime;
    public final AuthPrefs authPref;
    public final AuthManager kakaoSdkManager;
    public final NoticeApi noticeApi;
    public final LiveData<Boolean> notificationStateLive;
    /**
     * Not final: onMenuClick reads it on every notice tap, so a value assigned after construction
     * is what gets saved and opened.
     */
    public String noticeUrl;
    public final KlimtPushApi pushApi;
    public final LiveData<Boolean> pushStateLive;
    public final SettingPrefs settingPref;
    public final TemporaryPrefs temporaryPref;
    public final LiveData<SettingEvent> timerEndEventLive;
    public final LiveData<String> timerTextLive;
    public final CompositeTracker tracker;
    public final WrappedLiveData<Boolean> autoPlayEvent;
    public final MutableLiveData<Boolean> autoPlayState;
    public final WrappedLiveData<SettingEvent> timerEndEvent;
    public final MutableLiveData<Boolean> notificationState;
    public final MutableLiveData<Boolean> pushState;
    public final MutableLiveData<Boolean> wifiOnlyState;
    public final LiveData<Boolean> wifiOnlyStateLive;
    public final MutableLiveData<String> timerText;
    public final MutableLiveData<String> userName;
    public final VersionComparator versionComparator;

    public SettingViewModel(NoticeApi noticeApi, SettingPrefs settingPrefs, AuthPrefs authPrefs, TemporaryPrefs temporaryPrefs, UserProvider userProvider, KlimtPushApi klimtPushApi, AuthManager authManager, CompositeTracker compositeTracker, AppDestroyTimer appDestroyTimer) {
        super();
        this.noticeApi = noticeApi;
        this.settingPref = settingPrefs;
        this.authPref = authPrefs;
        this.temporaryPref = temporaryPrefs;
        this.pushApi = klimtPushApi;
        this.kakaoSdkManager = authManager;
        this.tracker = compositeTracker;
        this.appDestroyTime = appDestroyTimer;
        // Fixed display string, not read from the package or build configuration.
        this.appVersion = "ver 1.12.1";
        this.versionComparator = new VersionComparator();
        this.autoPlayEvent = new WrappedLiveData<>();
        this.autoPlayEventLive = this.autoPlayEvent;
        this.timerEndEvent = new WrappedLiveData<>();
        this.timerEndEventLive = this.timerEndEvent;
        // The initial states are snapshots of the login flag and preferences at construction, and
        // nothing in this class reloads them later.
        this.autoPlayState = new MutableLiveData<>(Boolean.valueOf(authPrefs.isLoggedIn()));
        this.autoPlayStateLive = this.autoPlayState;
        this.wifiOnlyState = new MutableLiveData<>(Boolean.FALSE);
        this.wifiOnlyStateLive = this.wifiOnlyState;
        this.timerText = new MutableLiveData<>();
        this.timerTextLive = this.timerText;
        // Holds the stored user name as it was at construction, and no method here refreshes it.
        this.userName = new MutableLiveData<>(authPrefs.userName().getValue());
        this.notificationState = new MutableLiveData<>(settingPrefs.pipEnabled().getValue());
        this.notificationStateLive = this.notificationState;
        // Unset preference loads as false, matching the default isAutoPlayEnabled uses, so both
        // report the same value.
        this.pushState = new MutableLiveData<>(settingPrefs.allowPlayLteMode().load(Boolean.FALSE));
        this.pushStateLive = this.pushState;
        // Forwards every bus frame to onTimerEvent, which filters by index itself.
        Consumer<OpcodeFrame> onNext = new Consumer<OpcodeFrame>() {
            @Override
            public void accept(OpcodeFrame opcodeFrame) {
                onTimerEvent(opcodeFrame);
            }
        };
        // Bus events are handled on the main thread
        Disposable disposable = RxBus.observe(OpcodeFrame.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Registered with the base class's disposable set rather than dropped, so the bus
        // subscription stays reachable for disposal along with the view model.
        getDisposables().add(disposable);
        this.noticeUrl = "http://blog.example/category/%EA%B3%B5%EC%A7%80%EC%82%AC%ED%95%AD";
    }

    public final void onTimerEvent(OpcodeFrame opcodeFrame) {
        // The cancel click is tracked for every frame received, before the index is checked.
        TrackingKt.click(this.tracker, "setting", "setting_home", "end_time", "cancel", "종료 예약 취소 설정");
        // Only opcode 48 clears the timer text
        if (opcodeFrame.index == 48) {
            // An empty string rather than null, so observers receive a cleared label they can bind
            // directly.
            this.timerText.setValue("");
        }
    }

    public final boolean isAutoPlayEnabled() {
        // Reads the same key that setAutoPlay saves, so it returns the last value passed there, or
        // false if none was saved.
        app.prefs.typed.BooleanPreference allowPlayLteMode = this.settingPref.allowPlayLteMode();
        return allowPlayLteMode.load(false);
    }

    /**
     * Each known layout id sets a title resource and a URL. An unknown id leaves both null, so no
     * event is posted and nothing else happens.
     */
    public final void onMenuClick(View view) {
        String url = null;
        Integer titleRes = null;
        switch (view.getId()) {
            case R.id.layout_contact_us:
                titleRes = Integer.valueOf(R.string.setting_menu_title_service_contact);
                url = "http://support.example/requests?service=53&without_layout=y";
                break;
            case R.id.layout_help_guide:
                titleRes = Integer.valueOf(R.string.help_guide);
                url = "http://support.example/helps?locale=ko&service=53&without_layout=y";
                break;
            case R.id.layout_informational_right_complaint:
                titleRes = Integer.valueOf(R.string.setting_menu_title_informational_rights_complaint);
                url = "http://www.company.example/ko/right";
                break;
            case R.id.layout_notice:
                titleRes = Integer.valueOf(R.string.notice);
                url = this.noticeUrl;
                // The notice URL is saved and the click tracked before the blank check, so a blank
                // noticeUrl is still stored even though no page opens.
                this.settingPref.noticeUrl().save(url);
                TrackingKt.click(this.tracker, "setting", "setting_home", "notice", null, "공지사항 클릭");
                break;
            case R.id.layout_opensource_license:
                titleRes = Integer.valueOf(R.string.setting_menu_title_open_source_license);
                url = "https://cdn.example/osa/notice/86/1kms1iq8X4/notice.html";
                break;
            case R.id.layout_operational_policy:
                titleRes = Integer.valueOf(R.string.setting_menu_title_syrinia_operational_policy);
                url = "https://video.example/info/oppolicy?type=simple";
                break;
            case R.id.layout_personal_use_agreement:
                titleRes = Integer.valueOf(R.string.setting_menu_title_personal_info_use_agreement);
                url = "https://www.company.example/ko/privacy";
                break;
            case R.id.layout_policy:
                titleRes = Integer.valueOf(R.string.setting_menu_title_syrinia_terms_of_use);
                url = "https://video.example/info/policy?type=simple";
                break;
            case R.id.layout_terms:
                titleRes = Integer.valueOf(R.string.setting_menu_title_kakao_terms_of_use);
                url = "https://www.company.example/policy/terms?without_layout=y";
                break;
        }
        boolean hasUrl = true;
        // StringsKt.isBlank treats a whitespace-only URL the same as a missing one.
        if (url == null || StringsKt.isBlank(url)) {
            hasUrl = false;
        }
        // The web page is opened only when both a url and a title are known
        if (hasUrl && titleRes != null) {
            this.timerEndEvent.setValue(new SettingEvent.GoWebEvent(url, titleRes));
        }
    }

    /**
     * Tracks "always" for true and "wifi_only" for false, then saves the choice and mirrors it
     * into pushState so observers update without rereading the preference.
     */
    public final void setAutoPlay(boolean enabled) {
        if (enabled) {
            TrackingKt.click(this.tracker, "setting", "setting_home", "autoplay_default", "always", "데이터 및 Wi-Fi 에서 자동 재생 설정");
        } else {
            TrackingKt.click(this.tracker, "setting", "setting_home", "autoplay_default", "wifi_only", "Wi-Fi 에서만 자동 재생 설정");
        }
        this.settingPref.allowPlayLteMode().save(Boolean.valueOf(enabled));
        this.pushState.setValue(Boolean.valueOf(enabled));
    }

    @SuppressLint({"SimpleDateFormat"})
    public final void setEndTimer(long minutes) {
        Locale locale = Locale.getDefault();
        String label;
        String description;
        if (minutes < 60) {
            label = String.format(locale, "%dm", Arrays.copyOf(new Object[]{Long.valueOf(minutes)}, 1));
            description = String.format(locale, "%d분 후 종료예약 설정", Arrays.copyOf(new Object[]{Long.valueOf(minutes)}, 1));
        } else {
            // Integer division and remainder split 90 minutes into 1 hour and 30 minutes. A zero
            // remainder selects the shorter hour-only label.
            long hours = minutes / ((long) 60);
            long restMinutes = minutes % ((long) 60);
            if (restMinutes > 0) {
                label = String.format(locale, "%dh_%dm", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(restMinutes)}, 2));
                description = String.format(locale, "%d시간 %d분 후 종료예약 설정", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(restMinutes)}, 2));
            } else {
                label = String.format(locale, "%dh", Arrays.copyOf(new Object[]{Long.valueOf(hours)}, 1));
                description = String.format(locale, "%d시간 후 종료예약 설정", Arrays.copyOf(new Object[]{Long.valueOf(hours)}, 1));
            }
        }
        TrackingKt.click(this.tracker, "setting", "setting_home", "end_time", label, description);
        // Point in time, in milliseconds, at which the app is shut down
        long endTime = (60 * minutes * 1000) + System.currentTimeMillis();
        // The pattern has no explicit locale, so the AM/PM marker and 12-hour clock follow the
        // device default; for example, 3:05 PM is shown as "PM 3:05" plus the localized suffix.
        this.timerText.setValue(new SimpleDateFormat("aa h:mm").format(new Date(endTime)) + " " + AppApplication.AppUtils.getAppContext().getString(R.string.setting_menu_item_timer_after));
        // Passes the absolute end time in milliseconds, not the duration.
        this.appDestroyTime.schedule(endTime, true);
    }
}
