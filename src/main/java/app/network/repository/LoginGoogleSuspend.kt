/*
 * Invoking it sends the Google login request through the auth repository's API, without a stored
 * token.
 */
package app.network.repository

import com.priberio.note.model.request.FacebookGoogleLoginRequest

class LoginGoogleSuspend(
    private val repository: AuthRepository,
    private val request: FacebookGoogleLoginRequest
) {
    suspend operator fun invoke() = repository.api.loginGoogle(request)
}
