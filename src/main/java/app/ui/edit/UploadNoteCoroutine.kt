package app.ui.edit

import com.google.gson.Gson
import com.priberio.note.model.Note
import com.priberio.note.model.request.DeleteNote
import com.priberio.note.model.request.NoteUpload
import com.priberio.note.ui.edit.EditViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun uploadNoteCoroutine(viewModel: EditViewModel, note: Note) {
    try {
        val user = viewModel.userDAO.getUser()
        val gson = Gson()
        // Event 1 reports no stored user; nothing is deleted or uploaded.
        if (user == null) {
            viewModel.intEvent.value = 1
            return
        }
        // The remote entry is deleted before images upload, so a later failure leaves no remote
        // copy under this key.
        withContext(Dispatchers.IO) {
            deleteNoteSuspend(viewModel.noteRepository, DeleteNote("${user.id}-noteid-${note.id}"))
        }
        // Throws if imageList is null; the catch turns that into event 5.
        val k =viewModel.uploadImage(viewModel.imageList.value!!)
        val n = note.copy(imageUrl = k)

        val json = gson.toJson(n, n.javaClass)
        println(n)
        val res = withContext(Dispatchers.IO) {
            createNoteSuspend(viewModel.noteRepository, NoteUpload(json,"${user.id}-noteid-${n.id}"))
        }

        // Event 4 means upload accepted; 5 covers both a rejected response and any exception.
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
