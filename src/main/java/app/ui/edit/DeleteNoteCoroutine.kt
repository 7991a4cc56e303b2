/*
 * Stamps the view model's current note with a delete date and passes it to the DAO's deleteNote.
 * When a user is stored, it then sends a delete request on the IO dispatcher. Without a note
 * nothing happens; a failed request is only logged, and intEvent still becomes 0.
 */
package app.ui.edit

import app.network.repository.deleteNoteSuspend
import com.priberio.note.model.request.DeleteNote
import com.priberio.note.ui.edit.EditViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import timber.log.Timber

suspend fun deleteNoteCoroutine(viewModel: EditViewModel) {
    val note = viewModel.noteState.value
    if (note != null) {
        val now = Calendar.getInstance()
        val deletedNote = note.copy(
            deleteDate = now.time
        )

        viewModel.noteDAO.deleteNote(deletedNote)
        val user = viewModel.userDAO.getUser()
        if (user != null) {
            try { withContext(Dispatchers.IO) {
                // The key is the user id, then -noteid-, then the note id: user 7 and note 12 give
                // 7-noteid-12, the same form the upload request uses.
                deleteNoteSuspend(viewModel.noteRepository, DeleteNote("${user.id}-noteid-${note.id}"))
            } } catch (e: Exception) { Timber.d("ex $e") }
        }
        viewModel.intEvent.value = 0
    }
}

/** deleteNoteCoroutine as the coroutine block its callers launch. */
class DeleteNoteCoroutine(private val viewModel: EditViewModel, completion: Continuation<*>?) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteNoteCoroutine(viewModel)
}
