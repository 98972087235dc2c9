/*
 * Fetches the default images on the IO dispatcher, then stores the first URL as the profile image
 * and passes it to toastSource.
 */
package app.auth.ui

import com.kakao.playball.ui.auth.profile.ProfileEditViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultProfileImageLoader(
    private val viewModel: ProfileEditViewModel
) {
    suspend operator fun invoke() {
        val images = withContext(Dispatchers.IO) {
            FetchDefaultImages(viewModel)()
        }
        // An empty list leaves the view model unchanged.
        if (images.userDefaultProfileImageList.isNotEmpty()) {
            viewModel.profileImageUrl = images.userDefaultProfileImageList[0]
            viewModel.toastSource.setValue(images.userDefaultProfileImageList[0])
        }
    }
}
