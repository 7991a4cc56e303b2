package unnamed

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.View
import com.priberio.colornote.widget.R
import com.priberio.note.ui.edit.AlarmDialog
import es.dmoral.toasty.Toasty
import java.util.Calendar

/**
 * One listener class per AlarmDialog button; kind picks the action and dialog must be an
 * AlarmDialog or the cast throws.
 */
class AlarmDialogClickListener(val kind: Int, val dialog: Any) : View.OnClickListener
{
    override fun onClick(view: View?)
    {
        when (kind)
        {
            0 ->
            {
                val calendar = Calendar.getInstance()
                // The dialog itself receives the picked date, so it must implement the date-set
                // callback.
                val dateSetListener = dialog as AlarmDialog
                val datePickerDialog = DatePickerDialog(
                    dialog.requireContext(),
                    dateSetListener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
                // minDate set to now blocks picking a past day; the time is still checked
                // separately when confirming.
                datePickerDialog.datePicker.minDate = calendar.timeInMillis
                datePickerDialog.show()
            }
            1 ->
            {
                val calendar = Calendar.getInstance()
                val timeSetListener = dialog as AlarmDialog
                // Opens on the current hour and minute in 24-hour form; the dialog receives the
                // chosen time.
                val timePickerDialog = TimePickerDialog(
                    dialog.requireContext(),
                    timeSetListener,
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    true
                )
                timePickerDialog.show()
            }
            2 ->
            {
                (dialog as AlarmDialog).dismiss()
            }
            // Confirm button: saves the alarm only when the selected moment is later than now.
            3 ->
            {
                val alarmDialog = dialog as AlarmDialog
                val currentDate = Calendar.getInstance()

                // The alarm must lie in the future
                if (!alarmDialog.calendar.after(currentDate))
                    Toasty.error(alarmDialog.requireContext(), alarmDialog.getString(R.string.time_must_be_after)).show()
                else
                {
                    alarmDialog.viewModel.value.noteState.value = alarmDialog.viewModel.value.noteState.value!!.copy(alarm = alarmDialog.calendar.time, repeatType = alarmDialog.selectedRepeatIndex)
                    // Dismiss only after a valid save, so a rejected time leaves the dialog open
                    // for correction.
                    alarmDialog.dismiss()
                }
            }
            else ->
                throw NullPointerException()
        }
    }
}
