package app.network.repository

import app.data.UserDao
import app.network.NoteApi
import com.priberio.note.model.request.DeleteNote
import com.priberio.note.model.request.NoteUpload

/** The signed-in user's notes on the note server, sent with the token of the stored user. */
class NoteRepository(val api: NoteApi, val userDao: UserDao) {

    suspend fun getNoteList() = fetchNoteList()
}

/**
 * Top-level functions that take the repository; each builds its *Suspend class and runs it at
 * once.
 */
suspend fun createNoteSuspend(repository: NoteRepository, request: NoteUpload) = CreateNoteSuspend(repository, request)()

suspend fun deleteNoteSuspend(repository: NoteRepository, request: DeleteNote) = DeleteNoteSuspend(repository, request)()
