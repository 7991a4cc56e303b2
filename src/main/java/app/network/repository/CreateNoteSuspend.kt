/*
 * Invoking it creates a note through the API, passing the stored user's token or an empty one.
 */
package app.network.repository

import com.priberio.note.model.request.NoteUpload

class CreateNoteSuspend(
    private val repository: NoteRepository,
    private val request: NoteUpload
) {
    suspend operator fun invoke() = repository.api.createNote(
        repository.userDao.getUser()?.token?: "",request
    )
}
