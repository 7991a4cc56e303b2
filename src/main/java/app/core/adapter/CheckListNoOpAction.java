/*
 * One-argument function that only checks its argument. A non-null CheckList returns Unit, null
 * makes checkNotNullParameter throw, and any other type makes the cast throw.
 * NoteListAdapterFactory hands the shared INSTANCE to CheckBoxItemAdapter.
 */
package app.core.adapter;

import com.priberio.note.model.CheckList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CheckListNoOpAction extends Lambda implements Function1 {
    public static final CheckListNoOpAction INSTANCE = new CheckListNoOpAction();

    public CheckListNoOpAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((CheckList) obj, "it");
        return Unit.INSTANCE;
    }
}
