/*
 * Presents a java.util.function.LongBinaryOperator as a j$.util.function.B, forwarding
 * applyAsLong. toDesugar maps null to null and, given a DesugarToJavaLongBinaryOperator, returns
 * its inner object instead of a new wrapper.
 */
package compat;

public final class JavaToDesugarLongBinaryOperator implements j$.util.function.B {

    final java.util.function.LongBinaryOperator operator;

    private JavaToDesugarLongBinaryOperator(java.util.function.LongBinaryOperator operator) {
        this.operator = operator;
    }

    public static j$.util.function.B toDesugar(java.util.function.LongBinaryOperator operator) {
        if (operator == null)
            return null;
        if (operator instanceof DesugarToJavaLongBinaryOperator)
            return ((DesugarToJavaLongBinaryOperator)operator).desugarOperator;
        return new JavaToDesugarLongBinaryOperator(operator);
    }

    @Override
    public long applyAsLong(long left, long right) {
        return operator.applyAsLong(left, right);
    }
}
