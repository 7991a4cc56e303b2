/*
 * Presents a j$.util.function.B as a java.util.function.LongBinaryOperator that forwards
 * applyAsLong. Given a JavaToDesugarLongBinaryOperator, toJava returns the Java operator inside it
 * rather than a new wrapper, and it maps null to null.
 */
package compat;

public final class DesugarToJavaLongBinaryOperator implements java.util.function.LongBinaryOperator {

    final j$.util.function.B desugarOperator;

    private DesugarToJavaLongBinaryOperator(j$.util.function.B operator) {
        this.desugarOperator = operator;
    }

    public static java.util.function.LongBinaryOperator toJava(j$.util.function.B operator) {
        if (operator == null)
            return null;
        if (operator instanceof JavaToDesugarLongBinaryOperator)
            return ((JavaToDesugarLongBinaryOperator)operator).operator;
        return new DesugarToJavaLongBinaryOperator(operator);
    }

    @Override
    public long applyAsLong(long left, long right) {
        return desugarOperator.applyAsLong(left, right);
    }
}
