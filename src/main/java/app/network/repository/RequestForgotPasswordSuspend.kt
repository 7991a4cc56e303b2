/*
 * Invoking it asks the auth repository's API to start the forgot-password flow, without a user
 * token.
 */
package app.network.repository

import com.priberio.note.model.request.SendForgotPasswordRequest

class RequestForgotPasswordSuspend(
    private val repository: AuthRepository,
    private val request: SendForgotPasswordRequest
) {
    suspend operator fun invoke() = repository.api.requestForgotPassword(request)
}
