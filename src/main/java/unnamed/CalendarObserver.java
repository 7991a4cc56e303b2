/*
 * Feeds live data changes into the calendar fragment: mode 0 submits each emitted list to the note
 * adapter, mode 1 ignores the value and redraws the current month, and any other mode throws.
 */
package unnamed;

import androidx.lifecycle.Observer;
import app.ui.base.BaseDiffAdapter;
import com.kizitonwose.calendarview.CalendarView;
import com.priberio.colornote.widget.R;
import com.priberio.note.ui.main.calendar.CalenderFragment;

import java.util.List;

public final class CalendarObserver<T> implements Observer<T> {
   public final int mode;
   public final CalenderFragment target;

   @Override
   public final void onChanged(T value) {
      int mode = this.mode;
      if(mode != 0) {
         if(mode != 1) {
            throw null;
         } else {
            ((CalendarView)this.target.findCachedView(R.id.exOneCalendar)).notifyMonthChanged(CalenderFragment.getCurrentMonth(this.target));
         }
      } else {
         List notes = (List)value;
         BaseDiffAdapter adapter = this.target.noteAdapter;
         // The adapter must exist before the first emission, or a NullPointerException is thrown.
         if(adapter != null) {
            adapter.submitList(notes);
         } else {
            throw null;
         }
      }
   }

   public CalendarObserver(int mode, CalenderFragment target) {
      this.mode = mode;
      this.target = target;
   }
}
