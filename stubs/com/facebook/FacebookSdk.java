// Stand-in for the Facebook SDK's FacebookSdk (com.facebook, facebook-core; facebook-login is a sign-in service and
// is not used): the application id and the application context. The real SDK is set up by its content provider when
// the process starts; this stand-in sets itself up on first use instead.
package com.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class FacebookSdk {

    public static volatile String applicationId;

    public static volatile Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        if (applicationContext != null) {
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
        // Falls back to the package name when the manifest has no ApplicationId, while the SDK
        // leaves the id unset.
        FacebookSdk.applicationId = applicationId != null ? applicationId : application.getPackageName();
        applicationContext = application;
    }

    /** Sets the SDK up with the running application, as the real SDK's provider does at start. */
    public static void ensureInitialized() {
        if (applicationContext != null) {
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
        return applicationContext != null;
    }
}
