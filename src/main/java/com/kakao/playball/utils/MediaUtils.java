/*
 * Turns an image Uri into a readable file path and rotates an image file's pixels to match its
 * EXIF orientation. getImageFilePathFromUri reads the data column through the content resolver,
 * then passes that path to getLocalFilePathByCopy, which may replace it with a temporary copy.
 * createExifRotationProcessSubscription rewrites the image on an IO thread and hands the same File
 * to the caller on the main thread, whether or not the rewrite worked.
 */
package com.kakao.playball.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class MediaUtils {

    /**
     * Projection for the content query; only the first entry, the data column, is read back.
     */
    public static final String[] IMAGE_FILE_COLUMNS = new String[]{MediaStore.MediaColumns.DATA, MediaStore.Images.ImageColumns.ORIENTATION};

    @NonNull
    public static String getImageFilePathFromUri(@NonNull final Context context, final @Nullable Uri uri) throws FileNotFoundException {
        if (uri == null) {
            throw new FileNotFoundException("uri is null");
        }

        // 파일 경로
        String filePath = null;
        // File Uris return their path at once, with no query and no copy.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        } else {
            Cursor cursor = null;
            try {
                // Any query failure is logged and swallowed, which leaves filePath null and forces
                // a copy attempt below.
                cursor = context.getContentResolver().query(uri, IMAGE_FILE_COLUMNS, null, null, null);
                // 조회 결과가 있고 맨 처음으로 이동할 수 있다면
                if (cursor != null && cursor.moveToFirst()) {
                    // 해당 행/열 데이터의 문자열 값을 반환
                    filePath = cursor.getString(cursor.getColumnIndex(IMAGE_FILE_COLUMNS[0]));
                }
            } catch (Exception e) {
                Timber.e(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            // 로컬에 복사
            String localFilePath = getLocalFilePathByCopy(uri, context, filePath);
            // Falls back to the Uri's own path when the copy yields nothing, and throws only if
            // that is also null.
            filePath = localFilePath != null ? localFilePath : uri.getPath();
            if (filePath == null) {
                throw new FileNotFoundException("filePath is null");
            }
        }
        Timber.i(">>> getImageFilePathFromUri - filePath : " + filePath);
        return filePath;
    }

    /**
     * Returns the temporary copy's path when a copy is needed and succeeds; otherwise returns
     * filePath unchanged. For example, a content Uri whose data column is "/sdcard/a.jpg" is still
     * copied, because the scheme alone triggers the copy.
     */
    @Nullable
    public static String getLocalFilePathByCopy(Uri uri, Context context, String filePath) {
        // 경로가 없거나 content 스킴이거나 http 경로라면 임시 파일로 복사
        if (StringUtils.isBlank(filePath) || "content".equals(uri.getScheme()) || StringUtils.startsWith(filePath, "http")) {
            InputStream input = null;
            FileOutputStream fos = null;
            String extension = FilenameUtils.getExtension(uri.getPath());
            try {
                input = context.getContentResolver().openInputStream(uri);
                File externalFile = FileUtils.getExternalStorageTempFile(extension);
                fos = new FileOutputStream(externalFile);
                IOUtils.copy(input, fos);
                // Assigned only after IOUtils.copy finishes, so a failure partway through returns
                // the caller's original filePath.
                filePath = externalFile.getAbsolutePath();
            } catch (Exception e) {
                Timber.e(e);
            } finally {
                IOUtils.closeQuietly(input);
                IOUtils.closeQuietly(fos);
            }
        }
        return filePath;
    }

    /**
     * The work is deferred until subscription, runs on the IO scheduler and is delivered on the
     * main thread; the returned Disposable lets the caller cancel it.
     */
    public static Disposable createExifRotationProcessSubscription(final @NonNull File imageFile, final @NonNull Consumer<File> successFileHandler) {
        return Single.defer(new Callable<Single<File>>() {
            @Override
            public Single<File> call() {
                // Rotation in degrees; normal, missing or mirrored EXIF values leave it at 0, so
                // the file is not rewritten.
                int orientation = 0;
                FileInputStream fis = null;
                ByteArrayOutputStream baos = null;
                FileOutputStream fos = null;
                try {
                    ExifInterface exifInterface = new ExifInterface(imageFile.getPath());
                    int exifOrientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                    // EXIF 회전 각도 저장
                    if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) orientation = 90;
                    else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) orientation = 180;
                    else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) orientation = 270;

                    // 사진의 회전 각도가 0도보다 클 때만
                    if (orientation > 0) {
                        Matrix matrix = new Matrix();
                        // With ROTATE_90, the bitmap is turned 90 degrees and a 4000x3000 image
                        // becomes 3000x4000.
                        matrix.postRotate(orientation);

                        fis = new FileInputStream(imageFile);
                        Bitmap srcBmp = BitmapFactory.decodeStream(fis, null, null);
                        Bitmap destBmp = Bitmap.createBitmap(srcBmp, 0, 0, srcBmp.getWidth(), srcBmp.getHeight(), matrix, true);

                        baos = new ByteArrayOutputStream();
                        // The whole JPEG is encoded into memory first, so decoding from the file
                        // is finished before the file is reopened and truncated for writing.
                        destBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] bytes = baos.toByteArray();

                        fos = new FileOutputStream(imageFile);
                        fos.write(bytes);
                    }
                } catch (Exception e) {
                    // Failures such as a null decode or an IO error are only logged, and the file
                    // is still emitted, possibly unchanged.
                    Timber.e(e);
                } finally {
                    IOUtils.closeQuietly(fis);
                    IOUtils.closeQuietly(baos);
                    IOUtils.closeQuietly(fos);
                }
                return Single.just(imageFile);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successFileHandler, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable t) throws Exception {
                        // The error path also passes imageFile to the success handler, so the
                        // caller receives the file either way.
                        successFileHandler.accept(imageFile);
                    }
                });
    }
}
