// Stand-in for play-services-auth's GoogleSignInClient (not served): made by GoogleSignIn.getClient from a context and
// the sign-in options; getSignInIntent opens the sign-in screen, signOut() signs out.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class)
                .putExtra(SignInHubActivity.EXTRA_SERVER_CLIENT_ID, options.serverClientId)
                .putExtra(SignInHubActivity.EXTRA_EMAIL_REQUESTED, options.emailRequested);
    }

    /** Forgets the signed-in account. */
    public void signOut() {
        // Returns nothing here; the library's signOut returns a Task.
        GoogleSignIn.signOut();
    }
}
