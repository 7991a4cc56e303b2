/*
 * Presents a java.util.function.IntToLongFunction as a j$.util.function.z_2, forwarding
 * applyAsLong. toDesugar maps null to null and returns the object inside a
 * DesugarToJavaIntToLongFunction instead of adding a layer.
 */
package compat;

public final class JavaToDesugarIntToLongFunction implements j$.util.function.z_2 {

    final java.util.function.IntToLongFunction function;

    private JavaToDesugarIntToLongFunction(java.util.function.IntToLongFunction function) {
        this.function = function;
    }

    public static j$.util.function.z_2 toDesugar(java.util.function.IntToLongFunction function) {
        if (function == null)
            return null;
        if (function instanceof DesugarToJavaIntToLongFunction)
            return ((DesugarToJavaIntToLongFunction)function).desugarFunction;
        return new JavaToDesugarIntToLongFunction(function);
    }

    @Override
    public long applyAsLong(int value) {
        return function.applyAsLong(value);
    }
}
