// Stand-in for the Facebook SDK's LoginLogger under its minified name n.f.l0.r: the events logger (b), the version
// of the Facebook app, if any (d), and b(authId), the parameters every login event carries.
package n.f.l0;

import android.os.Bundle;

public final class r {

    public final n.f.g0.r b = new n.f.g0.r();

    public final String d = null;

    /** newAuthorizationLoggingBundle. */
    public static Bundle b(String authLoggerId) {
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
