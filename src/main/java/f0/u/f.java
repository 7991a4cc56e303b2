package f0.u;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin's string functions under the short names the code calls. */
public final class f {

    public static boolean i(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** split(delimiters, ignoreCase, limit); the mask of defaulted arguments changes nothing here. */
    public static List<String> m(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }
}
