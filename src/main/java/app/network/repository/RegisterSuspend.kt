/*
 * Invoking it sends the registration request through the auth repository's API.
 */
package app.network.repository

import com.priberio.note.model.request.RegisterRequest

class RegisterSuspend(
    private val repository: AuthRepository,
    private val request: RegisterRequest
) {
    suspend operator fun invoke() = repository.api.register(request)
}
