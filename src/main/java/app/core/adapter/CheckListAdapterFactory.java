/*
 * Zero-argument function that builds a new TextItemAdapter on every invoke(), with
 * CheckListNoOpCallback as its item callback. NoteAdapter passes the shared INSTANCE to
 * LazyKt.lazy, so each check-list note holder builds its adapter once.
 */
package app.core.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckListAdapterFactory extends Lambda implements Function0 {
    public static final CheckListAdapterFactory INSTANCE = new CheckListAdapterFactory();

    public CheckListAdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        TextItemAdapter adapter = new TextItemAdapter(null, 0.0f, 0.0f, CheckListNoOpCallback.INSTANCE, 7);
        return adapter;
    }
}
