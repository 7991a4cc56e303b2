/*
 * Presents a java.util.PrimitiveIterator.OfInt as a j$.util.s.b, forwarding hasNext, next, nextInt
 * and remove unchanged. c and the typed forEachRemaining convert their j$ action to a Java
 * consumer before draining the iterator. toDesugar maps null to null and returns the iterator
 * inside an IntIteratorAdapter instead of wrapping it.
 */
package compat;

import j$.util.function.Consumer;

import java.util.PrimitiveIterator;

public final class IntIteratorWrapper implements j$.util.s.b {

    final PrimitiveIterator.OfInt iterator;

    private IntIteratorWrapper(PrimitiveIterator.OfInt iterator) {
        this.iterator = iterator;
    }

    public static j$.util.s.b toDesugar(PrimitiveIterator.OfInt iterator) {
        if (iterator == null)
            return null;
        if (iterator instanceof IntIteratorAdapter)
            return ((IntIteratorAdapter)iterator).iterator;
        return new IntIteratorWrapper(iterator);
    }

    @Override
    public void c(j$.util.function.w action) {
        iterator.forEachRemaining(IntConsumerAdapter.toJava(action));
    }

    @Override
    public void forEachRemaining(Consumer action) {
        iterator.forEachRemaining(DesugarToJavaConsumer.toJava(action));
    }

    /**
     * The raw PrimitiveIterator cast selects its untyped forEachRemaining, so the action is passed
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

    /**
     * The wrapped iterator's next supplies the boxed Integer, so nextInt is the call that avoids
     * boxing.
     */
    @Override
    public Integer next() {
        return iterator.next();
    }

    @Override
    public int nextInt() {
        return iterator.nextInt();
    }

    @Override
    public void remove() {
        iterator.remove();
    }
}
