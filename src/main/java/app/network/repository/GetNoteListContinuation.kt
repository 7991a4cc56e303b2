/*
 * Fetches the note list from the API, passing the stored user's token or an empty string if none
 * is stored.
 */
package app.network.repository

import com.priberio.note.model.request.NoteUpload
import com.priberio.note.model.response.APIResponse

suspend fun NoteRepository.fetchNoteList(): APIResponse<MutableList<NoteUpload>> {
    val token = userDao.getUser()?.token.orEmpty()
    return api.getNotes(token)
}
