package f0.l;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection functions under the short names the code calls: g is first(). */
public final class f {

    private f() {
    }

    public static <T> T g(Iterable<? extends T> iterable) {
        return CollectionsKt.first(iterable);
    }
}
