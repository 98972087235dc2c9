/*
 * Maps nine click ids on a feed player controller to actions: 0 close, 1 replay then start, 2 mute
 * toggle, 3 fullscreen, 4 play/pause, 5 settings, 6 previous, 7 next and 8 share. Ids 4, 6 and 7
 * call the controller view itself, so they run even when no listener is set. The others go through
 * the controller's listener and do nothing while it is null. Each branch rejects a null view
 * before acting, and every handled id returns Unit.
 */
package app.player.controller;

import android.view.View;

import syrinia.player.controller.BannerControllerView;
import syrinia.player.controller.PlayerControllerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PanelClickLambda extends Lambda implements Function1<View, Unit> {
    // Selects which click action this instance performs on the target.
    public final int id;
    /**
     * The feed controller whose listener or own methods the click drives.
     */
    public final Object target;

    public PanelClickLambda(int n, Object controllerView) {
        super(1);
        this.id = n;
        this.target = controllerView;
    }

    @Override
    public final Unit invoke(View view) {
        // The id is final, so one instance performs the same action for every click.
        int n = this.id;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        if (n != 4) {
                            if (n != 5) {
                                if (n != 6) {
                                    if (n != 7) {
                                        if (n != 8) {
                                            // Ids outside 0 to 8 throw a NullPointerException.
                                            throw null;
                                        }
                                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                                        PlayerControllerView.Listener listener = ((FeedController)this.target).getListener();
                                        if (listener != null) {
                                            listener.onShareClick();
                                        }
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                                        BannerControllerView controllerView = (FeedController)this.target;
                                        controllerView.onNextClick();
                                    }
                                } else {
                                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                                    BannerControllerView controllerView = (FeedController)this.target;
                                    controllerView.onPrevClick();
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                                PlayerControllerView.Listener listener = ((FeedController)this.target).getListener();
                                if (listener != null) {
                                    listener.onSettingsClick();
                                }
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                            BannerControllerView controllerView = (FeedController)this.target;
                            controllerView.onPlayPauseClick();
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                        PlayerControllerView.Listener listener = ((FeedController)this.target).getListener();
                        if (listener != null) {
                            listener.onFullscreenClick();
                        }
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                    PlayerControllerView.Listener listener = ((FeedController)this.target).getListener();
                    if (listener != null) {
                        View muteButton = ((FeedController)this.target).muteButton;
                        // The value sent is the opposite of the mute button's selected state. A
                        // selected button gives false and an unselected one gives true. A missing
                        // button counts as unselected and also gives true.
                        boolean bl = muteButton == null || !muteButton.isSelected();
                        listener.onMuteClick(bl);
                    }
                }
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                PlayerControllerView.Listener listener = ((FeedController)this.target).getListener();
                if (listener != null) {
                    listener.onReplayClick();
                }
                // The listener is read again after onReplayClick, so start goes to whichever
                // listener is set at that moment, and only after the replay has been reported.
                PlayerControllerView.Listener listener1 = ((FeedController)this.target).getListener();
                if (listener1 != null) {
                    listener1.start();
                }
            }
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
            PlayerControllerView.Listener listener = ((FeedController)this.target).getListener();
            if (listener != null) {
                listener.onCloseClick();
            }
        }
        return Unit.INSTANCE;
    }
}
