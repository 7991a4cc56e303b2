// Stand-in for CalendarView 1.x's OutDateStyle (com.kizitonwose.calendarview.model, JitPack only):
// END_OF_GRID fills every month with the days after it up to maxRowCount weeks.
package com.kizitonwose.calendarview.model;

public enum OutDateStyle {
    /**
     * The library also has END_OF_ROW and NONE.
     */
    END_OF_GRID
}
