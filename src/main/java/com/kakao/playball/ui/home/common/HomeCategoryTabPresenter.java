package com.kakao.playball.ui.home.common;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.kakao.playball.api.v1.CategoryService;
import com.kakao.playball.api.v1.OperationService;
import com.kakao.playball.common.sort.HomeSortType;
import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.impl.IntPrefField;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.squareup.otto.Bus;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * What the game and life tabs share: one category's lives in the tab's saved sort, page by page,
 * with the category's operated live above them.
 */
public abstract class HomeCategoryTabPresenter<V extends HomeTagTabFragmentView> extends HomeTagTabListPresenter<V> {
    public final OperationService operationService;
    public final CategoryService categoryService;
    public final SettingPref settingPref;
    public final String category;

    public HomeCategoryTabPresenter(@NonNull Fragment fragment, @NonNull Bus bus,
                                    @NonNull OperationService operationService,
                                    @NonNull CategoryService categoryService,
                                    @NonNull ChannelProvider channelProvider,
                                    @NonNull UserProvider userProvider,
                                    @NonNull Scheduler scheduler,
                                    @NonNull SettingPref settingPref,
                                    @NonNull AuthPref authPref,
                                    @NonNull CompositeDisposable subscription,
                                    @NonNull Tracker tracker,
                                    @NonNull String category) {
        super(fragment, bus, channelProvider, userProvider, scheduler, authPref, subscription, tracker);
        this.operationService = operationService;
        this.categoryService = categoryService;
        this.settingPref = settingPref;
        this.category = category;
    }

    /** The tab's saved sort. */
    protected abstract IntPrefField sort();

    /** Shows the category's operated live. */
    protected abstract void showOperationLive(@NonNull LiveLink live);

    @Override
    public Single<Paginated<LiveLink>> load(int page, int size) {
        return categoryService.getCategoryLiveList(category, page, size, HomeSortType.valueOf(sort().get()));
    }

    /** The operated live; a tab without one shows none. */
    @Override
    public void loadHeader() {
        subscription.add(operationService.getHomeTabOperation(category)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lives -> {
                    if (hasView() && lives.getList() != null && !lives.getList().isEmpty()) {
                        showOperationLive(lives.getList().get(0));
                    }
                }, throwable -> {
                }));
    }
}
