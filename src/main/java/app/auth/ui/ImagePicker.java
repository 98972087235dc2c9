/*
 * Turns an image Uri chosen by the user into a crop request. handleSelectedUri resolves the Uri's
 * MIME type to an extension, rejects GIFs with a toast, maps the Uri to a local file and, if that
 * file exists, shows progress and starts a rotation job. The job's result goes to
 * CropRequestCallback, which asks the Host to crop. The Host supplies the Context and receives
 * every outcome, and the rotation subscriptions are kept in a lazily created CompositeDisposable.
 */
package app.auth.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import app.util.ImageFileUtils;
import app.util.ToastUtils;

import com.kakao.playball.R;


import java.io.File;
import java.io.FileNotFoundException;
import java.util.regex.Pattern;

public final class ImagePicker {

  public interface Host {
    Context getContext();
    void showProgress();
    void hideProgress();
    void startCrop(Uri uri, Uri outputUri);
    void onUriPicked(Uri uri);
    void onFileReady(File file);
  }

  public static final Pattern CONTENT_PATTERN = Pattern.compile("^[/0-9]*content.*");
  public final Host host;

  /**
   * Null until CropRequestCallback sets it just before calling startCrop.
   */
  public Uri cropUri;
  public File cameraFile;

  public final kotlin.Lazy disposables$delegate = kotlin.LazyKt.lazy(DisposableFactory.INSTANCE);

  // Creates the disposable container on first use.
  public static final class DisposableFactory extends kotlin.jvm.internal.Lambda<io.reactivex.disposables.CompositeDisposable> implements kotlin.jvm.functions.Function0<io.reactivex.disposables.CompositeDisposable> {
    public static final DisposableFactory INSTANCE = new DisposableFactory();

    public DisposableFactory() {
      super(0);
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable invoke() {
      return new io.reactivex.disposables.CompositeDisposable();
    }
  }

  public ImagePicker(Host host) {
    Intrinsics.checkNotNullParameter(host, "host");
    this.host = host;
  }

  public final Context getContext() {
    return this.host.getContext();
  }

  public final io.reactivex.disposables.CompositeDisposable getDisposables() {
    return (io.reactivex.disposables.CompositeDisposable) this.disposables$delegate.getValue();
  }

  public final void handleSelectedUri(Uri uri) {
    try {
      ContentResolver cr = getContext().getContentResolver();
      String type = cr.getType(uri);
      String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
      // Returns silently when the MIME type maps to no known extension, for example when the
      // resolver reports no type at all.
      if (extension == null) {
        return;
      }

      String lowerCase = extension.toLowerCase();
      Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase()");
      if (org.apache.commons.lang3.StringUtils.equals(lowerCase, "gif")) {
        ToastUtils.showResToastDefault(R.string.profile_edit_image_gif_not_enable_message,
            0, 2);
        return;
      }

      // A FileNotFoundException from the file helpers is caught below and logged instead of being
      // propagated.
      File imageFileFromUri = new File(ImageFileUtils.getImageFilePathFromUri(getContext(), uri));

      // A missing file ends the call with no message and no progress shown.
      if (imageFileFromUri.exists()) {
        this.host.showProgress();

        io.reactivex.disposables.CompositeDisposable disposables = getDisposables();
        // The subscription is kept in the shared container so it can be disposed together with the
        // others.
        disposables.add(ImageFileUtils.rotateImage(imageFileFromUri, new CropRequestCallback(this)));
      }
    } catch (FileNotFoundException e) {
      timber.log.Timber.e(e);
    }
  }
}
