// Stand-in for ExcuseMe's go-to-settings prompt (com.araujo.jordan.excuseme, JitPack only) under the
// minified name n.c.a.a.f.a.f: a(true) opens this app's page in the system settings, where a permission
// denied for good can still be granted; either answer then ends the request.
package n.c.a.a.f.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class f {
    private final Activity activity;
    private final Runnable done;

    public f(Activity activity, Runnable done) {
        this.activity = activity;
        this.done = done;
    }

    public void a(boolean openSettings) {
        if (openSettings) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
        done.run();
    }
}
