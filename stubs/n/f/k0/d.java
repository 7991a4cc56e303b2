// Stand-in for the Facebook SDK's CallbackManagerImpl under its minified name n.f.k0.d: routes an activity result to
// the callback registered for its request code, on this manager or else in the static map a.
package n.f.k0;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public final class d {

    /** The callbacks registered for every manager, by request code. */
    public static final Map<Integer, a_2> a = new HashMap<>();

    private final Map<Integer, a_2> callbacks = new HashMap<>();

    /** CallbackManagerImpl.Callback. */
    public interface a_2 {
        boolean onActivityResult(int resultCode, Intent data);
    }

    public void registerCallback(int requestCode, a_2 callback) {
        callbacks.put(requestCode, callback);
    }

    /** Passes the result on; false when no callback is registered for the request code. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        a_2 callback = callbacks.get(requestCode);
        if (callback == null) {
            synchronized (d.class) {
                callback = a.get(requestCode);
            }
        }
        return callback != null && callback.onActivityResult(resultCode, data);
    }
}
