/*
 * Fills the same getHolidayNotes LiveData with the DAO snapshot's notes that are not marked
 * holiday, the inverse of the holiday collector's filter.
 */
package app.holiday

import androidx.lifecycle.MutableLiveData
import com.priberio.note.model.Note
import com.priberio.note.ui.holiday.HolidayViewModel

class NonHolidayNoteCollector(private val viewModel: HolidayViewModel) {
    suspend fun collect() {
        viewModel.getHolidayNotes().value =
            viewModel.noteDAO.getNotesSnapshot().filterNot { note -> note.isHoliday }
    }
}
