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

/**
 * Copies a note's alarm time and repeat type into the alarm dialog's views.
 */
public final class NoteAlarmObserver<T> implements Observer<Note> {
  public final AlarmDialog dialog;

  public NoteAlarmObserver(AlarmDialog dialog) {
    super();
    this.dialog = dialog;
  }

  @Override
  public final void onChanged(Note note) {
    final Date alamdate;
    final int i;
    // A null note, or a note without an alarm, leaves the shown time and day as they are.
    if (note != null) {
      alamdate = note.getAlarm();
      if (alamdate != null) {
        final Calendar cDefault = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(cDefault, "calendar");
        cDefault.setTime(alamdate);
        Calendar newDate = dialog.calendar;
        Intrinsics.checkNotNullExpressionValue(newDate, "selectedDate");
        // The dialog's calendar is overwritten in place, so it becomes the selected time as well
        // as the source of the labels.
        newDate.setTimeInMillis(cDefault.getTimeInMillis());
        final Calendar withSeconds = dialog.calendar;
        // Seconds and milliseconds are cleared so the alarm lands exactly on the minute, for
        // example 9:30:42.517 becomes 9:30:00.000.
        withSeconds.set(13, withSeconds.getMinimum(Calendar.SECOND));
        Calendar withMillis = dialog.calendar;
        withMillis.set(14, withMillis.getMinimum(Calendar.MILLISECOND));
        TextView label = (TextView)dialog.findCachedView(R.id.tvTime);
        Intrinsics.checkNotNullExpressionValue(label, "tvTime");
        label.setText((CharSequence)android.text.format.DateFormat.format((CharSequence)"h:mm a", dialog.calendar));
        label = (TextView)dialog.findCachedView(R.id.tvDay);
        Intrinsics.checkNotNullExpressionValue(label, "tvDay");
        label.setText((CharSequence)android.text.format.DateFormat.format((CharSequence)"MMM d yyyy", dialog.calendar));
      }
    }

    // The repeat type is used directly as the spinner position, so its values must line up with
    // the spinner entries.
    if (note != null) {
      i = note.getRepeatType();
      ((Spinner)dialog.findCachedView(R.id.spinnerRepeat)).setSelection(i);
    }

  }
}
