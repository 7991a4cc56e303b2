// Stand-in for CalendarView 1.x's CalendarMonth (com.kizitonwose.calendarview.model, JitPack only): the
// month a page of the calendar shows, and its year.
package com.kizitonwose.calendarview.model;

import java.time.YearMonth;

public final class CalendarMonth {
    private final YearMonth yearMonth;
    private final int year;

    public CalendarMonth(YearMonth yearMonth) {
        this.yearMonth = yearMonth;
        this.year = yearMonth.getYear();
    }

    public YearMonth getYearMonth() {
        return yearMonth;
    }

    public int getYear() {
        return year;
    }
}
