/*
 * Presents a raw java.util.function.LongFunction as a j$.util.function.D whose apply returns the
 * Java result unchanged. toDesugar maps null to null and unwraps a DesugarToJavaLongFunction
 * rather than wrapping it.
 */
package compat;

public final class JavaToDesugarLongFunction implements j$.util.function.D {

    final java.util.function.LongFunction function;

    private JavaToDesugarLongFunction(java.util.function.LongFunction function) {
        this.function = function;
    }

    public static j$.util.function.D toDesugar(java.util.function.LongFunction function) {
        if (function == null)
            return null;
        if (function instanceof DesugarToJavaLongFunction)
            return ((DesugarToJavaLongFunction)function).desugarFunction;
        return new JavaToDesugarLongFunction(function);
    }

    @Override
    public Object apply(long value) {
        return function.apply(value);
    }
}
