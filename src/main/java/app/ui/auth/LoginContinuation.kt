/*
 * Logs in with email and password. It marks loginResult as loading, sends the request on the IO
 * dispatcher and hands the response to handleLoginResult. The class wraps this as a launch block
 * whose scope argument is ignored.
 */
package app.ui.auth

import com.priberio.colornote.widget.R
import com.priberio.note.model.request.LoginRequest
import com.priberio.note.ui.auth.AuthViewModel

import kotlinx.coroutines.withContext

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

suspend fun AuthViewModel.login(email: String, password: String) {
    try {
        // Loading is set before the request starts, so it is already posted while the IO call
        // runs.
        loginResult.setLoading(true, 0)
        val response = withContext(Dispatchers.IO) {
            authRepository.login(LoginRequest(email, password))
        }
        handleLoginResult(response)
    } catch (ex: Exception) {
        // Reached for any exception, from the request or from handleLoginResult, and posts the
        // network-failure message instead of a result.
        loginResult.setMessage(R.string.failed_network)
    }
}

/**
 * [AuthViewModel.login] as the launch block that LoginClickListener builds; the continuation it passes is not used.
 */
class LoginContinuation(
    private val viewModel: AuthViewModel,
    private val email: String,
    private val password: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.login(email, password)
}
