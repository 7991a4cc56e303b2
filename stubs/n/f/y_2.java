// Stand-in for the Facebook SDK's Profile under its minified name n.f.y_2: the profile of the signed-in user (b sets
// it).
package n.f;

public final class y_2 {

    private static y_2 current;

    public final String name;

    public y_2(String name) {
        this.name = name;
    }

    /** setCurrentProfile. */
    public static synchronized void b(y_2 profile) {
        current = profile;
    }

    public static synchronized y_2 getCurrentProfile() {
        return current;
    }
}
