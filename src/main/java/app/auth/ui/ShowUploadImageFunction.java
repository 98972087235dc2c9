/*
 * Function reference to ProfileEditFragment.showUploadImage that loads an image URL into the same
 * edit image view. The Glide request matches ShowProfileImageFunction step for step: drawable
 * load, centre crop, a placeholder from nextLoadingHolder() and image_error_profile on failure.
 * The only difference is that the CircleCropTransformation uses overlayColor instead of
 * highlightColor. The URL must be non-null, and the fragment must be attached for requireContext.
 */
package app.auth.ui;

import app.databinding.ProfileEditBinding;
import app.glide.CircleCropRequestBuilder;
import app.glide.CircleCropRequestManager;
import app.glide.CircleCropTransformation;
import app.request.LoadingHolderImages;

import com.kakao.playball.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class ShowUploadImageFunction extends FunctionReference implements Function1 {
  @Override
  public Object invoke(Object arg) {
    String imageUrl = (String) arg;
    Intrinsics.checkNotNullParameter(imageUrl, "p0");
    ProfileEditFragment fragment = (ProfileEditFragment)this.receiver;
    (((CircleCropRequestManager) com.bumptech.glide.Glide.with(fragment.requireContext())).asDrawable().load(imageUrl)).centerCrop().placeholder(LoadingHolderImages.INSTANCE.nextLoadingHolder()).error(R.drawable.image_error_profile).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new CircleCropTransformation(((Number)fragment.overlayColor.getValue()).intValue(), fragment.getImageSize()))).into(((ProfileEditBinding)fragment.getBinding()).editImage);
    return Unit.INSTANCE;
  }

  public ShowUploadImageFunction(ProfileEditFragment fragment) {
    super(1, fragment, ProfileEditFragment.class, "showUploadImage", "showUploadImage(Ljava/lang/String;)V", 0);
  }
}
