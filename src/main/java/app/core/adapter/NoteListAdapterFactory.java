/*
 * Zero-argument function that builds a new CheckBoxItemAdapter on each call. It passes the Nunito
 * regular font asset, the values 12 and 5, CheckListNoOpAction and false. NoteAdapter uses the
 * shared INSTANCE as the lazy initializer for its NoteViewHolder.
 */
package app.core.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoteListAdapterFactory extends Lambda implements Function0 {
    public static final NoteListAdapterFactory INSTANCE = new NoteListAdapterFactory();

    public NoteListAdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        CheckBoxItemAdapter adapter = new CheckBoxItemAdapter("font/Nunito-Regular.ttf",
            12.0f, 5.0f, CheckListNoOpAction.INSTANCE, false);
        return adapter;
    }
}
