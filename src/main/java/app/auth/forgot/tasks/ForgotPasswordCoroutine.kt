package app.auth.forgot.tasks

import com.priberio.colornote.widget.R
import com.priberio.note.model.request.ConfirmPasswordRequets
import com.priberio.note.ui.auth.forgot.ForgotViewModel
import n.h.a.c

/**
 * Confirms a password reset with the emailed code. Progress is shown first, and the outcome goes
 * through viewModel.event.
 */
suspend fun forgotPasswordCoroutine(
    viewModel: ForgotViewModel,
    email: String,
    code: String,
    password: String
) {
    try {

        viewModel.event.k(c(true, 0))

        val result =
            viewModel.authRepository.confirmPassword(ConfirmPasswordRequets(email, code, password))

        if (result.isSuccessful) {
            viewModel.event.n(true)
        } else {
            // A 403 response means the code was rejected, so the user is asked to check it.
            if (result.code() == 403) {
                viewModel.event.m(R.string.please_check_code)
            } else {
                viewModel.event.m(R.string.change_password_failed_common)
            }
        }
    } catch (e: Exception) {
        viewModel.event.m(R.string.failed_network)
    }
}
