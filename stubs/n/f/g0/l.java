// Stand-in for the Facebook SDK's AppEventsLoggerImpl under its minified name n.f.g0.l: g(name, value, parameters)
// logs an app event (here to the log).
package n.f.g0;

import android.os.Bundle;
import android.util.Log;

public final class l {

    public void g(String eventName, Double valueToSum, Bundle parameters) {
        Log.i("AppEvents", eventName + (valueToSum != null ? " " + valueToSum : "") + " " + parameters);
    }
}
