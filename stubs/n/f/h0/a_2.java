// Stand-in for the Facebook SDK's LoginLoggerHolder under its minified name n.f.h0.a_2: a(context) is the login
// logger of the app.
package n.f.h0;

import android.content.Context;

import n.f.l0.r;

public final class a_2 {

    private static r logger;

    private a_2() {
    }

    public static synchronized r a(Context context) {
        if (context == null) {
            return null;
        }
        if (logger == null) {
            logger = new r();
        }
        return logger;
    }
}
