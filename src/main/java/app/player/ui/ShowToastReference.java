package app.player.ui;

import android.content.Context;

import h2.g_2;
import h2.n.c.a;

import app.coroutine.ContextExtensionsKt;

/**
 * Adapts showToast into a one-argument function whose receiver is the context given at
 * construction.
 */
public final class ShowToastReference extends a implements h2.n.b.l<String, g_2> {
    public ShowToastReference(Context context) {
        super(1, context, ContextExtensionsKt.class, "showToast", "showToast(Landroid/content/Context;Ljava/lang/String;I)V", 1);
    }

    @Override
    public Object h(Object o) {
        String message = (String) o;
        // The message must be non-null. The toast uses the context captured in the constructor.
        h2.n.c.k.e(message, "p0");
        Context context = (Context) this.e;
        h2.n.c.k.d(context, "requireContext()::showToast");
        ContextExtensionsKt.showToast(context, message, 0, 2);
        return g_2.a;
    }
}
