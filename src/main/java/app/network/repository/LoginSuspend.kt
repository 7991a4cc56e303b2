/*
 * Invoking it sends the login request through the auth repository's API.
 */
package app.network.repository

import com.priberio.note.model.request.LoginRequest

class LoginSuspend(
    private val repository: AuthRepository,
    private val request: LoginRequest
) {
    suspend operator fun invoke() = repository.api.login(request)
}
