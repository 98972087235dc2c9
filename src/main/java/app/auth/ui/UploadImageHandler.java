/*
 * Kotlin one-argument callback that runs when a profile image upload answers. It first turns the
 * view model's loading flag off. Then, if the returned UploadImage holds a non-empty URL, it
 * stores that URL as profileImageUrl on the ProfileEditViewModel and publishes it through
 * nicknameSource. Kinds 0 and 1 run the same steps, and any other kind throws NullPointerException
 * after the loading flag has been cleared.
 */
package app.auth.ui;

import com.kakao.playball.domain.model.user.UploadImage;
import com.kakao.playball.ui.auth.profile.ProfileEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UploadImageHandler extends Lambda implements Function1 {
    public final int kind;
    /**
     * Must be a ProfileEditViewModel, or the casts in invoke throw ClassCastException on the first
     * answer, since the constructor stores it unchecked.
     */
    public final Object viewModel;

    public UploadImageHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.viewModel = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean hasUrl = false;
        // the upload has answered, so its progress ends whether or not it gave a URL
        ((ProfileEditViewModel) this.viewModel).loadingSource.setValue(Boolean.FALSE);
        if (this.kind != 0) {
            if (this.kind != 1) {
                throw null;
            }
            UploadImage uploadImage = (UploadImage) obj;
            Intrinsics.checkNotNullParameter(uploadImage, "uploadImage");
            String imageUrl = uploadImage.getImageUrl();
            // A null URL becomes empty so that the length test below treats null and "" alike, and
            // neither changes the view model.
            if (imageUrl == null) {
                imageUrl = "";
            }
            String str = imageUrl.length() > 0 ? imageUrl : null;
            if (str != null) {
                ProfileEditViewModel profileEditViewModel = (ProfileEditViewModel) this.viewModel;
                profileEditViewModel.profileImageUrl = str;
                profileEditViewModel.nicknameSource.setValue(str);
            }
            return Unit.INSTANCE;
        }
        UploadImage uploadImage = (UploadImage) obj;
        Intrinsics.checkNotNullParameter(uploadImage, "uploadImage");
        String imageUrl = uploadImage.getImageUrl();
        if (imageUrl == null) {
            imageUrl = "";
        }
        if (imageUrl.length() > 0) {
            hasUrl = true;
        }
        // Example: a URL of "" gives null here, so profileImageUrl and nicknameSource keep their
        // earlier values.
        String profileImageUrl = hasUrl ? imageUrl : null;
        if (profileImageUrl != null) {
            ProfileEditViewModel profileEditViewModel = (ProfileEditViewModel) this.viewModel;
            profileEditViewModel.profileImageUrl = profileImageUrl;
            profileEditViewModel.nicknameSource.setValue(profileImageUrl);
        }
        return Unit.INSTANCE;
    }
}
