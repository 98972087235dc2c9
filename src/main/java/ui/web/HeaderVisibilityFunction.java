/*
 * A one-argument function object bound to a FrameLayout. Each invoke passes the Boolean to the
 * animated visibility extension for that layout with its default options. It returns Unit, so it
 * can be handed wherever a Kotlin (Boolean) -> Unit callback is expected.
 */
package ui.web;

import android.widget.FrameLayout;

import com.kakao.playball.ui.web.WebActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.ui.bindings.ViewExtensionsKt;

public final class HeaderVisibilityFunction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    // The bound receiver of the reference.
    private final FrameLayout receiver;

    @Override
    public Unit invoke(Boolean bool) {
        FrameLayout frameLayout = this.receiver;
        int i = WebActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.headerView::bindVisible");
        // The Boolean goes straight to the helper, which shows or hides the layout with an
        // animation.
        ViewExtensionsKt.setVisibleAnimated$default(frameLayout, bool, null, 2);
        return Unit.INSTANCE;
    }

    public HeaderVisibilityFunction(FrameLayout frameLayout) {
        super(1);
        this.receiver = frameLayout;
    }
}
