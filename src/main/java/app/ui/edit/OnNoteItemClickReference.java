/*
 * Function object bound to an EditorFragment as its onNoteItemClick(CheckList) method; invoke only
 * checks that the checklist item is not null and returns Unit.
 */
package app.ui.edit;

import com.priberio.note.model.CheckList;
import com.priberio.note.ui.edit.EditorFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class OnNoteItemClickReference extends FunctionReferenceImpl implements Function1 {
  public OnNoteItemClickReference(EditorFragment fragment) {
    super(1, fragment, EditorFragment.class, "onNoteItemClick", "onNoteItemClick(Lcom/priberio/note/model/CheckList;)V", 0);
  }

  @Override
  public Object invoke(Object item) {
    // A null item fails the Kotlin null check and throws.
    Intrinsics.checkNotNullParameter((CheckList)item, "p1");
    // Clicks on checklist items are ignored.
    return Unit.INSTANCE;
  }
}
