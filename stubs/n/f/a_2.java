// Stand-in for the Facebook SDK's AccessToken under its minified name n.f.a_2: the token string (m) and the current
// token of the app (h sets it, c tells whether one is active).
package n.f;

public final class a_2 {

    private static a_2 current;

    public final String m;

    public a_2(String token) {
        this.m = token;
    }

    /** setCurrentAccessToken. */
    public static synchronized void h(a_2 token) {
        current = token;
    }

    public static synchronized a_2 getCurrentAccessToken() {
        return current;
    }

    /** isCurrentAccessTokenActive. */
    public static synchronized boolean c() {
        return current != null;
    }
}
