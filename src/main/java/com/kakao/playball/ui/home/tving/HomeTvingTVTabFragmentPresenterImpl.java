/*
 * Serves the partner linear-TV tab's pages through the shared list presenter. Each load reads the
 * saved sort and tab type from settings, turns them into enum constants and asks the service for
 * that page. Because the settings are read on every call, a changed choice takes effect on the
 * next load. Events passed to sendTrackingEvent carry this tab's screen name.
 */
package com.kakao.playball.ui.home.tving;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kakao.playball.api.v1.ExService;
import com.kakao.playball.common.sort.TvingSortType;
import com.kakao.playball.common.tab.TvingTabType;
import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.home.common.HomeTagTabListPresenter;
import com.squareup.otto.Bus;

import java.util.Map;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The partner linear-TV tab: its live channels in the saved sort and genre (none chosen: all),
 * page by page.
 */
public class HomeTvingTVTabFragmentPresenterImpl extends HomeTagTabListPresenter<HomeTvingTVTabFragmentView> {
    public final ExService exService;
    /**
     * Holds the saved sort and tab type that load reads.
     */
    public final SettingPref settingPref;

    public HomeTvingTVTabFragmentPresenterImpl(@NonNull Fragment fragment, @NonNull Bus bus, @NonNull Scheduler scheduler,
                                               @NonNull CompositeDisposable subscription, @NonNull ExService exService,
                                               @NonNull ChannelProvider channelProvider, @NonNull UserProvider userProvider,
                                               @NonNull AuthPref authPref, @NonNull SettingPref settingPref,
                                               @NonNull Tracker tracker) {
        super(fragment, bus, channelProvider, userProvider, scheduler, authPref, subscription, tracker);
        this.exService = exService;
        this.settingPref = settingPref;
    }

    @Override
    public Single<Paginated<LiveLink>> load(int page, int size) {
        // valueOf throws IllegalArgumentException when a saved string matches no constant, so the
        // stored values must be exact constant names.
        return exService.getTvingTVLives(page, size, TvingSortType.valueOf(settingPref.homeTvingTVTabSort().get()),
                TvingTabType.valueOf(settingPref.homeTvingTVTabType().get()));
    }

    /** A genre chosen on the tab. */
    public void sendTrackingEvent(@NonNull String event, @NonNull Map<String, Object> properties) {
        // The name from getScreenName goes along as the event's screen.
        tracker.event(event, properties, getScreenName());
    }

    @Override
    public String getTitle() {
        return "티빙TV";
    }

    @Override
    public String getScreenName() {
        return "홈_티빙TV";
    }
}
