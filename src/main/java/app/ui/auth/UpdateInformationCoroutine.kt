/*
 * Updates the user's name and optional avatar. It posts loading, uploads the photo when a path is
 * given, and sends the avatar and name to the auth repository. On success it writes them into the
 * locally stored user. The class wraps the function as a coroutine block.
 */
package app.ui.auth

import app.navigation.ProgressRequestBody
import com.priberio.colornote.widget.R
import com.priberio.note.model.request.UpdateInformationRequest
import com.priberio.note.ui.auth.AuthViewModel
import java.io.File
import com.haitrvn.htlivedata.ResourceLoading
import okhttp3.MultipartBody
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

suspend fun updateInformationCoroutine(
    viewModel: AuthViewModel, photoUrl: String, fullName: String
) {
    try {
        // This stays empty when no photo path is given or the upload returns null, so the request
        // then carries an empty avatar.
        var avatar = ""
        viewModel.loadingState.postValue(ResourceLoading(true, 0))

        if (photoUrl.isNotBlank()) {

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

            avatar = resultFile ?: ""
        }

        val result = viewModel.authRepository.updateInformation(
            UpdateInformationRequest(
                avatar = avatar, fullName = fullName
            )
        )
        Timber.d("Response ${result.body()}")
        if (result.isSuccessful) {
            // The local copy changes only after the server accepts the update and only when a user
            // is stored. It receives the same avatar value that was sent.
            val user = viewModel.userDAO.getUser()
            if (user != null) {
                viewModel.userDAO.replaceUser(user.copy(avatar = avatar, username = fullName))
            }
            viewModel.loadingState.postSuccess(true)
        } else {
            // Any unsuccessful status is reported as a network failure, the same as an exception.
            viewModel.loadingState.postFailed(R.string.failed_network)
        }
    } catch (e: Exception) {
        viewModel.loadingState.postFailed(R.string.failed_network)
    }
}

/**
 * [updateInformationCoroutine] as the launch block that UpdateInformationClickListener builds; the continuation it
 * passes is not used.
 */
class UpdateInformationCoroutine(
    private val viewModel: AuthViewModel,
    private val photoUrl: String,
    private val fullName: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateInformationCoroutine(viewModel, photoUrl, fullName)
}
