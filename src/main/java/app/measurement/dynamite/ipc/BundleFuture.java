/*
 * Blocks a caller until a binder answer arrives. A task hands this receiver to the service, the
 * service's code 1 call lands in setResult, and waitForResult or waitForString returns what was
 * stored. Both sides lock on the result reference, and the ready flag lets a wait that starts
 * after the answer return without waiting.
 */
package app.measurement.dynamite.ipc;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleFuture extends BundleReceiverStub {
    public final AtomicReference<Bundle> result = new AtomicReference<>();
    /**
     * Written under the lock in setResult; once it is true, waitForResult skips the wait.
     */
    public boolean ready;

    /**
     * Reads the entry under key "r" from an answer Bundle. A null bundle or a missing entry yields
     * null. A value of another type is logged under tag AM with both class names, then the
     * ClassCastException is rethrown.
     */
    public static <T> T castTo(Bundle bundle, Class<T> type) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get("r");
        if (value == null) {
            return null;
        }
        try {
            return type.cast(value);
        } catch (ClassCastException e) {
            String expectedName = type.getCanonicalName();
            String receivedName = value.getClass().getCanonicalName();
            Log.w("AM", String.format("Unexpected object type. Expected, Received".concat(": %s, %s"), new Object[]{expectedName, receivedName}), e);
            throw e;
        }
    }

    /**
     * Null when the wait times out with nothing set or is interrupted, as castTo returns null for
     * a null bundle.
     */
    public final String waitForString(long timeoutMillis) {
        return castTo(waitForResult(timeoutMillis), String.class);
    }

    /**
     * A timeoutMillis of 0 waits with no limit, as Object.wait does. On timeout this returns whatever is set,
     * which is null if nothing arrived
     */
    public final Bundle waitForResult(long timeoutMillis) {
        synchronized (this.result) {
            // Waits at most once for setResult; returns null if interrupted
            if (!this.ready) {
                try {
                    this.result.wait(timeoutMillis);
                } catch (InterruptedException unused) {
                    return null;
                }
            }
            return this.result.get();
        }
    }

    public final void setResult(Bundle bundle) {
        synchronized (this.result) {
            try {
                this.result.set(bundle);
                this.ready = true;
            } finally {
                this.result.notify();
            }
        }
    }
}
