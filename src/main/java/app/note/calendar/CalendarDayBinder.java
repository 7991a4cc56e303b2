/*
 * Fills each day cell of a calendar view library's month grid. create wraps a cell view in the
 * fragment's DayViewHolder. bind writes the day number, a highlight, a text color and a short list
 * of notes whose alarm falls on that date. bind reads the fragment's selected date, today, current
 * month and the notes in its view model's LiveData, so these must be set before cells are bound.
 * Each bind gives the cell's RecyclerView a fresh NoteColorAdapter.
 */
package app.note.calendar;

import androidx.core.content.res.ResourcesCompat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priberio.colornote.widget.R;
import com.priberio.note.model.Note;
import com.priberio.note.ui.main.calendar.CalenderFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.core.adapter.NoteColorAdapter;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.ui.DayBinder;
import com.kizitonwose.calendarview.ui.ViewContainer;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarDayBinder implements DayBinder {
    public final CalenderFragment fragment;

    public CalendarDayBinder(CalenderFragment calenderFragment) {
        this.fragment = calenderFragment;
    }

    @Override // DayBinder
    public ViewContainer create(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // DayViewHolder is an inner class of the fragment, so it is created through the fragment
        // instance.
        return this.fragment.new DayViewHolder(view);
    }

    @Override // DayBinder
    public void bind(ViewContainer holder, CalendarDay day) {
        CalenderFragment.DayViewHolder container = (CalenderFragment.DayViewHolder) holder;
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(day, "day");
        Intrinsics.checkNotNullParameter(day, "<set-?>");
        // The container keeps the day it currently shows, and every bind replaces it.
        container.day = day;
        TextView textView = container.dayText;
        RecyclerView recyclerView = container.notes;
        textView.setText(String.valueOf(day.getDate().getDayOfMonth()));
        // Resource 0 removes the background, so a cell that was once selected loses the yellow
        // shape when it is bound to another day.
        textView.setBackgroundResource(Intrinsics.areEqual(CalenderFragment.getSelectedDate(this.fragment), day.getDate()) ? R.drawable.r25_yellow : 0);
        // Today's color takes priority. Other days in the shown month get the normal text color,
        // and spill-over days from neighbouring months get the secondary color. The month test
        // compares only the Month value, not the year.
        if (Intrinsics.areEqual(this.fragment.today, day.getDate())) {
            textView.setTextColor(ResourcesCompat.getColor(this.fragment.getResources(), R.color.blue, null));
        } else if (CalenderFragment.getCurrentMonth(this.fragment).getMonth() == day.getDate().getMonth()) {
            textView.setTextColor(ResourcesCompat.getColor(this.fragment.getResources(), R.color.text, null));
        } else {
            textView.setTextColor(ResourcesCompat.getColor(this.fragment.getResources(), R.color.text_2, null));
        }
        // A new adapter per bind means no note list is shared between cells.
        NoteColorAdapter noteColorAdapter = new NoteColorAdapter(null, 1);
        ArrayList arrayList = new ArrayList();
        // Collect at most three notes whose alarm falls on this day.
        if (this.fragment.getViewModel().getNotesLiveData().getValue() != null) {
            Object notes = this.fragment.getViewModel().getNotesLiveData().getValue();
            Intrinsics.checkNotNull(notes);
            for (Note note : (List<Note>) notes) {
                // Calendar.getInstance uses the default time zone, so an alarm is matched against
                // the day in local time.
                Calendar instance = Calendar.getInstance();
                Date alarm = note.getAlarm();
                if (alarm != null) {
                    Intrinsics.checkNotNullExpressionValue(instance, "alarm");
                    instance.setTime(alarm);
                    // Fields 5, 2 and 1 are Calendar.DAY_OF_MONTH, MONTH and YEAR. Calendar months
                    // count from 0 and getMonthValue from 1, hence the minus one: a March day has
                    // getMonthValue 3 and matches Calendar month 2. The size test comes last, so
                    // the loop still scans every note.
                    if (instance.get(5) == day.getDay() && instance.get(2) == day.getDate().getMonthValue() - 1 && instance.get(1) == day.getDate().getYear() && arrayList.size() < 3) {
                        arrayList.add(note);
                    }
                }
            }
        }
        // When no notes are loaded or none match, an empty list is submitted, and the cell shows
        // no items.
        noteColorAdapter.submitList(arrayList);
        recyclerView.setAdapter(noteColorAdapter);
    }
}
