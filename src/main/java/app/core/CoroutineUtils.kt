package app.core

import androidx.room.CoroutinesRoom
import app.data.NoteDaoImpl
import com.priberio.note.model.Note
import java.util.concurrent.Callable

/** The body of NoteDao.insertNotes: every note inserted in one transaction. */
suspend fun insertNotes(dao: NoteDaoImpl, notes: List<Note>) {
    CoroutinesRoom.execute(dao.database, true, Callable {
        dao.database.c()
        try {
            dao.insertionAdapter.insert(notes)
            dao.database.l()
        } finally {
            dao.database.g()
        }
    })
}
