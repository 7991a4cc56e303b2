package f0.o.c;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Kotlin's FunctionReferenceImpl under its short name: (arity, receiver, owner, name, signature, flags);
 * f_3 is the bound receiver.
 */
public class j extends FunctionReferenceImpl {
    public final Object f_3;

    public j(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.f_3 = receiver;
    }
}
