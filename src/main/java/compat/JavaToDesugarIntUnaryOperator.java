/*
 * Presents a java.util.function.IntUnaryOperator as a j$.util.function.A whose a calls applyAsInt.
 * toDesugar maps null to null and unwraps a DesugarToJavaIntUnaryOperator rather than wrapping it.
 */
package compat;

public final class JavaToDesugarIntUnaryOperator implements j$.util.function.A {

    final java.util.function.IntUnaryOperator operator;

    private JavaToDesugarIntUnaryOperator(java.util.function.IntUnaryOperator operator) {
        this.operator = operator;
    }

    public static j$.util.function.A toDesugar(java.util.function.IntUnaryOperator operator) {
        if (operator == null)
            return null;
        if (operator instanceof DesugarToJavaIntUnaryOperator)
            return ((DesugarToJavaIntUnaryOperator)operator).desugarOperator;
        return new JavaToDesugarIntUnaryOperator(operator);
    }

    public int a(int operand) {
        return operator.applyAsInt(operand);
    }
}
