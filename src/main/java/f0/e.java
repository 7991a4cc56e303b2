package f0;

/**
 * Kotlin's Pair under the short type name the Java code reads: e is first, f is second. The
 * HTLiveData stand-in returns it from observeSuccess so the failure observer can be chained on.
 */
public final class e<A, B> {
    public final A e;
    public final B f;

    public e(A first, B second) {
        this.e = first;
        this.f = second;
    }
}
