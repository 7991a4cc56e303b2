package f0.o.c;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under the short names the code calls. */
public final class k {

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
