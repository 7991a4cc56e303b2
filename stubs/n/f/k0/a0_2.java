// Stand-in for the Facebook SDK's Validate under its minified name n.f.k0.a0_2: c(arg, name) is notNull, e() is
// sdkInitialized (the stand-in SDK sets itself up here when nothing has yet).
package n.f.k0;

import n.f.n_2;

public final class a0_2 {

    private a0_2() {
    }

    public static void c(Object arg, String name) {
        if (arg == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }

    public static void e() {
        n_2.ensureInitialized();
        if (!n_2.isInitialized()) {
            throw new n.f.j("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
    }
}
