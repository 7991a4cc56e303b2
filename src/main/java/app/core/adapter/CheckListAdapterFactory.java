package app.core.adapter;

import f0.o.c.l;

/**
 * Lazy factory for the preview list inside a text note card.
 */
public final class CheckListAdapterFactory extends l implements f0.o.b.a_2 {
    public static final CheckListAdapterFactory INSTANCE = new CheckListAdapterFactory();

    public CheckListAdapterFactory() {
        super(0);
    }

    @Override
    public Object a() {
        // Mask 7 lets the first three constructor arguments take their defaults.
        TextItemAdapter adapter = new TextItemAdapter(null, 0.0f, 0.0f, CheckListNoOpCallback.INSTANCE, 7);
        return adapter;
    }
}
