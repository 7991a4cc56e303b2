package app.holiday;

import android.app.AlertDialog;

import com.priberio.note.model.Note;
import com.priberio.note.ui.holiday.HolidayFragment;

import f0.o.b.l;
import f0.o.c.j;

import kotlin.jvm.internal.Intrinsics;

/**
 * Function-reference wrapper for HolidayFragment.onNoteLongClick: asks for confirmation before
 * removing the note from the holiday list.
 */
public final class HolidayNoteLongClickHandler extends j implements l {
    public HolidayNoteLongClickHandler(HolidayFragment holidayFragment) {
        super(1, holidayFragment, HolidayFragment.class, "onNoteLongClick", "onNoteLongClick(Lcom/priberio/note/model/Note;)V", 0);
    }

    @Override
    public Object f(Object o) {
        Note note = (Note) o;
        Intrinsics.checkNotNullParameter(note, "p1");
        HolidayFragment fragment = (HolidayFragment) this.f_3;
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.s0());
        builder.setTitle("Remove Item from Holiday");
        builder.setNegativeButton("Cancel", HolidayCancelClickListener.INSTANCE);
        // Removal happens only from the positive button; the listener captures both fragment and
        // note.
        builder.setPositiveButton("OK", new NoteSaveClickListener(fragment, note));
        builder.show();
        return f0.k.a;
    }
}
