// Stand-in for the Facebook SDK's FacebookException under its minified name n.f.j.
package n.f;

public class j extends RuntimeException {

    public j(String message) {
        super(message);
    }
}
