/*
 * Presents a j$.util.function.D as a raw java.util.function.LongFunction whose apply forwards the
 * long and returns the Object result unchanged. toJava maps null to null and unwraps a
 * JavaToDesugarLongFunction rather than wrapping it.
 */
package compat;

public final class DesugarToJavaLongFunction implements java.util.function.LongFunction {

    final j$.util.function.D desugarFunction;

    private DesugarToJavaLongFunction(j$.util.function.D function) {
        this.desugarFunction = function;
    }

    public static java.util.function.LongFunction toJava(j$.util.function.D function) {
        if (function == null)
            return null;
        if (function instanceof JavaToDesugarLongFunction)
            return ((JavaToDesugarLongFunction)function).function;
        return new DesugarToJavaLongFunction(function);
    }

    @Override
    public Object apply(long value) {
        return desugarFunction.apply(value);
    }
}
