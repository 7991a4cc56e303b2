package f0.o.b;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 implemented under its short name: a() is invoke(). */
public interface a_2<R> extends Function0<R> {

    R a();

    @Override
    default R invoke() {
        return a();
    }
}
