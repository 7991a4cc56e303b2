/*
 * Presents a j$.util.stream.Stream as a raw java.util.stream.Stream, keeping no state beyond the
 * wrapped stream. Each method converts its java.util.function arguments with the matching
 * adapter's toDesugar and calls the wrapped stream. Any stream it gets back is rewrapped: object
 * streams through wrap, and primitive streams through DoubleStreamWrapper, IntStreamWrapper or
 * LongStreamWrapper. onClose, parallel, sequential and unordered go through BaseStreamWrapper
 * instead. Terminal operations return the j$ result directly or after one conversion.
 */
package compat;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Optional;
import java.util.Spliterator;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;
import java.util.stream.BaseStream;
import java.util.stream.Collector;
import java.util.stream.DoubleStream;
import java.util.stream.IntStream;
import java.util.stream.LongStream;
import java.util.stream.Stream;

public final class StreamWrapper implements Stream {

    /**
     * This is the only state, and every call, intermediate or terminal, acts on it.
     */
    final j$.util.stream.Stream stream;

    private StreamWrapper(j$.util.stream.Stream stream) {
        this.stream = stream;
    }

    public static Stream wrap(j$.util.stream.Stream stream) {
        if (stream == null)
            return null;
        // A StreamAdapter already holds a Java stream, so that stream is returned as is instead of
        // gaining a second layer.
        if (stream instanceof StreamAdapter)
            return ((StreamAdapter)stream).stream;
        return new StreamWrapper(stream);
    }

    @Override
    public boolean allMatch(Predicate predicate) {
        return stream.U(PredicateAdapter.toDesugar(predicate));
    }

    @Override
    public boolean anyMatch(Predicate predicate) {
        return stream.a(PredicateAdapter.toDesugar(predicate));
    }

    @Override
    public void close() {
        // Closing goes to the wrapped stream, which is also where handlers registered through
        // onClose were attached.
        stream.close();
    }

    @Override
    public Object collect(Supplier supplier, BiConsumer accumulator, BiConsumer combiner) {
        // Each of the three functional arguments is converted separately, and the container the
        // wrapped stream produces is returned without conversion.
        return stream.k(SupplierAdapter.toDesugar(supplier), BiConsumerAdapter.toDesugar(accumulator), BiConsumerAdapter.toDesugar(combiner));
    }

    @Override
    public Object collect(Collector collector) {
        // The Collector itself is converted, and whatever the j$ stream's collect yields is
        // returned unchanged.
        return stream.T(CollectorAdapter.toDesugar(collector));
    }

    @Override
    public long count() {
        return stream.count();
    }

    @Override
    public Stream distinct() {
        return wrap(stream.distinct());
    }

    @Override
    public Stream filter(Predicate predicate) {
        return wrap(stream.P(PredicateAdapter.toDesugar(predicate)));
    }

    @Override
    public Optional findAny() {
        return j$.time.a_2.v(stream.findAny());
    }

    @Override
    public Optional findFirst() {
        return j$.time.a_2.v(stream.findFirst());
    }

    @Override
    public Stream flatMap(Function f) {
        return wrap(stream.p(FunctionAdapter.toDesugar(f)));
    }

    @Override
    public DoubleStream flatMapToDouble(Function f) {
        return DoubleStreamWrapper.wrap(stream.B(FunctionAdapter.toDesugar(f)));
    }

    @Override
    public IntStream flatMapToInt(Function f) {
        return IntStreamWrapper.wrap(stream.e(FunctionAdapter.toDesugar(f)));
    }

    @Override
    public LongStream flatMapToLong(Function f) {
        return LongStreamWrapper.wrap(stream.V(FunctionAdapter.toDesugar(f)));
    }

    @Override
    public void forEach(Consumer action) {
        stream.forEach(ConsumerAdapter.toDesugar(action));
    }

    @Override
    public void forEachOrdered(Consumer action) {
        stream.g(ConsumerAdapter.toDesugar(action));
    }

    @Override
    public boolean isParallel() {
        return stream.isParallel();
    }

    @Override
    public Iterator iterator() {
        // The result of iterator_2 is returned directly, with no adapter around it.
        return stream.iterator_2();
    }

    @Override
    public Stream limit(long maxSize) {
        return wrap(stream.limit(maxSize));
    }

    @Override
    public Stream map(Function f) {
        // Each mapping call converts the function on the way in and wraps the returned stream on
        // the way out, so a chain of calls stays on the Java interface.
        return wrap(stream.n(FunctionAdapter.toDesugar(f)));
    }

    @Override
    public DoubleStream mapToDouble(ToDoubleFunction f) {
        return DoubleStreamWrapper.wrap(stream.h0(ToDoubleFunctionAdapter.toDesugar(f)));
    }

    @Override
    public IntStream mapToInt(ToIntFunction f) {
        return IntStreamWrapper.wrap(stream.m(ToIntFunctionAdapter.toDesugar(f)));
    }

    @Override
    public LongStream mapToLong(ToLongFunction f) {
        return LongStreamWrapper.wrap(stream.e0(ToLongFunctionAdapter.toDesugar(f)));
    }

    @Override
    public Optional max(Comparator comparator) {
        // The comparator is passed on unconverted as a java.util.Comparator, unlike the functional
        // arguments; sorted(Comparator) does the same.
        return j$.time.a_2.v(stream.max(comparator));
    }

    @Override
    public Optional min(Comparator comparator) {
        return j$.time.a_2.v(stream.min(comparator));
    }

    @Override
    public boolean noneMatch(Predicate predicate) {
        return stream.c0(PredicateAdapter.toDesugar(predicate));
    }

    @Override
    public BaseStream onClose(Runnable closeHandler) {
        // These four calls return through BaseStreamWrapper.wrap rather than this class's wrap, so
        // the result is typed only as BaseStream.
        return BaseStreamWrapper.wrap(stream.onClose(closeHandler));
    }

    @Override
    public BaseStream parallel() {
        return BaseStreamWrapper.wrap(stream.parallel_2());
    }

    @Override
    public Stream peek(Consumer action) {
        return wrap(stream.S(ConsumerAdapter.toDesugar(action)));
    }

    @Override
    public Object reduce(Object identity, BinaryOperator op) {
        // The identity is a value rather than a function, so it is passed as is, and the j$ result
        // is returned directly.
        return stream.l0(identity, BinaryOperatorAdapter.toDesugar(op));
    }

    @Override
    public Optional reduce(BinaryOperator op) {
        return j$.time.a_2.v(stream.s(BinaryOperatorAdapter.toDesugar(op)));
    }

    @Override
    public Object reduce(Object identity, BiFunction accumulator, BinaryOperator combiner) {
        // The accumulator and the combiner go through different adapters because one is a
        // BiFunction and the other a BinaryOperator.
        return stream.z(identity, BiFunctionAdapter.toDesugar(accumulator), BinaryOperatorAdapter.toDesugar(combiner));
    }

    @Override
    public BaseStream sequential() {
        return BaseStreamWrapper.wrap(stream.sequential_2());
    }

    @Override
    public Stream skip(long n) {
        return wrap(stream.skip(n));
    }

    @Override
    public Stream sorted() {
        return wrap(stream.sorted());
    }

    @Override
    public Stream sorted(Comparator comparator) {
        return wrap(stream.sorted(comparator));
    }

    @Override
    public Spliterator spliterator() {
        // The spliterator is converted in the opposite direction, from j$ to Java, with
        // SpliteratorAdapter.toJava.
        return SpliteratorAdapter.toJava(stream.spliterator());
    }

    @Override
    public Object[] toArray() {
        return stream.toArray();
    }

    @Override
    public Object[] toArray(IntFunction generator) {
        // The generator is adapted so that the j$ stream can allocate the result array with the
        // caller's element type.
        return stream.toArray(ArrayGeneratorAdapter.toDesugar(generator));
    }

    @Override
    public BaseStream unordered() {
        return BaseStreamWrapper.wrap(stream.unordered());
    }
}
