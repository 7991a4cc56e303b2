/*
 * Invoking it sends the Facebook login request through the auth repository's API, without a stored
 * token.
 */
package app.network.repository

import com.priberio.note.model.request.FacebookGoogleLoginRequest

class LoginFacebookSuspend(
    private val repository: AuthRepository,
    private val request: FacebookGoogleLoginRequest
) {
    suspend operator fun invoke() = repository.api.loginFacebook(request)
}
