/*
 * Function object bound to a Context that shows a given string with ContextExtensionsKt.showToast,
 * passing 0 as its int argument. The context comes from the constructor and is read back from
 * receiver.
 */
package app.player.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import kotlin.Unit;

import app.coroutine.ContextExtensionsKt;

public final class ShowToastReference extends kotlin.jvm.internal.AdaptedFunctionReference implements kotlin.jvm.functions.Function1 {
    public ShowToastReference(Context context) {
        super(1, context, ContextExtensionsKt.class, "showToast", "showToast(Landroid/content/Context;Ljava/lang/String;I)V", 1);
    }

    @Override
    public Object invoke(Object o) {
        String message = (String) o;
        Intrinsics.checkNotNullParameter(message, "p0");
        Context context = (Context) this.receiver;
        // The label names where the bound context came from if the check fails.
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()::showToast");
        ContextExtensionsKt.showToast(context, message, 0);
        return Unit.INSTANCE;
    }
}
