package com.kakao.playball.utils;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /**
     * A new empty file in a "temp" folder of the shared external storage, named with the given
     * extension (none when it is empty).
     */
    public static File getExternalStorageTempFile(String extension) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "temp");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return File.createTempFile("temp_", extension == null || extension.isEmpty() ? null : "." + extension, dir);
    }
}
