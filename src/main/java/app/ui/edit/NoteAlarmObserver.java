/*
 * Observes a Note and copies its alarm and repeat settings into the AlarmDialog's widgets. When
 * the note has an alarm date, that moment is written into the dialog's shared calendar with
 * seconds and milliseconds cleared, and the time and day labels are formatted from it. The repeat
 * spinner is then set to the note's repeat type; a null note changes nothing.
 */
package app.ui.edit;

import android.text.format.DateFormat;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.priberio.colornote.widget.R;
import com.priberio.note.model.Note;
import com.priberio.note.ui.edit.AlarmDialog;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class NoteAlarmObserver<T> implements Observer<Note> {
  public final AlarmDialog dialog;

  public NoteAlarmObserver(AlarmDialog dialog) {
    super();
    this.dialog = dialog;
  }

  @Override
  public final void onChanged(Note note) {
    final Date alarmDate;
    final int repeatType;
    if (note != null) {
      alarmDate = note.getAlarm();
      if (alarmDate != null) {
        final Calendar alarmCalendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(alarmCalendar, "calendar");
        alarmCalendar.setTime(alarmDate);
        // The dialog's calendar is changed in place, so anything in the dialog that later reads it
        // sees the alarm time.
        Calendar newDate = dialog.calendar;
        Intrinsics.checkNotNullExpressionValue(newDate, "selectedDate");
        newDate.setTimeInMillis(alarmCalendar.getTimeInMillis());
        final Calendar withSeconds = dialog.calendar;
        // Example: an alarm at 9:30:45.500 becomes 9:30:00.000 before it is shown.
        withSeconds.set(Calendar.SECOND, withSeconds.getMinimum(Calendar.SECOND));
        Calendar withMillis = dialog.calendar;
        withMillis.set(Calendar.MILLISECOND, withMillis.getMinimum(Calendar.MILLISECOND));
        TextView label = (TextView)dialog.findCachedView(R.id.tvTime);
        Intrinsics.checkNotNullExpressionValue(label, "tvTime");
        label.setText(android.text.format.DateFormat.format("h:mm a", dialog.calendar));
        label = (TextView)dialog.findCachedView(R.id.tvDay);
        Intrinsics.checkNotNullExpressionValue(label, "tvDay");
        label.setText(android.text.format.DateFormat.format("MMM d yyyy", dialog.calendar));
      }
    }

    if (note != null) {
      // The repeat type is passed straight through as the spinner position.
      repeatType = note.getRepeatType();
      ((Spinner)dialog.findCachedView(R.id.spinnerRepeat)).setSelection(repeatType);
    }

  }
}
