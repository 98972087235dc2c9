package app.player.cover;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import syrinia.player.controller.PlayerControllerView;

/**
 * Click handler for VodControllerView; owner must be that view for every mode. Modes outside 0 to
 * 16 throw.
 */
public final class CustomPlayerLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public final int mode;
    public final Object owner;

    public CustomPlayerLambda(int i, Object vodControllerView) {
        super(1);
        mode = i;
        owner = vodControllerView;
    }

    @Override
    public final Unit invoke(View p0) {
        switch(mode) {
            case 0:
                Intrinsics.checkNotNullParameter(p0, "it");
                VodControllerView vodControllerView = (VodControllerView) owner;
                // The dim layer fades to full alpha and the bottom bar slides back to its resting
                // spot, each with its own start action.
                vodControllerView.binding.viewRecommendDim.animate().alpha(1.0F).withStartAction(new ShowViewRunnable(0, vodControllerView)).start();
                vodControllerView.binding.containerRecommend.animate().translationY(0.0F).withStartAction(new ShowViewRunnable(1, vodControllerView)).start();
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(p0, "it");
                VodControllerView vodControllerView2 = (VodControllerView) owner;
                // HideViewRunnable runs as an end action, so the dim layer is set GONE only after
                // the fade finishes.
                vodControllerView2.binding.viewRecommendDim.animate().alpha(0.0F).withEndAction(new HideViewRunnable(0, vodControllerView2)).start();
                // Integer.MIN_VALUE is MeasureSpec.AT_MOST. Measuring bounded by this view's size
                // gives a current height even if the bar was GONE.
                vodControllerView2.binding.containerRecommend.measure(View.MeasureSpec.makeMeasureSpec(vodControllerView2.getWidth(), Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(vodControllerView2.getHeight(), Integer.MIN_VALUE));
                // The slide distance equals the measured height, for example 120 px tall gives
                // translationY 120, which moves the bar just out of its own area before it is
                // hidden.
                vodControllerView2.binding.containerRecommend.animate().translationY((float) vodControllerView2.binding.containerRecommend.getMeasuredHeight()).withEndAction(new HideViewRunnable(1, vodControllerView2)).start();
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(p0, "it");
                // The switch state is read after the click, so the next clip's autoplay gets the
                // new checked value.
                ((VodControllerView) owner).detailViewModel.setAutoplay(((VodControllerView) owner).binding.switchRepeat.isChecked());
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter(p0, "it");
                PlayerControllerView.Listener listener = ((VodControllerView) owner).getListener();
                if (listener != null) {
                    listener.onPreviousClicked();
                }
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter(p0, "it");
                ((VodControllerView) owner).onBannerDismissed();
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter(p0, "it");
                ((VodControllerView) owner).onBannerLinkClicked();
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter(p0, "it");
                PlayerControllerView.Listener listener2 = ((VodControllerView) owner).getListener();
                if (listener2 != null) {
                    listener2.onNextClicked();
                }
                return Unit.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter(p0, "it");
                ((VodControllerView) owner).onBannerActionClicked();
                return Unit.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter(p0, "it");
                PlayerControllerView.Listener listener3 = ((VodControllerView) owner).getListener();
                if (listener3 != null) {
                    listener3.onBannerClicked();
                }
                return Unit.INSTANCE;
            case 9:
                Intrinsics.checkNotNullParameter(p0, "it");
                ((VodControllerView) owner).togglePlayback(p0.isSelected());
                return Unit.INSTANCE;
            case 10:
                Intrinsics.checkNotNullParameter(p0, "it");
                PlayerControllerView.Listener listener4 = ((VodControllerView) owner).getListener();
                if (listener4 != null) {
                    // Unlike the PlayerControllerView dim handler, this passes the clicked view's
                    // selection as is, without inverting it.
                    listener4.onDimChanged(p0.isSelected());
                }
                return Unit.INSTANCE;
            case 11:
                Intrinsics.checkNotNullParameter(p0, "it");
                CoverViewListener customViewListener2 = ((VodControllerView) owner).getCustomViewListener();
                if (customViewListener2 != null) {
                    customViewListener2.onMoreMenuClick();
                }
                return Unit.INSTANCE;
            case 12:
                Intrinsics.checkNotNullParameter(p0, "it");
                CoverViewListener customViewListener3 = ((VodControllerView) owner).getCustomViewListener();
                if (customViewListener3 != null) {
                    customViewListener3.onMiniPlayerClick();
                }
                return Unit.INSTANCE;
            case 13:
                Intrinsics.checkNotNullParameter(p0, "it");
                CoverViewListener customViewListener4 = ((VodControllerView) owner).getCustomViewListener();
                if (customViewListener4 != null) {
                    customViewListener4.onPopupPlayerClick();
                }
                return Unit.INSTANCE;
            case 14:
                Intrinsics.checkNotNullParameter(p0, "it");
                CoverViewListener customViewListener5 = ((VodControllerView) owner).getCustomViewListener();
                if (customViewListener5 != null) {
                    customViewListener5.onShareClick();
                }
                return Unit.INSTANCE;
            case 15:
                Intrinsics.checkNotNullParameter(p0, "it");
                CoverViewListener customViewListener6 = ((VodControllerView) owner).getCustomViewListener();
                if (customViewListener6 != null) {
                    // Modes 15 and 16 send fixed lock values, so each button sets a state rather
                    // than toggling it.
                    customViewListener6.onScreenLockChanged(true);
                }
                return Unit.INSTANCE;
            case 16:
                Intrinsics.checkNotNullParameter(p0, "it");
                CoverViewListener customViewListener7 = ((VodControllerView) owner).getCustomViewListener();
                if (customViewListener7 != null) {
                    customViewListener7.onScreenLockChanged(false);
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
