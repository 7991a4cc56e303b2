// Stand-in for play-services-auth's sign-in screen (SignInHubActivity, not served): signs the stand-in Google
// account in at once and hands back its ID token (the note server stand-in accepts any Google token and signs that
// account in).
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

public final class SignInHubActivity extends Activity {

    /** The extras of the request: the server client id the ID token is for, and whether the e-mail is asked for. */
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    public static final String EXTRA_EMAIL_REQUESTED = "emailRequested";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        String serverClientId = getIntent().getStringExtra(EXTRA_SERVER_CLIENT_ID);
        // Gives a token even without a client id; real Google sign-in then gives none.
        result.putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "stand-in-google-id-token:" + serverClientId);
        if (getIntent().getBooleanExtra(EXTRA_EMAIL_REQUESTED, false)) {
            result.putExtra(GoogleSignIn.EXTRA_EMAIL, "stand-in.google@example.com");
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
