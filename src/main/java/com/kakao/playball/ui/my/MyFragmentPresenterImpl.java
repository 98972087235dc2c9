/*
 * Drives the "my" screen: it tracks the signed-in user, loads profile and cookie data through the
 * providers, and decides when the new badge shows. Results reach MyFragmentView only while a view
 * is attached. The lifecycle callbacks order the work. onCreate registers on the Otto bus and
 * onDestroy unregisters; onCreateView loads the profile when logged in; onStart refreshes cookie
 * info and the badge; onResume asks the view for its sub list. Requests from loadMyInfo,
 * loadCookieInfo and checkNewBadge go into the shared CompositeDisposable. checkAgeAuth and
 * checkIdentityVerification run a caller's action when a check passes.
 */
package com.kakao.playball.ui.my;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.iid.FirebaseInstanceId;
import com.kakao.playball.event.MyFragmentEvent;
import com.kakao.playball.exception.RetrofitException;
import com.kakao.playball.internal.di.annotation.IOScheduler;
import com.kakao.playball.domain.model.ErrorModel;
import com.kakao.playball.model.live.StreamRawError;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.mvp.presenter.FragmentPresenter;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.CookieProvider;
import com.kakao.playball.provider.NoticeProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.utils.NavigationUtils;
import com.kakao.playball.utils.NetworkUtils;
import com.kakao.playball.utils.VersionComparator;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class MyFragmentPresenterImpl extends FragmentPresenter<MyFragmentView> {

    public User user;

    @NonNull
    public Context context;

    @NonNull
    public Bus bus;

    @NonNull
    public TemporaryPref temporaryPref;

    @NonNull
    public AuthPref authPref;

    @NonNull
    public SettingPref settingPref;

    @NonNull
    public UserProvider userProvider;

    @NonNull
    public CookieProvider cookieProvider;

    @NonNull
    public NoticeProvider noticeProvider;

    @NonNull
    public Scheduler scheduler;

    @NonNull
    public CompositeDisposable subscription;

    @NonNull
    public Tracker tracker;

    /**
     * Only stores the collaborators, and no work starts until the lifecycle methods run. The
     * scheduler bound under the ApiScheduler qualifier is the one checkNewBadge subscribes on.
     */
    public MyFragmentPresenterImpl(@NonNull Context context,
                                   @NonNull Bus bus,
                                   @NonNull TemporaryPref temporaryPref,
                                   @NonNull AuthPref authPref,
                                   @NonNull SettingPref settingPref,
                                   @NonNull UserProvider userProvider,
                                   @NonNull CookieProvider cookieProvider,
                                   @NonNull NoticeProvider noticeProvider,
                                   @IOScheduler.ApiScheduler @NonNull Scheduler scheduler,
                                   @NonNull CompositeDisposable subscription,
                                   @NonNull Tracker tracker) {
        this.context = context;
        this.bus = bus;
        this.temporaryPref = temporaryPref;
        this.authPref = authPref;
        this.settingPref = settingPref;
        this.userProvider = userProvider;
        this.cookieProvider = cookieProvider;
        this.noticeProvider = noticeProvider;
        this.scheduler = scheduler;
        this.subscription = subscription;
        this.tracker = tracker;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onCreate() {
        // Must stay paired with the unregister in onDestroy; onMyFragmentEvent receives bus events
        // only between the two.
        bus.register(this);
    }

    @Override
    public void onCreateView() {
        // A signed-out user gets no name and no profile request. A view is required because
        // bindUserName goes straight to it.
        if (isLoggedIn() && hasView()) {
            // Binds the stored name first, so the screen shows something before loadMyInfo
            // replies; an absent name becomes an empty string.
            getView().bindUserName(authPref.userName().getOr(StringUtils.EMPTY));
            loadMyInfo();
        }
    }

    @Override
    public void onStart() {
        // Runs on every start, so returning to the screen fetches cookie info again and recomputes
        // the badge.
        loadCookieInfo();

        checkNewBadge();
    }

    @Override
    public void onResume() {
        if (hasView()) {
            // Requested on every resume, whether or not the user is logged in.
            getView().onRequestSubList();
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        bus.unregister(this);
    }

    @Nullable
    public User getUser() {
        return user;
    }

    private void setUser(User user) {
        this.user = user;
    }

    public boolean isLoggedIn() {
        // Reads only the stored authorization flag from AuthPref; no network call is made.
        return authPref.isAuthorized();
    }

    public void loadMyInfo() {
        // The lambda parameter shadows the user field; the field changes only when bindUser runs.
        subscription.add(userProvider.getMyInfo(user -> {
            if (user != null && hasView()) {
                // The token is read only for a non-null user with a view attached. A null or empty
                // token skips registration; otherwise the previously stored token is passed along
                // with the new one.
                String token = FirebaseInstanceId.getInstance().getToken();
                String prevToken = temporaryPref.fcmToken().get();
                if (!StringUtils.isEmpty(token)) {
                    NavigationUtils.goFCMTokenRegistrationService(context, prevToken, token);
                }
                // Written only on success; the error branch below writes 1 instead.
                authPref.authStep().put(6);
                bindUser(user);
            }

        }, e -> {
            // Any non-zero connectivity state is treated as a failed session. authStep is reset to
            // 1 before the view is told to open authentication, so AuthPref changes even when no
            // view is attached.
            int state = NetworkUtils.getConnectivityStatus(context);
            // Offline: keep the current session and only refresh the list
            if (state == 0) {
                if (hasView()) {
                    getView().onRequestSubList();
                }
            } else {
                authPref.authStep().put(1);
                if (hasView()) {
                    getView().onAuthenticationActivity();
                }
            }
        }));
    }

    private void bindUser(User user) {
        // With no view the user is not stored either, so getUser keeps its previous value.
        if (user == null || !hasView()) {
            return;
        }

        setUser(user);

        // The view receives the profile first and then the sub-list request.
        getView().bindMyInfo(user);
        getView().onRequestSubList();
    }

    public void checkAgeAuth(Runnable onPassRunnable) {
        // Passes 19 as the argument. On success the action runs only when getAgeAuth() is true; a
        // false result does nothing.
        userProvider.getAgeAuth(19, ageAuth -> {
            if (ageAuth.getAgeAuth()) {

                if (onPassRunnable != null) {
                    onPassRunnable.run();
                } else if (getView() != null) {
                    getView().onMessageBox(StringUtils.EMPTY);
                }
            }
        }, e -> {
            if (getView() == null) {
                return;
            }

            // Only RetrofitException errors are inspected; any other failure is dropped without
            // feedback.
            if (e instanceof RetrofitException) {
                RetrofitException retrofitException = (RetrofitException) e;

                try {
                    ErrorModel errorModel = retrofitException.getErrorBodyAs(ErrorModel.class);

                    if (errorModel == null) {
                        // A missing body falls back to the code "Unknown", which never matches the
                        // check below, so nothing is shown.
                        errorModel = ErrorModel.builder().code("Unknown").build();
                    }

                    // Only the NeedAuth19 code shows the server's message; an IOException while
                    // reading the body is swallowed.
                    if (StringUtils.equals(errorModel.getCode(), "NeedAuth19")) {
                        getView().onMessageBox(errorModel.getMessage());
                    }
                } catch (IOException ignore) {
                }
            }
        });
    }

    public void checkIdentityVerification(Runnable identityVerificationRunnable) {
        userProvider.getIdentityVerification(identityVerification -> {
            // The action runs only when verification is already complete and an action was given;
            // otherwise success does nothing.
            if (identityVerification.getIdentityVerification() && identityVerificationRunnable != null) {
                identityVerificationRunnable.run();
            }
        }, e -> {
            handleIdentityVerification(e);
        });
    }

    /**
     * Acts on a RetrofitException whose body parses to a StreamRawError with additional info. It
     * opens the verification web view at a fixed base string followed by the returned URL path.
     * Any exception raised along the way is logged via Timber instead of propagating.
     */
    private void handleIdentityVerification(Throwable e) {
        if (e instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) e;

            try {
                StreamRawError streamRawError = retrofitException.getErrorBodyAs(StreamRawError.class);
                if (hasView() && streamRawError.getAdditionalInfo() != null) {
                    String url = streamRawError.getAdditionalInfo().getUrl();
                    getView().goAuthCheckWebView("https://api.service.example" + url);
                }
            } catch (Exception ex) {
                Timber.e(ex);
            }
        }
    }

    private void loadCookieInfo() {
        // Errors are only logged, and the view keeps whatever cookie info it last had.
        subscription.add(cookieProvider.getMyCookieInfo(
                myCookieInfo -> {
                    if (hasView()) {
                        getView().bindCookieInfo(myCookieInfo);
                    }
                },
                Timber::e
        ));
    }

    @Subscribe
    public void onMyFragmentEvent(@NonNull MyFragmentEvent event) {
        // Events arriving without a view are dropped, including user updates, so the user field
        // stays unchanged then.
        if (!hasView()) {
            return;
        }

        // Code 19 shows the alarm editing view; code 45 replaces the stored user and rebinds the
        // profile; other codes are ignored.
        if (event.getEventCode() == 19) {
            getView().showEditAlarmView();
        } else if (event.getEventCode() == 45) {
            setUser(event.getUser());
            getView().bindMyInfo(event.getUser());
        }
    }

    // Shows the badge when a newer app version is stored or the notice link differs from the last seen one
    private void checkNewBadge() {
        // The constant is also the default, so with no stored version the comparison is between
        // equal strings. The result is true only when the constant compares as lower than the
        // stored value.
        Single<Boolean> versionInfoObservable = Single.just(new VersionComparator().compare("1.6.9.2", settingPref.appVersionInfo().getOr("1.6.9.2")) < 0);
        Single<Boolean> noticeSingle = noticeProvider.getNoticeSimple()
                .map((notice) -> {
                    // A notice whose link differs from the saved notice URL counts as new. A
                    // failed request maps to false, so it cannot fail the zip.
                    return !settingPref.noticeUrl().get().equals(notice.getLinkUrl());
                })
                .onErrorReturn(e -> false);
        // The badge shows if either source is true. The work subscribes on the API scheduler, and
        // the view update runs on the Android main thread.
        subscription.add(Single.zip(versionInfoObservable, noticeSingle, (versionInfo, notice) -> versionInfo || notice)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hasUpdate -> {
                    if (hasView()) {
                        getView().showNewBadge(hasUpdate);
                    }
                })
        );
    }

    public void sendTrackerEvent(@NonNull String trackingId) {
        tracker.event(trackingId);
    }

    public void sendTrackerEvent(@NonNull String trackingId, @NonNull Map<String, Object> additionalData) {
        tracker.event(trackingId, additionalData);
    }
}
