/*
 * Presents a java.util.Spliterator.OfDouble as a j$.util.Spliterator.a_2, forwarding each call to
 * the wrapped spliterator. Actions that arrive in j$ form are first converted with
 * DesugarToJavaConsumer.toJava or DoubleConsumerAdapter.toJava. trySplit passes its result back
 * through toDesugar, so split-off parts are wrapped the same way. toDesugar, the only factory,
 * maps null to null and returns the spliterator held by a DoubleSpliteratorAdapter instead of
 * wrapping it.
 */
package compat;

import j$.util.Spliterator;
import j$.util.function.Consumer;

import java.util.Comparator;

public final class DoubleSpliteratorWrapper implements Spliterator.a_2 {

    final java.util.Spliterator.OfDouble spliterator;

    private DoubleSpliteratorWrapper(java.util.Spliterator.OfDouble spliterator) {
        this.spliterator = spliterator;
    }

    public static Spliterator.a_2 toDesugar(java.util.Spliterator.OfDouble spliterator) {
        if (spliterator == null)
            return null;
        if (spliterator instanceof DoubleSpliteratorAdapter)
            return ((DoubleSpliteratorAdapter)spliterator).spliterator;
        return new DoubleSpliteratorWrapper(spliterator);
    }

    @Override
    public boolean b(Consumer action) {
        return spliterator.tryAdvance(DesugarToJavaConsumer.toJava(action));
    }

    @Override
    public int characteristics() {
        return spliterator.characteristics();
    }

    @Override
    public void forEachRemaining(j$.util.function.q action) {
        spliterator.forEachRemaining(DoubleConsumerAdapter.toJava(action));
    }

    @Override
    public long estimateSize() {
        return spliterator.estimateSize();
    }

    @Override
    public void forEachRemaining(Consumer action) {
        spliterator.forEachRemaining(DesugarToJavaConsumer.toJava(action));
    }

    /**
     * The untyped overload is reached by casting to the raw OfPrimitive type, so the action goes
     * through with no conversion and the wrapped spliterator handles it.
     */
    @Override
    public void forEachRemaining(Object action) {
        ((java.util.Spliterator.OfPrimitive)spliterator).forEachRemaining(action);
    }

    @Override
    public Comparator getComparator() {
        return spliterator.getComparator();
    }

    @Override
    public long getExactSizeIfKnown() {
        return spliterator.getExactSizeIfKnown();
    }

    @Override
    public boolean hasCharacteristics(int characteristics) {
        return spliterator.hasCharacteristics(characteristics);
    }

    @Override
    public boolean tryAdvance(j$.util.function.q action) {
        return spliterator.tryAdvance(DoubleConsumerAdapter.toJava(action));
    }

    @Override
    public boolean tryAdvance(Object action) {
        return ((java.util.Spliterator.OfPrimitive)spliterator).tryAdvance(action);
    }

    @Override
    public Spliterator.a_2 trySplit() {
        // When the wrapped spliterator cannot split, trySplit returns null, and toDesugar passes
        // that null straight back.
        return toDesugar(spliterator.trySplit());
    }
}
