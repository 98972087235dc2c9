package app.ads;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Wraps the lookup on the owner's context as a Callable; Play services and I/O exceptions
 * propagate to whoever runs it.
 */
public final class AdIdFetcher implements Callable {
    public final AdManager owner;

    public AdIdFetcher(AdManager adManager) {
        this.owner = adManager;
    }

    @Override
    public final Object call() throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException,
            IOException {
        return g.d.a.e.a.a.a.b(this.owner.context);
    }
}
