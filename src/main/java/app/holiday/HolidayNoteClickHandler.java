package app.holiday;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavController;

import com.priberio.note.model.Note;
import com.priberio.note.ui.MainSingleActivity;
import com.priberio.note.ui.holiday.HolidayFragment;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class HolidayNoteClickHandler extends FunctionReferenceImpl implements Function1 {
    /**
     * Binds the reference to holidayFragment with arity 1; the name and signature strings only
     * describe the reference, while invoke carries the behavior itself.
     */
    public HolidayNoteClickHandler(HolidayFragment holidayFragment) {
        super(1, holidayFragment, HolidayFragment.class, "onNoteClick", "onNoteClick(Lcom/priberio/note/model/Note;)V", 0);
    }

    @Override
    public Object invoke(Object clicked) {
        // A non-Note argument fails this cast, and a null note is rejected by the check below
        // before any navigation happens.
        Note note = (Note) clicked;
        Intrinsics.checkNotNullParameter(note, "p1");
        HolidayFragment fragment = (HolidayFragment) this.receiver;
        String passCode = note.getPassCode();
        NavController controller;
        int actionId;
        Bundle bundle;
        // A note protected by a six-digit passcode opens the unlock dialog instead of the editor.
        if (passCode != null && passCode.length() == 6) {
            // For example, passcode "123456" takes this branch, while null, "" or "1234" take the
            // editor branch; requireActivity throws if the fragment is detached.
            controller = ((MainSingleActivity) fragment.requireActivity()).getNavController();
            actionId = com.priberio.colornote.widget.R.id.unlockDialog;
            bundle = new Bundle();
            // Note.class is fixed, so this test picks the same branch on every call; if Note is
            // neither Parcelable nor Serializable, navigation stops with
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(Note.class)) {
                bundle.putParcelable("note", note);
            } else {
                if (!Serializable.class.isAssignableFrom(Note.class)) {
                    throw new UnsupportedOperationException(Note.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("note", (Serializable) (Object) note);
            }
            bundle.putBoolean("isEdit", true);
        } else {
            controller = ((MainSingleActivity) fragment.requireActivity()).getNavController();
            actionId = com.priberio.colornote.widget.R.id.main_nav_editor;
            bundle = new Bundle();
            if (Parcelable.class.isAssignableFrom(Note.class)) {
                bundle.putParcelable("note", note);
            } else {
                if (!Serializable.class.isAssignableFrom(Note.class)) {
                    throw new UnsupportedOperationException(Note.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("note", (Serializable) (Object) note);
            }
            bundle.putBoolean("isEdit", true);
        }
        controller.navigate(actionId, bundle);
        return Unit.INSTANCE;
    }
}
