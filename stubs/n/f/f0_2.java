// Stand-in for the Facebook SDK's UserSettingsManager under its minified name n.f.f0_2: c() tells whether app events
// are logged automatically (the SDK's default, on).
package n.f;

public final class f0_2 {

    private f0_2() {
    }

    public static boolean c() {
        return true;
    }
}
