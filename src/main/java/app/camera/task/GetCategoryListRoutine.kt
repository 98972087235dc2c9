/*
 * Fetches the category list from the cast provider's category API and returns it as received.
 */
package app.camera.task

import com.kakao.playball.domain.model.cast.Category
import com.kakao.playball.ui.camera.CameraViewModel

class GetCategoryListRoutine(private val viewModel: CameraViewModel) {

  suspend fun execute(): List<Category> =
    viewModel.castProvider.categoryApi.getCategoryList()
}
