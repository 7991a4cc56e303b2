// Stand-in for CalendarView 1.x's DayBinder (com.kizitonwose.calendarview.ui, JitPack only): create(view)
// makes the container of a day cell, bind(container, day) fills it.
package com.kizitonwose.calendarview.ui;

import android.view.View;

import com.kizitonwose.calendarview.model.CalendarDay;

public interface DayBinder {

    ViewContainer create(View view);

    void bind(ViewContainer container, CalendarDay day);
}
