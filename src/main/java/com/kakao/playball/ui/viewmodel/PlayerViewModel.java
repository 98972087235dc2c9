/*
 * Holds the observable player state a screen binds to: the current live or clip link, and the
 * channel taken from whichever of those emitted last. It also holds login, mute,
 * picture-in-picture, panel, controls, screen-mode and fullscreen flags, plus a toast event
 * stream. Most MutableLiveData fields are exposed a second time as LiveData, so readers get a type
 * without setters. Links enter through mutableLiveLink and clipLinkResult, are unwrapped by the
 * observer classes into mediators, and end in channel. Login state starts from AuthPrefs and then
 * follows bus events for as long as the subscription held in the shared disposables lives.
 */
package com.kakao.playball.ui.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.request.CoroutineViewModel;
import app.event.bus.RxBus;
import app.event.message.IndexedFrame;
import g.a.b.recycler.lifecycle.WrappedLiveData;
import app.data.AuthPrefs;
import app.data.SettingPrefs;

import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.clip.ClipLinkResult;
import com.kakao.playball.domain.model.live.LiveLink;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import kotlin.Unit;

/** 플레이어 컨트롤을 위한 ViewModel */
public final class PlayerViewModel extends CoroutineViewModel {

    public enum ScreenMode {
        MINI, NORMAL, FULL
    }

    public final AuthPrefs authPref;
    public final SettingPrefs settingPref;
    public int selectedIndex = -1;
    public boolean autoPlay = true;
    public final MutableLiveData<LiveLink> mutableLiveLink;
    /**
     * Read-only alias of mutableLiveLink; it is also one of the two sources of channelMediator.
     */
    public final LiveData<LiveLink> liveLink;
    public final MutableLiveData<ClipLinkResult> clipLinkResult;
    /**
     * Mediator fed only from clipLinkResult through ClipLinkObserver, so it holds the last
     * non-null ClipLink seen.
     */
    public final LiveData<ClipLink> clipLink;
    public final MutableLiveData<Boolean> loggedInData;
    public final LiveData<Boolean> loggedIn;
    public final MutableLiveData<Boolean> mutedData;
    public final LiveData<Boolean> muted;
    public final MutableLiveData<Boolean> pipData;
    public final LiveData<Boolean> pip;
    /**
     * Its value comes from whichever source, live link or clip link, most recently emitted a
     * non-null channel.
     */
    public final MediatorLiveData<Channel> channelMediator;
    public final LiveData<Channel> channel;
    public final MutableLiveData<SlidingUpPanelLayout.PanelState> slidingPanelState;
    public final MutableLiveData<Boolean> controlsVisible;
    public final MutableLiveData<PlayerViewModel.ScreenMode> screenModeData;
    /**
     * Derived from screenModeData, which starts without a value, so this emits nothing until
     * setScreenMode is first called.
     */
    public final LiveData<Boolean> fullMode;
    public final MutableLiveData<Boolean> fullscreenRequested;
    public final MutableLiveData<Boolean> fullscreenRequestData;
    public final WrappedLiveData<Unit> toastEvent;
    public final LiveData<Unit> toastMessage;
    public final MutableLiveData<Boolean> completed = new MutableLiveData<>();

    public PlayerViewModel(
            AuthPrefs authPref, SettingPrefs settingPref
    ) {
        super();

        this.authPref = authPref;
        this.settingPref = settingPref;

        this.mutableLiveLink = new MutableLiveData<>();
        this.liveLink = this.mutableLiveLink;

        final MutableLiveData<ClipLinkResult> clipLinkData = new MutableLiveData<>();
        this.clipLinkResult = clipLinkData;
        final MediatorLiveData<ClipLink> clipLinkMediator = new MediatorLiveData<>();
        this.clipLink = clipLinkMediator;
        clipLinkMediator.addSource(clipLinkData, new ClipLinkObserver(clipLinkMediator));

        // Seeded from AuthPrefs at construction, so observers get a value immediately; after that,
        // changes come only from the bus subscription below.
        MutableLiveData<Boolean> loggedInLiveData = new MutableLiveData<>(this.authPref.isLoggedIn());
        this.loggedInData = loggedInLiveData;
        this.loggedIn = loggedInLiveData;

        this.fullscreenRequestData = new MutableLiveData<>();

        // Starts false, so isMuted and isRadioMode report false before any update.
        MutableLiveData<Boolean> mutedLiveData = new MutableLiveData<>(false);
        this.mutedData = mutedLiveData;
        this.muted = mutedLiveData;

        MutableLiveData<Boolean> pipLiveData = new MutableLiveData<>(false);
        this.pipData = pipLiveData;
        this.pip = pipLiveData;

        final MediatorLiveData<Channel> channelMediator = new MediatorLiveData<>();
        // Both sources feed one mediator and neither has priority: the later emission with a
        // non-null channel wins.
        channelMediator.addSource(this.liveLink, new ChannelFromLiveLinkObserver(channelMediator));
        channelMediator.addSource(this.clipLink, new ChannelFromClipLinkObserver(channelMediator));
        this.channelMediator = channelMediator;
        this.channel = channelMediator;

        Transformations.map(this.channel, new IsOriginalMapper<>());

        this.slidingPanelState = new MutableLiveData<>();
        this.controlsVisible = new MutableLiveData<>();

        this.screenModeData = new MutableLiveData<>();
        this.fullMode = Transformations.map(
                this.screenModeData, new IsFullModeMapper<>()
        );
        this.fullscreenRequested = new MutableLiveData<>();

        final WrappedLiveData<Unit> toastEvent = new WrappedLiveData<>();
        this.toastEvent = toastEvent;
        this.toastMessage = toastEvent;

        // Bus events are delivered on the Android main thread because LiveData.setValue throws
        // when called from any other thread. The returned Disposable goes into this composite, so
        // disposing the composite stops login updates.
        CompositeDisposable disposables = getDisposables();
        // Login changes arrive as IndexedFrame events: the frame's value 1 sets loggedIn to true, 2 sets it
        // to false, and any other index is ignored.
        Disposable subscription = RxBus.observe(IndexedFrame.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        IndexedFrame event = (IndexedFrame) o;

                        switch (event.index) {
                            case 1:
                                loggedInData.setValue(true);
                                break;
                            case 2:
                                loggedInData.setValue(false);
                                break;
                        }
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        disposables.add(subscription);
    }

    /**
     * An unset or null value counts as hidden, so this stays false until something sets
     * controlsVisible to true.
     */
    public final boolean isControlsVisible() {
        return Boolean.TRUE.equals(controlsVisible.getValue());
    }

    /** Radio mode is the muted state: PlayerFragment.setRadioMode sets muted. */
    public final boolean isRadioMode() {
        return isMuted();
    }

    public final void setCompleted(boolean isCompleted) {
        this.completed.setValue(isCompleted);
    }

    /**
     * A null value can only come from an explicit setValue(null), since the field starts false; it
     * is treated as not muted.
     */
    public final boolean isMuted() {
        Boolean muted = this.mutedData.getValue();
        return muted != null ? muted : false;
    }

    /**
     * Seeds controlsVisible with false when it has never been set, so the observer receives a
     * value right after registration; an existing true or false is left as it is. LiveData
     * delivers the current value to a newly active observer, which is why the seed must come
     * before observe.
     */
    public final void observeControlsVisible(
            LifecycleOwner owner,
            final Observer<Boolean> observer
    ) {
        if (this.controlsVisible.getValue() == null) {
            this.controlsVisible.setValue(false);
        }

        this.controlsVisible.observe(owner, observer);
    }

    public final void setFullscreenRequested(boolean requested) {
        this.fullscreenRequested.setValue(requested);
    }

    /**
     * Drives fullMode through IsFullModeMapper; like every setValue here, it must be called on the
     * main thread.
     */
    public final void setScreenMode(ScreenMode screenMode) {
        this.screenModeData.setValue(screenMode);
    }
}
