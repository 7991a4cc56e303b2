package f0;

import kotlin.Unit;

/** Kotlin's Unit value under the short name the code returns. */
public final class k {
    public static final Unit a = Unit.INSTANCE;
}
