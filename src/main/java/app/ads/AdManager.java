package app.ads;

import android.content.Context;

import app.data2.TemporaryPrefs;

/**
 * context feeds the ad id lookup; store receives the result.
 */
public class AdManager {
    public f2.a.r.b cache;
    public Context context;
    public TemporaryPrefs store;

    public AdManager(Context context, TemporaryPrefs temporaryPrefs) {
        this.context = context;
        this.store = temporaryPrefs;
        this.cache = new f2.a.r.b();
    }
}
