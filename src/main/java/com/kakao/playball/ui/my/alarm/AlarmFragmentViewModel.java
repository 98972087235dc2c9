/*
 * Keeps two paged lists of alarm items, here called talk and tv, each with its own items, loading
 * and failure LiveData and its own page counter and end flag. The constructor starts loading both
 * lists through loadAlarms. It also subscribes to the RxBus UserFrame stream and reloads on a
 * matching event; that subscription lives in the disposables released by onCleared. Each list's
 * loading flag guards its reload, so a call made while that list is still loading leaves it alone.
 * toTalkItem and toTvItem turn a Channel into an AlarmItem.ChannelItem by the same field rules and
 * differ only in channel kind and uuid.
 */
package com.kakao.playball.ui.my.alarm;

import androidx.lifecycle.LiveData;

import app.request.ChannelKind;
import app.request.CoroutineBuilder;
import app.request.CoroutineViewModel;
import app.event.bus.RxBus;
import app.event.message.UserFrame;
import app.provider.user.UserProvider;
import app.alarm.coroutine.AlarmEvent;
import app.alarm.coroutine.AlarmItem;
import app.alarm.coroutine.AlarmRefreshFailed;
import app.alarm.coroutine.HideRefreshing;
import app.alarm.coroutine.LoadTalkChannelFirstCoroutine;
import app.alarm.coroutine.SubscriptionPageMapper;
import app.alarm.coroutine.TalkChannelLoadHandler;
import app.alarm.coroutine.TalkLoadCompleteHandler;
import app.alarm.coroutine.TalkLoadErrorHandler;
import app.alarm.coroutine.SyriNiaFirstPageLoader;
import app.alarm.coroutine.LoadTalkChannelFirstCoroutine;

import androidx.lifecycle.MutableLiveData;

import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.channel.ChannelSkinData;
import com.kakao.playball.domain.model.channel.PlusFriendProfile;
import com.kakao.playball.domain.model.user.PDLevel;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.network.api.v1.ChannelApi;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;
import app.coroutine.RequestLaunch;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

public final class AlarmFragmentViewModel extends CoroutineViewModel {
    /**
     * Each MutableLiveData is paired with a read-only LiveData field that holds the same instance,
     * so observers of either see the same values.
     */
    public final MutableLiveData<List<AlarmItem>> talkItems;
    public final LiveData<List<AlarmItem>> talkItemsLive;
    public final MutableLiveData<Boolean> talkLoading;
    public final LiveData<Boolean> talkLoadingLive;
    public final MutableLiveData<Boolean> talkFailed;
    public final LiveData<Boolean> talkFailedLive;
    public final MutableLiveData<List<AlarmItem>> tvItems;
    public final LiveData<List<AlarmItem>> tvItemsLive;
    public final MutableLiveData<Boolean> tvLoading;
    public final LiveData<Boolean> tvLoadingLive;
    public final MutableLiveData<Boolean> tvFailed;
    public final LiveData<Boolean> tvFailedLive;
    /**
     * A PublishSubject delivers only what is emitted after a subscriber joins; nothing is replayed
     * to late observers.
     */
    public final PublishSubject<AlarmEvent> events;
    /**
     * Page counters start at 1 and go back to 1, with their ended flag cleared, each time
     * loadAlarms reloads that list.
     */
    public int talkPage;
    public boolean talkEnded;
    public int tvPage;
    public boolean tvEnded;
    public final UserProvider userProvider;
    public final ChannelApi channelApi;

    /**
     * Each argument is null-checked before any field is set, so a null argument fails construction
     * immediately.
     */
    public AlarmFragmentViewModel(Scheduler scheduler, UserProvider userProvider, ChannelApi channelApi) {
        super();
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        Intrinsics.checkNotNullParameter(userProvider, "userProvider");
        Intrinsics.checkNotNullParameter(channelApi, "channelApi");
        this.userProvider = userProvider;
        this.channelApi = channelApi;
        this.talkItems = new MutableLiveData<>();
        this.talkItemsLive = talkItems;
        this.talkLoading = new MutableLiveData<>();
        this.talkLoadingLive = talkLoading;
        this.talkFailed = new MutableLiveData<>();
        this.talkFailedLive = talkFailed;
        this.tvItems = new MutableLiveData<>();
        this.tvItemsLive = tvItems;
        this.tvLoading = new MutableLiveData<>();
        this.tvLoadingLive = tvLoading;
        this.tvFailed = new MutableLiveData<>();
        this.tvFailedLive = tvFailed;
        PublishSubject<AlarmEvent> subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create<AlarmFragmentEvent>()");
        this.events = subject;
        this.talkPage = 1;
        this.tvPage = 1;
        // Loading begins during construction, so both loading flags are already true by the time a
        // fragment starts observing.
        loadAlarms();
        // Observed on the main thread because MutableLiveData.setValue, used in the handler and in
        // loadAlarms, must run there; adding the subscription to the disposables lets onCleared
        // end it.
        getDisposables().add(RxBus.observe(UserFrame.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UserFrame>() {
            @Override
            public void accept(UserFrame event) {
                // event type 20 resets the second list's loading flag and reloads both lists
                if (event.index == 20) {
                    // Clearing tvLoading first lets the tv guard in loadAlarms pass even if a tv
                    // load is still running. talkLoading is not cleared, so a talk load in
                    // progress still blocks the talk reload.
                    tvLoading.setValue(Boolean.FALSE);
                    loadAlarms();
                }
            }
        }));
    }

    /**
     * Restarts each list independently from page one. Intrinsics.areEqual treats a flag that was
     * never set (null) as not loading, so the first call always loads both lists. Each branch sets
     * its flags before launching, attaches the success, error and cancel callbacks to a
     * CoroutineBuilder, and launches it in viewModelScope, which cancels it when the ViewModel is
     * cleared.
     */
    public final void loadAlarms() {
        if (!Intrinsics.areEqual(talkLoading.getValue(), true)) {
            talkPage = 1;
            talkEnded = false;
            // The flag is set synchronously before launch, so a second call that arrives before
            // the coroutine runs skips this list.
            talkLoading.setValue(true);
            talkFailed.setValue(false);
            CoroutineBuilder talkBuilder = new CoroutineBuilder<>((s, c) -> new SyriNiaFirstPageLoader(this).invoke(c));
            talkBuilder.setOnSuccess(new SubscriptionPageMapper(this));
            talkBuilder.setOnError(new TalkLoadErrorHandler(this));
            talkBuilder.setOnCancel(new TalkLoadCompleteHandler(this));
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new RequestLaunch(talkBuilder).invoke(c));
        }
        if (!Intrinsics.areEqual(tvLoading.getValue(), true)) {
            tvPage = 1;
            tvEnded = false;
            tvLoading.setValue(true);
            tvFailed.setValue(false);
            CoroutineBuilder tvBuilder = new CoroutineBuilder<>((s, c) -> new LoadTalkChannelFirstCoroutine(this).invoke(c));
            tvBuilder.setOnSuccess(new TalkChannelLoadHandler(this));
            tvBuilder.setOnError(new AlarmRefreshFailed(this));
            tvBuilder.setOnCancel(new HideRefreshing(this));
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new RequestLaunch(tvBuilder).invoke(c));
        }
    }

    /**
     * A null user or skin data gives a null owner name or image, and a null onAir counts as false.
     * The PD level is taken only for non-original channels that have an owner; an original channel
     * gets null. A missing plus-friend profile or uuid becomes "".
     */
    public static final AlarmItem.ChannelItem toTalkItem(AlarmFragmentViewModel alarmFragmentViewModel, Channel channel) {
        String userName;
        String profileImageUrl;
        String uuid;
        User owner;
        PDLevel pdLevelForView;
        long id = channel.getId();
        User user = channel.getUser();
        if (user == null) {
            userName = null;
        } else {
            userName = user.getName();
        }
        String name = channel.getName();
        ChannelSkinData channelSkinData = channel.getChannelSkinData();
        if (channelSkinData == null) {
            profileImageUrl = null;
        } else {
            profileImageUrl = channelSkinData.getProfileImageUrl();
        }
        int subscriberCount = (int) channel.getSubscriberCount();
        Boolean onAir = channel.getOnAir();
        boolean isOnAir = onAir == null ? false : onAir.booleanValue();
        if (!channel.isOriginal() && (owner = channel.getUser()) != null) {
            pdLevelForView = owner.getPdLevelForView();
        } else {
            pdLevelForView = null;
        }
        PDLevel level = pdLevelForView;
        ChannelKind channelKind = ChannelKind.TALK_CHANNEL;
        PlusFriendProfile plusFriendProfile = channel.getPlusFriendProfile();
        if (plusFriendProfile == null || (uuid = plusFriendProfile.getUuid()) == null) {
            uuid = "";
        }
        return new AlarmItem.ChannelItem(id, userName, name, profileImageUrl, subscriberCount, isOnAir, level, channelKind, uuid);
    }

    /**
     * Uses the same null rules as toTalkItem, but the kind is always ChannelKind.TV and the uuid
     * is always "".
     */
    public static final AlarmItem.ChannelItem toTvItem(AlarmFragmentViewModel alarmFragmentViewModel, Channel channel) {
        String userName;
        String profileImageUrl;
        User owner;
        PDLevel pdLevelForView;
        long id = channel.getId();
        User user = channel.getUser();
        if (user == null) {
            userName = null;
        } else {
            userName = user.getName();
        }
        String name = channel.getName();
        ChannelSkinData channelSkinData = channel.getChannelSkinData();
        if (channelSkinData == null) {
            profileImageUrl = null;
        } else {
            profileImageUrl = channelSkinData.getProfileImageUrl();
        }
        int subscriberCount = (int) channel.getSubscriberCount();
        Boolean onAir = channel.getOnAir();
        boolean isOnAir = onAir == null ? false : onAir.booleanValue();
        if (!channel.isOriginal() && (owner = channel.getUser()) != null) {
            pdLevelForView = owner.getPdLevelForView();
        } else {
            pdLevelForView = null;
        }
        return new AlarmItem.ChannelItem(id, userName, name, profileImageUrl, subscriberCount, isOnAir, pdLevelForView, ChannelKind.TV, "");
    }

    /**
     * Disposing the container ends the bus subscription and anything else added to
     * getDisposables().
     */
    @Override
    public void onCleared() {
        getDisposables().dispose();
    }
}
