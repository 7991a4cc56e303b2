/*
 * Kotlin function reference of arity 1 bound to a NoteTrashFragment. It records onNoteClick and
 * its JVM signature taking a Note, so reflection can describe it.
 */
package app.setting.background;

import com.priberio.note.model.Note;
import com.priberio.note.ui.setting.NoteTrashFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class NoteClickReference extends FunctionReferenceImpl implements Function1 {
    public NoteClickReference(NoteTrashFragment fragment) {
        super(1, fragment, NoteTrashFragment.class, "onNoteClick", "onNoteClick(Lcom/priberio/note/model/Note;)V", 0);
    }

    /**
     * Casts the argument to Note and the bound receiver to the fragment, and throws on a null
     * receiver. It then returns Unit, as a Function1 must.
     */
    @Override
    public Object invoke(Object note) {
        Note clickedNote = (Note) note;
        NoteTrashFragment fragment = (NoteTrashFragment) this.receiver;
        Objects.requireNonNull(fragment);
        return Unit.INSTANCE;
    }
}
