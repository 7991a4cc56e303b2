package com.priberio.note.ui.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.NoteDao
import app.setting.background.refreshTrashDatabase
import com.priberio.note.model.Note
import kotlinx.coroutines.launch

/**
 * The trash: the deleted notes, and restoring or removing one. Each change reloads the list, because the screen
 * reloads it only when it resumes.
 */
class NoteTrashViewModel(val noteDao: NoteDao) : ViewModel() {

    val notesLiveData = MutableLiveData<List<Note>>()

    /**
     * Returns the same object typed as LiveData, so callers see no setter.
     */
    fun getTrashNotes(): LiveData<List<Note>> = notesLiveData

    /** Stores the note as given (restored when its deleteDate is null); NoteDao.deleteNote runs the UPDATE. */
    fun updateNote(note: Note) {
        viewModelScope.launch {
            noteDao.deleteNote(note)
            // The reload follows the write in the same coroutine, so the list it loads already
            // holds this change.
            refreshTrashDatabase(this@NoteTrashViewModel)
        }
    }

    /** Removes the note for good; NoteDao.updateNotes runs the DELETE. */
    fun deleteNote(note: Note) {
        viewModelScope.launch {
            noteDao.updateNotes(listOf(note))
            refreshTrashDatabase(this@NoteTrashViewModel)
        }
    }
}
