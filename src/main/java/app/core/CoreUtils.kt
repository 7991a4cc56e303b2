package app.core

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.room.CoroutinesRoom
import app.data.NoteDaoImpl
import com.priberio.note.model.Note
import java.util.concurrent.Callable

/** The body of NoteDao.insertNotes: the notes inserted in one transaction; a note whose id is already stored is kept as it is. */
suspend fun insertNotes(dao: NoteDaoImpl, notes: List<Note>) {
    // true runs the block on Room's transaction executor, not the calling thread.
    CoroutinesRoom.execute(dao.database, true, Callable {
        dao.database.beginTransaction()
        try {
            // A constraint failure skips only that note. Any other exception misses
            // setTransactionSuccessful, so endTransaction rolls back every insert.
            notes.forEach { try { dao.insertionAdapter.insert(it) } catch (e: android.database.sqlite.SQLiteConstraintException) { } }
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
    })
}

/** The one default factory an activity entry point provides, or null when it provides none. */
fun getActivityFactory(factories: Set<ViewModelProvider.Factory>): ViewModelProvider.Factory? =
    if (factories.isEmpty()) null else factories.iterator().next()

/** The display width in pixels. */
fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
