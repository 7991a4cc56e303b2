package com.priberio.note.ui.holiday

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.NoteDao
import com.priberio.note.model.Note
import kotlinx.coroutines.launch

class HolidayViewModel(val noteDAO: NoteDao) : ViewModel() {

    private val holidayNotesLiveData by lazy { MutableLiveData<List<Note>>() }


    fun getHolidayNotes(): MutableLiveData<List<Note>> = holidayNotesLiveData

    /**
     * Publishes only notes with isHoliday false, read from a one-off snapshot rather than a live
     * query.
     */
    fun nonHolidayNoteCollector() {
        viewModelScope.launch {
            val notes = noteDAO.getNotesSnapshot()
            getHolidayNotes().value = notes.filter { !it.isHoliday }
        }
    }

    fun setHolidayNote(list: List<Note>) {
        viewModelScope.launch {
            // deleteNote runs the UPDATE; the updates run one after another in this coroutine, so the
            // snapshot below is read only after every update has finished.
            for (note in list) {
                noteDAO.deleteNote(note)
            }
            val notes = noteDAO.getNotesSnapshot()
            getHolidayNotes().value = notes.filter { it.isHoliday }
        }
    }

}
