/*
 * Presents a java.util.PrimitiveIterator.OfDouble as a j$.util.s.a_2, forwarding hasNext, next,
 * nextDouble and remove unchanged. e and the typed forEachRemaining convert their j$ action to a
 * Java consumer before draining the iterator. toDesugar maps null to null and returns the iterator
 * inside a DoubleIteratorAdapter instead of wrapping it.
 */
package compat;

import j$.util.function.Consumer;

import java.util.PrimitiveIterator;

public final class PrimitiveDoubleIteratorWrapper implements j$.util.s.a_2 {

    final PrimitiveIterator.OfDouble iterator;

    private PrimitiveDoubleIteratorWrapper(PrimitiveIterator.OfDouble iterator) {
        this.iterator = iterator;
    }

    public static j$.util.s.a_2 toDesugar(PrimitiveIterator.OfDouble iterator) {
        if (iterator == null)
            return null;
        if (iterator instanceof DoubleIteratorAdapter)
            return ((DoubleIteratorAdapter)iterator).iterator;
        return new PrimitiveDoubleIteratorWrapper(iterator);
    }

    @Override
    public void e(j$.util.function.q action) {
        // e converts its action with DoubleConsumerAdapter.toJava before handing it to the wrapped
        // iterator's forEachRemaining.
        iterator.forEachRemaining(DoubleConsumerAdapter.toJava(action));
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
    public Double next() {
        // The wrapped iterator's next supplies the boxed Double, while nextDouble returns the
        // primitive value.
        return iterator.next();
    }

    @Override
    public double nextDouble() {
        return iterator.nextDouble();
    }

    @Override
    public void remove() {
        iterator.remove();
    }
}
