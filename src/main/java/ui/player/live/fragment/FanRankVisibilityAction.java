/*
 * Shows or hides the fan rank button with an animation each time a Boolean flag arrives. The
 * button becomes visible only if the flag is true and the sliding panel is expanded at that
 * moment.
 */
package ui.player.live.fragment;

import android.widget.ImageView;

import app.ui.bindings.ViewExtensionsKt;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FanRankVisibilityAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final PlayerFragment fragment;

    public FanRankVisibilityAction(final PlayerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(final Boolean b) {
        final ImageView buttonFanRank = PlayerFragment.bindingOf(fragment).fanRankButton;
        Intrinsics.checkNotNullExpressionValue(buttonFanRank, "binding.buttonFanRank");
        // A null Boolean fails this check instead of failing on unboxing; panel state is read only
        // when the flag changes, so a later expand does not show the button through this path.
        Intrinsics.checkNotNullExpressionValue(b, "it");
        // the fan rank button is shown only while the panel is expanded
        ViewExtensionsKt.setVisibleAnimated$default(buttonFanRank, b && PlayerFragment.bindingOf(fragment).slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED, null, 2);
        return Unit.INSTANCE;
    }
}
