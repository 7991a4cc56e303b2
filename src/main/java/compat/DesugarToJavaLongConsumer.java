/*
 * Presents a j$.util.function.C as a java.util.function.LongConsumer. accept forwards directly.
 * andThen hands the converted argument to the wrapped object's g and converts g's result back with
 * toJava.
 */
package compat;

import java.util.function.LongConsumer;

public final class DesugarToJavaLongConsumer implements java.util.function.LongConsumer {

    /**
     * This field never holds a JavaToDesugarLongConsumer, because toJava returns the Java consumer
     * inside one instead of building a wrapper.
     */
    final j$.util.function.C desugarConsumer;

    private DesugarToJavaLongConsumer(j$.util.function.C desugarConsumer) {
        this.desugarConsumer = desugarConsumer;
    }

    public static java.util.function.LongConsumer toJava(j$.util.function.C desugarConsumer) {
        if (desugarConsumer == null)
            return null;
        if (desugarConsumer instanceof JavaToDesugarLongConsumer)
            return ((JavaToDesugarLongConsumer)desugarConsumer).consumer;
        return new DesugarToJavaLongConsumer(desugarConsumer);
    }

    @Override
    public void accept(long value) {
        desugarConsumer.accept(value);
    }

    @Override
    public LongConsumer andThen(LongConsumer after) {
        // A null after stays null through toDesugar, and a null result from g comes back as null
        // from toJava.
        return toJava(desugarConsumer.g(JavaToDesugarLongConsumer.toDesugar(after)));
    }
}
