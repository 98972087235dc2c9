/*
 * Drives the home total tab. It builds the LiveData of PagedLists from a
 * TotalTabDataSourceFactory, shares its LoadingViewModel with that factory and with the view, and
 * carries out channel actions. addPlusFriend and addSubscribe store the channel in requestChannel;
 * when the user isn't authorized they ask the view for a login dialog, and a successful login
 * result calls them again with the same channel. Reloads go through the view's refresh, which
 * calls invalidateDataSource. Bus registration spans onCreateView to onDestroyView, and Rx work
 * shares the subscription composite that is cleared in onDestroy.
 */
package com.kakao.playball.ui.home.total;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.kakao.playball.R;
import com.kakao.playball.api.v1.ExService;
import com.kakao.playball.event.AuthEvent;
import com.kakao.playball.internal.di.annotation.IOScheduler;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.paging.DefaultPagedConfigFactory;
import com.kakao.playball.paging.LoadingViewModel;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.home.common.HomeTagTabFragmentPresenter;
import com.kakao.playball.utils.ChannelSubscribeUtils;
import com.kakao.playball.utils.PlusFriendUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.phrase.Phrase;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.Executor;

public class HomeTotalTabFragmentPresenterImpl extends HomeTagTabFragmentPresenter<HomeTotalTabFragmentView> {

    public AuthPref authPref;
    public Bus bus;
    public ChannelProvider channelProvider;
    public UserProvider userProvider;
    public Context context;

    @Nullable
    public Channel requestChannel;

    /**
     * Created once and passed both to the data source factory and, through getLoadingViewModel, to
     * the fragment, so both work with the same instance.
     */
    public final LoadingViewModel loadingViewModel;

    public LiveData<PagedList<Object>> pagedList;
    public CompositeDisposable subscription;
    public Tracker tracker;

    @Nullable
    public Channel getRequestChannel() {
        return requestChannel;
    }


    public HomeTotalTabFragmentPresenterImpl(@NonNull final Fragment fragment, @NonNull final Bus bus,
                                             @NonNull final ExService exService,
                                             @NonNull final ChannelProvider channelProvider,
                                             @NonNull final UserProvider userProvider,
                                             @NonNull @IOScheduler.ApiScheduler Executor apiExecutor,
                                             @NonNull final SettingPref settingPref,
                                             @NonNull final AuthPref authPref,
                                             @NonNull final CompositeDisposable subscription,
                                             @NonNull final Tracker tracker) {

        // The context is taken at construction and the title below needs it, so the fragment must
        // already be attached here.
        this.context = fragment.getContext();
        this.bus = bus;
        this.channelProvider = channelProvider;
        this.userProvider = userProvider;
        this.authPref = authPref;
        this.subscription = subscription;
        this.tracker = tracker;

        loadingViewModel = new LoadingViewModel();

        // Fills the tag placeholder of the live title with the tab-name string.
        String title = Phrase.from(context.getString(R.string.home_tag_live_title)).put("tag", context.getString(R.string.home_tab_total))
                .format().toString();

        PagedList.Config config = DefaultPagedConfigFactory.Companion.create();

        // Paging starts at key 1 and fetches on apiExecutor; each invalidation makes the factory
        // produce a fresh data source, and the LiveData emits a new PagedList.
        pagedList = new LivePagedListBuilder<>(
                new TotalTabDataSourceFactory(loadingViewModel, title, settingPref, exService), config)
                .setFetchExecutor(apiExecutor)
                .setInitialLoadKey(1)
                .build();
    }

    @Override
    public void addPlusFriend(@Nullable final Channel channel) {
        if (channel == null) {
            return;
        }
        // Stored before the authorization check, so the login flow can replay the request with the
        // same channel.
        requestChannel = channel;

        if (!isAuthorized()) {
            if (hasView()) {
                getView().showLogin(HomeTotalTabFragment.REQUEST_ADD_PLUS_FRIEND);
            }
            return;
        }

        // The first callback refreshes the view after success; the second asks the view to show
        // its not-existing-Talk-user alert.
        PlusFriendUtils.addPlusFriend(context,
                bus,
                subscription,
                channel,
                userProvider,
                tracker,
                response -> { //success
                    if (hasView()) {
                        getView().notifyList();
                    }
                }, () -> {
                    if (hasView()) {
                        getView().showNotExistTalkUserAlert();
                    }
                });
    }

    @Override
    public void addSubscribe(Channel channel) {
        if (channel == null) {
            return;
        }
        requestChannel = channel;

        if (!isAuthorized()) {
            if (hasView()) {
                getView().showLogin(HomeTotalTabFragment.REQUEST_ADD_SUBSCRIBE);
            }
            return;
        }

        ChannelSubscribeUtils.addSubscribe(bus, subscription, channel, userProvider, tracker,
                response -> { //success
                    // Marks the local model as subscribed, so the list reflects it without a
                    // reload.
                    channel.setSubscribe(true);
                    if (hasView()) {
                        getView().notifyList();
                    }
                });
    }

    @Override
    public void deleteSubscribe(@Nullable Channel channel) {
        if (channel == null) {
            return;
        }

        // Unlike adding, deleting neither checks authorization nor records requestChannel.
        ChannelSubscribeUtils.deleteSubscribe(bus, subscription, channel, userProvider, tracker, () -> {
            channel.setSubscribe(false);
            if (hasView()) {
                getView().notifyList();
            }
        });
    }

    public LoadingViewModel getLoadingViewModel() {
        return loadingViewModel;
    }

    @Override
    public String getTitle() {
        return "전체";
    }

    public void invalidateDataSource() {
        // Does nothing until the LiveData holds its first PagedList; after that, invalidating the
        // current data source causes a new PagedList to be built.
        if (pagedList.getValue() != null) {
            pagedList.getValue().getDataSource().invalidate();
        }
    }

    public boolean isAuthorized() {
        return authPref.isAuthorized();
    }

    @Override
    public void loadChannelFromVideoItemMoreClick(Channel headerChannel, @NonNull Consumer<Channel> onSuccess, @NonNull Consumer<Throwable> onError) {
        // An earlier channel request is removed from the shared CompositeDisposable, which
        // disposes it, before the new one starts, so only the latest request's callbacks run.
        Disposable channelSubscription = this.channelSubscription;
        if (channelSubscription != null) {
            subscription.remove(channelSubscription);
            this.channelSubscription = null;
        }
        this.channelSubscription = channelProvider.getChannel(headerChannel.getId(), onSuccess, onError);
        subscription.add(this.channelSubscription);
    }

    @Override
    public void loadFirst() {
        // Goes through the view so that every reload shares refresh(); with no view bound, nothing
        // loads.
        if (hasView()) getView().refresh();
    }

    public void observePagedList(LifecycleOwner owner, Observer<PagedList<Object>> observer) {
        pagedList.observe(owner, observer);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        loadFirst();
    }

    @Subscribe
    public void onAuthEvent(@NonNull final AuthEvent authEvent) {
        // 16: auth flow completed; 2 and 1: the two auth results that trigger a reload
        if (authEvent.getEventCode() == 16) {
            if (authEvent.getAuthEvent() == 2) {
                loadFirst();
            } else if (authEvent.getAuthEvent() == 1) {
                loadFirst();
            }
        }
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onCreateView() {
        // Paired with unregister in onDestroyView, so onAuthEvent is received only while the view
        // exists.
        bus.register(this);
    }

    @Override
    public void onDestroy() {
        // clear disposes the pending channel calls but leaves the composite usable, unlike
        // dispose.
        subscription.clear();
    }

    @Override
    public void onDestroyView() {
        bus.unregister(this);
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

    @Override
    public String getScreenName() {
        return "홈_전체";
    }
}
