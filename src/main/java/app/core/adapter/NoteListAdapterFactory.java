package app.core.adapter;

import f0.o.c.l;

/**
 * Lazy factory for the preview list inside a non-text note card.
 */
public final class NoteListAdapterFactory extends l implements f0.o.b.a_2 {
    public static final NoteListAdapterFactory INSTANCE = new NoteListAdapterFactory();

    public NoteListAdapterFactory() {
        super(0);
    }

    @Override
    public Object a() {
        // The click action is a no-op, so previews cannot be changed from the list.
        CheckBoxItemAdapter adapter = new CheckBoxItemAdapter("font/Nunito-Regular.ttf",
            12.0f, 5.0f, CheckListNoOpAction.INSTANCE, false);
        return adapter;
    }
}
