/*
 * Answers a long click on a holiday note with a confirmation dialog titled "Remove Item from
 * Holiday". Cancel uses the shared listener that ignores the click, and OK hands the fragment and
 * this note to NoteSaveClickListener.
 */
package app.holiday;

import android.app.AlertDialog;

import com.priberio.note.model.Note;
import com.priberio.note.ui.holiday.HolidayFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class HolidayNoteLongClickHandler extends FunctionReferenceImpl implements Function1 {
    public HolidayNoteLongClickHandler(HolidayFragment holidayFragment) {
        super(1, holidayFragment, HolidayFragment.class, "onNoteLongClick", "onNoteLongClick(Lcom/priberio/note/model/Note;)V", 0);
    }

    @Override
    public Object invoke(Object clicked) {
        Note note = (Note) clicked;
        Intrinsics.checkNotNullParameter(note, "p1");
        HolidayFragment fragment = (HolidayFragment) this.receiver;
        // requireContext throws if the fragment is no longer attached, so the dialog is built only
        // while a context exists.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        builder.setTitle("Remove Item from Holiday");
        builder.setNegativeButton("Cancel", HolidayCancelClickListener.INSTANCE);
        builder.setPositiveButton("OK", new NoteSaveClickListener(fragment, note));
        builder.show();
        return Unit.INSTANCE;
    }
}
