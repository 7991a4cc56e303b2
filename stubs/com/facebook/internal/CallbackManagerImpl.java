// Stand-in for the Facebook SDK's CallbackManagerImpl (com.facebook.internal): routes an activity result to the
// callback registered for its request code, on this manager or else in the static map staticCallbacks.
// RequestCodeOffset gives each SDK request its code.
package com.facebook.internal;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public final class CallbackManagerImpl {

    /** The callbacks registered for every manager, by request code. */
    public static final Map<Integer, Callback> staticCallbacks = new HashMap<>();

    private final Map<Integer, Callback> callbacks = new HashMap<>();

    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    /** The request code of each kind of SDK request: 0xface plus its offset (Login is the first). */
    public enum RequestCodeOffset {
        Login(0);

        private final int offset;

        RequestCodeOffset(int offset) {
            this.offset = offset;
        }

        public int toRequestCode() {
            // Fixed at 0xface (64206) here, while the SDK adds the offset to its configurable
            // callback code base.
            return 0xface + offset;
        }
    }

    public void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    /** Passes the result on; false when no callback is registered for the request code. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        if (callback == null) {
            synchronized (CallbackManagerImpl.class) {
                callback = staticCallbacks.get(requestCode);
            }
        }
        return callback != null && callback.onActivityResult(resultCode, data);
    }
}
