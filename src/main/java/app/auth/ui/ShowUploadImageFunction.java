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

/**
 * Loads the uploaded image into editImage with a circle crop built from overlayColor. It differs
 * from ShowProfileImageFunction only in that color, and imageUrl must be non-null.
 */
public final class ShowUploadImageFunction extends FunctionReference implements Function1<String, Unit> {
  @Override
  public Unit invoke(String imageUrl) {
    Intrinsics.checkNotNullParameter(imageUrl, "p0");
    ProfileEditFragment fragment = (ProfileEditFragment)this.receiver;
    ((CircleCropRequestBuilder)((CircleCropRequestManager)g.c.a.c.e(fragment.n1())).n().U(imageUrl)).j().i0(LoadingHolderImages.nextLoadingHolder()).d0(R.drawable.image_error_profile).Y(g.c.a.s.g_2.K(new CircleCropTransformation(((Number)fragment.overlayColor.getValue()).intValue(), fragment.getImageSize()))).R(((ProfileEditBinding)fragment.getBinding()).editImage);
    return Unit.INSTANCE;
  }

  public ShowUploadImageFunction(ProfileEditFragment fragment) {
    super(1, fragment, ProfileEditFragment.class, "showUploadImage", "showUploadImage(Ljava/lang/String;)V", 0);
  }
}
