// Stand-in for ExoPlayer 2.11.8 (com.google.android.exoplayer2, not served by any registry): only the members the app calls.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/** Stand-in: a plain HttpURLConnection. */
public class DefaultHttpDataSource extends BaseDataSource implements HttpDataSource {
    private final String userAgent;
    private final int connectTimeoutMillis;
    private final int readTimeoutMillis;
    private final Map<String, String> requestProperties = new HashMap<>();
    private HttpURLConnection connection;
    private InputStream inputStream;
    private Uri uri;

    public DefaultHttpDataSource(String userAgent, int connectTimeoutMillis, int readTimeoutMillis,
            boolean allowCrossProtocolRedirects, RequestProperties defaultRequestProperties) {
        super(true);
        this.userAgent = userAgent;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        if (defaultRequestProperties != null) {
            requestProperties.putAll(defaultRequestProperties.getSnapshot());
        }
    }

    @Override
    public void setRequestProperty(String name, String value) {
        requestProperties.put(name, value);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        // The DataSpec's position, length and key are ignored, so no Range header is sent;
        // ExoPlayer's source requests the given byte range.
        connection = (HttpURLConnection) new URL(dataSpec.uri.toString()).openConnection();
        connection.setConnectTimeout(connectTimeoutMillis);
        connection.setReadTimeout(readTimeoutMillis);
        connection.setRequestProperty("User-Agent", userAgent);
        for (Map.Entry<String, String> e : requestProperties.entrySet()) {
            connection.setRequestProperty(e.getKey(), e.getValue());
        }
        if (dataSpec.httpMethod == DataSpec.HTTP_METHOD_POST) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(dataSpec.httpBody != null);
            if (dataSpec.httpBody != null) {
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(dataSpec.httpBody);
                }
            }
        }
        int code = connection.getResponseCode();
        // A status outside 2xx closes the connection and throws a plain HttpDataSourceException;
        // ExoPlayer throws its InvalidResponseCodeException, which carries the code.
        if (code < 200 || code > 299) {
            close();
            throw new HttpDataSourceException("Response code: " + code, dataSpec);
        }
        inputStream = connection.getInputStream();
        return connection.getContentLengthLong();
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        return inputStream.read(buffer, offset, readLength);
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws IOException {
        if (inputStream != null) {
            inputStream.close();
            inputStream = null;
        }
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }
}
