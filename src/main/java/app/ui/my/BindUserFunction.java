/*
 * Function reference that fills the fragment's profile header from a User. It sets the level icon,
 * then either loads the skin's profile image with Glide or shows a default icon. The Glide request
 * uses a placeholder from the fragment's loading holders, their error drawable on failure, centre
 * crop, and a circle crop transform built from the fragment's shadowColor and tabIndicatorSize
 * values.
 */
package app.ui.my;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.ads.LoadingHolders;
import app.glide.CircleCropTransformation;
import app.util.IconRotator;
import app.util.PdLevelIconBinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.domain.model.user.UserSkinData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BindUserFunction extends FunctionReferenceImpl implements Function1 {
    public BindUserFunction(MyFragment myFragment) {
        super(1, myFragment, MyFragment.class, "bindMyInfo", "bindMyInfo(Lcom/kakao/playball/domain/model/user/User;)V", 0);
    }

    @Override
    public Object invoke(Object arg) {
        User user = (User) arg;
        MyFragment fragment = (MyFragment) this.receiver;
        int i = MyFragment.DEFAULT_INDEX;

        ImageView view = fragment.getBinding().profileLevelImageView;
        PdLevelIconBinder.setLevelIcon(view, user.getPdLevelForView());

        // Load the skin profile image, or fall back to a default icon.
        if (user.getUserSkinData() != null) {
            LoadingHolders loadingHolders = fragment.imageLoadingDelegator;
            // A holder is fetched on every bind, so successive loads may get different
            // placeholders.
            LoadingHolders.Holder holder = loadingHolders.nextProfileHolder();
            com.bumptech.glide.RequestManager requestManager = Glide.with(fragment);
            UserSkinData userSkinData = user.getUserSkinData();
            com.bumptech.glide.RequestBuilder<Drawable> builder = requestManager.load(userSkinData.getProfileImageUrl()).centerCrop().placeholder(holder.drawable);
            LoadingHolders errorHolders = fragment.imageLoadingDelegator;
            builder.error(errorHolders.errorProfileDrawable)
                    .apply(RequestOptions.bitmapTransform(new CircleCropTransformation(((Number) fragment.shadowColor.getValue()).intValue(),
                            ((Number) fragment.tabIndicatorSize.getValue()).intValue())))
                    .into(fragment.getBinding().profileUserImageView);
        } else {
            ImageView profileImage = fragment.getBinding().profileUserImageView;
            IconRotator iconRotator = IconRotator.INSTANCE;
            // Without skin data, the icon comes from IconRotator.nextIcon, so it can differ
            // between calls.
            profileImage.setImageResource(IconRotator.nextIcon());
        }
        return Unit.INSTANCE;
    }
}
