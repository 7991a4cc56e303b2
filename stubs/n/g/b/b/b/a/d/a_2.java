// Stand-in for play-services-auth's GoogleSignInClient (not served) under its minified name n.g.b.b.b.a.d.a_2: made
// from a context and the sign-in options; getSignInIntent opens the sign-in screen, b() signs out.
package n.g.b.b.b.a.d;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public class a_2 {
    private final Context context;
    private final GoogleSignInOptions options;

    public a_2(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class)
                .putExtra(SignInHubActivity.EXTRA_SERVER_CLIENT_ID, options.serverClientId)
                .putExtra(SignInHubActivity.EXTRA_EMAIL_REQUESTED, options.emailRequested);
    }

    /** signOut(): forgets the signed-in account. */
    public void b() {
        GoogleSignIn.signOut();
    }
}
