/*
 * Requests a password reset code for an email. The function posts loading to the view model's
 * state, asks the auth repository to send the code, then posts success or a failure string. The
 * class wraps it as a coroutine block.
 */
package app.auth.forgot.tasks

import com.priberio.colornote.widget.R
import com.priberio.note.model.request.SendForgotPasswordRequest
import com.priberio.note.ui.auth.forgot.ForgotViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun resetCodeCoroutine(
    viewModel: ForgotViewModel, email: String
) {
    try {
        viewModel.state.postLoading(true)
        val result = viewModel.authRepository.requestForgotPassword(
            SendForgotPasswordRequest(userOrEmail = email)
        )
        if (result.isSuccessful) {
            viewModel.state.postSuccess(result.isSuccessful)
        } else {
            // A 400 status means the account is unknown, and every other error status is reported
            // as an invalid email.
            if (result.code() == 400) {
                viewModel.state.postFailed(R.string.email_not_exist)
            } else {
                viewModel.state.postFailed(R.string.email_is_not_valid)
            }
        }
    } catch (e: Exception) {
        // Exceptions of any type map to the network failure message.
        viewModel.state.postFailed(R.string.failed_network)
    }
}

/**
 * [resetCodeCoroutine] as the launch block that ForgotPasswordClickListener builds; the continuation it passes is
 * not used.
 */
class ResetCodeCoroutine(
    private val viewModel: ForgotViewModel,
    private val email: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = resetCodeCoroutine(viewModel, email)
}
