/*
 * Replaces the value of the view model's holiday-notes LiveData with the DAO's note snapshot,
 * keeping only notes marked holiday.
 */
package app.holiday

import androidx.lifecycle.MutableLiveData
import com.priberio.note.model.Note
import com.priberio.note.ui.holiday.HolidayViewModel

class HolidayNoteCollector(private val viewModel: HolidayViewModel) {
    suspend fun collect() {
        viewModel.getHolidayNotes().value = viewModel.noteDAO.getNotesSnapshot()
            .filter { note -> note.isHoliday }
    }
}
