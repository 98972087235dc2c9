/*
 * Drives the home screen. It listens on the Otto bus for navigation, player, search and
 * accessibility events and turns each one into a call on the attached HomeActivityView. It fetches
 * live or clip links through the providers before handing them to the view. It also reads, updates
 * or registers this device's push-notification agreement through PushApiProvider. The bus
 * registration made in onCreate is undone in onDestroy, which also disposes every pending link
 * request in the shared CompositeDisposable and resets the four home sort preferences to 0. Most
 * handlers check hasView() first, and many also check an event code, so events meant for other
 * screens are dropped.
 */
package com.kakao.playball.ui.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.google.common.base.Optional;
import com.google.common.collect.Maps;
import com.google.firebase.iid.FirebaseInstanceId;
import com.kakao.playball.R;
import com.kakao.playball.event.CloseAppEvent;
import com.kakao.playball.event.CloseSearchEvent;
import com.kakao.playball.event.GoChannelHomeEvent;
import com.kakao.playball.event.GoPlayerEvent;
import com.kakao.playball.event.GoSearchEvent;
import com.kakao.playball.event.HomeAccessibilityEvent;
import com.kakao.playball.event.HomeCategoryClipEvent;
import com.kakao.playball.event.HomeThemeClipEvent;
import com.kakao.playball.event.HomeThemeLiveEvent;
import com.kakao.playball.event.ItemClickEvent;
import com.kakao.playball.event.PopPlayerEvent;
import com.kakao.playball.event.SendStreamEvent;
import com.kakao.playball.exception.RetrofitException;
import com.kakao.playball.helper.rx.ToastErrorHandler;
import com.kakao.playball.domain.model.ErrorModel;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.clip.ClipLinkResult;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.domain.model.live.LiveLinkResult;
import com.kakao.playball.domain.model.push.PushBody;
import com.kakao.playball.mvp.presenter.ActivityPresenter;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.ClipLinkProvider;
import com.kakao.playball.provider.CookieProvider;
import com.kakao.playball.provider.LiveLinkProvider;
import com.kakao.playball.provider.PushApiProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.search.model.Footer;
import com.kakao.playball.utils.AndroidUtils;
import com.kakao.playball.utils.NavigationUtils;
import com.kakao.playball.utils.NetworkUtils;
import com.kakao.playball.utils.ToastUtils;
import com.kakao.playball.viewmodel.HomeBadgeViewModel;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.phrase.Phrase;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class HomeActivityPresenterImpl extends ActivityPresenter<HomeActivityView> {

    public Bus bus;
    public LiveLinkProvider liveLinkProvider;
    public ClipLinkProvider clipLinkProvider;
    public PushApiProvider pushApiProvider;
    public CookieProvider cookieProvider;
    /**
     * Only the link-loading requests are added to this container; the push agreement calls are
     * not, so clearing it cancels link fetches alone.
     */
    public CompositeDisposable subscription;
    public Context context;
    public SettingPref settingPref;
    public TemporaryPref temporaryPref;
    public Tracker tracker;
    public HomeBadgeViewModel homeBadgeViewModel;

    public HomeActivityPresenterImpl(@NonNull Context context, @NonNull Activity activity, @NonNull Bus bus,
                                     @NonNull LiveLinkProvider liveLinkProvider,
                                     @NonNull ClipLinkProvider clipLinkProvider,
                                     @NonNull PushApiProvider pushApiProvider,
                                     @NonNull CookieProvider cookieProvider,
                                     @NonNull CompositeDisposable subscription,
                                     @NonNull SettingPref settingPref,
                                     @NonNull TemporaryPref temporaryPref,
                                     @NonNull Tracker tracker) {
        this.context = context;
        this.bus = bus;
        this.liveLinkProvider = liveLinkProvider;
        this.clipLinkProvider = clipLinkProvider;
        this.pushApiProvider = pushApiProvider;
        this.cookieProvider = cookieProvider;
        this.subscription = subscription;
        this.settingPref = settingPref;
        this.temporaryPref = temporaryPref;
        this.tracker = tracker;

        // The ViewModel is scoped to the hosting activity, so the activity must be a
        // FragmentActivity or this cast throws ClassCastException during construction.
        homeBadgeViewModel = ViewModelProviders.of((FragmentActivity) activity).get(HomeBadgeViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration must happen before any post this presenter should receive; the matching
        // unregister is in onDestroy.
        bus.register(this);
    }

    @Override
    public void onStart() {
        checkNewBadge();
    }

    private void checkNewBadge() {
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
        // The home tab sort choices last only for the life of this screen: each is put back to 0
        // before the bus and pending requests are released.
        onResetSortPreference();
        bus.unregister(this);
        // clear disposes the tracked requests but leaves the container usable, so a late success
        // callback never reaches a detached view.
        subscription.clear();
    }

    private void onResetSortPreference() {
        settingPref.homeLiveSort().put(0);
        settingPref.homeTVSort().put(0);
        settingPref.homeGameTagSort().put(0);
        settingPref.homeEnterLifeTabSort().put(0);
    }

    @Subscribe
    public void onAccessibilityEvent(@NonNull HomeAccessibilityEvent event) {
        if (hasView()) {
            // Only event code 43 changes the container mode; other accessibility events are
            // ignored.
            if (event.getEventCode() == 43) {
                getView().setHomeContainerAccessibilityMode(event.getMode());
            }
        }
    }

    @Subscribe
    public void onGoPlayerEvent(GoPlayerEvent event) {
        // Only event code 1 is handled. The link id type selects the loader: 0 fetches a live
        // link, 1 fetches a clip link, and any other value does nothing. Player events never carry
        // a gaCtx, so null is passed.
        if (event.getEventCode() == 1 && hasView()) {
            if (event.getLinkId() == null) return;
            if (event.getLinkIdType() == 0) {
                loadLiveLinkToPlay(event.getLinkId(), null, event.getFrom());
            } else if (event.getLinkIdType() == 1) {
                loadClipLinkToPlay(event.getLinkId(), null, event.getFrom());
            }
        }
    }

    @Subscribe
    public void onCloseAppEvent(@NonNull CloseAppEvent event) {
        // Closing the app sends the user to the launcher home rather than finishing the activity,
        // and it is done even when no view is attached.
        NavigationUtils.goLauncherHome(context);
    }


    @Subscribe
    public void onCloseSearchEvent(@NonNull CloseSearchEvent event) {
        if (hasView()) {
            getView().closeSearch();
        }
    }


    @Subscribe
    public void onSearchClick(@NonNull GoSearchEvent event) {
        // Only code 53 opens search, and the keyword is passed through unchanged.
        if (event.getEventCode() == 53) {
            getView().addSearchFragment(event.getKeyword());
        }
    }

    public void setInitAppStartView() {
        // Called once the first-start view has been shown; until then isInitAppStart reads true,
        // because an absent value defaults to true.
        temporaryPref.initAppStart().put(false);
    }

    public boolean isInitAppStart() {
        return temporaryPref.initAppStart().getOr(true);
    }

    /**
     * Fetches this device's push agreement. If event push is allowed and the last change is about
     * a year old, it asks the view to show the alarm update dialog.
     */
    public void getClient() {
        pushApiProvider.getAgreementInfo("android", temporaryPref.deviceId().get(), pushBody -> {
            if (pushBody.getCanTakeEventPush()) {
                // The server time is parsed as yyyy-MM-dd HH:mm:ss in the device's default locale
                // and time zone.
                Date prevDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        .parse(pushBody.getEventPushUpdateTime());
                Date today = new Date();
                // Whole days elapsed, truncated, at 86,400,000 ms per day. If the update was 364
                // days and 5 hours ago, diffDays is 364, so 365 <= 365 holds and the dialog shows;
                // at 363 days it does not.
                long diffDays = (today.getTime() - prevDate.getTime()) / (1000 * 60 * 60 * 24);
                if (365L <= diffDays + 1) {
                    if (getView() != null) {
                        getView().showAlarmUpdateDialog();
                    }
                    Timber.d("push alarm receive complete day");
                }
            }
        }, throwable -> {
            // Only RetrofitException failures are examined, and any other throwable is ignored.
            if (throwable instanceof RetrofitException) {
                RetrofitException retrofitException = (RetrofitException) throwable;
                try {
                    ErrorModel errorModel = retrofitException.getErrorBodyAs(ErrorModel.class);
                    // A missing error body is treated as code Unknown, which matches neither
                    // branch below, so nothing is shown.
                    if(errorModel == null) errorModel = ErrorModel.builder().code("Unknown").build();
                    if (StringUtils.equals(errorModel.getCode(), "NotFound")) {
                        if (getView() != null) {
                            getView().deviceNotFound();
                        }
                    } else if (StringUtils.equals(errorModel.getCode(), "InValidDeviceId")) {
                        // For InValidDeviceId a fixed message is toasted directly, without
                        // involving the view.
                        ToastUtils.show("\uc774\ubbf8 \ub4f1\ub85d\ub41c pushToken\uc774 \ub2e4\ub978 deviceId\uc5d0 \ub9e4\ud551\ub418\uc5b4 \uc788\uc2b5\ub2c8\ub2e4.");
                    }
                } catch (IOException e) {
                    // A failure to read the error body is only logged.
                    Timber.e(e, e.getMessage());
                }
            }
        });
    }

    /**
     * Sends only the canTakeEventPush flag for the stored device id. The flag in the server's
     * reply, not the requested value, decides which toast appears.
     */
    public void updateClient(boolean eventAlarm) {
        String deviceId = temporaryPref.deviceId().get();

        Map<String, Object> map = Maps.newHashMap();
        map.put("canTakeEventPush", eventAlarm);

        pushApiProvider.putAgreementInfo("android", deviceId, map,
                pushBody -> {
                    if (pushBody.getCanTakeEventPush()) {
                        showAdReceiveState(1, pushBody.getEventPushUpdateTime());
                    } else {
                        showAdReceiveState(2, pushBody.getEventPushUpdateTime());
                    }
                },
                throwable -> {
                    Timber.e(throwable, throwable.getMessage());
                });
    }

    /**
     * Registers this device with its model, screen size, OS release and both push choices. The
     * push token is read from FirebaseInstanceId at call time.
     */
    public void insertClient(boolean eventAlarm, boolean broadcastAlarm) {
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();

        PushBody body = PushBody.builder()
                .platform("android")
                .deviceId(temporaryPref.deviceId().get())
                .phoneModel(Build.MODEL)
                .phoneWidth(AndroidUtils.getScreenWidth())
                .phoneHeight(AndroidUtils.getScreenHeight())
                .platformVersion(Build.VERSION.RELEASE)
                .canTakeEventPush(eventAlarm)
                .canTakeBroadcastingPush(broadcastAlarm)
                .pushToken(instanceId.getToken())
                .build();

        pushApiProvider.postAgreementInfo(body,
                pushBody -> {
                    if (pushBody.getCanTakeEventPush()) {
                        showAdReceiveState(1, pushBody.getEventPushUpdateTime());
                    } else {
                        showAdReceiveState(2, pushBody.getEventPushUpdateTime());
                    }
                },
                throwable -> {
                    Timber.e(throwable, throwable.getMessage());
                });
    }

    // type 1: agreed, type 2: disagreed
    private void showAdReceiveState(int type, String date) {
        // Because the message starts empty, any type other than 1 or 2 produces no toast.
        String toastMessage = StringUtils.EMPTY;
        switch (type) {
            case 1:
                // Phrase substitutes the server-supplied update time for the date key in the
                // string resource.
                toastMessage = Phrase.from(context, R.string.alarm_alert_ad_receive_agree_message)
                        .put("date", date)
                        .format().toString();
                break;
            case 2:
                toastMessage = Phrase.from(context, R.string.alarm_alert_ad_receive_disagree_message)
                        .put("date", date)
                        .format().toString();
                break;
        }
        if (!StringUtils.isEmpty(toastMessage)) {
            ToastUtils.show(toastMessage);
        }
    }

    /**
     * Wraps a LiveLink already in hand in a LiveLinkResult and posts it as a SendStreamEvent with
     * code 28; the ClipLink overload below does the same for clips.
     */
    public void sendLinkDataToPlay(@NonNull LiveLink liveLink) {
        LiveLinkResult liveLinkResult = LiveLinkResult.builder().liveLink(liveLink).build();
        bus.post(new SendStreamEvent(28, liveLinkResult));
    }

    public void sendLinkDataToPlay(@NonNull ClipLink clipLink) {
        ClipLinkResult clipLinkResult = ClipLinkResult.builder().clipLink(clipLink).build();
        bus.post(new SendStreamEvent(28, clipLinkResult));
    }

    @Subscribe
    @SuppressLint("SwitchIntDef")
    public void onItemClicked(ItemClickEvent itemClickEvent) {
        // Only code 38 is handled. For links, isReloadItem decides between refetching by id, with
        // the item's fbId as gaCtx, and passing the item to the view as is. Footer items open the
        // more list.
        if (itemClickEvent.getEventCode() == 38 && hasView()) {
            if (itemClickEvent.getItem() instanceof LiveLink) {
                LiveLink liveLink = (LiveLink) itemClickEvent.getItem();
                if (itemClickEvent.isReloadItem()) {
                    loadLiveLinkToPlay(liveLink.getId(), liveLink.getFbId(), itemClickEvent.getFrom());
                } else {
                    getView().sendLiveData(liveLink, null, itemClickEvent.getFrom());
                }
            } else if (itemClickEvent.getItem() instanceof ClipLink) {
                ClipLink clipLink = (ClipLink) itemClickEvent.getItem();
                if (itemClickEvent.isReloadItem()) {
                    loadClipLinkToPlay(clipLink.getId(), clipLink.getFbId(), itemClickEvent.getFrom());
                } else {
                    getView().sendClipData(clipLink, itemClickEvent.getFrom());
                }
            } else if (itemClickEvent.getItem() instanceof Footer) {
                Footer footer = (Footer) itemClickEvent.getItem();
                getView().onMoreClick(footer);
            }
        }
    }

    /**
     * Fetches a clip by id and sends it to the view with its origin. The request is tracked in
     * subscription so that onDestroy cancels it.
     */
    public void loadClipLinkToPlay(@NonNull String clipId, @Nullable String gaCtx, String clipFrom) {
        subscription.add(clipLinkProvider.createGetClipLink(clipId, gaCtx, result -> {
            if (hasView()) {
                getView().sendClipData(result, clipFrom);
            }
        }, throwable -> {
            // A connectivity status of 0 gets the generic failed-item toast; otherwise
            // ToastErrorHandler chooses the message from the throwable. Both paths log the error.
            if (NetworkUtils.getConnectivityStatus(context) == 0) {
                ToastUtils.show(R.string.error_failed_item_result);
            } else {
                new ToastErrorHandler(context).accept(throwable);
            }
            Timber.e(throwable);
        }));
    }

    /**
     * The live counterpart of loadClipLinkToPlay, with the same error handling. It always passes
     * null for the image view.
     */
    public void loadLiveLinkToPlay(@NonNull String liveId, @Nullable String gaCtx, String clipFrom) {
        subscription.add(liveLinkProvider.createGetLiveLink(liveId, gaCtx, result -> {
            if (hasView()) {
                getView().sendLiveData(result, null, clipFrom);
            }
        }, throwable -> {
            if (NetworkUtils.getConnectivityStatus(context) == 0) {
                ToastUtils.show(R.string.error_failed_item_result);
            } else {
                new ToastErrorHandler(context).accept(throwable);
            }
            Timber.e(throwable);
        }));
    }

    @Subscribe
    public void onGoChannelHomeEvent(@NonNull GoChannelHomeEvent event) {
        if (hasView() && event.getEventCode() == 50) {
            // A null origin is replaced by an empty string before it reaches the view.
            getView().addChannelHomeFragment(event.getChannelId(), Optional.fromNullable(event.getFrom()).or(""));
        }
    }

    @Subscribe
    public void onHomeThemeCLipMoreClicked(@NonNull HomeThemeClipEvent event) {
        // The theme clip and theme live handlers share code 54 and are told apart only by event
        // type.
        if (event.getEventCode() == 54 && hasView()) {
            getView().addHomeThemeClipFragment(event.getCategory(), event.getType(), event.getTitle());
        }
    }

    @Subscribe
    public void onHomeThemeLiveMoreClicked(@NonNull HomeThemeLiveEvent event) {
        if (event.getEventCode() == 54 && hasView()) {
            getView().addHomeThemeLiveFragment(event.getGroup(), event.getId(), event.getTitle());
        }
    }

    @Subscribe
    public void onHomeCategoryClipRecommendedClicked(@NonNull HomeCategoryClipEvent event) {
        if (event.getEventCode() == 58 && hasView()) {
            getView().addHomeCategoryClipRecommended(event.getCategory(), event.getTitle());
        }
    }

    @Subscribe
    public void onPopPlayerEvent(PopPlayerEvent popPlayerEvent) {
        if (popPlayerEvent != null) {
            // State 1 destroys the player and state 2 minimizes it; other values are ignored.
            switch (popPlayerEvent.getPopPlayerState()) {
                case 1:
                    getView().destroyPlayer();
                    break;
                case 2:
                    if (hasView()) {
                        getView().minimizePlayer();
                    }
                    break;
            }
        }
    }

    public void sendTrackerEvent(@NonNull String category) {
        tracker.event(category);
    }

    public void sendTrackerEvent(@NonNull String category, @NonNull Map<String, Object> eventData) {
        tracker.event(category, eventData);
    }
}
