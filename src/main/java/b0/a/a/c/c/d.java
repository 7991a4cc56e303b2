package b0.a.a.c.c;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/** Hilt's ComponentSupplier under its short name: a() is get(). */
public interface d extends ComponentSupplier {

    Object a();

    @Override
    default Object get() {
        return a();
    }
}
