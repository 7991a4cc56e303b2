/*
 * Handles the buttons of AlarmDialog, with kind chosen per button. Kinds 0 and 1 open date and
 * time pickers, and each picker reports back to the dialog itself as its listener. Kind 2 closes
 * the dialog. Kind 3 checks dialog.calendar, then writes it together with selectedRepeatIndex into
 * the view model's note state. Any other kind throws NullPointerException on click.
 */
package unnamed

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.View
import com.priberio.colornote.widget.R
import com.priberio.note.ui.edit.AlarmDialog
import es.dmoral.toasty.Toasty
import java.util.Calendar

/**
 * One listener class per AlarmDialog button; kind picks the action.
 */
class AlarmDialogClickListener(val kind: Int, val dialog: AlarmDialog) : View.OnClickListener
{
    override fun onClick(view: View?)
    {
        when (kind)
        {
            0 ->
            {
                val calendar = Calendar.getInstance()
                val datePickerDialog = DatePickerDialog(
                    dialog.requireContext(),
                    dialog,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
                // Setting minDate to the current instant keeps past days out of the picker, while
                // today stays selectable.
                datePickerDialog.datePicker.minDate = calendar.timeInMillis
                datePickerDialog.show()
            }
            1 ->
            {
                val calendar = Calendar.getInstance()
                // The time picker uses a 24-hour clock and has no lower bound, so an earlier time
                // today can still be picked; kind 3 refuses it later.
                val timePickerDialog = TimePickerDialog(
                    dialog.requireContext(),
                    dialog,
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    true
                )
                timePickerDialog.show()
            }
            2 ->
            {
                dialog.dismiss()
            }
            3 ->
            {
                // This is taken at click time, and because after() is strict, an alarm equal to
                // this instant is refused too.
                val currentDate = Calendar.getInstance()

                // The alarm must lie in the future
                if (!dialog.calendar.after(currentDate))
                    Toasty.error(dialog.requireContext(), dialog.getString(R.string.time_must_be_after)).show()
                else
                {
                    // The !! throws if no note state is set. Dismiss runs only after the copied
                    // state, holding the new alarm and repeat type, has been stored.
                    dialog.viewModel.value.noteState.value = dialog.viewModel.value.noteState.value!!.copy(alarm = dialog.calendar.time, repeatType = dialog.selectedRepeatIndex)
                    dialog.dismiss()
                }
            }
            else ->
                throw NullPointerException()
        }
    }
}
