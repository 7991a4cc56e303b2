/*
 * Presents a java.util.function.LongConsumer as a j$.util.function.C. accept forwards. g converts
 * its argument with DesugarToJavaLongConsumer.toJava, chains it with the Java andThen, and
 * converts the combined consumer back with toDesugar.
 */
package compat;

public final class JavaToDesugarLongConsumer implements j$.util.function.C {

    final java.util.function.LongConsumer consumer;

    private JavaToDesugarLongConsumer(java.util.function.LongConsumer consumer) {
        this.consumer = consumer;
    }

    public static j$.util.function.C toDesugar(java.util.function.LongConsumer consumer) {
        if (consumer == null)
            return null;
        if (consumer instanceof DesugarToJavaLongConsumer)
            return ((DesugarToJavaLongConsumer)consumer).desugarConsumer;
        return new JavaToDesugarLongConsumer(consumer);
    }

    @Override
    public void accept(long value) {
        consumer.accept(value);
    }

    @Override
    public j$.util.function.C g(j$.util.function.C after) {
        // If the wrapped consumer keeps the LongConsumer default andThen, a null after arrives
        // here as null and throws NullPointerException.
        return toDesugar(consumer.andThen(DesugarToJavaLongConsumer.toJava(after)));
    }

}
