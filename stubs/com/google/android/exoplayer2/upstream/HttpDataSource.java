// Stand-in for ExoPlayer 2.11.8 (com.google.android.exoplayer2, not served by any registry): only the members the app calls.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public interface HttpDataSource extends DataSource {
    interface Factory extends DataSource.Factory {
        @Override
        HttpDataSource createDataSource();

        RequestProperties getDefaultRequestProperties();
    }

    final class RequestProperties {
        private final Map<String, String> requestProperties = new HashMap<>();

        public synchronized void set(Map<String, String> properties) {
            requestProperties.putAll(properties);
        }

        public synchronized void set(String name, String value) {
            requestProperties.put(name, value);
        }

        public synchronized Map<String, String> getSnapshot() {
            // Returns a new modifiable copy on each call in this stub; ExoPlayer returns a cached
            // unmodifiable map.
            return new HashMap<>(requestProperties);
        }
    }

    class HttpDataSourceException extends IOException {
        public final DataSpec dataSpec;

        public HttpDataSourceException(String message, DataSpec dataSpec) {
            super(message);
            this.dataSpec = dataSpec;
        }
    }

    void setRequestProperty(String name, String value);
}
