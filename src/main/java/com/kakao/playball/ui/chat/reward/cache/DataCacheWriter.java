package com.kakao.playball.ui.chat.reward.cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes the bytes of a download into the file the disk cache gives it; the stream is read once.
 */
public class DataCacheWriter {

    public final InputStream data;

    public DataCacheWriter(InputStream data) {
        this.data = data;
    }

    public void write(File file) throws IOException {
        try (InputStream in = data; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        }
    }
}
