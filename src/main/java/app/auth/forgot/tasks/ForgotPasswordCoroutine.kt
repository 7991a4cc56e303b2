/*
 * Resets a password with an emailed code. The function posts loading to the view model's event
 * stream, sends the email, code and new password to the auth repository, then posts success or a
 * failure string resource. The class wraps that call so it can be passed as a suspend
 * CoroutineScope block.
 */
package app.auth.forgot.tasks

import com.priberio.colornote.widget.R
import com.priberio.note.model.request.ConfirmPasswordRequets
import com.priberio.note.ui.auth.forgot.ForgotViewModel
import com.haitrvn.htlivedata.ResourceLoading
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun forgotPasswordCoroutine(
    viewModel: ForgotViewModel,
    email: String,
    code: String,
    password: String
) {
    try {

        // Loading starts at zero progress and is posted before the network call.
        viewModel.event.postValue(ResourceLoading(true, 0))

        val result =
            viewModel.authRepository.confirmPassword(ConfirmPasswordRequets(email, code, password))

        if (result.isSuccessful) {
            viewModel.event.postSuccess(true)
        } else {
            // A 403 status is reported as a wrong code, and any other error status gets the
            // generic message.
            if (result.code() == 403) {
                viewModel.event.postFailed(R.string.please_check_code)
            } else {
                viewModel.event.postFailed(R.string.change_password_failed_common)
            }
        }
    } catch (e: Exception) {
        // Any exception from the request ends in the network failure message.
        viewModel.event.postFailed(R.string.failed_network)
    }
}

/**
 * [forgotPasswordCoroutine] as the launch block that ForgotPasswordClickListener builds; the continuation it passes
 * is not used.
 */
class ForgotPasswordCoroutine(
    private val viewModel: ForgotViewModel,
    private val email: String,
    private val code: String,
    private val password: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = forgotPasswordCoroutine(viewModel, email, code, password)
}
