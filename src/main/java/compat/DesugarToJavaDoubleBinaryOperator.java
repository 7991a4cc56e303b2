/*
 * Presents a j$.util.function.p as a java.util.function.DoubleBinaryOperator, forwarding each
 * applyAsDouble call unchanged; instances come only from toJava, because the constructor is
 * private.
 */
package compat;

public final class DesugarToJavaDoubleBinaryOperator implements java.util.function.DoubleBinaryOperator {

    final j$.util.function.p desugarOperator;

    private DesugarToJavaDoubleBinaryOperator(j$.util.function.p operator) {
        this.desugarOperator = operator;
    }

    public static java.util.function.DoubleBinaryOperator toJava(j$.util.function.p operator) {
        if (operator == null)
            return null;
        // A JavaToDesugarDoubleBinaryOperator already holds a Java operator, so that operator is
        // returned instead of adding a second wrapper.
        if (operator instanceof JavaToDesugarDoubleBinaryOperator)
            return ((JavaToDesugarDoubleBinaryOperator)operator).operator;
        return new DesugarToJavaDoubleBinaryOperator(operator);
    }

    @Override
    public double applyAsDouble(double left, double right) {
        return desugarOperator.applyAsDouble(left, right);
    }
}
