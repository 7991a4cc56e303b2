/*
 * Presents a j$.util.function.z_2 as a java.util.function.IntToLongFunction that forwards
 * applyAsLong. toJava, the only factory, maps null to null and unwraps a
 * JavaToDesugarIntToLongFunction instead of wrapping it again.
 */
package compat;

public final class DesugarToJavaIntToLongFunction implements java.util.function.IntToLongFunction {

    final j$.util.function.z_2 desugarFunction;

    private DesugarToJavaIntToLongFunction(j$.util.function.z_2 desugarFunction) {
        this.desugarFunction = desugarFunction;
    }

    public static java.util.function.IntToLongFunction toJava(j$.util.function.z_2 function) {
        if (function == null)
            return null;
        if (function instanceof JavaToDesugarIntToLongFunction)
            return ((JavaToDesugarIntToLongFunction)function).function;
        return new DesugarToJavaIntToLongFunction(function);
    }

    @Override
    public long applyAsLong(int value) {
        return desugarFunction.applyAsLong(value);
    }
}
