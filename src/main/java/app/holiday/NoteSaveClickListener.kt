/*
 * Dialog click listener that ignores which button was pressed and hands the view model a one-item
 * list holding a copy of the note with isHoliday cleared.
 */
package app.holiday

import android.content.DialogInterface
import com.priberio.note.model.Note
import com.priberio.note.ui.holiday.HolidayFragment

class NoteSaveClickListener(
    private val fragment: HolidayFragment,
    private val note: Note
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The data-class copy leaves the Note passed to the constructor unchanged.
        fragment.getViewModel().setHolidayNote(listOf(note.copy(isHoliday = false)))
    }
}
