/*
 * Sends an information update request with the stored user's token, or an empty token when none is
 * stored.
 */
package app.network.repository

import com.priberio.note.model.request.UpdateInformationRequest

class UpdateInformationSuspend(
    private val repository: AuthRepository,
    private val request: UpdateInformationRequest
) {
    suspend operator fun invoke() = repository.api.updateInformation(
        repository.userDao.getUser()?.token?: "", request
    )
}
