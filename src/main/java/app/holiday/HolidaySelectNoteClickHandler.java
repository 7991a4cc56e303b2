package app.holiday;

import com.priberio.note.model.Note;
import com.priberio.note.ui.holiday.HolidaySelectFragment;

import f0.o.b.l;
import f0.o.c.j;

import kotlin.jvm.internal.Intrinsics;

/**
 * Function-reference wrapper bound to HolidaySelectFragment.onNoteClick.
 */
public final class HolidaySelectNoteClickHandler extends j implements l {
    public HolidaySelectNoteClickHandler(HolidaySelectFragment holidaySelectFragment) {
        super(1, holidaySelectFragment, HolidaySelectFragment.class, "onNoteClick", "onNoteClick(Lcom/priberio/note/model/Note;)V", 0);
    }

    @Override
    public Object f(Object o) {
        // Clicking a note in the selection list has no action.
        Intrinsics.checkNotNullParameter((Note) o, "p1");
        return f0.k.a;
    }
}
