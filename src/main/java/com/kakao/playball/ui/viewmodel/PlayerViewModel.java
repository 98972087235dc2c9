package com.kakao.playball.ui.viewmodel;

import androidx.lifecycle.LiveData;

import c2.r.m;
import c2.r.s;
import c2.r.u;
import c2.r.v;

import app.request.CoroutineViewModel;
import app.event.bus.RxBus;
import app.event.message.IndexedFrame;
import g.a.b.recycler.lifecycle.WrappedLiveData;
import app.data2.AuthPrefs;
import app.data2.SettingPrefs;

import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.clip.ClipLinkResult;
import com.kakao.playball.domain.model.live.LiveLink;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import h2.g_2;

/** 플레이어 컨트롤을 위한 ViewModel */
public final class PlayerViewModel extends CoroutineViewModel {

    /**
     * Set through setScreenMode; fullMode is true only for FULL.
     */
    public enum ScreenMode {
        MINI, NORMAL, FULL
    }

    public final AuthPrefs authPref;
    public final SettingPrefs settingPref;
    public int selectedIndex = -1;
    public boolean autoPlay = true;
    public final u<LiveLink> liveLinkData;
    public final LiveData<LiveLink> liveLink;
    public final u<ClipLinkResult> clipLinkResultData;
    public final LiveData<ClipLink> clipLink;
    public final u<Boolean> loggedInData;
    public final LiveData<Boolean> loggedIn;
    public final u<Boolean> mutedData;
    public final LiveData<Boolean> muted;
    public final u<Boolean> pipData;
    public final LiveData<Boolean> pip;
    public final s<Channel> channelMediator;
    public final LiveData<Channel> channel;
    public final u<SlidingUpPanelLayout.e> slidingPanelState;
    public final u<Boolean> controlsVisible;
    public final u<PlayerViewModel.ScreenMode> screenModeData;
    public final LiveData<Boolean> fullMode;
    public final u<Boolean> fullscreenRequested;
    public final u<Boolean> fullscreenRequestData;
    public final WrappedLiveData<g_2> toastEvent;
    public final LiveData<g_2> toastMessage;

    public PlayerViewModel(
            AuthPrefs authPref, SettingPrefs settingPref
    ) {
        super();

        this.authPref = authPref;
        this.settingPref = settingPref;

        this.liveLinkData = new u<>();
        this.liveLink = this.liveLinkData;

        final u<ClipLinkResult> clipLinkData = new u<>();
        this.clipLinkResultData = clipLinkData;
        final s<ClipLink> clipLinkMediator = new s<>();
        this.clipLink = clipLinkMediator;
        // clipLink carries only the ClipLink part of each result. Results without one are skipped,
        // so clipLink keeps the last non-null link.
        clipLinkMediator.m(clipLinkData, new ClipLinkObserver(clipLinkMediator));

        // Seeded from the stored login state at construction. The bus subscription below keeps it
        // current afterwards.
        u<Boolean> loggedInLiveData = new u<>(this.authPref.isLoggedIn());
        this.loggedInData = loggedInLiveData;
        this.loggedIn = loggedInLiveData;

        this.fullscreenRequestData = new u<>();

        u<Boolean> mutedLiveData = new u<>(false);
        this.mutedData = mutedLiveData;
        this.muted = mutedLiveData;

        u<Boolean> pipLiveData = new u<>(false);
        this.pipData = pipLiveData;
        this.pip = pipLiveData;

        // channel follows whichever of liveLink or clipLink emitted last. A link with no channel
        // leaves the previous channel in place.
        final s<Channel> channelMediator = new s<>();
        channelMediator.m(this.liveLink, new ChannelFromLiveLinkObserver(channelMediator));
        channelMediator.m(this.clipLink, new ChannelFromClipLinkObserver(channelMediator));
        this.channelMediator = channelMediator;
        this.channel = channelMediator;

        c2.n.a.k(this.channel, new IsOriginalMapper<>());

        this.slidingPanelState = new u<>();
        this.controlsVisible = new u<>();

        this.screenModeData = new u<>();
        this.fullMode = c2.n.a.k(
                this.screenModeData, new IsFullModeMapper<>()
        );
        this.fullscreenRequested = new u<>();

        final WrappedLiveData<g_2> toastEvent = new WrappedLiveData<>();
        this.toastEvent = toastEvent;
        this.toastMessage = toastEvent;

        f2.a.r.b disposables = getDisposables();
        RxBus bus = RxBus.INSTANCE;
        // Login changes arrive as IndexedFrame events: index2 1 sets loggedIn to true, 2 sets it
        // to false, and any other index is ignored.
        f2.a.r.c subscription = RxBus.observe(IndexedFrame.class)
                .e(f2.a.q.a.a.a())
                .g(new f2.a.s.b() {
                    @Override
                    public void d(Object o) {
                        IndexedFrame event = (IndexedFrame) o;

                        switch (event.index2) {
                            case 1:
                                loggedInData.k(true);
                                break;
                            case 2:
                                loggedInData.k(false);
                                break;
                        }
                    }
                }, f2.a.t.b.a.d, f2.a.t.b.a.b, f2.a.t.b.a.c);
        // Registered with getDisposables() so the subscription's lifetime is tied to that
        // collection rather than to this constructor.
        disposables.c(subscription);
    }

    public final boolean isControlsVisible() {
        // A value that was never set counts as hidden.
        return Boolean.TRUE.equals(controlsVisible.d());
    }

    public final boolean isMuted() {
        // An unset value reads as not muted, which matches the false it is seeded with.
        Boolean muted = this.mutedData.d();
        return muted != null ? muted : false;
    }

    public final void observeControlsVisible(
            m owner,
            final v<Boolean> observer
    ) {
        // Seeds false before attaching, so the observed value is never null. An existing value is
        // left untouched.
        if (this.controlsVisible.d() == null) {
            this.controlsVisible.k(false);
        }

        this.controlsVisible.e(owner, observer);
    }

    public final void setFullscreenRequested(boolean requested) {
        this.fullscreenRequested.k(requested);
    }

    public final void setScreenMode(ScreenMode screenMode) {
        this.screenModeData.k(screenMode);
    }
}
