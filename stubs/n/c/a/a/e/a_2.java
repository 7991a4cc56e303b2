// Stand-in for ExcuseMe's PermissionStatus (com.araujo.jordan.excuseme.model, JitPack only) under its
// minified name n.c.a.a.e.a_2: the outcome of a request, the permissions granted and those denied.
package n.c.a.a.e;

import java.util.List;

public final class a_2 {
    public final List<String> granted;
    public final List<String> denied;

    public a_2(List<String> granted, List<String> denied) {
        this.granted = granted;
        this.denied = denied;
    }
}
