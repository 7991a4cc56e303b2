/*
 * Logs in with a Facebook token. It marks loginResult as loading, sends the token on the IO
 * dispatcher and passes the response to handleLoginResult. The class wraps this as a launch block
 * whose scope argument is ignored.
 */
package app.ui.auth

import com.priberio.colornote.widget.R
import com.priberio.note.model.request.FacebookGoogleLoginRequest
import com.priberio.note.ui.auth.AuthViewModel

import kotlinx.coroutines.withContext

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

suspend fun AuthViewModel.loginFacebook(token: String) {
    try {
        // Loading is posted before the request, so observers see it during the IO call.
        loginResult.setLoading(true, 0)
        val response = withContext(Dispatchers.IO) {
            authRepository.loginFacebook(FacebookGoogleLoginRequest(token))
        }
        handleLoginResult(response)
    } catch (ex: Exception) {
        // Reached for any exception, from the request or from handleLoginResult, and posts the
        // network-failure message instead of a result.
        loginResult.setMessage(R.string.failed_network)
    }
}

/**
 * [AuthViewModel.loginFacebook] as the launch block that FacebookLoginCallback builds; the continuation it passes is
 * not used.
 */
class LoginFacebookContinuation(
    private val viewModel: AuthViewModel,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loginFacebook(token)
}
