package j0.a;

import timber.log.Timber;

/** Timber under the short name the code logs through: a(message) is Timber.d. */
public final class a_2 {

    public static void a(String message) {
        Timber.d(message);
    }

    /** Timber.e. */
    public static void b(String message) {
        Timber.e(message);
    }
}
