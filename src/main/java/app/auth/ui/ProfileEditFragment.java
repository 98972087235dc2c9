/*
 * Runs a profile screen where the user edits a nickname and a picture, which are saved through
 * ProfileEditViewModel. Picture work is a chain of activity results. Permission results call
 * launchCamera or launchGallery through PermissionGrantedAction. The camera path passes a file uri
 * to onUriPicked, which starts the capture, and the capture result starts a square crop whose
 * output goes to ImageFileUtils.rotateImage. Gallery picks reach ImagePicker either directly or
 * after copySelectedImage copies them to the cache. The lazily built ImagePicker holds the shared
 * camera file, crop uri and disposables. profileMode, 1 for the join flow and 2 for editing,
 * chooses the menu and the tracking labels.
 */
package app.auth.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;

import app.analytics.tracking.CompositeTracker;
import app.analytics.tracking.TrackingKt;
import app.coroutine.ContextExtensionsKt;
import app.coroutine.RequestLaunch;
import app.databinding.ProfileEditBinding;
import app.request.CoroutineBuilder;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.MessageDialog;
import app.util.DeviceVersion;
import app.util.ImageFileUtils;
import app.util.ToastUtils;
import app.util.UiUtils;
import app.util.permission.PermissionRequestManager;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.user.UploadImage;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.domain.model.user.UserSkinData;
import com.kakao.playball.ui.auth.profile.ProfileEditViewModel;
import com.soundcloud.android.crop.CropImageActivity;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.lifecycle.ObserverCallbackForwarder;

/**
 * Acts as the ImagePicker's host: the picker calls back into onUriPicked, startCrop, showProgress
 * and hideProgress, and the fragment routes activity and permission results back to the picker.
 */
public final class ProfileEditFragment extends HiltFragmentBase implements ImagePicker.Host {
    /**
     * These request codes let onActivityResult and onRequestPermissionsResult tell the flows
     * apart, so each must stay distinct from the others.
     */
    private static final int REQ_CODE_GALLERY = 2008;
    private static final int REQ_CODE_CAMERA = 2009;
    private static final int REQ_CODE_CAMERA_EXTRA_PERMISSIONS = 2012;
    private static final int REQ_CODE_GALLERY_EXTRA_PERMISSIONS = 2013;
    private static final int REQ_CODE_CUSTOM_IMAGE_CROP = 6709;
    /**
     * Argument key read in onCreate. A bundle that lacks it makes getInt return 0, a mode that
     * onResume and onSavedCompleted skip.
     */
    private static final String PARAM_PROFILE_MODE = "PROFILE_MODE";
    public static final int DEFAULT_VALUE = 0;

    public CompositeTracker tracker;

    /**
     * Set in onAttach from the host context; onSavedCompleted checks it for null before use.
     */
    public OnProfileFragmentListener listener;

    /**
     * 1 selects the join-flow tracking labels and 2 selects the edit-profile labels plus the save
     * menu; onCreate overwrites it.
     */
    public int profileMode;
    public MessageDialog messageDialog;
    public LoadingDialog loadingDialog;

    /**
     * ParentFragmentProvider returns this fragment itself, so the view model lives in this
     * fragment's own ViewModelStore rather than in the activity's.
     */
    public final Lazy viewModel$delegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProfileEditViewModel.class),
            new ViewModelStoreProvider(new ParentFragmentProvider(this)), null);
    /**
     * Built on the first getPhotoHelper call with this fragment as its host. The camera, crop and
     * gallery steps all read and write the same picker instance.
     */
    public final Lazy photoHelper;
    public final Lazy imageSize$delegate;
    public final Lazy overlayColor;
    public final Lazy highlightColor;

    public ProfileEditFragment() {
        // Defers creating the picker until it is first needed, so the constructor never touches
        // the host while the fragment is still unattached.
        final class PhotoHelperFactory extends Lambda<ImagePicker> implements Function0<ImagePicker> {
            PhotoHelperFactory() {
                super(0);
            }

            @Override
            public ImagePicker invoke() {
                return new ImagePicker(ProfileEditFragment.this);
            }
        }
        photoHelper = kotlin.LazyKt.lazy(new PhotoHelperFactory());
        // dimension resource of the profile image size
        imageSize$delegate = ContextExtensionsKt.lazyDimension(this, R.dimen.profile_image_size);
        overlayColor = ContextExtensionsKt.lazyColor(this, R.color.ktv_c_0F000000);
        highlightColor = ContextExtensionsKt.lazyColor(this, R.color.ktv_c_15FFFFFF);
        // Default for a fragment created without arguments; onCreate assigns the mode again.
        profileMode = 1;
    }

    /**
     * Prepares a fresh capture file and hands its uri to the host's onUriPicked, which starts the
     * camera.
     */
    public static final void launchCamera(final ProfileEditFragment photoEditFragment) {
        final ImagePicker imagePicker = photoEditFragment.getPhotoHelper();
        final File cameraFile = imagePicker.cameraFile;
        // True only when a previous capture file is set and still exists, so a stale photo is
        // removed before the new name is chosen.
        if (Objects.equals(cameraFile == null ? null : Boolean.valueOf(cameraFile.exists()), Boolean.TRUE)) {
            final File oldCameraFile = imagePicker.cameraFile;
            if (oldCameraFile != null) {
                oldCameraFile.delete();
            }
        }

        // Locale.US keeps the timestamp digits in ASCII under any device locale. The pattern has
        // second resolution, so the name changes once per second.
        final String photoName = "StreamApp_Live_"
                + (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)).format(new Date())
                + ".jpg";

        // Captures go into a subfolder of the app's external pictures directory, which is created
        // on first use.
        final File dir = new File(imagePicker.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "SyriNia");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        imagePicker.cameraFile = new File(dir, photoName);
        final Uri uri;
        if (DeviceVersion.isAtLeastN()) {
            ImagePicker.Host host = imagePicker.host;

            Context uriContext = imagePicker.getContext();
            File newCameraFile = imagePicker.cameraFile;

            uri = FileProvider.getUriForFile(uriContext, "com.kakao.playball.provider", newCameraFile);
            host.onUriPicked(uri);
        } else {
            ImagePicker.Host host = imagePicker.host;

            uri = Uri.fromFile(imagePicker.cameraFile);
            host.onUriPicked(uri);
        }
    }

    /**
     * Opens a chooser for any openable image content; the pick comes back to onActivityResult
     * under REQ_CODE_GALLERY.
     */
    public static final void launchGallery(final ProfileEditFragment photoEditFragment) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        photoEditFragment.startActivityForResult(Intent.createChooser(intent, photoEditFragment.getString(R.string.app_name)), REQ_CODE_GALLERY);
    }

    /**
     * Must be implemented by the host activity, as onAttach enforces; it receives the saved User
     * once a save completes.
     */
    public interface OnProfileFragmentListener {
        void onProfileSaved(User user);
    }

    /**
     * Dispatches each picture step by request code. Results other than RESULT_OK are dropped, and
     * unknown codes pass through without action.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode) {
            case REQ_CODE_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    final ImagePicker imagePicker = this.getPhotoHelper();
                    final File cameraFile = imagePicker.cameraFile;
                    if (cameraFile != null) {
                        if (cameraFile.exists()) {
                            // The crop always writes to one fixed cache file, so each crop
                            // replaces the last one. cropUri records that file for the crop-result
                            // branch.
                            final File outputDir = imagePicker.getContext().getExternalCacheDir();
                            final File outputFile = new File(outputDir, "temp_crop_image.jpg");
                            imagePicker.cropUri = Uri.fromFile(outputFile);
                            imagePicker.host.startCrop(Uri.fromFile(imagePicker.cameraFile), imagePicker.cropUri);
                        }
                    }
                }
                break;
            case REQ_CODE_CUSTOM_IMAGE_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    final ImagePicker imagePicker = this.getPhotoHelper();
                    // cropUri was set by the camera branch before the crop began. The output file
                    // must exist before rotation starts.
                    final Uri cropUri = imagePicker.cropUri;
                    final String output = cropUri.getPath();

                    File imgFile = new File(output);
                    if (imgFile.exists()) {
                        // The rotation's disposable joins the picker's composite so that onDestroy
                        // can cancel it; FileSelectedCallback receives the result.
                        imagePicker.getDisposables().add(ImageFileUtils.rotateImage(imgFile, new FileSelectedCallback(imagePicker)));
                    }
                }
                break;
            case REQ_CODE_GALLERY:
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedUri = data.getData();
                    if (selectedUri != null) {
                        final ImagePicker imagePicker = this.getPhotoHelper();
                        int imageSourceType;
                        // Uris from this one photos authority are tested against
                        // ImagePicker.CONTENT_PATTERN. A match (1) is used directly and a miss (2)
                        // is first copied to the cache. Any other authority (0) is used directly,
                        // so cases 0 and 1 behave the same.
                        if (Objects.equals("com.google.android.apps.photos.contentprovider", selectedUri.getAuthority())) {
                            Pattern p = ImagePicker.CONTENT_PATTERN;
                            String path = selectedUri.getPath();
                            Matcher m = p.matcher(path);
                            if (m.matches()) {
                                imageSourceType = 1;
                            } else {
                                imageSourceType = 2;
                            }
                        } else {
                            imageSourceType = 0;
                        }
                        switch(imageSourceType) {
                            case 0:
                                imagePicker.handleSelectedUri(selectedUri);
                                break;
                            case 1:
                                imagePicker.handleSelectedUri(selectedUri);
                                break;
                            case 2:
                                copySelectedImage(imagePicker, selectedUri);
                                break;
                        }
                    } else {
                        // A RESULT_OK that carries no data uri only shows a toast.
                        ToastUtils.showToast("이미지가 선택되지 않았습니다");
                    }
                }
                break;
        }
    }

    // Copies the picked image into the cache directory and hands the copy's uri on
    private static void copySelectedImage(ImagePicker imagePicker, Uri selectedUri) {
        // The copy runs synchronously on the calling thread before any Single exists. subscribeOn
        // and observeOn only move the delivery of its outcome, so both consumers run on the main
        // thread.
        DownloadedImageConsumer onDownloaded = new DownloadedImageConsumer(imagePicker);
        DownloadFailureConsumer onFailure = new DownloadFailureConsumer(imagePicker);
        // Either outcome of the Single ends in a consumer that hides this progress again.
        imagePicker.host.showProgress();
        io.reactivex.disposables.CompositeDisposable disposables = imagePicker.getDisposables();
        ParcelFileDescriptor descriptor = null;
        BufferedInputStream input = null;
        BufferedOutputStream output = null;
        Uri downloadedUri = null;
        Throwable copyError = null;
        try {
            descriptor = imagePicker.getContext().getContentResolver().openFileDescriptor(selectedUri, "r");
            // openFileDescriptor can return null. In that case nothing is copied and the Single
            // fails with the fallback IOException.
            if (descriptor != null) {
                FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
                input = new BufferedInputStream(new FileInputStream(fileDescriptor));
                File externalCacheDir = imagePicker.getContext().getExternalCacheDir();
                File file = new File(externalCacheDir, "temp_download_image.jpg");
                output = new BufferedOutputStream(new FileOutputStream(file));
                // Copies in chunks of up to 2048 bytes. For example, a 5000-byte image can move as
                // 2048, 2048 and 904 bytes.
                byte[] buffer = new byte[2048];
                while (true) {
                    int read = input.read(buffer);
                    // With a non-empty buffer, read blocks until at least one byte arrives or
                    // returns -1 at end of stream, so this test ends the loop only at the end.
                    if (read <= 0) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                // The download file has one fixed name in the external cache, so each gallery copy
                // overwrites the previous one.
                downloadedUri = Uri.fromFile(file);
            }
        } catch (Exception e) {
            // a failed copy leaves the uri null
            copyError = e;
        } finally {
            // Each close is guarded on its own, so a failing close is only logged and neither
            // skips the other closes nor changes the copy outcome.
            if (descriptor != null) {
                try {
                    descriptor.close();
                } catch (Throwable t) {
                    Timber.e(t);
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    Timber.e(e);
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    Timber.e(e);
                }
            }
        }
        // The uri is passed on when the copy succeeded; otherwise the failure consumer gets the error.
        io.reactivex.Single<Uri> single = downloadedUri != null ? io.reactivex.Single.just(downloadedUri)
                : io.reactivex.Single.<Uri>error(copyError != null ? copyError : new IOException("Image copy failed"));
        // The subscription joins the picker's disposables, which onDestroy disposes.
        disposables.add(single.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(onDownloaded, onFailure));
    }

    /**
     * Fails fast with a ClassCastException naming the context when the host does not implement
     * OnProfileFragmentListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        OnProfileFragmentListener profileListener;
        try {
            profileListener = (OnProfileFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement OnProfileFragmentListener");
        }
        this.listener = profileListener;
    }

    @Override
    public ViewDataBinding inflateBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment machinery attaches the root later. The binding
        // gets the view model so that layout expressions can read it.
        ProfileEditBinding binding = (ProfileEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_edit, container, false, null);
        binding.setViewModel(getViewModel());
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the mode is 1; with arguments that lack the key, getInt returns 0.
        Bundle paramBundle = getArguments();
        int mode;
        if (paramBundle == null) {
            mode = 1;
        } else {
            mode = paramBundle.getInt(PARAM_PROFILE_MODE);
        }

        profileMode = mode;
    }

    /**
     * The first call builds the ImagePicker through PhotoHelperFactory; later calls return the
     * same instance.
     */
    public final ImagePicker getPhotoHelper() {
        return (ImagePicker)photoHelper.getValue();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Only the edit flow (mode 2) changes the menu. It hides every item already present and
        // then inflates the save menu; other modes leave the menu untouched.
        if (profileMode == 2) {
            final int itemSize = menu.size();
            if (itemSize > 0) {
                int idx = 0;
                do {
                    int count = idx + 1;
                    menu.getItem(idx).setVisible(false);
                    idx = count;
                } while(idx < itemSize);
            }

            inflater.inflate(R.menu.menu_profile_edit, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Without an attached activity nothing is handled, and returning false lets other handlers
        // try.
        Activity activity = this.getActivity();
        boolean handled;
        if (activity != null) {
            Activity it = activity;
            switch(item.getItemId()) {
                // Hides the keyboard before going back; only the edit flow logs the back click.
                case android.R.id.home:
                    if (profileMode == 2) {
                        TrackingKt.click(this.getTracker(), "my", "my_profile_edit_gnb", "gnb", "back", "뒤로가기 버튼 클릭");
                    }

                    UiUtils.hideKeyboardFromContext(it, ((ProfileEditBinding) this.getBinding()).nameInput);
                    it.onBackPressed();
                    handled = true;
                    break;
                case R.id.action_save: {
                    UiUtils.hideKeyboardFromContext(it, ((ProfileEditBinding) this.getBinding()).nameInput);
                    ProfileEditViewModel model = this.getViewModel();
                    // changed needs a non-null name and a current user with skin data, plus either
                    // a different image url or a different saved name. For example, with saved
                    // name 'a' and the same image, input 'b' gives true and saves, while input 'a'
                    // just goes back.
                    boolean changed = false;
                    String name = model.name.getValue();
                    if (name != null) {
                        User user = model.currentUser;
                        if (user != null && user.getUserSkinData() != null) {
                            User currentUser = model.currentUser;
                            UserSkinData userSkinData;
                            String profileImageUrl;
                            if (currentUser != null && (userSkinData = currentUser.getUserSkinData()) != null) {
                                profileImageUrl = userSkinData.getProfileImageUrl();
                            } else {
                                profileImageUrl = null;
                            }
                            // Objects.equals treats two nulls as equal, so having no image on
                            // either side counts as unchanged.
                            if (Objects.equals(profileImageUrl, model.profileImageUrl)) {
                                User savedUser = model.currentUser;
                                if (!Objects.equals(savedUser != null ? savedUser.getName() : null, name)) {
                                    changed = true;
                                }
                            } else {
                                changed = true;
                            }
                        }
                    }
                    // When nothing changed, or no user with skin data is loaded, the screen is
                    // left without a save request.
                    if (changed) {
                        this.getViewModel().saveProfile();
                    } else {
                        it.onBackPressed();
                    }

                    handled = true;
                    break;
                }
                default:
                    handled = false;
            }
        } else {
            handled = false;
        }

        return handled;
    }

    public final LoadingDialog getLoadingDialog() {
        return this.loadingDialog;
    }

    public final MessageDialog getMessageDialog() {
        return this.messageDialog;
    }

    /**
     * The isShowing checks make repeated show or hide calls harmless, since more than one path
     * drives this dialog.
     */
    @Override
    public void showProgress() {
        if (!this.getLoadingDialog().isShowing()) {
            this.getLoadingDialog().show();
        }
    }

    /**
     * The lazy dimension yields a Number, which is narrowed to int here.
     */
    public final int getImageSize() {
        return ((Number)imageSize$delegate.getValue()).intValue();
    }

    /**
     * Each result builds a fresh PermissionRequestManager and records the permissions asked for
     * under the request code. It then registers the follow-up action and a result callback that
     * ignores its arguments, and lets the manager judge the grant results. Camera asks for three
     * permissions and gallery for one; other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch(requestCode) {
            case REQ_CODE_CAMERA_EXTRA_PERMISSIONS:
                PermissionRequestManager cameraManager = new PermissionRequestManager();
                String[] cameraPermissions = new String[3];
                cameraPermissions[0] = "android.permission.CAMERA";
                cameraPermissions[1] = "android.permission.WRITE_EXTERNAL_STORAGE";
                cameraPermissions[2] = "android.permission.READ_EXTERNAL_STORAGE";
                cameraManager.permissionsByRequest.append(REQ_CODE_CAMERA_EXTRA_PERMISSIONS, cameraPermissions);
                // PermissionGrantedAction id 0 calls launchCamera on this fragment when the
                // manager invokes proceed.
                cameraManager.register(REQ_CODE_CAMERA_EXTRA_PERMISSIONS, new PermissionGrantedAction(0, this), EmptyPermissionCallback.noOpCameraCallback);
                cameraManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            case REQ_CODE_GALLERY_EXTRA_PERMISSIONS:
                PermissionRequestManager galleryManager = new PermissionRequestManager();
                String[] galleryPermissions = new String[1];
                galleryPermissions[0] = "android.permission.READ_EXTERNAL_STORAGE";
                galleryManager.permissionsByRequest.append(REQ_CODE_GALLERY_EXTRA_PERMISSIONS, galleryPermissions);
                // PermissionGrantedAction id 1 calls launchGallery on this fragment when the
                // manager invokes proceed.
                galleryManager.register(REQ_CODE_GALLERY_EXTRA_PERMISSIONS, new PermissionGrantedAction(1, this), EmptyPermissionCallback.noOpStorageCallback);
                galleryManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }

    /**
     * Deletes a capture file that still exists and disposes the picker's pending work. The lazy
     * picker gets built here if nothing used it earlier.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ImagePicker imagePicker = this.getPhotoHelper();
        File cameraFile = imagePicker.cameraFile;
        if (cameraFile != null) {
            if (cameraFile.exists()) {
                cameraFile = imagePicker.cameraFile;
                cameraFile.delete();
            }
        }

        // Disposing the composite stops pending rotation and copy deliveries, so they cannot reach
        // the fragment after it is destroyed.
        imagePicker.getDisposables().dispose();
    }

    public final CompositeTracker getTracker() {
        return this.tracker;
    }

    /**
     * Resolved from this fragment's own store on first access; the same instance is returned after
     * that.
     */
    public final ProfileEditViewModel getViewModel() {
        return (ProfileEditViewModel)viewModel$delegate.getValue();
    }

    /**
     * Logs a page view for the current flow on every resume; mode 0 logs nothing.
     */
    @Override
    public void onResume() {
        super.onResume();

        int mode = profileMode;
        switch(mode) {
            case 2:
                TrackingKt.page(this.getTracker(), "my", "my_profile_edit", "프로필 편집 페이지 조회");
                break;
            case 1:
                TrackingKt.page(this.getTracker(), "join", "join_profile", "프로필 등록 페이지 조회");
        }

    }

    /**
     * Logs the save click for the current flow, then passes the user to the host listener, which
     * is null until onAttach has run.
     */
    public final void onSavedCompleted(User profileUser) {
        switch(profileMode) {
            case 1:
                TrackingKt.click(this.getTracker(), "join", "join_profile", "save", null, "프로필 수정 완료");
                break;
            case 2:
                TrackingKt.click(this.getTracker(), "my", "my_profile_edit", "save", null, "프로필 수정 완료");
                break;
        }

        OnProfileFragmentListener listener = this.listener;
        if (listener != null) {
            listener.onProfileSaved(profileUser);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((ProfileEditBinding) this.getBinding()).nameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                ProfileEditFragment fragment = ProfileEditFragment.this;
                boolean handled;
                // Send or Done on the keyboard only hides it and consumes the action; any other
                // action returns false and takes the default handling.
                switch(actionId) {
                    case EditorInfo.IME_ACTION_SEND:
                    case EditorInfo.IME_ACTION_DONE:
                        UiUtils.hideKeyboardFromContext(fragment.getHostContext(), ((ProfileEditBinding) fragment.getBinding()).nameInput);
                        handled = true;
                        break;
                    default:
                        handled = false;
                }

                return handled;
            }
        });
        ProfileEditViewModel viewModel = this.getViewModel();
        // These observers are tied to the view lifecycle, so they stop with the view and are added
        // again each time the view is recreated.
        viewModel.finishEvent.observe(getViewLifecycleOwner(), new ObserverCallbackForwarder<>(2, new ProfileEditActionHandler(0, this)));
        viewModel.completeEvent.observe(getViewLifecycleOwner(), new ObserverCallbackForwarder<>(2, new ProfileEditActionHandler(1, this)));
        viewModel.editMode.observe(getViewLifecycleOwner(), new ObserverCallbackForwarder<>(2, new ToolbarSetupFunction(this)));
        viewModel.nicknameOutput.observe(getViewLifecycleOwner(), new ObserverCallbackForwarder<>(2, new ShowUploadImageFunction(this)));
        viewModel.profileImageLive.observe(getViewLifecycleOwner(), new ObserverCallbackForwarder<>(2, new ShowProfileImageFunction(this)));
        viewModel.savedUser.observe(getViewLifecycleOwner(), new ObserverCallbackForwarder<>(2, new SavedCompletedFunction(this)));
        viewModel.userState.observe(getViewLifecycleOwner(), new ObserverCallbackForwarder<>(2, new LoadedCompletedFunction(this)));
        viewModel.dismissEvent.observe(getViewLifecycleOwner(), new ObserverCallbackForwarder<>(2, new ProfileEditActionHandler(2, this)));
        viewModel.loading.observe(getViewLifecycleOwner(), new ObserverCallbackForwarder<>(2, new ProgressVisibilityHandler(this)));
        Activity activity = this.getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                // This call replaces the mode set just before it, leaving the keyboard always
                // visible and the window resized around it.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }

    }

    /**
     * requireContext throws IllegalStateException when the fragment is detached, so callers must
     * run while it is attached.
     */
    public Context getHostContext() {
        Context context = this.requireContext();
        return context;
    }

    /**
     * Starts the system camera writing to captureUri, with read permission granted on that uri.
     * When no activity can handle the capture, it returns without starting anything or telling the
     * user.
     */
    @Override
    public void onUriPicked(Uri captureUri) {
        Intent intent = (new Intent("android.media.action.IMAGE_CAPTURE"))
                .putExtra("android.intent.extra.screenOrientation", 1)
                .putExtra("output", captureUri)
                .addFlags(524288)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 65536: only activities matching the default category
        List<ResolveInfo> activities = this.getHostContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (activities == null || activities.size() <= 0) {
            return;
        }

        this.startActivityForResult(intent, REQ_CODE_CAMERA);
    }

    /**
     * Opens CropImageActivity on originalUri with saveUri as output and a 1:1 aspect, so the
     * result is square; it returns under REQ_CODE_CUSTOM_IMAGE_CROP.
     */
    @Override
    public void startCrop(Uri originalUri, Uri saveUri) {
        Intent intent = new Intent();
        intent.setData(originalUri);
        intent.putExtra("output", saveUri);
        intent.putExtra("aspect_x", 1);
        intent.putExtra("aspect_y", 1);
        intent.setClass(this.getHostContext(), CropImageActivity.class);
        this.startActivityForResult(intent, REQ_CODE_CUSTOM_IMAGE_CROP);
    }

    @Override
    public void hideProgress() {
        if (this.getLoadingDialog().isShowing()) {
            this.getLoadingDialog().dismiss();
        }
    }

    /**
     * Marks the model as uploading, then picks the uploader by model.mode. Mode 1 runs
     * RegistImageUploader with handlers of id 0, and mode 2 runs ProfileImageUploader with id 1.
     * Any other mode, null included, launches nothing and leaves uploading set. Both uploads run
     * in viewModelScope, so they are cancelled when the view model is cleared.
     */
    @Override
    public void onFileReady(File updateFile) {
        ProfileEditViewModel model = this.getViewModel();
        model.uploading.setValue(Boolean.TRUE);
        Integer mode = model.mode;
        if (mode == null || mode.intValue() != 1) {
            if (mode != null && mode.intValue() == 2) {
                CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(model);
                CoroutineBuilder<UploadImage> builder = new CoroutineBuilder<>((s, cont) -> new ProfileImageUploader(model, updateFile).invoke(cont));
                builder.setOnSuccess(new UploadImageHandler(1, model));
                builder.setOnCancel(new ResetFlagLambda(1, model));
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, cont) -> new RequestLaunch(builder).invoke(cont));
            }
        } else {
            CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(model);
            CoroutineBuilder<UploadImage> builder = new CoroutineBuilder<>((s, cont) -> new RegistImageUploader(model, updateFile).invoke(cont));
            builder.setOnSuccess(new UploadImageHandler(0, model));
            builder.setOnCancel(new ResetFlagLambda(0, model));
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, cont) -> new RequestLaunch(builder).invoke(cont));
        }
    }

    /** Hands the copied image on to the picker, with the progress hidden. */
    static final class DownloadedImageConsumer implements io.reactivex.functions.Consumer<Uri> {
        private final ImagePicker imagePicker;

        DownloadedImageConsumer(ImagePicker imagePicker) {
            this.imagePicker = imagePicker;
        }

        @Override
        public void accept(Uri uri) {
            // Runs on the main thread because of observeOn in copySelectedImage, which makes
            // touching the dialog allowed here.
            imagePicker.host.hideProgress();
            imagePicker.handleSelectedUri(uri);
        }
    }

    /** A failed copy only hides the progress. */
    static final class DownloadFailureConsumer implements io.reactivex.functions.Consumer<Throwable> {
        private final ImagePicker imagePicker;

        DownloadFailureConsumer(ImagePicker imagePicker) {
            this.imagePicker = imagePicker;
        }

        @Override
        public void accept(Throwable error) {
            // The error only reaches the log; the user sees no message.
            imagePicker.host.hideProgress();
            Timber.e(error);
        }
    }
}
