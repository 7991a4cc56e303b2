// Stand-in for the Facebook SDK's LoginManager result callback under its minified name n.f.l0.u: the callback the
// login button registers for the login request code, which hands the result to the login manager.
package n.f.l0;

import android.content.Intent;

import n.f.k0.d;

public final class u implements d.a_2 {
    private final v loginManager;

    public u(v loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public boolean onActivityResult(int resultCode, Intent data) {
        return loginManager.onActivityResult(resultCode, data, null);
    }
}
