// Stand-in for play-services-auth's GoogleSignInAccount (not served): the signed-in Google account, with the ID token
// the sign-in asked for.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private final String idToken;
    private final String email;

    public GoogleSignInAccount(String idToken, String email) {
        this.idToken = idToken;
        this.email = email;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }
}
