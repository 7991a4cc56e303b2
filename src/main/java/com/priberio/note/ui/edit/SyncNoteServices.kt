/*
 * Background service that pulls the note list from the server and stores it locally. Each start
 * launches an IO coroutine that fetches the list, parses each entry's content JSON into a Note and
 * inserts the results. It then stops itself for that startId.
 */
package com.priberio.note.ui.edit

import android.content.Intent
import android.os.IBinder
import app.data.NoteDao
import app.network.repository.NoteRepository
import app.ui.edit.HiltSyncNoteService
import com.google.gson.Gson
import com.priberio.note.model.Note
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class SyncNoteServices : HiltSyncNoteService() {

    @javax.inject.Inject
    lateinit var noteRepository: NoteRepository

    @javax.inject.Inject
    lateinit var noteDAO: NoteDao

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val result = noteRepository.getNoteList()
                val listData = result.data
                val gson = Gson()
                if (!listData.isNullOrEmpty()) {
                    noteDAO.insertNotes(listData.map { gson.fromJson(it.content, Note::class.java) })
                }
            } catch (e: Exception) {
                Timber.d("ex $e")
            }
            stopSelf(startId)
        }
        // This returns immediately, before the sync finishes.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
