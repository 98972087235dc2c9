/*
 * Drives the settings screen by reading and writing SettingPref and AuthPref, pushing values to a
 * SettingActivityView and sending tracking events. onCreate registers on the Otto bus, shows the
 * login state and starts a notice check that flags whether a newer notice exists. onResume
 * refreshes the user name, the LTE option, the player type and the exit-timer label, and onDestroy
 * clears the RxJava subscriptions and unregisters from the bus. Every view call, including those
 * in asynchronous callbacks, is guarded by hasView().
 */
package com.kakao.playball.ui.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Maps;
import com.kakao.playball.R;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.event.AppDestroyTimerEvent;
import com.kakao.playball.helper.LogoutHelper;
import com.kakao.playball.domain.model.notice.Notice;
import com.kakao.playball.mvp.presenter.ActivityPresenter;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.NoticeProvider;
import com.kakao.playball.provider.PushApiProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.provider.VarProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.utils.AppDestroyTime;
import com.kakao.playball.utils.TrackingUtil;
import com.kakao.playball.utils.VersionComparator;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class SettingActivityPresenterImpl extends ActivityPresenter<SettingActivityView> {
    /**
     * SimpleDateFormat pattern with the AM/PM marker first, then the hour from 1 to 12 and
     * two-digit minutes, so 15:05 renders as "PM 3:05" in the default locale's wording.
     */
    public final String TIME_FORMAT = "aa h:mm";

    /**
     * URL returned by getNoticeUrl(). noticeCheck() replaces it with the stored URL, and then with
     * a newer link if one is found.
     */
    public String lastestNotice = "http://notice-blog.example/category/%EA%B3%B5%EC%A7%80%EC%82%AC%ED%95%AD";

    public Context context;
    public VarProvider varProvider;
    public NoticeProvider noticeProvider;
    public SettingPref settingPref;
    public AuthPref authPref;
    public TemporaryPref temporaryPref;
    public Bus bus;
    public UserProvider userProvider;
    public PushApiProvider pushApiProvider;
    public CompositeDisposable subscription;
    public KakaoOpenSDK kakaoOpenSDK;
    public Tracker tracker;
    public AppDestroyTime appDestroyTime;

    public SettingActivityPresenterImpl(
            @NonNull VarProvider varProvider,
            @NonNull NoticeProvider noticeProvider,
            @NonNull SettingPref settingPref,
            @NonNull AuthPref authPref,
            @NonNull TemporaryPref temporaryPref,
            @NonNull Bus bus,
            @NonNull UserProvider userProvider,
            @NonNull PushApiProvider pushApiProvider,
            @NonNull CompositeDisposable subscription,
            @NonNull KakaoOpenSDK kakaoOpenSDK,
            @NonNull Tracker tracker,
            @NonNull Context context,
            @NonNull AppDestroyTime appDestroyTime) {
        this.varProvider = varProvider;
        this.noticeProvider = noticeProvider;
        this.settingPref = settingPref;
        this.authPref = authPref;
        this.temporaryPref = temporaryPref;
        this.bus = bus;
        this.userProvider = userProvider;
        this.pushApiProvider = pushApiProvider;
        this.subscription = subscription;
        this.kakaoOpenSDK = kakaoOpenSDK;
        this.tracker = tracker;
        this.context = context;
        this.appDestroyTime = appDestroyTime;
    }

    private String getUserName() {
        return authPref.userName().get();
    }

    /**
     * Reads the last URL the user opened, then asks NoticeProvider for the current notice. The
     * consumer marks the notice as new when its link differs from the stored URL, using the
     * default URL when nothing is stored. The disposable goes into subscription so onDestroy() can
     * stop it, and errors are only logged.
     */
    private void noticeCheck() {
        lastestNotice = settingPref.noticeUrl().get();
        subscription.add(noticeProvider.getNotice(new Consumer<Notice>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Notice notice) {
                boolean isNeedToShowNew = (notice != null) && !StringUtils.equals(
                        settingPref.noticeUrl().getOr("http://notice-blog.example/category/%EA%B3%B5%EC%A7%80%EC%82%AC%ED%95%AD"),
                        notice.getLinkUrl());
                // Only a new link replaces lastestNotice, so getNoticeUrl() returns the link that
                // the badge refers to.
                if (isNeedToShowNew) lastestNotice = notice.getLinkUrl();

                if (hasView()) {
                    getView().showNewNotice(isNeedToShowNew);
                }
            }
        }, Timber::e));
    }

    /**
     * Clears the timer label only when a view is attached, but cancels the alarm in every case.
     */
    public void cancelAppDestroyTimer() {
        if (hasView()) {
            getView().setTimerOptionItemText("");
        }
        appDestroyTime.cancelDestroyTimeAlarm();
    }

    /**
     * Does nothing when the user is not logged in. On a successful delete response it signs out
     * through LogoutHelper and tells the view once sign-out finishes. On error it only logs, and
     * this code leaves the auth state untouched.
     */
    public void deleteUser() {
        if (!authPref.isAuthorized()) {
            return;
        }

        userProvider.deleteUser(new Consumer<ResponseBody>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull ResponseBody response) {
                LogoutHelper.signOut(authPref, temporaryPref, bus, kakaoOpenSDK, pushApiProvider, () -> {
                    if (hasView()) {
                        getView().logoutComplete();
                    }
                });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Throwable throwable) {
                Timber.e(throwable, throwable.getMessage());
            }
        });
    }

    public long getAppDestroyTime() {
        return settingPref.appDestroyTimerMs().get();
    }

    /**
     * Opening the notice clears the new-notice badge and stores the URL. The next noticeCheck()
     * then compares against it and reports nothing new until the link changes.
     */
    public String getNoticeUrl() {
        if (hasView()) getView().showNewNotice(false);
        settingPref.noticeUrl().put(lastestNotice);
        return lastestNotice;
    }

    public int getPlayerType() {
        // A missing preference reads as 0.
        return settingPref.playerType().getOr(0);
    }

    public boolean isAllowLteMode() {
        return settingPref.allowLteMode().getOr(false);
    }

    public boolean isEnableAppUpdate() {
        String currentAppVersion = "1.6.9.2";
        String latestAppVersion = settingPref.appVersionInfo().getOr("1.6.9.2");
        // An update is offered only when the stored version is newer than the current one. With
        // nothing stored, both are equal and no update is offered.
        return new VersionComparator().compare(currentAppVersion, latestAppVersion) < 0;
    }

    public boolean isLoggedIn() {
        return authPref.isAuthorized();
    }

    /**
     * Shows the loading indicator first. The callback hides it and reports completion, and skips
     * both if the view detached in the meantime.
     */
    public void logout() {
        if (hasView()) {
            getView().showLoading();
        }
        LogoutHelper.logout(authPref, temporaryPref, kakaoOpenSDK, pushApiProvider, bus, () -> {
            if (hasView()) {
                getView().hideLoading();
                getView().logoutComplete();
            }
        });
    }

    @Subscribe
    public void onCancelAppDestroyTimer(@NonNull AppDestroyTimerEvent event) {
        // The tracking event is sent for every AppDestroyTimerEvent, but the label is cleared only
        // for event code 48 and only with a view attached.
        sendTrackerEvent("종료 예약 설정", TrackingUtil.eventMap("예약 취소", "예약 취소"));
        if (hasView() && event.getEventCode() == 48) {
            if (hasView()) {
                getView().setTimerOptionItemText("");
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroy() means onCancelAppDestroyTimer receives
        // bus events only between the two calls.
        bus.register(this);
        if (hasView()) {
            getView().currentAuthorizedView(authPref.isAuthorized());
        }
        noticeCheck();
    }

    @Override
    public void onDestroy() {
        // Release resources.
        subscription.clear();
        bus.unregister(this);
    }

    @Override
    public void onPause() {
        // no operation..
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onResume() {
        if (hasView()) {
            if (authPref.isAuthorized()) {
                getView().bindUserName(getUserName());
            }

            getView().changeLteAllowItemState(isAllowLteMode());
            getView().changePlayerType(getPlayerType());

            // An absent value reads as 0, which is always in the past. So both "no timer" and
            // "expired timer" reset the stored value to 0 and blank the label. Otherwise the
            // stored time is shown, such as "PM 3:05" followed by the localized suffix.
            if (settingPref.appDestroyTimerMs().getOr(0L) < System.currentTimeMillis()) {
                settingPref.appDestroyTimerMs().put(0L);
                getView().setTimerOptionItemText("");
            } else {
                String appDestroyTimeText = new SimpleDateFormat(TIME_FORMAT).format(new Date(settingPref.appDestroyTimerMs().get()));
                appDestroyTimeText += " " + context.getString(R.string.setting_menu_item_timer_after);
                getView().setTimerOptionItemText(appDestroyTimeText);
            }
        }
    }

    @Override
    public void onStart() {
        //no operation
    }

    @Override
    public void onStop() {
        //no operation
    }

    public void sendTrackerEvent(@NonNull String eventName) {
        sendTrackerEvent(eventName, null);
    }

    /**
     * Tracks the choice first, then stores it and refreshes the view from the stored value rather
     * than from the argument.
     */
    public void setAllowLteOption(boolean enabled) {
        Map<String, Object> eventMap = Maps.newHashMap();
        if (enabled) {
            eventMap.put("재생 설정", "데이터 및 wifi자동재생");
        } else {
            eventMap.put("재생 설정", "wifi에서만 자동재생");
        }

        tracker.event("플레이어 동영상 재생 설정", eventMap);

        settingPref.allowLteMode().put(enabled);
        if (hasView()) {
            getView().changeLteAllowItemState(settingPref.allowLteMode().getOr(false));
        }
    }

    @SuppressLint("SimpleDateFormat")
    public void setAppDestroyTimer(@IntRange(from = 1) long option) {
        // option is in minutes and the arithmetic is done in long. For example, option 30 gives
        // now + 30 × 60 × 1000 = now + 1,800,000 ms.
        long destroyTime = System.currentTimeMillis() + (option * 60 * 1000);
        if (hasView()) {
            String appDestroyTimeText = new SimpleDateFormat(TIME_FORMAT).format(new Date(destroyTime));
            appDestroyTimeText += " " + context.getString(R.string.setting_menu_item_timer_after);
            getView().setTimerOptionItemText(appDestroyTimeText);
        }
        // The alarm is scheduled even when no view is attached; only the label depends on the
        // view.
        appDestroyTime.setDestroyTimeAlarm(destroyTime, true);
        sendTrackerEvent("종료 예약 설정", TrackingUtil.eventMap("시간 설정", option));
    }

    public void setPlayerType(int playerType) {
        // Stores the value first and then reads it back through getPlayerType(), so the view shows
        // what was saved.
        settingPref.playerType().put(playerType);
        if (hasView()) {
            getView().changePlayerType(getPlayerType());
        }
    }

    public void signOut() {
        if (hasView()) {
            getView().showSignoutMessage();
        }
    }

    public void sendTrackerEvent(@NonNull String eventName, @Nullable Map<String, Object> eventMap) {
        // A null map is replaced by an empty HashMap, so Tracker.event always receives a map.
        tracker.event(eventName, (eventMap == null) ? Maps.newHashMap() : eventMap);
    }

    public String getVersion() {
        // The same version literal is used as currentAppVersion in isEnableAppUpdate().
        return "ver 1.6.9.2";
    }

}
