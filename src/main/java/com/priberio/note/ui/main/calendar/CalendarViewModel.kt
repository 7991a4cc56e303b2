/*
 * Loads notes by time range from NoteDao into two LiveData streams. notesLiveData first holds a
 * full snapshot taken at construction, and getNoteByMonth results replace it later.
 * liveNotesLiveData receives only getNoteByDay results. Both range methods clamp a Calendar to the
 * first and last millisecond of the period, then launch in viewModelScope and return the Job so
 * callers can cancel or join it.
 */
package com.priberio.note.ui.main.calendar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.NoteDao
import com.priberio.note.model.Note
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

class CalendarViewModel(private val noteDAO: NoteDao) : ViewModel() {

    val notesLiveData: MutableLiveData<List<Note>> by lazy {
        MutableLiveData<List<Note>>()
    }

    val liveNotesLiveData: MutableLiveData<List<Note>> by lazy {
        MutableLiveData<List<Note>>()
    }

    init {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so value can be set directly here.
            notesLiveData.value = noteDAO.getNotesSnapshot()
        }
    }

    /**
     * The range covers the given date's day from 00:00:00.000 to 23:59:59.999 in the default time
     * zone; the date's own time of day is discarded.
     */
    fun getNoteByDay(date: Date): Job = viewModelScope.launch {
        val startDate = Calendar.getInstance()
        startDate.time = date
        startDate[Calendar.HOUR_OF_DAY] =
            startDate.getMinimum(Calendar.HOUR_OF_DAY)
        startDate[Calendar.MINUTE] =
            startDate.getMinimum(Calendar.MINUTE)
        startDate[Calendar.SECOND] =
            startDate.getMinimum(Calendar.SECOND)
        startDate[Calendar.MILLISECOND] =
            startDate.getMinimum(Calendar.MILLISECOND)

        val endDate = Calendar.getInstance()
        endDate.time = date
        endDate[Calendar.HOUR_OF_DAY] = endDate.getMaximum(Calendar.HOUR_OF_DAY)
        endDate[Calendar.MINUTE] = endDate.getMaximum(Calendar.MINUTE)
        endDate[Calendar.SECOND] = endDate.getMaximum(Calendar.SECOND)
        endDate[Calendar.MILLISECOND] =
            endDate.getMaximum(Calendar.MILLISECOND)
        // postValue hands the list to the main thread later. If two calls post before delivery,
        // observers receive only the last list.
        liveNotesLiveData.postValue(noteDAO.getNotesBetween(
            startDate.timeInMillis, endDate.timeInMillis
        ))
    }

    fun getNoteByMonth(date: Date): Job = viewModelScope.launch {
        val startDate = Calendar.getInstance()
        startDate.time = date
        startDate[Calendar.HOUR_OF_DAY] =
            startDate.getMinimum(Calendar.HOUR_OF_DAY)
        startDate[Calendar.MINUTE] =
            startDate.getMinimum(Calendar.MINUTE)
        startDate[Calendar.SECOND] =
            startDate.getMinimum(Calendar.SECOND)
        startDate[Calendar.MILLISECOND] =
            startDate.getMinimum(Calendar.MILLISECOND)
        // The minimum day of month is 1, so the start becomes midnight on the first of the month.
        // For example, a date on the 15th of a 30-day month gives a range from the 1st at 00:00 to
        // the 30th at 23:59:59.999.
        startDate[Calendar.DAY_OF_MONTH] =
            startDate.getMinimum(Calendar.DAY_OF_MONTH)

        val endDate = Calendar.getInstance()
        endDate.time = date
        endDate[Calendar.HOUR_OF_DAY] = endDate.getMaximum(Calendar.HOUR_OF_DAY)
        endDate[Calendar.MINUTE] = endDate.getMaximum(Calendar.MINUTE)
        endDate[Calendar.SECOND] = endDate.getMaximum(Calendar.SECOND)
        endDate[Calendar.MILLISECOND] =
            endDate.getMaximum(Calendar.MILLISECOND)
        // Last day of this month, so shorter months do not roll over into the next one
        endDate[Calendar.DAY_OF_MONTH] =
            startDate.getActualMaximum(Calendar.DAY_OF_MONTH)

        // This overwrites the snapshot loaded in init, so notesLiveData observers see month
        // results from then on.
        notesLiveData.postValue(
            noteDAO.getNotesBetween(
            startDate.timeInMillis, endDate.timeInMillis
        ))
    }
}
