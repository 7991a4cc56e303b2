// Stand-in for CalendarView 1.x's CalendarDay (com.kizitonwose.calendarview.model, JitPack only): one
// cell of the month grid. The callers read the date as f (Java) or date (Kotlin), and the day of the
// month as e; n.i.a.d.a_2 is its minified name.
package com.kizitonwose.calendarview.model;

import java.time.LocalDate;

public class CalendarDay {
    /** date */
    public final LocalDate f;
    /** day */
    public final int e;

    public CalendarDay(LocalDate date) {
        this.f = date;
        this.e = date.getDayOfMonth();
    }

    public LocalDate getDate() {
        return f;
    }
}
