/*
 * Loads one list for the theme screen and passes it to the view. On onActivityCreated, loadFirst
 * reads the fragment's arguments, chooses a request by RECOMMENDED_TYPE and hands it to show. show
 * runs the request on the given scheduler, delivers on the main thread, and calls setClipLinks or
 * setLiveLinks, or onResultFailed on error. Each request is added to the shared
 * CompositeDisposable, which onDestroy clears.
 */
package com.kakao.playball.ui.home.theme;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kakao.playball.api.v1.ExService;
import com.kakao.playball.api.v1.OperationService;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.home.common.HomeChannelActionPresenter;
import com.kakao.playball.utils.ChannelSubscribeUtils;
import com.kakao.playball.utils.PlusFriendUtils;
import com.squareup.otto.Bus;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The list a home section's "more" opens, by the fragment's arguments: a theme of clips (CATEGORY
 * and THEME_TYPE), a theme of lives (its id in CATEGORY) or the recommended clips of a category.
 */
public class HomeThemeFragmentPresenterImpl extends HomeChannelActionPresenter<HomeThemeFragmentView> {
    /** How many recommended clips of a category the list shows. */
    public static final int RECOMMENDED_SIZE = 50;

    /**
     * Read once in the constructor. It is null when the fragment was made without arguments; the
     * title is then empty and loadFirst does nothing.
     */
    @Nullable
    public final Bundle arguments;
    public final ExService exService;
    public final OperationService operationService;

    public HomeThemeFragmentPresenterImpl(@NonNull Fragment fragment, @NonNull ExService exService,
                                          @NonNull OperationService operationService, @NonNull Bus bus,
                                          @NonNull ChannelProvider channelProvider, @NonNull UserProvider userProvider,
                                          @NonNull Scheduler scheduler, @NonNull CompositeDisposable subscription,
                                          @NonNull Tracker tracker, @NonNull AuthPref authPref) {
        super(fragment, bus, channelProvider, userProvider, scheduler, authPref, subscription, tracker);
        this.arguments = fragment.getArguments();
        this.exService = exService;
        this.operationService = operationService;
    }

    @Override
    public String getTitle() {
        return arguments == null ? "" : arguments.getString("TITLE", "");
    }

    @Override
    public String getScreenName() {
        return "홈_테마";
    }

    @Override
    public void loadFirst() {
        if (arguments == null) {
            return;
        }
        // A missing CATEGORY gives an empty string, not null, and that string goes to the request
        // as it is.
        String category = arguments.getString("CATEGORY", "");
        if (hasView()) {
            // The loading state is shown only if a view is attached.
            getView().showLoading();
        }
        // getInt returns 0 when RECOMMENDED_TYPE is absent. A value that matches no case reaches
        // default, and no request starts.
        switch (arguments.getInt("RECOMMENDED_TYPE")) {
            case HomeThemeFragment.RECOMMENDED_TYPE_THEME_CLIP:
                show(exService.getThemeItemsByType(category, arguments.getString("THEME_TYPE", ""))
                        .map(theme -> theme.getClipLinkList()), true);
                break;
            case HomeThemeFragment.RECOMMENDED_TYPE_CATEGORY:
                // Requests page 1 with a page size of RECOMMENDED_SIZE, which is 50.
                show(exService.getCategoryClipRecommended(category, 1, RECOMMENDED_SIZE)
                        .map(clips -> clips.getList()), true);
                break;
            case HomeThemeFragment.RECOMMENDED_TYPE_THEME_LIVE:
                // Here CATEGORY carries the live theme's id, and false sends the result to
                // setLiveLinks.
                show(operationService.getHomeTabThemeLive(category).map(theme -> theme.getList()), false);
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private void show(Single<? extends java.util.List<?>> links, boolean clips) {
        // Adding the request to subscription ties it to onDestroy, which disposes it and so drops
        // a result still in flight.
        subscription.add(links
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // A result that arrives after the view is gone is ignored.
                    if (!hasView()) {
                        return;
                    }
                    getView().hideLoading();
                    if (clips) {
                        getView().setClipLinks((java.util.List<com.kakao.playball.domain.model.clip.ClipLink>) list);
                    } else {
                        getView().setLiveLinks((java.util.List<com.kakao.playball.domain.model.live.LiveLink>) list);
                    }
                }, throwable -> {
                    // The error itself is neither shown nor passed on; the view only stops loading
                    // and shows its failed state.
                    if (hasView()) {
                        getView().hideLoading();
                        getView().onResultFailed();
                    }
                }));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The list loads once each time the activity is created, and no other lifecycle callback
        // here reloads it.
        loadFirst();
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onCreateView() {
    }

    @Override
    public void onDestroy() {
        // clear() disposes pending requests but leaves the container usable for later ones.
        subscription.clear();
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
