/*
 * Answers ExoPlayer's DRM requests by building a fresh HttpDataSource from the factory for each
 * call and sending it through post. post issues a POST and reads the whole response into the byte
 * array that ExoPlayer receives. Key requests carry the license body plus headers. Provisioning
 * sends no body and puts the signed request in the URL instead.
 */
package kamp.player.drm;

import android.net.Uri;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.UUID;

/**
 * License callback of the NPP/DRM source factory: key requests are POSTed as they are to the
 * license URL with the auth token (and the device id when there is one); provisioning goes to the
 * platform's default URL.
 */
public final class KampDrmCallback implements MediaDrmCallback {
    public final String deviceId;
    public final HttpDataSource.Factory dataSourceFactory;
    public final String licenseUrl;
    public final String authToken;

    public KampDrmCallback(String deviceId, HttpDataSource.Factory dataSourceFactory, String licenseUrl, String authToken) {
        this.deviceId = deviceId;
        this.dataSourceFactory = dataSourceFactory;
        this.licenseUrl = licenseUrl;
        this.authToken = authToken;
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws IOException {
        HttpDataSource dataSource = dataSourceFactory.createDataSource();
        // The token goes into the header exactly as given; no scheme prefix is added here.
        dataSource.setRequestProperty("Authorization", authToken);
        // With a null device id the Device-Id header is left out entirely.
        if (deviceId != null) {
            dataSource.setRequestProperty("Device-Id", deviceId);
        }
        return post(dataSource, licenseUrl, request.getData());
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws IOException {
        // The request bytes are decoded as UTF-8 and appended after "&" as the signedRequest query
        // parameter, which relies on the default URL already having a query string.
        String url = request.getDefaultUrl() + "&signedRequest=" + Util.fromUtf8Bytes(request.getData());
        return post(dataSourceFactory.createDataSource(), url, null);
    }

    private static byte[] post(HttpDataSource dataSource, String url, byte[] body) throws IOException {
        // Both positions are 0 and the length is -1, so the whole response is read. Flags 1 is
        // DataSpec.FLAG_ALLOW_GZIP.
        DataSpec dataSpec = new DataSpec(Uri.parse(url), DataSpec.HTTP_METHOD_POST, body, 0, 0, -1, null, 1);
        // Closing the stream closes the data source, even when reading throws.
        try (DataSourceInputStream inputStream = new DataSourceInputStream(dataSource, dataSpec)) {
            return Util.toByteArray(inputStream);
        }
    }
}
