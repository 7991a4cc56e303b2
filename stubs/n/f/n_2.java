// Stand-in for the Facebook SDK's FacebookSdk (facebook-core; facebook-login is a sign-in service and is not used)
// under its minified name n.f.n_2: the SDK's tag (a), the application id (d_3) and the application context (k_3).
// The real SDK is set up by its content provider when the process starts; this stand-in sets itself up on first use
// instead.
package n.f;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class n_2 {

    public static final String a = "n.f.n_2";

    public static volatile String d_3;

    public static volatile Context k_3;

    private n_2() {
    }

    public static synchronized void sdkInitialize(Context context) {
        if (k_3 != null) {
            return;
        }
        Context application = context.getApplicationContext();
        String applicationId = null;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                applicationId = info.metaData.getString("com.facebook.sdk.ApplicationId");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        d_3 = applicationId != null ? applicationId : application.getPackageName();
        k_3 = application;
    }

    /** Sets the SDK up with the running application, as the real SDK's provider does at start. */
    public static void ensureInitialized() {
        if (k_3 != null) {
            return;
        }
        try {
            Object application =
                    Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (application != null) {
                sdkInitialize((Context) application);
            }
        } catch (ReflectiveOperationException ignored) {
        }
    }

    public static boolean isInitialized() {
        return k_3 != null;
    }
}
