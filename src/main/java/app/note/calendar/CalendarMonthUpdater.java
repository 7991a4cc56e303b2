/*
 * Runs each time the calendar shows a month. invoke writes the month title, stores the month on
 * the fragment, and asks the view model for that month's notes through a Date set on the first day
 * of the month. Month names come from Locale.US whatever the device language is.
 */
package app.note.calendar;

import android.widget.TextView;

import com.kizitonwose.calendarview.model.CalendarMonth;
import com.priberio.colornote.widget.R;
import com.priberio.note.ui.main.calendar.CalendarViewModel;
import com.priberio.note.ui.main.calendar.CalenderFragment;

import app.common.text.util.StringBuilders;
import app.note.core.util.StringUtilsKt;

import java.time.format.TextStyle;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CalendarMonthUpdater extends Lambda implements Function1 {
    public final CalenderFragment fragment;

    public CalendarMonthUpdater(CalenderFragment calenderFragment) {
        super(1);
        this.fragment = calenderFragment;
    }

    @Override // Function1
    public Object invoke(Object shownMonth) {
        CalendarMonth month = (CalendarMonth) shownMonth;
        Intrinsics.checkNotNullParameter(month, "it");
        // The check that follows throws if the lookup by id returned null.
        TextView textView = (TextView) this.fragment.findCachedView(R.id.tvMonth);
        Intrinsics.checkNotNullExpressionValue(textView, "tvMonth");
        // The title is the capitalized full month name, one space, then the year as a number.
        textView.setText(StringBuilders.builderOf(StringBuilders.concat(StringUtilsKt.capitalize(month.getYearMonth().getMonth().getDisplayName(TextStyle.FULL, Locale.US).toString()), " ")).append(month.getYear()).toString());
        this.fragment.currentMonth = month.getYearMonth();
        Calendar instance = Calendar.getInstance();
        // Start from the first day so a short month does not roll over into the next one.
        instance.set(5, 1);
        // Field 1 is YEAR and field 2 is MONTH. Calendar months count from 0, so December's
        // getMonthValue 12 becomes 11.
        instance.set(1, month.getYear());
        instance.set(2, month.getYearMonth().getMonthValue() - 1);
        CalendarViewModel viewModel = this.fragment.getViewModel();
        Intrinsics.checkNotNullExpressionValue(instance, "selectedDate");
        // Only the date fields were set, so the hour and minutes stay those of the moment invoke
        // ran.
        Date time = instance.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "selectedDate.time");
        viewModel.getNoteByMonth(time);
        return Unit.INSTANCE;
    }
}
