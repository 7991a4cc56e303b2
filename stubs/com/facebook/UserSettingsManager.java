// Stand-in for the Facebook SDK's UserSettingsManager (com.facebook): getAutoLogAppEventsEnabled() tells whether app
// events are logged automatically (the SDK's default, on).
package com.facebook;

public final class UserSettingsManager {

    private UserSettingsManager() {
    }

    public static boolean getAutoLogAppEventsEnabled() {
        // Fixed true here, while the SDK reads the app's setting.
        return true;
    }
}
