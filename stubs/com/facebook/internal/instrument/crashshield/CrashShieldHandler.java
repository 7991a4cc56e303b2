// Stand-in for the Facebook SDK's CrashShieldHandler (com.facebook.internal.instrument.crashshield): an object whose
// code threw (handleThrowable) is marked and skipped from then on (isObjectCrashing).
package com.facebook.internal.instrument.crashshield;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashShieldHandler {

    private static final Set<Object> crashing =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private CrashShieldHandler() {
    }

    public static void handleThrowable(Throwable error, Object object) {
        crashing.add(object);
        Log.w("CrashShieldHandler", "shielded a failure of " + object, error);
    }

    public static boolean isObjectCrashing(Object object) {
        return crashing.contains(object);
    }
}
