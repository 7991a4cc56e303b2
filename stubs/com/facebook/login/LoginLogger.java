// Stand-in for the Facebook SDK's LoginLogger (com.facebook.login): the events logger, the version of the Facebook
// app, if any, and newAuthorizationLoggingBundle(authId), the parameters every login event carries.
package com.facebook.login;

import android.os.Bundle;

import com.facebook.appevents.InternalAppEventsLogger;

public final class LoginLogger {

    public final InternalAppEventsLogger logger = new InternalAppEventsLogger();

    /**
     * Always null here, while the SDK reads the installed Facebook app's version.
     */
    public final String facebookVersion = null;

    public static Bundle newAuthorizationLoggingBundle(String authLoggerId) {
        Bundle bundle = new Bundle();
        bundle.putLong("1_timestamp_ms", System.currentTimeMillis());
        bundle.putString("0_auth_logger_id", authLoggerId);
        bundle.putString("3_method", "");
        bundle.putString("2_result", "");
        bundle.putString("5_error_message", "");
        bundle.putString("4_error_code", "");
        bundle.putString("6_extras", "");
        return bundle;
    }
}
