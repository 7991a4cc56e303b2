/*
 * Presents a j$.util.function.E as a java.util.function.LongPredicate. test forwards to the
 * wrapped object's b. and, or and negate reuse the LongPredicate defaults, with arguments and
 * results passed through JavaToDesugarLongPredicate.toDesugar and toJava.
 */
package compat;

import java.util.function.LongPredicate;

public final class DesugarToJavaLongPredicate implements java.util.function.LongPredicate {

    /**
     * This field never holds a JavaToDesugarLongPredicate, because toJava unwraps those instead of
     * calling the constructor.
     */
    final j$.util.function.E desugarPredicate;

    private DesugarToJavaLongPredicate(j$.util.function.E desugarPredicate) {
        this.desugarPredicate = desugarPredicate;
    }

    public static java.util.function.LongPredicate toJava(j$.util.function.E desugarPredicate) {
        if (desugarPredicate == null)
            return null;
        if (desugarPredicate instanceof JavaToDesugarLongPredicate)
            return ((JavaToDesugarLongPredicate)desugarPredicate).predicate;
        return new DesugarToJavaLongPredicate(desugarPredicate);
    }

    @Override
    public LongPredicate and(LongPredicate predicate) {
        return toJava(JavaToDesugarLongPredicate.toDesugar(LongPredicate.super.and(toJava(JavaToDesugarLongPredicate.toDesugar(predicate)))));
    }

    @Override
    public LongPredicate negate() {
        return toJava(JavaToDesugarLongPredicate.toDesugar(LongPredicate.super.negate()));
    }

    @Override
    public LongPredicate or(LongPredicate predicate) {
        // The default or short-circuits and tests the second predicate only when this one's b
        // returns false. A null argument stays null through both conversions, and the default then
        // throws NullPointerException.
        return toJava(JavaToDesugarLongPredicate.toDesugar(LongPredicate.super.or(toJava(JavaToDesugarLongPredicate.toDesugar(predicate)))));
    }

    @Override
    public boolean test(long value) {
        return desugarPredicate.b(value);
    }
}
