/*
 * Base for tooltips shown in a PopupWindow under a target view. The constructor sets up a
 * touchable, focusable, outside-touchable popup with a transparent background, then inflates the
 * subclass layout, lets the subclass bind it and sets it as content; show places it. The
 * subclass's getLayoutResourceId and bindView run inside this constructor, before the subclass's
 * own fields are set, so they must not rely on them.
 */
package app.ui.tooltip;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public abstract class TooltipPopup {

    public final Context context;
    public final PopupWindow popupWindow;
    public View contentView;

    public TooltipPopup(Context context, int width, int height) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.popupWindow = new PopupWindow(width, height);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        View inflate = LayoutInflater.from(context).inflate(getLayoutResourceId(), null);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(getLayoutResourceId(), null)");
        this.contentView = inflate;
        bindView(inflate);
        View view = this.contentView;
        // contentView was just assigned a non-null view; it is null here only if bindView cleared
        // it.
        if (view != null) {
            this.popupWindow.setContentView(view);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
            throw null;
        }
    }

    public abstract int getLayoutResourceId();

    public abstract void bindView(View view);

    public final void show(View target) {
        Intrinsics.checkNotNullParameter(target, "target");
        Rect visibleFrame = new Rect();
        target.getGlobalVisibleRect(visibleFrame);
        // The popup's top is put at the bottom of the target's visible area, in global
        // coordinates; for example, a target visible down to y 260 gets the popup at y 260, with x
        // offset 0.
        this.popupWindow.showAtLocation(target, Gravity.TOP, 0, visibleFrame.bottom);
    }
}
