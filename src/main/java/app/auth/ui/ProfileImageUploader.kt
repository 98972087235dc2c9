/*
 * Wraps a local image file as a multipart form part and uploads it as the profile image through
 * the user API, returning the UploadImage result.
 */
package app.auth.ui

import com.kakao.playball.domain.model.user.UploadImage
import com.kakao.playball.ui.auth.profile.ProfileEditViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class ProfileImageUploader(
    private val viewModel: ProfileEditViewModel,
    private val imageFile: File
) {
    suspend operator fun invoke(): UploadImage {
        // The file's bytes are read from disk when the body is written, not here.
        val requestBody = imageFile.asRequestBody("image/*".toMediaTypeOrNull())
        val filePart =
            MultipartBody.Part.createFormData("file", imageFile.name, requestBody)
        // Despite the name, this part always carries the fixed text "file".
        val uuid = "file".toRequestBody("text/plain".toMediaTypeOrNull())

        return viewModel.userProvider.userApi.uploadProfileImage(uuid, filePart)
    }
}
