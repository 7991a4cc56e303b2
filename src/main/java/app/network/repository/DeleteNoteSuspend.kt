/*
 * Invoking it deletes a note through the API, passing the stored user's token or an empty one.
 */
package app.network.repository

import com.priberio.note.model.request.DeleteNote

class DeleteNoteSuspend(
    private val repository: NoteRepository,
    private val request: DeleteNote
) {
    suspend operator fun invoke() = repository.api.deleteNote(
        repository.userDao.getUser()?.token?: "",request
    )
}
