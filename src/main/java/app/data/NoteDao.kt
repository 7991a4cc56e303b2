/*
 * Suspending storage of notes: insert, update, look up by id, read those between two Long bounds
 * or all of them, and delete; AppComponent takes it from NoteDataBase.
 */
package app.data

import com.priberio.note.model.Note

interface NoteDao {

    suspend fun insertNote(note: Note): Long

    suspend fun insertNotes(note: List<Note>)

    suspend fun updateNotes(note: List<Note>)

    suspend fun getNoteById(id: Int): Note?

    //region Get Notes
    suspend fun getNotesBetween(startDate: Long, endDate: Long): List<Note>

    suspend fun getNotesSnapshot(): List<Note>

    suspend fun getAllNotes(): List<Note>
    //endregion

    suspend fun getNote(id: Int, localId: Long): Note?

    suspend fun deleteNote(note: Note)
}
