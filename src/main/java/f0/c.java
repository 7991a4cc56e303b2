package f0;

import kotlin.Lazy;

/**
 * A kotlin.Lazy under the short type name the Java fields use; the helpers that hand a Lazy to
 * Java code wrap it in this.
 */
public final class c<T> implements Lazy<T> {
    private final Lazy<T> lazy;

    public c(Lazy<T> lazy) {
        this.lazy = lazy;
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
