/*
 * Bound reference to a HolidaySelectFragment's note click, with arity 1, that only validates its
 * argument and returns Unit.
 */
package app.holiday;

import com.priberio.note.model.Note;
import com.priberio.note.ui.holiday.HolidaySelectFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class HolidaySelectNoteClickHandler extends FunctionReferenceImpl implements Function1 {
    public HolidaySelectNoteClickHandler(HolidaySelectFragment holidaySelectFragment) {
        super(1, holidaySelectFragment, HolidaySelectFragment.class, "onNoteClick", "onNoteClick(Lcom/priberio/note/model/Note;)V", 0);
    }

    @Override
    public Object invoke(Object clicked) {
        // Clicking a note in the selection list has no action.
        Intrinsics.checkNotNullParameter((Note) clicked, "p1");
        // Unit is the result of a one-argument Kotlin function with no value; a non-Note or null
        // argument throws before reaching it.
        return Unit.INSTANCE;
    }
}
