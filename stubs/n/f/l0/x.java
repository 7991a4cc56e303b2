// Stand-in for the Facebook SDK's LoginResult under its minified name n.f.l0.x: the access token of the login (a).
package n.f.l0;

import n.f.a_2;

public final class x {

    public final a_2 a;

    public x(a_2 accessToken) {
        this.a = accessToken;
    }
}
