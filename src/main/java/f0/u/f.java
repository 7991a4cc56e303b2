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

    /** contains(other, ignoreCase); bit 2 of the mask leaves ignoreCase to its default, false. */
    public static boolean b(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    /**
     * indexOf(string, startIndex, ignoreCase); bits 2 and 4 of the mask leave startIndex and ignoreCase to their
     * defaults, 0 and false.
     */
    public static int h(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, (mask & 2) == 0 ? startIndex : 0, (mask & 4) == 0 && ignoreCase);
    }
}
