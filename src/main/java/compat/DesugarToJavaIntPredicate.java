/*
 * Presents a j$.util.function.y_2 as a java.util.function.IntPredicate. test forwards to the
 * wrapped object's b. and, or and negate build on the IntPredicate defaults, passing arguments and
 * results through JavaToDesugarIntPredicate.toDesugar and toJava.
 */
package compat;

import java.util.function.IntPredicate;

public final class DesugarToJavaIntPredicate implements java.util.function.IntPredicate {

    /**
     * This field never holds a JavaToDesugarIntPredicate, because toJava unwraps those instead of
     * calling the constructor.
     */
    final j$.util.function.y_2 desugarPredicate;

    private DesugarToJavaIntPredicate(j$.util.function.y_2 desugarPredicate) {
        this.desugarPredicate = desugarPredicate;
    }

    public static java.util.function.IntPredicate toJava(j$.util.function.y_2 desugarPredicate) {
        if (desugarPredicate == null)
            return null;
        if (desugarPredicate instanceof JavaToDesugarIntPredicate)
            return ((JavaToDesugarIntPredicate)desugarPredicate).predicate;
        return new DesugarToJavaIntPredicate(desugarPredicate);
    }

    @Override
    public IntPredicate and(IntPredicate predicate) {
        // A null predicate stays null through both conversions, and the IntPredicate default then
        // throws NullPointerException. The outer pair returns the default's lambda itself, because
        // toJava unwraps the JavaToDesugarIntPredicate that toDesugar just built.
        return toJava(JavaToDesugarIntPredicate.toDesugar(IntPredicate.super.and(toJava(JavaToDesugarIntPredicate.toDesugar(predicate)))));
    }

    @Override
    public IntPredicate negate() {
        return toJava(JavaToDesugarIntPredicate.toDesugar(IntPredicate.super.negate()));
    }

    @Override
    public IntPredicate or(IntPredicate predicate) {
        return toJava(JavaToDesugarIntPredicate.toDesugar(IntPredicate.super.or(toJava(JavaToDesugarIntPredicate.toDesugar(predicate)))));
    }

    @Override
    public boolean test(int value) {
        return desugarPredicate.b(value);
    }
}
