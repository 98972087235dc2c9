/*
 * Implements PlayerOverlayCallback for one SyriNiaPlayerView. hideOverlay and setOverlayVisible
 * are thin: the first calls showController only while the controller is visible, and the second
 * passes the flag to every tracker. showTitleCard takes the view's pending requestCallback once
 * and turns it into a CustomAlertView overlay that shows the current title. It returns whether a
 * card was added.
 */
package app.player.glue;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kakao.tv.player.view.SyriNiaPlayerView;

import kotlin.jvm.internal.Intrinsics;
import app.media.tv.player.glue.tracker.ClickEventTracker;
import app.player.ui.CustomAlertView;

public final class OverlayCallbackImpl implements PlayerOverlayCallback {
    public final SyriNiaPlayerView view;

    public OverlayCallbackImpl(SyriNiaPlayerView syriNiaPlayerView) {
        this.view = syriNiaPlayerView;
    }

    @Override
    public void hideOverlay() {
        FrameLayout frameLayout = this.view.controllerView;
        // 0 is View.VISIBLE; a missing, invisible or gone controller leaves everything untouched.
        if (frameLayout != null && frameLayout.getVisibility() == 0) {
            this.view.showController();
        }
    }

    @Override
    public void setOverlayVisible(boolean z) {
        for (ClickEventTracker listener : this.view.clickEventTrackers) {
            // Only the trackers hear the visibility flag; the view itself is not changed here.
            listener.onOverlayVisibilityChanged(z);
        }
    }

    @Override
    public boolean showTitleCard() {
        String str;
        SyriNiaPlayerView syriNiaPlayerView = this.view;
        Placeholder placeholder = syriNiaPlayerView.requestCallback;
        // With no pending request nothing is touched and false is returned.
        if (placeholder == null) {
            return false;
        }
        // The field is cleared before any other step, so each request produces at most one card.
        // If the presenter check below throws, the request is already lost.
        syriNiaPlayerView.requestCallback = null;
        // The title is read before the cover is cleared, and it is used both for the card text and
        // for the callbacks.
        String title = syriNiaPlayerView.getTitle();
        syriNiaPlayerView.clearCover();
        syriNiaPlayerView.showCoverImage();
        Context context = syriNiaPlayerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        CustomAlertView customAlertView = new CustomAlertView(context, null, 2);
        PlayerPresenter playerPresenter = syriNiaPlayerView.playerPresenter;
        if (playerPresenter != null) {
            customAlertView.setPlayerPresenter(playerPresenter);
            customAlertView.setNeedShowMiniController(syriNiaPlayerView.needShowMiniController);
            // The callbacks receive the consumed placeholder and the captured title.
            customAlertView.setListener(new ErrorPlaybackCallbacks(syriNiaPlayerView, placeholder, title));
            TextView textView = customAlertView.textViewMessage;
            if (textView != null) {
                // The message line is blanked in text and accessibility description, so the card
                // shows only the title.
                textView.setText(null);
                TextView textView2 = customAlertView.textViewMessage;
                if (textView2 != null) {
                    textView2.setContentDescription(null);
                    // A null or empty title skips this block and leaves textViewTitle as the
                    // layout created it.
                    if (title != null && title.length() > 0) {
                        TextView textView3 = customAlertView.textViewTitle;
                        if (textView3 != null) {
                            textView3.setVisibility(0);
                            TextView textView4 = customAlertView.textViewTitle;
                            if (textView4 != null) {
                                textView4.setText(title);
                                TextView textView5 = customAlertView.textViewTitle;
                                if (textView5 != null) {
                                    textView5.setContentDescription(title);
                                } else {
                                    str = "textViewTitle";
                                    Intrinsics.throwUninitializedPropertyAccessException(str);
                                    throw null;
                                }
                            } else {
                                str = "textViewTitle";
                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                throw null;
                            }
                        } else {
                            str = "textViewTitle";
                            Intrinsics.throwUninitializedPropertyAccessException(str);
                            throw null;
                        }
                    }
                    syriNiaPlayerView.addOverlay(customAlertView);
                    // True is returned only after the overlay has been added.
                    return true;
                }
                str = "textViewMessage";
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            }
            str = "textViewMessage";
            Intrinsics.throwUninitializedPropertyAccessException(str);
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("playerPresenter");
        throw null;
    }
}
