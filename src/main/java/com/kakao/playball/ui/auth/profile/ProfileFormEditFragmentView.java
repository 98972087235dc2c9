/*
 * Callbacks the presenter invokes on its screen: loading indicators, warnings and error state,
 * loaded or saved profile data, and requests to launch the camera or the crop activity with Uris
 * prepared by the presenter.
 */
package com.kakao.playball.ui.auth.profile;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.mvp.view.MVPView;

public interface ProfileFormEditFragmentView extends MVPView {
    void onLoadedCompleted(@NonNull User user);
    void bindWarningType(int warningType, String message);
    void onErrorState();

    void showLoading();
    void hideLoading();

    void onShowProfileImage(String message);

    void requestCameraCapture(@NonNull Uri uri);

    void startCropActivity(@NonNull Uri sourceUri, @NonNull Uri resultUri);

    void showUploadImage(String imageUrl);

    void onSavedCompleted(@NonNull User user);

}
