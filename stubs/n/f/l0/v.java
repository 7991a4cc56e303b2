// Stand-in for the Facebook SDK's LoginManager under its minified name n.f.l0.v: the login preferences (d), the rule
// for publish permissions (b), the login log (c), and the handling of FacebookActivity's result, which makes the
// access token current and passes the login to the callback registered through registerCallback.
package n.f.l0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.facebook.FacebookActivity;

import java.util.Map;

import n.f.a_2;
import n.f.h;
import n.f.k0.a0_2;
import n.f.n_2;

@SuppressWarnings("unchecked")
public final class v {

    private static v instance;

    public final SharedPreferences d;

    private v() {
        a0_2.e();
        d = n_2.k_3.getSharedPreferences("com.facebook.loginManager", Context.MODE_PRIVATE);
    }

    /** getInstance. */
    public static synchronized v a() {
        if (instance == null) {
            instance = new v();
        }
        return instance;
    }

    /** isPublishPermission. */
    public static boolean b(String permission) {
        return permission != null && (permission.startsWith("publish") || permission.startsWith("manage")
                || "ads_management".equals(permission) || "create_event".equals(permission)
                || "rsvp_event".equals(permission));
    }

    /** logCompleteLogin. */
    public void c(Context context, o.e.b code, Map<String, String> extras, Exception error,
            boolean wasLoginActivityTried, o.d request) {
        Log.i("LoginManager", "login " + code + (error != null ? ": " + error.getMessage() : ""));
    }

    /** Hands FacebookActivity's results for the login request code to [callback]. */
    public void registerCallback(n.f.k0.d callbackManager, h callback) {
        callbackManager.registerCallback(o.q(), (resultCode, data) -> onActivityResult(resultCode, data, callback));
    }

    /** A result with a token makes it current and is a success; a cancelled one a cancel; any other an error. */
    public boolean onActivityResult(int resultCode, Intent data, h callback) {
        String token = data == null ? null : data.getStringExtra(FacebookActivity.EXTRA_ACCESS_TOKEN);
        if (resultCode == Activity.RESULT_OK && token != null) {
            a_2 accessToken = new a_2(token);
            a_2.h(accessToken);
            d.edit().putBoolean("express_login_allowed", true).apply();
            c(null, o.e.b.SUCCESS, null, null, true, null);
            if (callback != null) {
                callback.a(new x(accessToken));
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            c(null, o.e.b.CANCEL, null, null, true, null);
            if (callback != null) {
                callback.b();
            }
        } else {
            n.f.j error = new n.f.j("Unexpected call to LoginManager.onActivityResult");
            c(null, o.e.b.ERROR, null, error, true, null);
            if (callback != null) {
                callback.c(error);
            }
        }
        return true;
    }
}
