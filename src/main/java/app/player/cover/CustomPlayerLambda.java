/*
 * Click actions for a VodControllerView; one class covers seventeen buttons, picked by the mode
 * given at construction. Modes 0 and 1 use view animations to bring the recommendation panel and
 * its dim layer in and out. The hide animation hands its end to HideViewRunnable. The other modes
 * forward the click to the owner's own methods, to its PlayerControllerView.Listener or to its
 * CoverViewListener. Listener calls are skipped when the listener is null, so in that case a click
 * does nothing beyond the null check on the view.
 */
package app.player.cover;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import syrinia.player.controller.PlayerControllerView;

public final class CustomPlayerLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public final int mode;
    public final Object owner;

    public CustomPlayerLambda(int i, Object vodControllerView) {
        super(1);
        mode = i;
        owner = vodControllerView;
    }

    @Override
    public final Unit invoke(View clickedView) {
        switch(mode) {
            case 0:
                Intrinsics.checkNotNullParameter(clickedView, "it");
                VodControllerView vodControllerView = (VodControllerView) owner;
                // The dim layer fades to full opacity while the panel slides back to its layout
                // position. Each ShowViewRunnable is a start action, so it runs before the first
                // animation frame.
                vodControllerView.binding.viewRecommendDim.animate().alpha(1.0F).withStartAction(new ShowViewRunnable(0, vodControllerView)).start();
                vodControllerView.binding.containerRecommend.animate().translationY(0.0F).withStartAction(new ShowViewRunnable(1, vodControllerView)).start();
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(clickedView, "it");
                VodControllerView controllerView = (VodControllerView) owner;
                // Hiding mirrors mode 0. The dim layer fades to transparent, and
                // HideViewRunnable(0) sets it GONE only after the fade ends, so the fade itself
                // stays visible.
                controllerView.binding.viewRecommendDim.animate().alpha(0.0F).withEndAction(new HideViewRunnable(0, controllerView)).start();
                // Integer.MIN_VALUE equals MeasureSpec.AT_MOST, so the panel is measured to fit
                // within the controller's width and height. This refreshes getMeasuredHeight
                // before it is used as the slide distance.
                controllerView.binding.containerRecommend.measure(View.MeasureSpec.makeMeasureSpec(controllerView.getWidth(), Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(controllerView.getHeight(), Integer.MIN_VALUE));
                // Translating by the panel's own measured height moves its top to where its bottom
                // was. For example, a 300 px panel ends 300 px below its layout position, and
                // HideViewRunnable(1) then sets it GONE.
                controllerView.binding.containerRecommend.animate().translationY((float) controllerView.binding.containerRecommend.getMeasuredHeight()).withEndAction(new HideViewRunnable(1, controllerView)).start();
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(clickedView, "it");
                // The switch state is read after the click, so the next clip's autoplay gets the
                // new checked value.
                ((VodControllerView) owner).detailViewModel.setAutoplay(((VodControllerView) owner).binding.switchRepeat.isChecked());
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter(clickedView, "it");
                // Previous here and next in mode 6 both go through PlayerControllerView.Listener
                // and do nothing when no listener is set.
                PlayerControllerView.Listener listener = ((VodControllerView) owner).getListener();
                if (listener != null) {
                    listener.onPreviousClicked();
                }
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter(clickedView, "it");
                ((VodControllerView) owner).onBannerDismissed();
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter(clickedView, "it");
                ((VodControllerView) owner).onBannerLinkClicked();
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter(clickedView, "it");
                PlayerControllerView.Listener nextListener = ((VodControllerView) owner).getListener();
                if (nextListener != null) {
                    nextListener.onNextClicked();
                }
                return Unit.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter(clickedView, "it");
                ((VodControllerView) owner).onBannerActionClicked();
                return Unit.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter(clickedView, "it");
                PlayerControllerView.Listener bannerListener = ((VodControllerView) owner).getListener();
                if (bannerListener != null) {
                    bannerListener.onBannerClicked();
                }
                return Unit.INSTANCE;
            // The clicked view's selected state is passed on as is, and togglePlayback decides
            // what a selected view means.
            case 9:
                Intrinsics.checkNotNullParameter(clickedView, "it");
                ((VodControllerView) owner).togglePlayback(clickedView.isSelected());
                return Unit.INSTANCE;
            case 10:
                Intrinsics.checkNotNullParameter(clickedView, "it");
                PlayerControllerView.Listener dimListener = ((VodControllerView) owner).getListener();
                if (dimListener != null) {
                    // The dim state also comes straight from the clicked view's selected flag,
                    // with no inversion.
                    dimListener.onDimChanged(clickedView.isSelected());
                }
                return Unit.INSTANCE;
            case 11:
                Intrinsics.checkNotNullParameter(clickedView, "it");
                // Modes 11 to 16 use the separate CoverViewListener from getCustomViewListener and
                // again skip the call when it is null.
                CoverViewListener moreMenuListener = ((VodControllerView) owner).getCustomViewListener();
                if (moreMenuListener != null) {
                    moreMenuListener.onMoreMenuClick();
                }
                return Unit.INSTANCE;
            case 12:
                Intrinsics.checkNotNullParameter(clickedView, "it");
                CoverViewListener miniPlayerListener = ((VodControllerView) owner).getCustomViewListener();
                if (miniPlayerListener != null) {
                    miniPlayerListener.onMiniPlayerClick();
                }
                return Unit.INSTANCE;
            case 13:
                Intrinsics.checkNotNullParameter(clickedView, "it");
                CoverViewListener popupPlayerListener = ((VodControllerView) owner).getCustomViewListener();
                if (popupPlayerListener != null) {
                    popupPlayerListener.onPopupPlayerClick();
                }
                return Unit.INSTANCE;
            case 14:
                Intrinsics.checkNotNullParameter(clickedView, "it");
                CoverViewListener shareListener = ((VodControllerView) owner).getCustomViewListener();
                if (shareListener != null) {
                    shareListener.onShareClick();
                }
                return Unit.INSTANCE;
            case 15:
                Intrinsics.checkNotNullParameter(clickedView, "it");
                CoverViewListener lockListener = ((VodControllerView) owner).getCustomViewListener();
                if (lockListener != null) {
                    // Modes 15 and 16 share onScreenLockChanged and differ only in the constant:
                    // 15 passes true and 16 passes false.
                    lockListener.onScreenLockChanged(true);
                }
                return Unit.INSTANCE;
            case 16:
                Intrinsics.checkNotNullParameter(clickedView, "it");
                CoverViewListener unlockListener = ((VodControllerView) owner).getCustomViewListener();
                if (unlockListener != null) {
                    unlockListener.onScreenLockChanged(false);
                }
                return Unit.INSTANCE;
            default:
                // Any mode outside 0 to 16 raises a NullPointerException, because throwing null
                // does.
                throw null;
        }
    }
}
