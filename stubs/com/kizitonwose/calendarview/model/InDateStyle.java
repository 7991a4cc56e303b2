// Stand-in for CalendarView 1.x's InDateStyle (com.kizitonwose.calendarview.model, JitPack only):
// ALL_MONTHS fills the first week of every month with the days of the month before.
package com.kizitonwose.calendarview.model;

public enum InDateStyle {
    /**
     * The library also has FIRST_MONTH and NONE.
     */
    ALL_MONTHS
}
