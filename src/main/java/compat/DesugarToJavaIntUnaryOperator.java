/*
 * Presents a j$.util.function.A as a java.util.function.IntUnaryOperator. applyAsInt forwards to
 * the wrapped object's a. andThen and compose reuse the IntUnaryOperator defaults, with the
 * argument and the result passed through JavaToDesugarIntUnaryOperator.toDesugar and toJava.
 */
package compat;

import java.util.function.IntUnaryOperator;

public final class DesugarToJavaIntUnaryOperator implements java.util.function.IntUnaryOperator {

    final j$.util.function.A desugarOperator;

    private DesugarToJavaIntUnaryOperator(j$.util.function.A desugarOperator) {
        this.desugarOperator = desugarOperator;
    }

    public static java.util.function.IntUnaryOperator toJava(j$.util.function.A operator) {
        if (operator == null)
            return null;
        if (operator instanceof JavaToDesugarIntUnaryOperator)
            return ((JavaToDesugarIntUnaryOperator)operator).operator;
        return new DesugarToJavaIntUnaryOperator(operator);
    }

    @Override
    public IntUnaryOperator andThen(IntUnaryOperator after) {
        // Both conversions map null to null, so a null after reaches the default andThen, which
        // throws NullPointerException. The composed lambda runs this operator first and feeds its
        // result to after.
        return toJava(JavaToDesugarIntUnaryOperator.toDesugar(IntUnaryOperator.super.andThen(toJava(JavaToDesugarIntUnaryOperator.toDesugar(after)))));
    }

    @Override
    public int applyAsInt(int operand) {
        return desugarOperator.a(operand);
    }

    @Override
    public IntUnaryOperator compose(IntUnaryOperator before) {
        // The order is reversed from andThen: before runs first, and its result becomes this
        // operator's operand.
        return toJava(JavaToDesugarIntUnaryOperator.toDesugar(IntUnaryOperator.super.compose(toJava(JavaToDesugarIntUnaryOperator.toDesugar(before)))));
    }
}
