// Stand-in for the Facebook SDK's AppEventsLoggerImpl (com.facebook.appevents): logEventImplicitly(name, value,
// parameters) logs an app event (here to the log).
package com.facebook.appevents;

import android.os.Bundle;
import android.util.Log;

public final class AppEventsLoggerImpl {

    public void logEventImplicitly(String eventName, Double valueToSum, Bundle parameters) {
        Log.i("AppEvents", eventName + (valueToSum != null ? " " + valueToSum : "") + " " + parameters);
    }
}
