// Stand-in for play-services-auth's GoogleSignIn (not served): reads the account that the sign-in screen handed back
// and remembers it as the last signed-in account until the client signs out.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class GoogleSignIn {

    /** The extras of the sign-in screen's result. */
    public static final String EXTRA_ID_TOKEN = "googleSignInIdToken";
    public static final String EXTRA_EMAIL = "googleSignInEmail";

    private static GoogleSignInAccount lastSignedInAccount;

    private GoogleSignIn() {
    }

    /** The client that signs in with these options. */
    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** The account in the sign-in screen's result; a result without one (cancelled) throws. */
    public static GoogleSignInAccount getSignedInAccountFromIntent(Intent data) throws ApiException {
        // Returns the account or throws here, while the library hands back a Task that fails with
        // the ApiException.
        String idToken = data == null ? null : data.getStringExtra(EXTRA_ID_TOKEN);
        if (idToken == null) {
            throw new ApiException(new Status(CommonStatusCodes.CANCELED));
        }
        GoogleSignInAccount account = new GoogleSignInAccount(idToken, data.getStringExtra(EXTRA_EMAIL));
        setLastSignedInAccount(account);
        return account;
    }

    public static synchronized GoogleSignInAccount getLastSignedInAccount() {
        return lastSignedInAccount;
    }

    /** Forgets the signed-in account (what the client's signOut does). */
    public static void signOut() {
        setLastSignedInAccount(null);
    }

    static synchronized void setLastSignedInAccount(GoogleSignInAccount account) {
        lastSignedInAccount = account;
    }
}
