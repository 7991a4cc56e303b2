/*
 * Opens a note tapped on the custom category screen. invoke is bound to a CustomFragment as its
 * receiver and picks the destination from the note's pass code. A code of length six sends the
 * note to the unlock dialog, and anything else goes straight to the editor. Both routes use the
 * host MainSingleActivity's NavController and pass the note under "note" with isEdit true.
 */
package app.note.custom;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavController;

import com.priberio.colornote.widget.R;
import com.priberio.note.model.Note;
import com.priberio.note.ui.MainSingleActivity;
import com.priberio.note.ui.main.custom.CustomFragment;

import java.io.Serializable;
import java.util.Objects;

import app.common.text.util.StringBuilders;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CustomNoteClickHandler extends FunctionReferenceImpl implements Function1 {
    public CustomNoteClickHandler(CustomFragment customFragment) {
        // The bound CustomFragment becomes this.receiver. The name and signature identify
        // onNoteClick(Note) with one parameter.
        super(1, customFragment, CustomFragment.class, "onNoteClick", "onNoteClick(Lcom/priberio/note/model/Note;)V", 0);
    }

    @Override // Function1
    public Object invoke(Object clicked) {
        NavController navController;
        int actionId;
        Bundle bundle;
        // A wrong type fails here with ClassCastException. A null fails the parameter check right
        // after.
        Note note = (Note) clicked;
        Intrinsics.checkNotNullParameter(note, "p1");
        CustomFragment customFragment = (CustomFragment) this.receiver;
        Objects.requireNonNull(customFragment);
        String passCode = note.getPassCode();
        // Notes locked with a six-digit pass code go through the unlock dialog first.
        if (passCode == null || passCode.length() != 6) {
            // Example: a null pass code or "12345" comes here and opens the editor directly, while
            // "654321" goes to the unlock route.
            Intrinsics.checkNotNullParameter(note, "note");
            Intrinsics.checkNotNullParameter(note, "note");
            // Throws if the fragment is not attached, or if the host activity is not a
            // MainSingleActivity.
            navController = ((MainSingleActivity) customFragment.requireActivity()).getNavController();
            actionId = R.id.action_mainFragment_to_main_nav_editor;
            bundle = new Bundle();
            // The interface test depends only on Note.class, so one put method is used for every
            // note. The exception fires only if Note implements neither interface.
            if (Parcelable.class.isAssignableFrom(Note.class)) {
                bundle.putParcelable("note", note);
            } else if (Serializable.class.isAssignableFrom(Note.class)) {
                bundle.putSerializable("note", (Serializable) (Object) note);
            } else {
                throw new UnsupportedOperationException(StringBuilders.appendClassName(Note.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putBoolean("isEdit", true);
        } else {
            Intrinsics.checkNotNullParameter(note, "note");
            Intrinsics.checkNotNullParameter(note, "note");
            navController = ((MainSingleActivity) customFragment.requireActivity()).getNavController();
            // Only this id differs from the editor route. The bundle contents are the same.
            actionId = R.id.action_mainFragment_to_unlockDialog;
            bundle = new Bundle();
            if (Parcelable.class.isAssignableFrom(Note.class)) {
                bundle.putParcelable("note", note);
            } else if (Serializable.class.isAssignableFrom(Note.class)) {
                bundle.putSerializable("note", (Serializable) (Object) note);
            } else {
                throw new UnsupportedOperationException(StringBuilders.appendClassName(Note.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putBoolean("isEdit", true);
        }
        // Both branches end in this single navigate call with the chosen id and bundle.
        navController.navigate(actionId, bundle);
        // Unit.INSTANCE is the empty result Function1 needs.
        return Unit.INSTANCE;
    }
}
