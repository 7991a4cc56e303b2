package f0.u;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Kotlin's Charsets under its short name: a is UTF_8. */
public final class a_2 {

    public static final Charset a = StandardCharsets.UTF_8;

    private a_2() {
    }
}
