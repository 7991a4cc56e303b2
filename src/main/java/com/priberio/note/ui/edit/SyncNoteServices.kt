package com.priberio.note.ui.edit

import android.content.Intent
import android.os.IBinder
import app.data.NoteDao
import app.network.repository.NoteRepository
import app.ui.edit.HiltSyncNoteService
import com.priberio.note.model.Note
import j0.a.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import n.g.d.i
import y.a.l0

class SyncNoteServices : HiltSyncNoteService() {

    @javax.inject.Inject
    lateinit var noteRepository: NoteRepository

    @javax.inject.Inject
    lateinit var noteDAO: NoteDao

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The download runs off the main thread, and any exception is only logged, so a failed
        // sync leaves local notes unchanged.
        CoroutineScope(l0.b_3).launch {
            try {
                val result = noteRepository.getNoteList()
                val listData = result.data
                val gson = i()
                if (!listData.isNullOrEmpty()) {
                    // Each server item's content is parsed as a whole Note JSON object.
                    noteDAO.insertNotes(listData.map { gson.b(it.content, Note::class.java) })
                }
            } catch (e: Exception) {
                a_2.a("ex $e")
            }
            stopSelf(startId)
        }
        // With START_STICKY the system can restart the service after it is killed, and the sync
        // then runs again.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
