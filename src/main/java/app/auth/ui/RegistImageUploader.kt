/*
 * Builds the same multipart upload as the profile uploader but sends it to the uploadRegistImage
 * endpoint of the user API instead.
 */
package app.auth.ui

import com.kakao.playball.domain.model.user.UploadImage
import com.kakao.playball.ui.auth.profile.ProfileEditViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class RegistImageUploader(
    private val viewModel: ProfileEditViewModel,
    private val imageFile: File
) {
    suspend operator fun invoke(): UploadImage {
        val requestBody = imageFile.asRequestBody("image/*".toMediaTypeOrNull())
        // The form field is named "file" and uses the file's own name as the filename.
        val filePart =
            MultipartBody.Part.createFormData("file", imageFile.name, requestBody)
        // The companion text part always holds the constant "file", whatever the image.
        val uuid = "file".toRequestBody("text/plain".toMediaTypeOrNull())

        return viewModel.userProvider.userApi.uploadRegistImage(uuid, filePart)
    }
}
