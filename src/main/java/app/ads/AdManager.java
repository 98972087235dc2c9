/*
 * Holds the context and preference store that the ad ID fetcher and consumer read, plus a
 * CompositeDisposable that starts empty.
 */
package app.ads;

import android.content.Context;

import app.data.TemporaryPrefs;

public class AdManager {
    public io.reactivex.disposables.CompositeDisposable cache;
    public Context context;
    public TemporaryPrefs store;

    public AdManager(Context context, TemporaryPrefs temporaryPrefs) {
        this.context = context;
        this.store = temporaryPrefs;
        this.cache = new io.reactivex.disposables.CompositeDisposable();
    }
}
