/*
 * Image file helpers. rotateImage turns an image file upright on disk according to its EXIF
 * orientation, doing the work on an I/O thread and reporting the file on the main thread.
 * getImageFilePathFromUri resolves a Uri to a local path, copying the content into the cache when
 * no usable path exists. rotateImage hands the same File object to onNext whether rotation
 * succeeded, was not needed, or failed. Errors inside the task are logged there, and errors in the
 * stream go to RotateErrorConsumer, which forwards the file as well.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import timber.log.Timber;

public class ImageFileUtils {
    /**
     * Index 0 names the column whose value getImageFilePathFromUri reads as the file path.
     */
    public static final String[] imageColumns = new String[]{
            "_data", "orientation"
    };

    public static Disposable rotateImage(final File image, Consumer<? super File> onNext) {
        // Wrapped in Single.defer, so nothing touches the file until subscription, and the work
        // then runs on the io scheduler chosen below.
        Callable<Single<File>> rotateTask = () -> {
            FileOutputStream fileOutputStream = null;
            FileInputStream is = null;
            ByteArrayOutputStream baos = null;

            try {
                androidx.exifinterface.media.ExifInterface exifInterface = new androidx.exifinterface.media.ExifInterface(image.getPath());
                int orientation = exifInterface.getAttributeInt("Orientation", 1);

                // EXIF orientation values: 6 = rotate 90, 3 = rotate 180, 8 = rotate 270
                final int degree;
                // Any other value, including the default 1 when the tag is missing, leaves degree
                // at 0 and the file untouched.
                if (orientation == 6) {
                    degree = 90;
                } else if (orientation == 3) {
                    degree = 180;
                } else if (orientation == 8) {
                    degree = 270;
                } else {
                    degree = 0;
                }

                // only if degree > 0 will the image be rotated
                if (degree > 0) {
                    final Matrix matrix = new Matrix();
                    matrix.postRotate(degree);

                    is = new FileInputStream(image);
                    Bitmap srcBitmap = BitmapFactory.decodeStream(is, null, null);
                    // For 90 and 270 the new bitmap swaps width and height, so a 4000x3000 source
                    // becomes 3000x4000. Passing filter=true smooths the resampled pixels.
                    Bitmap resultBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);

                    baos = new ByteArrayOutputStream();
                    // The image is re-encoded as JPEG at quality 100 whatever the source format,
                    // entirely in memory before the file is opened for writing. So a decode or
                    // compress failure leaves the original file intact.
                    resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                    byte[] data = baos.toByteArray();

                    // overwrite the original file with the rotated image
                    fileOutputStream = new FileOutputStream(image);
                    fileOutputStream.write(data);
                }
            } catch (Exception ex) {
                Timber.e(ex);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        /* Ignore */
                    }
                }
                if (baos != null) {
                    try {
                        baos.close();
                    } catch (IOException e) {
                        /* Ignore */
                    }
                }

                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        /* Ignore */
                    }
                }
            }
            return Single.just(image);
        };

        // Only stream errors reach RotateErrorConsumer, since the task catches its own exceptions.
        // Disposing the returned Disposable before completion stops delivery to onNext.
        return Single.defer(rotateTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, new RotateErrorConsumer(onNext, image));
    }

    /**
     * Uri 로부터 이미지 File Path 획득
     */
    public static String getImageFilePathFromUri(Context context, Uri uri) throws FileNotFoundException {
        // Resolution order: a file Uri returns its path directly. Otherwise the _data column is
        // queried, then the content is copied to the cache if needed, and the raw Uri path is the
        // last fallback. Only a null Uri, or a null result after all of these steps, throws
        // FileNotFoundException.
        if (uri == null) {
            throw new FileNotFoundException("uri is null");
        }

        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }

        Cursor cursor = null;
        String filePath = null;
        String imagePath = null;

        try {
            // A failed query is logged and leaves filePath null, which forces the copy step below.
            cursor = context.getContentResolver().query(uri, imageColumns, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                filePath = cursor.getString(cursor.getColumnIndex(imageColumns[0]));
            }
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Copying happens when no path was found, for every content Uri, or when the queried path
        // starts with lowercase http (the match is case-sensitive). So for a content Uri, a
        // queried path is replaced by the cache copy whenever the copy succeeds.
        if (StringUtils.isEmpty(filePath) || "content".equals(uri.getScheme()) || (filePath != null && filePath.length() >= 4 && filePath.regionMatches(false, 0, "http", 0, 4))) {
            // http 등의 외부 저장소인 경우 캐싱
            String newFileName;
            final String path = uri.getPath();
            if (path == null) {
                newFileName = null;
            } else {
                // Only the extension of the Uri path goes to getCacheFile, e.g. jpg for a path
                // ending in photo.jpg. FilenameUtils gives an empty string when the name has no
                // dot.
                newFileName = FilenameUtils.getExtension(path);
            }

            InputStream input = null;
            FileOutputStream output = null;
            try {
                input = context.getContentResolver().openInputStream(uri);
                File tmpFile = PlayBallUtils.getCacheFile(newFileName);
                output = new FileOutputStream(tmpFile);

                final int EOF = -1;
                int DEFAULT_BUFFER_SIZE = 1024 * 8;
                // Copies in 8 KiB chunks until read returns -1.
                byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
                int n = 0;
                if (input != null) {
                    while (EOF != (n = input.read(buffer))) {
                        output.write(buffer, 0, n);
                    }
                }

                // Set only after the whole stream is copied. If copying throws, filePath keeps its
                // earlier value, which may be null.
                filePath = tmpFile.getAbsolutePath();
            } catch (Exception ex) {
                Timber.e(ex);
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        /* Ignore */
                    }
                }

                try {
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException e) {
                    /* Ignore */
                }
            }
        }

        // Fallback when both the query and the copy gave nothing: the raw Uri path, which for a
        // content Uri need not name a file on disk.
        if (filePath == null) {
            filePath = uri.getPath();
        }

        if (filePath == null) {
            throw new FileNotFoundException("filePath is null");
        }

        imagePath = filePath;

        Timber.i(">>> getImageFilePathFromUri - filePath : %s", imagePath);

        return imagePath;
    }

    /** A failed rotation still hands the file on, as it stands, to onNext. */
    static final class RotateErrorConsumer implements Consumer<Throwable> {
        /**
         * These are the same consumer and file that rotateImage was given, so the error path
         * delivers exactly what the success path would.
         */
        private final Consumer<? super File> onNext;
        private final File image;

        RotateErrorConsumer(Consumer<? super File> onNext, File image) {
            this.onNext = onNext;
            this.image = image;
        }

        @Override
        public void accept(Throwable error) throws Exception {
            Timber.e(error);
            onNext.accept(image);
        }
    }
}
