/*
 * Runs the profile edit screen. On view creation it either loads the signed-in user's data (mode
 * 2) or fetches the default image list. It then takes a camera capture or a picked Uri through
 * EXIF rotation, a crop activity and an upload, and finally saves the name and image URL. The view
 * is reached only through hasView()/getView(), and most subscriptions go into the shared
 * CompositeDisposable. originalUser and currentProfileImageUrl carry state between these steps:
 * loading sets them, uploads replace the URL, and saving compares against them, so a capture or
 * crop must be started here before its result handler runs.
 */
package com.kakao.playball.ui.auth.profile;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.common.base.Optional;
import com.google.common.collect.Maps;
import com.kakao.playball.R;
import com.kakao.playball.event.AuthEvent;
import com.kakao.playball.exception.RetrofitException;
import com.kakao.playball.domain.model.ErrorModel;
import com.kakao.playball.domain.model.user.UploadImage;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.model.user.UserEventAgreementData;
import com.kakao.playball.domain.model.user.UserSkinData;
import com.kakao.playball.domain.model.var.DefaultImages;
import com.kakao.playball.mvp.presenter.FragmentPresenter;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.provider.VarProvider;
import com.kakao.playball.utils.DebugErrorHandlerUtils;
import com.kakao.playball.utils.MediaUtils;
import com.kakao.playball.utils.ToastUtils;
import com.kakao.playball.utils.VersionUtils;
import com.squareup.otto.Bus;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class ProfileFormEditFragmentPresenterImpl extends FragmentPresenter<ProfileFormEditFragmentView> {
    /**
     * Result codes of getGooglePhotoUriType; selectPicture treats NOT_GOOGLE_PHOTO and LOCAL the
     * same way and downloads a copy only for CLOUD.
     */
    public static final int GOOGLE_PHOTO_URI_TYPE_NOT_GOOGLE_PHOTO = 0;
    public static final int GOOGLE_PHOTO_URI_TYPE_LOCAL = 1;
    public static final int GOOGLE_PHOTO_URI_TYPE_CLOUD = 2;
    public static final String GOOGLE_PHOTO_URI_AUTHORITY = "com.google.android.apps.photos.contentprovider";
    /**
     * matches() needs the whole path to fit: a prefix of only slashes and digits, then "content",
     * then anything. For example "/0/1/content..." matches, while a path starting with a letter or
     * containing '-' before "content" does not.
     */
    public static final Pattern LCOAL_CONTENT_PATH_PATTERN = Pattern.compile("^[/0-9]*content.*");

    /**
     * Source retention means this marker exists only for lint checks and is gone at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            GOOGLE_PHOTO_URI_TYPE_NOT_GOOGLE_PHOTO, GOOGLE_PHOTO_URI_TYPE_LOCAL,
            GOOGLE_PHOTO_URI_TYPE_CLOUD
    })
    private @interface GooglePhotoUriType {}

    /**
     * Target of the camera app; replaced on each capture and deleted in onDestroyView, and
     * handleCaptureCamera reads it back.
     */
    public File cameraOutputFile = null;
    public Context context;
    /**
     * Stays 1 unless the fragment arguments carry PROFILE_MODE. Mode 1 uploads with
     * uploadRegistImage and saves with postUser, mode 2 with uploadProfileImage and putModifyUser.
     * Any other value makes uploads and saves send no request.
     */
    public int profileMode = 1;
    public Bus bus;
    public AuthPref authPref;
    public UserProvider userProvider;
    public VarProvider varProvider;
    public CompositeDisposable subscription;
    /**
     * Set only by loadMyInfo; isUpdateProfileEnable and mode-2 saves compare the form against it.
     */
    public User originalUser;
    /**
     * URL that a save will send: the first default image, the loaded user's image, or the URL from
     * the latest successful upload.
     */
    public String currentProfileImageUrl;
    /**
     * Always the same cache file "temp_crop_image.jpg", so each crop overwrites the last;
     * handleCropResult reads its path back.
     */
    public Uri cropUri = null;

    public int getProfileMode() {
        return profileMode;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }


    @Override
    public void onCreateView() {
        // Only edit mode with a signed-in user loads existing data; every other case starts from
        // the first default image and leaves originalUser null.
        if (profileMode == 2 && isLoggedIn()) {
            loadMyInfo();
        } else {
            loadDefaultProfileImageList();
        }
    }

    @Override
    public void onDestroyView() {
        // Only the camera file on shared storage is removed here; the crop and download temp files
        // in the cache directory stay.
        if (cameraOutputFile != null && cameraOutputFile.exists()) {
            cameraOutputFile.delete();
        }
    }


    public void startCameraCapture() {
        // The path is stored in the field before the camera starts, so handleCaptureCamera can
        // find the photo after the result comes back.
        cameraOutputFile = createCameraOutputFile();
        if (cameraOutputFile == null) {
            return;
        }

        if (hasView()) {
            if (VersionUtils.hasNougat()) {
                // Android 7.0 부터 FileProvider 사용하다 함
                Uri uri = FileProvider.getUriForFile(context, "com.kakao.playball.provider", cameraOutputFile);
                getView().requestCameraCapture(uri);
            } else {
                // 단말에서 이전 기종들은 동일
                getView().requestCameraCapture(Uri.fromFile(cameraOutputFile));
            }
        }
    }

    private File createCameraOutputFile() {
        // Deleting the previous capture first keeps at most one capture file per presenter.
        if (cameraOutputFile != null && cameraOutputFile.exists()) {
            cameraOutputFile.delete();
        }
        cameraOutputFile = createImageFile();
        return cameraOutputFile;
    }

    private File createImageFile() {
        // The name has the form "SyriNia_Live_yyyyMMdd_HHmmss.jpg", so two captures in the same
        // second share a name. Locale.US keeps the digits ASCII whatever the device locale.
        String imageFileName = "SyriNia_Live_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        // A subfolder of the public DCIM directory, created on first use.
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "SyriNia");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        return new File(storageDir, imageFileName);
    }


    /**
     * The extension comes from the resolver's MIME type, e.g. "image/png" gives "png", or from the
     * Uri text when there is no type. An unknown extension stops here with no message, and a GIF
     * is turned away with a toast. Otherwise MediaUtils maps the Uri to a filesystem path and the
     * File overload continues; a FileNotFoundException is only logged.
     */
    private void onExifProcess(@NonNull Uri uri) {
        try {
            ContentResolver resolver = context.getContentResolver();
            MimeTypeMap map = MimeTypeMap.getSingleton();

            String mimeType = resolver.getType(uri);
            String extension = mimeType != null
                    ? map.getExtensionFromMimeType(mimeType)
                    : MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (extension == null) {
                return;
            }

            if (StringUtils.equals(extension.toLowerCase(), "gif")) {
                ToastUtils.show(R.string.profile_edit_image_gif_not_enable_message);
                return;
            }
            File tmpFile = new File(MediaUtils.getImageFilePathFromUri(context, uri));
            onExifProcess(tmpFile);
        } catch (FileNotFoundException fileNotFoundException) {
            Timber.e(fileNotFoundException);
        }
    }

    /**
     * A missing file does nothing, not even show loading. Otherwise MediaUtils rotates the image
     * by its EXIF data, and the result is sent to the crop activity with the fixed cache target.
     * If the view is gone when rotation ends, loading is not hidden and no crop starts.
     */
    private void onExifProcess(@NonNull final File imageFile) {
        if (imageFile.exists()) {
            if (hasView()) {
                getView().showLoading();
            }

            subscription.add(MediaUtils.createExifRotationProcessSubscription(imageFile, new Consumer<File>() {
                @Override
                public void accept(@NonNull File file) throws Exception {
                    if (hasView()) {
                        getView().hideLoading();
                        cropUri = Uri.fromFile(new File(context.getExternalCacheDir(), "temp_crop_image.jpg"));
                        getView().startCropActivity(Uri.fromFile(file), cropUri);
                    }
                }
            }));
        }
    }

    public void handleCaptureCamera() {
        // Only a file the camera actually wrote leads on; unlike picked images, a capture goes to
        // cropping without an EXIF rotation pass first.
        if (cameraOutputFile != null && cameraOutputFile.exists()) {
            cropUri = Uri.fromFile(new File(context.getExternalCacheDir(), "temp_crop_image.jpg"));
            if (hasView()) {
                getView().startCropActivity(Uri.fromFile(cameraOutputFile), cropUri);
            }
        }
    }

    public void handleCropResult() {
        File outputFile = null;
        // cropUri must have been set by an earlier crop start in this presenter; the cropped file
        // is rotated by EXIF again and then uploaded.
        if ((outputFile = new File(cropUri.getPath())).exists()) {
            subscription.add(MediaUtils.createExifRotationProcessSubscription(outputFile, new Consumer<File>() {
                @Override
                public void accept(File file) throws Exception {
                    uploadProfileImage(file);
                }
            }));
        }
    }

    /**
     * Both modes handle the reply the same way. A non-empty URL replaces currentProfileImageUrl
     * and is shown; an empty or missing URL keeps the previous image. A failure only hides
     * loading.
     */
    private void uploadProfileImage(@NonNull File file) {
        if (hasView()) {
            getView().showLoading();
        }

        switch (profileMode) {
            case 1:
                userProvider.uploadRegistImage(file, new Consumer<UploadImage>() {
                    @Override
                    public void accept(@NonNull UploadImage uploadImage) throws Exception {
                        if (hasView()) {
                            getView().hideLoading();
                        }
                        if (uploadImage != null && !StringUtils.isEmpty(uploadImage.getImageUrl())) {
                            currentProfileImageUrl = uploadImage.getImageUrl();
                            if (hasView()) {
                                getView().showUploadImage(uploadImage.getImageUrl());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (hasView()) {
                            getView().hideLoading();
                        }
                    }
                });
                break;
            case 2:
                userProvider.uploadProfileImage(file, new Consumer<UploadImage>() {
                    @Override
                    public void accept(@NonNull UploadImage uploadImage) throws Exception {
                        if (hasView()) {
                            getView().hideLoading();
                        }
                        if (uploadImage != null && !StringUtils.isEmpty(uploadImage.getImageUrl())) {
                            currentProfileImageUrl = uploadImage.getImageUrl();
                            if (hasView()) {
                                getView().showUploadImage(uploadImage.getImageUrl());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (hasView()) {
                            getView().hideLoading();
                        }
                    }
                });
                break;
        }
    }

    private void imageDownload(@NonNull Uri uri, Consumer<Uri> onNext, Consumer<Throwable> onError) {
        if (hasView()) {
            getView().showLoading();
        }
        // defer puts the copy on the io scheduler instead of running it when the chain is built,
        // and results come back on the main thread. A null from downloadFile is rejected by
        // Single.just, so a failed copy arrives at onError.
        subscription.add(Single.defer(() -> Single.just(downloadFile(uri)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError)
        );
    }

    /**
     * Copies the content behind the Uri, through a read-only file descriptor, into the cache file
     * "temp_download_image.jpg" in 2048-byte chunks and returns its file Uri. Each call overwrites
     * the same file. A null descriptor or any exception gives null.
     */
    private Uri downloadFile(@NonNull Uri uri) {
        ParcelFileDescriptor parcelFileDescriptor = null;
        BufferedInputStream inputStream = null;
        BufferedOutputStream outputStream = null;

        try {
            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            if (parcelFileDescriptor != null) {
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                inputStream = new BufferedInputStream(new FileInputStream(fileDescriptor));

                File tmpFile = new File(context.getExternalCacheDir(), "temp_download_image.jpg");
                outputStream = new BufferedOutputStream(new FileOutputStream(tmpFile));
                byte[] buffer = new byte[2048];
                int length;
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }

                return Uri.fromFile(tmpFile);
            }
        } catch (Exception e) {
            // falls through to return null
        } finally {
            // The buffered output is flushed only by close, and this finally block runs before the
            // returned Uri reaches the caller, so the copy is complete when it is read. Close
            // errors are logged and do not change the result.
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (Throwable ignored) {
                    Timber.e(ignored);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Timber.e(e);
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    Timber.e(e);
                }
            }
        }

        return null;
    }

    /**
     * Example: the authority in GOOGLE_PHOTO_URI_AUTHORITY with path "/0/1/content..." gives
     * LOCAL; the same authority with any other path gives CLOUD; any other authority gives
     * NOT_GOOGLE_PHOTO.
     */
    private int getGooglePhotoUriType(@NonNull final Uri uri) {
        if (!isGooglePhotoUri(uri)) {
            return GOOGLE_PHOTO_URI_TYPE_NOT_GOOGLE_PHOTO;
        }

        String uriPath = uri.getPath();
        if (LCOAL_CONTENT_PATH_PATTERN.matcher(uriPath).matches()) {
            return GOOGLE_PHOTO_URI_TYPE_LOCAL;
        }

        return GOOGLE_PHOTO_URI_TYPE_CLOUD;
    }

    private boolean isGooglePhotoUri(@NonNull final Uri uri) {
        return GOOGLE_PHOTO_URI_AUTHORITY.equals(uri.getAuthority());
    }

    /**
     * True when the image URL or the name differs from originalUser; both checks are null-safe. It
     * is false whenever loadMyInfo has delivered no user or the user has no skin data.
     */
    public boolean isUpdateProfileEnable(String userName) {
        boolean changed = false;
        if (originalUser != null && originalUser.getUserSkinData() != null) {
            changed |= !StringUtils.equals(originalUser.getUserSkinData().getProfileImageUrl(), currentProfileImageUrl);
            changed |= !StringUtils.equals(originalUser.getName(), userName);
        }
        return changed;
    }

    public void selectPicture(@NonNull Uri uri) {
        switch (getGooglePhotoUriType(uri)) {
            case GOOGLE_PHOTO_URI_TYPE_NOT_GOOGLE_PHOTO :
            case GOOGLE_PHOTO_URI_TYPE_LOCAL :
                onExifProcess(uri);
                break;
            case GOOGLE_PHOTO_URI_TYPE_CLOUD :
                // A CLOUD image is first copied into the cache; its file Uri then goes through the
                // same Uri-based EXIF step as local picks.
                imageDownload(uri, new Consumer<Uri>() {
                    @Override
                    public void accept(@io.reactivex.annotations.Nullable Uri resultUri) throws Exception {
                        if (hasView()) {
                            getView().hideLoading();
                        }
                        if (resultUri != null) {
                            onExifProcess(resultUri);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (hasView()) {
                            getView().hideLoading();
                        }
                        DebugErrorHandlerUtils.showErrorMessage(throwable);
                    }
                });
                break;
        }
    }


    public void onSaveProfileProcess(@NonNull String message) {
        // An empty name shows a warning and sends no request.
        if (StringUtils.isEmpty(message)) {
            if (hasView()) {
                getView().bindWarningType(1, context.getString(R.string.profile_edit_name_not_enable));
            }
            return;
        }
        saveProfile(message);
    }

    private void saveProfile(@NonNull String message) {
        if (hasView()) {
            getView().showLoading();
        }
        switch (profileMode) {
            case 1:
                UserEventAgreementData userEventAgreementData = null;
                // When the marketing preference is on, the agreement time is the device's local
                // time in "yyyy-MM-dd HH:mm:ss"; Locale.US keeps the digits ASCII.
                if (authPref.useEventMarketing().get()) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    String time = simpleDateFormat.format(new Date());
                    userEventAgreementData = UserEventAgreementData.builder().agreementTime(time).build();
                }

                // Mode 1 posts a complete new User holding the name, the agreement data (null if
                // not agreed) and the current image URL.
                subscription.add(userProvider.postUser(
                        authPref.canAddPlusFriend().get(),
                        User.builder()
                                .name(message)
                                .userEventAgreementData(userEventAgreementData)
                                .userSkinData(UserSkinData.builder().profileImageUrl(currentProfileImageUrl).build())
                                .build(),
                        new Consumer<User>() {
                            @Override
                            public void accept(@NonNull User user) throws Exception {
                                if (hasView()) {
                                    getView().hideLoading();
                                    // The AuthEvent is posted only while the view exists, so a
                                    // save that finishes after the view is gone notifies neither
                                    // bus subscribers nor the view.
                                    bus.post(new AuthEvent(16, 3));
                                    getView().onSavedCompleted(user);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                if (hasView()) {
                                    getView().hideLoading();
                                }
                                profileErrorState(throwable);
                            }
                        }
                ));
                break;

            case 2:
                // Mode 2 sends only changed fields, e.g. a new name with the same image gives
                // {"name": name}, and a new image adds {"userSkinData": {"profileImageUrl": url}}.
                // It needs originalUser and its skin data from loadMyInfo. If nothing changed, no
                // request is made and only loading is hidden.
                Map<String, Object> body = Maps.newHashMap();
                if (!StringUtils.equals(originalUser.getName(), message)) {
                    body.put("name", message);
                }
                if (!StringUtils.equals(originalUser.getUserSkinData().getProfileImageUrl(), currentProfileImageUrl)) {
                    body.put("userSkinData", getUserSkinBody());
                }
                if (body.isEmpty()) {
                    Timber.d("uploage body is empty");
                    if (hasView()) {
                        getView().hideLoading();
                    }
                    return;
                }
                subscription.add(userProvider.putModifyUser(
                        body,
                        new Consumer<User>() {
                            @Override
                            public void accept(@NonNull User user) throws Exception {
                                if (hasView()) {
                                    getView().hideLoading();
                                }
                                if (hasView()) {
                                    bus.post(new AuthEvent(16, 3));
                                    getView().onSavedCompleted(user);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                if (hasView()) {
                                    getView().hideLoading();
                                }
                                profileErrorState(throwable);
                            }
                        }
                ));
                break;
        }
    }

    private boolean isLoggedIn() {
        return authPref.isAuthorized();
    }

    private Map<String, Object> getUserSkinBody() {
        // Nested body for the userSkinData field, holding only the current URL, which may be null.
        Map<String, Object> skinBody = Maps.newHashMap();
        skinBody.put("profileImageUrl", currentProfileImageUrl);
        return skinBody;
    }

    /**
     * The first entry of the default list becomes both the shown image and the URL to save. An
     * empty list leaves currentProfileImageUrl as it was, and an error only hides loading.
     */
    private void loadDefaultProfileImageList() {
        if (hasView()) {
            getView().showLoading();
        }
        subscription.add(
                varProvider.loadDefaultImageList(new Consumer<DefaultImages>() {
                    @Override
                    public void accept(@NonNull DefaultImages defaultImages) throws Exception {
                        if (hasView()) {
                            getView().hideLoading();
                        }

                        if (!defaultImages.getUserDefaultProfileImageList().isEmpty()) {
                            currentProfileImageUrl = defaultImages.getUserDefaultProfileImageList().get(0);
                            if (hasView()) {
                                getView().onShowProfileImage(currentProfileImageUrl);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (hasView()) {
                            getView().hideLoading();
                        }
                    }
                })
        );
    }

    /**
     * The loaded user becomes the baseline for change checks and supplies the current image URL; a
     * user without skin data keeps the earlier URL. On failure the view switches to its error
     * state.
     */
    private void loadMyInfo() {
        if (hasView()) {
            getView().showLoading();
        }
        subscription.add(
            userProvider.getMyInfo(new Consumer<User>() {
                @Override
                public void accept(User user) throws Exception {
                    if (hasView()) {
                        getView().hideLoading();
                    }
                    if (user != null) {
                        originalUser = user;
                        if (user.getUserSkinData() != null) {
                            currentProfileImageUrl = user.getUserSkinData().getProfileImageUrl();
                        }
                        if (hasView()) {
                            getView().onLoadedCompleted(user);
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    DebugErrorHandlerUtils.showErrorMessage(throwable);
                    if (hasView()) {
                        getView().hideLoading();
                        getView().onErrorState();
                    }
                }
            })
        );
    }

    /**
     * Only RetrofitException produces a warning; any other throwable is ignored here. A missing
     * error body becomes code "Unknown", which takes the general branch.
     */
    private void profileErrorState(@NonNull Throwable throwable) {
        if (!(throwable instanceof RetrofitException)) {
            return;
        }

        RetrofitException retrofitException = (RetrofitException) throwable;
        try {
            // The parsed body, or the "Unknown" fallback, picks one of three branches by its code;
            // its message may still be null.
            ErrorModel model = (ErrorModel) Optional.fromNullable(
                    (ErrorModel) retrofitException.getErrorBodyAs(ErrorModel.class))
                    .or(ErrorModel.builder().code("Unknown").build());

            // Both duplicate-name codes show the server message, or a local already-exists text
            // when that message is null.
            if (StringUtils.equals(model.getCode(), "UserNameAlreadyExists") ||
                    StringUtils.equals(model.getCode(), "DuplicateKey")) {
                String defaultMessage = (String) Optional.fromNullable(model.getMessage())
                        .or(context.getString(R.string.profile_edit_nickname_already_exist));
                getView().bindWarningType(1, defaultMessage);
            } else if (StringUtils.equals(model.getCode(), "UserNameTooShort")) {
                String defaultMessage = (String) Optional.fromNullable(model.getMessage())
                        .or(context.getString(R.string.profile_edit_nickname_short));
                getView().bindWarningType(1, defaultMessage);
            } else {
                // Any other code shows the server message, or the general error text when the
                // message is empty.
                defaultErrorMessage(model.getMessage());
            }
        } catch (IOException e) {
            // IOException comes from reading the error body and falls back to the general error
            // text.
            Timber.e(e);
            defaultErrorMessage("");
        }
    }

    private void defaultErrorMessage(String errorMessage) {
        // A null or empty message falls back to error_general_exception.
        if (!StringUtils.isEmpty(errorMessage)) {
            getView().bindWarningType(1, errorMessage);
        } else {
            getView().bindWarningType(1, context.getString(R.string.error_general_exception));
        }
    }

    public ProfileFormEditFragmentPresenterImpl(@NonNull Fragment fragment
            , @NonNull Bus bus
            , @NonNull AuthPref authPref
            , @NonNull UserProvider userProvider
            , @NonNull VarProvider varProvider
            , @NonNull CompositeDisposable subscription) {
        // Fragment.getContext() is null before attach, so the fragment must be attached when this
        // presenter is built.
        this.context = fragment.getContext();
        this.bus = bus;
        this.authPref = authPref;
        this.userProvider = userProvider;
        this.varProvider = varProvider;
        this.subscription = subscription;

        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            // PROFILE_MODE falls back to 1 both when the key is missing and when the fragment has
            // no arguments.
            profileMode = arguments.getInt("PROFILE_MODE", 1);
        }
    }
}
