/*
 * Suspends until the view model's var provider returns the default image set.
 */
package app.auth.ui

import com.kakao.playball.domain.model.`var`.DefaultImages
import com.kakao.playball.ui.auth.profile.ProfileEditViewModel

class FetchDefaultImages(
    private val viewModel: ProfileEditViewModel
) {
    suspend operator fun invoke(): DefaultImages = viewModel.varProvider.defaultImages()
}
