/*
 * Presents a java.util.function.DoubleBinaryOperator as a j$.util.function.p, forwarding
 * applyAsDouble. toDesugar maps null to null, and for a DesugarToJavaDoubleBinaryOperator it
 * returns the inner object, so this wrapper never directly holds one of those.
 */
package compat;

public final class JavaToDesugarDoubleBinaryOperator implements j$.util.function.p {

    final java.util.function.DoubleBinaryOperator operator;

    private JavaToDesugarDoubleBinaryOperator(java.util.function.DoubleBinaryOperator operator) {
        this.operator = operator;
    }

    public static j$.util.function.p toDesugar(java.util.function.DoubleBinaryOperator operator) {
        if (operator == null)
            return null;
        if (operator instanceof DesugarToJavaDoubleBinaryOperator)
            return ((DesugarToJavaDoubleBinaryOperator)operator).desugarOperator;
        return new JavaToDesugarDoubleBinaryOperator(operator);
    }

    @Override
    public double applyAsDouble(double left, double right) {
        return operator.applyAsDouble(left, right);
    }
}
