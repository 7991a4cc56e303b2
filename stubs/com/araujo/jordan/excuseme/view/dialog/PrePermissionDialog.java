// Stand-in for ExcuseMe's PrePermissionDialog (com.araujo.jordan.excuseme.view.dialog, JitPack only),
// the other ExcuseMe dialog whose yes and no buttons answer through channelAns; the request stand-in
// uses it as the go-to-settings prompt: channelAns(true) opens this app's page in the system settings,
// where a permission denied for good can still be granted; either answer then ends the request.
package com.araujo.jordan.excuseme.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class PrePermissionDialog {
    private final Activity activity;
    private final Runnable done;

    public PrePermissionDialog(Activity activity, Runnable done) {
        this.activity = activity;
        this.done = done;
    }

    public void channelAns(boolean openSettings) {
        if (openSettings) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
        done.run();
    }
}
