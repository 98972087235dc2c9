/*
 * Blocking call to Google Play services for the advertising ID info, using the AdManager's
 * context. It must run off the main thread, and it throws when Play services are missing or need
 * repair, or on I/O errors.
 */
package app.ads;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class AdIdFetcher implements Callable {
    public final AdManager owner;

    public AdIdFetcher(AdManager adManager) {
        this.owner = adManager;
    }

    @Override
    public final Object call() throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException,
            IOException {
        return AdvertisingIdClient.getAdvertisingIdInfo(this.owner.context);
    }
}
