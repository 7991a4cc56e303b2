// Stand-in for CalendarView 1.x's CalendarMonth (com.kizitonwose.calendarview.model, JitPack only)
// under its minified name n.i.a.d.b: f_3 is yearMonth, e is year.
package n.i.a.d;

import java.time.YearMonth;

public final class b {
    public final YearMonth f_3;
    public final int e;

    public b(YearMonth yearMonth) {
        this.f_3 = yearMonth;
        this.e = yearMonth.getYear();
    }
}
