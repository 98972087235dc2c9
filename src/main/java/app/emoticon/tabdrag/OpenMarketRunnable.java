/*
 * A delayed action that opens the emoticon store guide for this app's package, with "tab" as the
 * origin; the store tab posts it after hiding the keyboard.
 */
package app.emoticon.tabdrag;

import android.content.Context;

import app.emoticon.core.EmoticonUtils;

public final class OpenMarketRunnable implements Runnable {
    public final Context context;

    public OpenMarketRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        EmoticonUtils.showStoreGuide(context, context.getPackageName(), "tab");
    }
}
