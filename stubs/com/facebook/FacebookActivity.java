// Stand-in for the Facebook SDK's FacebookActivity (facebook-common; Facebook login is a sign-in service and is not
// used): takes the login request the login button sends and signs the stand-in Facebook account in at once, handing
// back its access token (the note server stand-in accepts any Facebook token and signs that account in).
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class FacebookActivity extends Activity {

    /** The extra of the result that holds the access token. */
    public static final String EXTRA_ACCESS_TOKEN = "com.facebook.LoginFragment:Result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle request = getIntent().getBundleExtra("com.facebook.LoginFragment:Request");
        if (request == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCESS_TOKEN, "stand-in-facebook-access-token"));
        }
        finish();
    }
}
