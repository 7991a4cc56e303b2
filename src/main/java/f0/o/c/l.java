package f0.o.c;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda base class under its short name; the argument is the arity. */
public abstract class l extends Lambda {

    public l(int arity) {
        super(arity);
    }
}
