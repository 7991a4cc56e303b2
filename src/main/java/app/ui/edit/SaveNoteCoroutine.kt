/*
 * Passes the note, with the current image list and a fresh update time, to the note DAO, then sets
 * its alarm and raises intEvent 0. A note not yet marked as edited is copied with isEdit true and
 * inserted, and the returned row id replaces its id.
 */
package app.ui.edit

import com.priberio.note.model.Note
import com.priberio.note.ui.edit.EditViewModel
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun saveNoteCoroutine(note: Note, viewModel: EditViewModel) {
    var saved = note
    try {
        if (note.isEdit) {
            val now = Calendar.getInstance()
            val editedNote = note.copy(
                image = viewModel.imageList.value!!, updateDateTime = now.time
            )
            viewModel.noteDAO.deleteNote(editedNote)

        } else {
            val now = Calendar.getInstance()
            val newNote = note.copy(
                isEdit = true, updateDateTime = now.time, image = viewModel.imageList.value!!
            )
            // insertNote gives a Long row id, which is narrowed to Int for the copy.
            saved = newNote.copy(id = viewModel.noteDAO.insertNote(newNote).toInt())
        }
    } catch (e: Exception) {
        // Any failure in the DAO step, including a null image list, returns before the alarm is
        // set and before any event is raised.
        return
    }

    try {
        // A new note's alarm carries the id the insert gave it.
        viewModel.alarmHelper.setAlarm(saved)
        viewModel.intEvent.value = 0
    } catch (e: Exception) {
    }
}

/** saveNoteCoroutine as the coroutine block its callers launch. */
class SaveNoteCoroutine(private val note: Note, completion: Continuation<*>?, private val viewModel: EditViewModel) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveNoteCoroutine(note, viewModel)
}
