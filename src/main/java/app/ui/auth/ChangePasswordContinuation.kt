/*
 * Changes the password through the auth repository on the IO dispatcher and reports the outcome
 * through successEvent. The suspend extension holds the logic. The class wraps it as a launch
 * block that takes the coroutine scope as its receiver.
 */
package app.ui.auth

import com.priberio.colornote.widget.R
import com.priberio.note.model.request.ChangePasswordRequest
import com.priberio.note.ui.auth.AuthViewModel

import kotlinx.coroutines.withContext

import java.net.HttpURLConnection

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

suspend fun AuthViewModel.changePassword(oldPassword: String, newPassword: String) {
    val response = try {
        // If the request throws, the network-failure message is posted and the function returns,
        // so the response below is only read after a completed call.
        withContext(Dispatchers.IO) {
            authRepository.changePassword(
                ChangePasswordRequest(oldPassword, newPassword)
            )
        }
    } catch (ex: Exception) {
        successEvent.setMessage(R.string.failed_network)
        return
    }

    try {
        // Only a successful response or HTTP 400 posts anything; any other status code leaves
        // successEvent untouched.
        when {
            response.isSuccessful -> successEvent.postSuccess(true)
            response.code() == HttpURLConnection.HTTP_BAD_REQUEST -> {
                successEvent.setMessage(R.string.change_password_failed_common)
            }
        }
    } catch (ex: Exception) {
        successEvent.setMessage(R.string.failed_network)
    }
}

/**
 * [AuthViewModel.changePassword] as the launch block that ChangePasswordFragment builds; the continuation it passes
 * is not used.
 */
class ChangePasswordContinuation(
    private val viewModel: AuthViewModel,
    private val oldPassword: String,
    private val newPassword: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {
    /**
     * The scope is ignored, and the call runs in whatever coroutine invokes this block.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.changePassword(oldPassword, newPassword)
}
