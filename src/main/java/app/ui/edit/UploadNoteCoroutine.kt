/*
 * Uploads a note for the stored user. It uploads the images through the view model, puts the
 * returned URLs on a copy of the note, serializes that copy with Gson and sends it on the IO
 * dispatcher, keyed by user id and note id. Event 4 signals a successful response; event 5 signals
 * an unsuccessful response or any exception.
 */
package app.ui.edit

import app.network.repository.createNoteSuspend
import com.google.gson.Gson
import com.priberio.note.model.Note
import com.priberio.note.model.request.DeleteNote
import com.priberio.note.model.request.NoteUpload
import com.priberio.note.ui.edit.EditViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun uploadNoteCoroutine(viewModel: EditViewModel, note: Note) {
    try {
        val user = viewModel.userDAO.getUser()
        val gson = Gson()
        // Event 1 reports no stored user; nothing is uploaded.
        if (user == null) {
            viewModel.intEvent.value = 1
            return
        }
        // imageList must be non-null here; a null throws and ends in event 5.
        val imageUrls =viewModel.uploadImage(viewModel.imageList.value!!)
        val uploadedNote = note.copy(imageFromServer = imageUrls)

        val json = gson.toJson(uploadedNote, uploadedNote.javaClass)
        println(uploadedNote)
        val res = withContext(Dispatchers.IO) {
            // For example, user 7 and note 12 give the key 7-noteid-12, the same form the delete
            // request uses.
            createNoteSuspend(viewModel.noteRepository, NoteUpload(json,"${user.id}-noteid-${uploadedNote.id}"))
        }

        if (res.isSuccessful) {
            viewModel.intEvent.value = 4
        } else {
            viewModel.intEvent.value = 5
        }
    } catch (e: Exception) {
        println(" Ex $e")
        viewModel.intEvent.value = 5
    }
}

/** uploadNoteCoroutine as the coroutine block its callers launch. */
class UploadNoteCoroutine(private val viewModel: EditViewModel, private val note: Note, completion: Continuation<*>?) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = uploadNoteCoroutine(viewModel, note)
}
