/*
 * Presents a java.util.function.LongPredicate as a j$.util.function.E whose b calls test.
 * toDesugar, the only factory, maps null to null and unwraps a DesugarToJavaLongPredicate instead
 * of adding a layer.
 */
package compat;

public final class JavaToDesugarLongPredicate implements j$.util.function.E {

    final java.util.function.LongPredicate predicate;

    private JavaToDesugarLongPredicate(java.util.function.LongPredicate predicate) {
        this.predicate = predicate;
    }

    public static j$.util.function.E toDesugar(java.util.function.LongPredicate predicate) {
        if (predicate == null)
            return null;
        if (predicate instanceof DesugarToJavaLongPredicate)
            return ((DesugarToJavaLongPredicate)predicate).desugarPredicate;
        return new JavaToDesugarLongPredicate(predicate);
    }

    public boolean b(long value) {
        return predicate.test(value);
    }
}
