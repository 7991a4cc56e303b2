/*
 * Sends a change-password request with the stored user's token, or an empty token when none is
 * stored.
 */
package app.network.repository

import com.priberio.note.model.request.ChangePasswordRequest

class ChangePasswordSuspend(
    private val repository: AuthRepository,
    private val request: ChangePasswordRequest
) {
    suspend operator fun invoke() = repository.api.changePassword(
        repository.userDao.getUser()?.token?: "", request
    )
}
