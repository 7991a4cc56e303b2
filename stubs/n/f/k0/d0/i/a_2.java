// Stand-in for the Facebook SDK's CrashShieldHandler under its minified name n.f.k0.d0.i.a_2: an object whose code
// threw (a) is marked and skipped from then on (b).
package n.f.k0.d0.i;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class a_2 {

    private static final Set<Object> crashing =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private a_2() {
    }

    /** handleThrowable. */
    public static void a(Throwable error, Object object) {
        crashing.add(object);
        Log.w("CrashShieldHandler", "shielded a failure of " + object, error);
    }

    /** isObjectCrashing. */
    public static boolean b(Object object) {
        return crashing.contains(object);
    }
}
