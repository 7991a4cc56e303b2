/*
 * Presents a java.util.function.IntPredicate as a j$.util.function.y_2 whose b calls test.
 * toDesugar, the only factory, maps null to null and unwraps a DesugarToJavaIntPredicate rather
 * than wrapping it again.
 */
package compat;

public final class JavaToDesugarIntPredicate implements j$.util.function.y_2 {

    final java.util.function.IntPredicate predicate;

    private JavaToDesugarIntPredicate(java.util.function.IntPredicate predicate) {
        this.predicate = predicate;
    }

    public static j$.util.function.y_2 toDesugar(java.util.function.IntPredicate predicate) {
        if (predicate == null)
            return null;
        if (predicate instanceof DesugarToJavaIntPredicate)
            return ((DesugarToJavaIntPredicate)predicate).desugarPredicate;
        return new JavaToDesugarIntPredicate(predicate);
    }

    public boolean b(int value) {
        return predicate.test(value);
    }
}
