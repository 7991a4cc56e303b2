/*
 * Invoking it sends the confirm-forgot-password request through the auth repository's API, without
 * a user token.
 */
package app.network.repository

import com.priberio.note.model.request.ConfirmPasswordRequets

class ConfirmPasswordSuspend(
    private val repository: AuthRepository,
    private val request: ConfirmPasswordRequets
) {
    suspend operator fun invoke() = repository.api.confirmForgotPassword(request)
}
