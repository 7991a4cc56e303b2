package f0.o.b;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 implemented under its short name: f(p) is invoke(p). */
public interface l<P, R> extends Function1<P, R> {

    R f(P p);

    @Override
    default R invoke(P p) {
        return f(p);
    }
}
