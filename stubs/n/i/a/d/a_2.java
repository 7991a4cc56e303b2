// Stand-in for CalendarView 1.x's CalendarDay under its minified name n.i.a.d.a_2, the type the day
// binder receives.
package n.i.a.d;

import com.kizitonwose.calendarview.model.CalendarDay;

import java.time.LocalDate;

public final class a_2 extends CalendarDay {

    public a_2(LocalDate date) {
        super(date);
    }
}
