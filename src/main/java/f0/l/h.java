package f0.l;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's shared empty list under the short name the code reads. */
public final class h {
    public static final List e = CollectionsKt.emptyList();
}
