/*
 * Logs in with a Google token. It follows the Facebook login flow and sends the same request type
 * to the repository's Google call.
 */
package app.ui.auth

import com.priberio.colornote.widget.R
import com.priberio.note.model.request.FacebookGoogleLoginRequest
import com.priberio.note.ui.auth.AuthViewModel

import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers

suspend fun AuthViewModel.loginGoogle(token: String) {
    try {
        loginResult.setLoading(true, 0)
        val response = withContext(Dispatchers.IO) {
            authRepository.loginGoogle(FacebookGoogleLoginRequest(token))
        }
        // Any exception from here or from the request posts the network-failure message.
        handleLoginResult(response)
    } catch (ex: Exception) {
        loginResult.setMessage(R.string.failed_network)
    }
}
