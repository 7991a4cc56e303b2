/*
 * Presents a java.util.PrimitiveIterator.OfLong as a j$.util.s.c, forwarding hasNext, next,
 * nextLong and remove unchanged. d and the typed forEachRemaining convert their j$ action to a
 * Java consumer before draining the iterator. toDesugar maps null to null and returns the iterator
 * inside a LongIteratorAdapter instead of wrapping it.
 */
package compat;

import j$.util.function.Consumer;

import java.util.PrimitiveIterator;

public final class LongIteratorWrapper implements j$.util.s.c {

    final PrimitiveIterator.OfLong iterator;

    private LongIteratorWrapper(PrimitiveIterator.OfLong iterator) {
        this.iterator = iterator;
    }

    public static j$.util.s.c toDesugar(PrimitiveIterator.OfLong iterator) {
        if (iterator == null)
            return null;
        if (iterator instanceof LongIteratorAdapter)
            return ((LongIteratorAdapter)iterator).iterator;
        return new LongIteratorWrapper(iterator);
    }

    @Override
    public void d(j$.util.function.C action) {
        // d converts its action with DesugarToJavaLongConsumer.toJava, which hands back the
        // original Java consumer when the action is a JavaToDesugarLongConsumer.
        iterator.forEachRemaining(DesugarToJavaLongConsumer.toJava(action));
    }

    @Override
    public void forEachRemaining(Consumer action) {
        iterator.forEachRemaining(DesugarToJavaConsumer.toJava(action));
    }

    /**
     * The raw PrimitiveIterator cast selects the untyped forEachRemaining, so the action is passed
     * on with no conversion.
     */
    @Override
    public void forEachRemaining(Object action) {
        ((PrimitiveIterator)iterator).forEachRemaining(action);
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Long next() {
        return iterator.next();
    }

    @Override
    public long nextLong() {
        return iterator.nextLong();
    }

    @Override
    public void remove() {
        iterator.remove();
    }
}
