/*
 * Registers an account, uploading an optional avatar first. A blank photo path skips the upload.
 * Otherwise the file is sent as a multipart part whose progress is posted to the error message
 * stream as loading. The returned avatar, or an empty string, goes into the register request, and
 * the response picks which result or string resource is posted.
 */
package app.ui.auth

import app.navigation.ProgressRequestBody
import com.priberio.colornote.widget.R
import com.priberio.note.model.request.RegisterRequest
import com.priberio.note.ui.auth.AuthViewModel
import java.io.File
import java.net.ConnectException
import okhttp3.MultipartBody
import timber.log.Timber

suspend fun registerCoroutine(
    viewModel: AuthViewModel,
    photoUrl: String,
    fullName: String,
    userOrEmail: String,
    password: String
) {
    try {
        // For a blank path the avatar is an empty string. Otherwise it is whatever uploadFile
        // returns, and a null there becomes an empty string when the request is built.
        val avatar = if (photoUrl.isBlank()) ""
        else {
            val file = File(photoUrl)

            val progressRequestBody = ProgressRequestBody(file = file)
            // Report upload progress until the avatar is fully sent
            progressRequestBody.getProgress().observeForever { percentage ->
                if (percentage < 100) viewModel.errorMessage.postLoading(
                    true,
                    percentage
                )
            }

            val filePart =
                MultipartBody.Part.createFormData("file", file.name, progressRequestBody)

            val resultFile = viewModel.uploadRepository.uploadFile(filePart)

            resultFile

        }

        val result = viewModel.authRepository.register(
            RegisterRequest(
                fullName, userOrEmail, password, avatar ?: ""
            )
        )
        if (result.isSuccessful) {
            viewModel.errorMessage.postSuccess(fullName)
            // The full name is posted both as success data and as the toast text.
            viewModel.toastMessage.postValue(fullName)
        } else {
            if (result.code() == 404) {
                val errorBody = result.errorBody()
                if (errorBody != null) {
                    val errorText = errorBody.charStream().readText()
                    // On 404 the error body is read as text. A body containing EMAIL gives
                    // registration_failed_email_exist, and anything else gives
                    // registration_failed.
                    val errorState = if (errorText.contains("EMAIL"))
                        R.string.registration_failed_email_exist else R.string.registration_failed
                    viewModel.errorMessage.postFailed(errorState)
                } else {
                    viewModel.errorMessage.postFailed(R.string.registration_failed)
                }
            } else {
                viewModel.errorMessage.postFailed(R.string.failed_network)
            }
        }
    } catch (e: Exception) {
        Timber.d("Exception $e")
        // Only ConnectException is reported as a network failure, and every other exception as a
        // registration failure.
        if (e is ConnectException) {
            viewModel.errorMessage.postFailed(R.string.failed_network)
        } else {
            viewModel.errorMessage.postFailed(R.string.registration_failed)
        }
    }
}
