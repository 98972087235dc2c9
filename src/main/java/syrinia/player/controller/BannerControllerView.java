/*
 * Extends the player controller with a banner layer that shows either a mid text banner or a
 * remind banner, chosen by the banner type held in the shared PlaybackControlsViewModel.
 * setPresenter stores that model in bannerModel and subscribes to three of its LiveData values:
 * banner data pushes a title or an image url to the subclass, bannerState switches which banner
 * views are shown, and bannerVisible toggles the banner as a whole. The three click handlers write
 * a new bannerState back into the same model and then notify the Listener, so the views change
 * through the state observer rather than directly. Subclasses supply the views and the abstract
 * content and visibility methods, and until setPresenter runs none of the banner logic has any
 * effect.
 */
package syrinia.player.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.model.AdBanner;
import app.ads.model.AdBannerViewData;
import app.player.glue.PlayerPresenter;
import app.player.viewmodel.PlaybackControlsViewModel;
import app.player.util.Logger;
import app.player.util.PlayerUtilsKt;

import androidx.lifecycle.Observer;

/**
 * 광고나 리마인드 타입등 배너를 사용하기 위한 ControllerView 의 추상 클래스
 */
public abstract class BannerControllerView extends PlayerControllerView {
    /**
     * The bannerState value for which the state observer hides every view of the current banner
     * type without animation.
     */
    public static final int DEFAULT_STATE = 0;

    /**
     * Null until setPresenter sets it. While it is null, isMidTextBanner and isRemindBanner both
     * return false, so no banner state or visibility is applied.
     */
    public PlaybackControlsViewModel bannerModel;
    /**
     * False until the state observer handles its first non-null value; while false, states 1 and 2
     * switch views directly, and once true, they animate, sliding the mid text banner or fading
     * the remind banner.
     */
    public boolean bannerShown;

    public BannerControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // region Mid Text Banner.
    /**
     * 지정한 중앙 광고 뷰에 대한 onVisibility 를 플레이어의 상태에 따라 설정한다.
     * @param visible onVisibility 를 설정하기 위한 플래그 값
     */
    public abstract void setMidTextBannerVisible(boolean visible);

    /**
     * @return 중앙 텍스트 배너인 경우 true 아닌 경우 false
     */
    public final boolean isMidTextBanner() {
        // The type stays null while bannerModel is null, so the check is false before
        // setPresenter; a missing banner or a missing banner type counts as OTHER_BANNER, which
        // also yields false.
        AdBanner.BannerType type = null;
        PlaybackControlsViewModel it = bannerModel;
        if (it != null) {
            AdBanner playback = it.playback;
            if (playback != null) {
                AdBanner.BannerType bannerType = playback.bannerType;
                type = bannerType != null ? bannerType : AdBanner.BannerType.OTHER_BANNER;
            } else {
                type = AdBanner.BannerType.OTHER_BANNER;
            }
        }
        return type == AdBanner.BannerType.MID_TEXT_BANNER;
    }

    @Nullable
    public abstract View getMidTextBannerInfoView();

    @Nullable
    public abstract View getMidTextBannerContentView();
    // endregion

    // region Remind Banner.
    /**
     * 지정한 리마인드 보기 뷰에 대해서 onVisibility 를 플레이어의 상태에 따라 설정한다.
     * @param visible onVisibility 를 설정하기 위한 플래그 값
     */
    public abstract void setRemindBannerVisible(boolean visible);

    /**
     * @return 리마인드 배너인 경우 true 아닌 경우 false
     */
    public final boolean isRemindBanner() {
        // Resolves the type exactly as isMidTextBanner does but compares against REMIND_BANNER, so
        // for any one model at most one of the two checks is true.
        AdBanner.BannerType type = null;
        PlaybackControlsViewModel it = bannerModel;
        if (it != null) {
            AdBanner playback = it.playback;
            if (playback != null) {
                AdBanner.BannerType bannerType = playback.bannerType;
                type = bannerType != null ? bannerType : AdBanner.BannerType.OTHER_BANNER;
            } else {
                type = AdBanner.BannerType.OTHER_BANNER;
            }
        }
        return type == AdBanner.BannerType.REMIND_BANNER;
    }

    @Nullable
    public abstract View getRemindBannerContentView();

    /**
     * 리마인드 보기에 대한 url 을 설정하여 등록된 이미지로 표시되도록 한다.
     * @param imageUrl 리마인드 보기에 대한 이미지 url
     */
    public abstract void onRemindBannerStateChanged(String imageUrl);

    /**
     * 중앙 배너의 text message 에 대한 정보를 설정한다.
     * @param titleText 설정할 text message
     */
    public abstract void onMidTextBannerStateChanged(String titleText);
    // endregion

    public final void onBannerDismissed() {
        // isLive is set and state 1 is posted before the listener is told, so the banner views are
        // already switching when onCloseClicked runs; setValue must be called on the main thread,
        // as LiveData requires.
        PlaybackControlsViewModel it = bannerModel;
        if (it != null) {
            it.isLive = true;
            it.bannerState.setValue(1);
        }
        // The listener is notified even when no model has been set yet.
        Listener listener = getListener();
        if (listener != null) {
            listener.onCloseClicked();
        }
    }

    /**
     * Posts the same state 1 with isLive set as onBannerDismissed does, but asks the listener to
     * show the controls instead of closing.
     */
    public final void onBannerActionClicked() {
        PlaybackControlsViewModel it = bannerModel;
        if (it != null) {
            it.isLive = true;
            it.bannerState.setValue(1);
        }
        Listener listener = getListener();
        if (listener != null) {
            listener.onShowControls();
        }
    }

    /**
     * State 2 brings back the mid text content view or shows the remind banner, and leaves isLive
     * unchanged; the listener then gets the remind banner click.
     */
    public final void onBannerLinkClicked() {
        PlaybackControlsViewModel it = bannerModel;
        if (it != null) {
            it.bannerState.setValue(2);
        }
        Listener listener = getListener();
        if (listener != null) {
            listener.onRemindBannerClicked();
        }
    }

    /**
     * PlayerPresenter 에서 가진 배너에 대한 정보들을 구독하여 화면에 표시하기 위해서 진행한다.
     * @param presenter 화면에 표시되는 item 정보와 player 의 상태에 대한 viewModel 을 가진다.
     */
    @Override
    public void setPresenter(@NonNull PlayerPresenter presenter) {
        // The base class binds the shared player state first; the banner subscriptions below use
        // the same lifecycle owner.
        super.setPresenter(presenter);
        PlaybackControlsViewModel it = presenter.adBannerState;
        // Assigned before any observer is added because LiveData can deliver a held value as soon
        // as an observer is registered on an active owner, and those callbacks read bannerModel
        // through isMidTextBanner and isRemindBanner.
        bannerModel = it;
        it.bannerData.observe(getLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                AdBannerViewData it = (AdBannerViewData) o;
                if (it != null) {
                    // Ordinal 1 sends the title to the mid text banner and ordinal 2 sends the
                    // image url to the remind banner; any other type, and a null value, is
                    // ignored.
                    int ordinal = it.type.ordinal();
                    if (ordinal == 1) {
                        onMidTextBannerStateChanged(it.title);
                    } else if (ordinal == 2) {
                        onRemindBannerStateChanged(it.imageUrl);
                    }
                }
            }
        });

        it.bannerState.observe(getLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object o) {
                Integer state = (Integer) o;
                if (state != null) {
                    state.intValue();
                    String message = "onChangedAdBannerState(state: " + state + ")";
                    Logger.debug(message);
                    // The mid text banner has a content view and an info view, and each state
                    // leaves at most one visible: 0 neither, 1 the info view, 2 the content view.
                    if (isMidTextBanner()) {
                        Logger.debug("handleMidTextBannerView");
                        int ordinal = state.intValue();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal == 2) {
                                    View midTextBannerContentView = getMidTextBannerContentView();
                                    if (midTextBannerContentView != null) {
                                        PlayerUtilsKt.setVisible(midTextBannerContentView, true);
                                    }
                                    View midTextBannerInfoView = getMidTextBannerInfoView();
                                    if (midTextBannerInfoView != null) {
                                        PlayerUtilsKt.setVisible(midTextBannerInfoView, false);
                                    }
                                    // After the first event, the content view is moved back to
                                    // translationX 0, undoing the leftward offset left by an
                                    // earlier state 1 slide.
                                    if (bannerShown) {
                                        View midTextBannerContentView2 = getMidTextBannerContentView();
                                        if (midTextBannerContentView2 != null) {
                                            ViewPropertyAnimator animate = midTextBannerContentView2.animate();
                                            if (animate != null) {
                                                ViewPropertyAnimator translationX = animate.translationX(0.0f);
                                                if (translationX != null) {
                                                    translationX.start();
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (bannerShown) {
                                // The content view is made visible so the slide can be seen, then
                                // moves left by its own width, e.g. a 300 px wide view goes to
                                // translationX -300; when the slide ends, MidTextBannerSwitchTask
                                // shows the info view and hides the content view.
                                View midTextBannerInfoView = getMidTextBannerInfoView();
                                if (midTextBannerInfoView != null) {
                                    PlayerUtilsKt.setVisible(midTextBannerInfoView, false);
                                }
                                View midTextBannerContentView = getMidTextBannerContentView();
                                if (midTextBannerContentView != null) {
                                    PlayerUtilsKt.setVisible(midTextBannerContentView, true);
                                }
                                View midTextBannerContentView2 = getMidTextBannerContentView();
                                if (midTextBannerContentView2 != null) {
                                    ViewPropertyAnimator animate = midTextBannerContentView2.animate();
                                    if (animate != null) {
                                        View midTextBannerContentView3 = getMidTextBannerContentView();
                                        ViewPropertyAnimator translationX = animate.translationX((float) (-(midTextBannerContentView3 != null ? midTextBannerContentView3.getWidth() : 0)));
                                        if (translationX != null) {
                                            ViewPropertyAnimator withEndAction = translationX.withEndAction(new MidTextBannerSwitchTask(BannerControllerView.this));
                                            if (withEndAction != null) {
                                                withEndAction.start();
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A first event with state 1 switches to the info view at once,
                                // with no slide.
                                View midTextBannerInfoView = getMidTextBannerInfoView();
                                if (midTextBannerInfoView != null) {
                                    PlayerUtilsKt.setVisible(midTextBannerInfoView, true);
                                }
                                View midTextBannerContentView = getMidTextBannerContentView();
                                if (midTextBannerContentView != null) {
                                    PlayerUtilsKt.setVisible(midTextBannerContentView, false);
                                }
                            }
                        } else {
                            // State 0 hides both views without animation, whether or not a banner
                            // was shown before.
                            View midTextBannerContentView = getMidTextBannerContentView();
                            if (midTextBannerContentView != null) {
                                PlayerUtilsKt.setVisible(midTextBannerContentView, false);
                            }
                            View midTextBannerInfoView = getMidTextBannerInfoView();
                            if (midTextBannerInfoView != null) {
                                PlayerUtilsKt.setVisible(midTextBannerInfoView, false);
                            }
                        }
                    } else if (isRemindBanner()) {
                        Logger.debug("handleRemindBannerView");
                        // The remind banner has only a content view: state 2 shows it, 1 and 0
                        // hide it, and only states 1 and 2 fade once bannerShown is true.
                        int intValue = state.intValue();
                        if (intValue != 0) {
                            if (intValue != 1) {
                                if (intValue == 2) {
                                    if (bannerShown) {
                                        PlayerUtilsKt.fadeIn(getRemindBannerContentView(), 0L, null, 3);
                                    } else {
                                        View remindBannerContentView = getRemindBannerContentView();
                                        if (remindBannerContentView != null) {
                                            PlayerUtilsKt.setVisible(remindBannerContentView, true);
                                        }
                                    }
                                }
                            } else if (bannerShown) {
                                PlayerUtilsKt.fadeOut(getRemindBannerContentView(), 0L, null, 3);
                            } else {
                                View remindBannerContentView = getRemindBannerContentView();
                                if (remindBannerContentView != null) {
                                    PlayerUtilsKt.setVisible(remindBannerContentView, false);
                                }
                            }
                        } else {
                            View remindBannerContentView = getRemindBannerContentView();
                            if (remindBannerContentView != null) {
                                PlayerUtilsKt.setVisible(remindBannerContentView, false);
                            }
                        }
                    }
                    // Set after any non-null state, even for a banner of neither type, so only the
                    // very first state is applied without animation.
                    bannerShown = true;
                }
            }
        });

        // Whole-banner visibility goes to the abstract setter for the current type; when the type
        // is neither, the value is dropped.
        it.bannerVisible.observe(getLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object o) {
                Boolean visible = (Boolean) o;
                if (visible != null) {
                    visible.booleanValue();
                    String message = "onChangedVisibleAdBanner(visible " + visible + ")";
                    Logger.debug(message);
                    if (isMidTextBanner()) {
                        setMidTextBannerVisible(visible.booleanValue());
                    } else if (isRemindBanner()) {
                        setRemindBannerVisible(visible.booleanValue());
                    }
                }
            }
        });
        bannerModel = it;
    }

}
