// Stand-in for CalendarView 1.x's CalendarDay (com.kizitonwose.calendarview.model, JitPack only): one
// cell of the month grid, its date and its day of the month.
package com.kizitonwose.calendarview.model;

import java.time.LocalDate;

public class CalendarDay {
    private final LocalDate date;
    private final int day;

    public CalendarDay(LocalDate date) {
        this.date = date;
        this.day = date.getDayOfMonth();
    }

    public LocalDate getDate() {
        return date;
    }

    public int getDay() {
        return day;
    }
}
