package com.kakao.playball.ui.home.game;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kakao.playball.api.v1.CategoryService;
import com.kakao.playball.api.v1.OperationService;
import com.kakao.playball.common.Constants;
import com.kakao.playball.common.sort.HomeSortType;
import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.home.common.HomeTagTabListPresenter;
import com.squareup.otto.Bus;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The game tab: the game lives in the saved sort, page by page, with the operated live and the
 * operated theme live of the game category above them.
 */
public class HomeGameTabFragmentPresenterImpl extends HomeTagTabListPresenter<HomeGameTabFragmentView> {
    public final OperationService operationService;
    public final CategoryService categoryService;
    public final SettingPref settingPref;

    public HomeGameTabFragmentPresenterImpl(@NonNull Fragment fragment, @NonNull Bus bus,
                                            @NonNull OperationService operationService,
                                            @NonNull CategoryService categoryService,
                                            @NonNull ChannelProvider channelProvider,
                                            @NonNull UserProvider userProvider,
                                            @NonNull Scheduler scheduler,
                                            @NonNull SettingPref settingPref,
                                            @NonNull AuthPref authPref,
                                            @NonNull CompositeDisposable subscription,
                                            @NonNull Tracker tracker) {
        super(fragment, bus, channelProvider, userProvider, scheduler, authPref, subscription, tracker);
        this.operationService = operationService;
        this.categoryService = categoryService;
        this.settingPref = settingPref;
    }

    @Override
    public Single<Paginated<LiveLink>> load(int page, int size) {
        return categoryService.getCategoryLiveList(Constants.Category.CATEGORY_TAB_GAME, page, size,
                HomeSortType.valueOf(settingPref.homeGameTagSort().get()));
    }

    /** The operated live and theme live; a tab without them shows none. */
    @Override
    public void loadHeader() {
        subscription.add(operationService.getHomeTabOperation(Constants.Category.CATEGORY_TAB_GAME)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lives -> {
                    if (hasView() && lives.getList() != null && !lives.getList().isEmpty()) {
                        getView().setOperationLiveItem(lives.getList().get(0));
                    }
                }, throwable -> {
                }));
        subscription.add(operationService.getHomeTabThemeLiveOperation(Constants.Category.CATEGORY_TAB_GAME)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(themes -> {
                    if (hasView()) {
                        getView().setOperationThemeLiveItem(themes.isEmpty() ? null : themes.get(0));
                    }
                }, throwable -> {
                }));
    }

    @Override
    public String getTitle() {
        return "게임";
    }

    @Override
    public String getScreenName() {
        return "홈_게임";
    }
}
