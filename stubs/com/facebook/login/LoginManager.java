// Stand-in for the Facebook SDK's LoginManager (com.facebook.login): the login preferences (sharedPreferences), the
// rule for publish permissions (isPublishPermission), the login log (logCompleteLogin, and the logger that
// LoginLoggerHolder keeps), and the handling of FacebookActivity's result, which makes the access token current and
// passes the login to the callback registered through registerCallback.
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.Validate;

import java.util.Map;

@SuppressWarnings("unchecked")
public final class LoginManager {

    private static LoginManager instance;

    public final SharedPreferences sharedPreferences;

    private LoginManager() {
        Validate.sdkInitialized();
        sharedPreferences = FacebookSdk.applicationContext.getSharedPreferences("com.facebook.loginManager",
                Context.MODE_PRIVATE);
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public static boolean isPublishPermission(String permission) {
        return permission != null && (permission.startsWith("publish") || permission.startsWith("manage")
                || "ads_management".equals(permission) || "create_event".equals(permission)
                || "rsvp_event".equals(permission));
    }

    public void logCompleteLogin(Context context, LoginClient.Result.Code code, Map<String, String> extras,
            Exception error, boolean wasLoginActivityTried, LoginClient.Request request) {
        // Only writes to the log here, while the SDK records a login-complete event through its
        // LoginLogger.
        Log.i("LoginManager", "login " + code + (error != null ? ": " + error.getMessage() : ""));
    }

    /** Hands FacebookActivity's results for the login request code to [callback]. */
    public void registerCallback(CallbackManagerImpl callbackManager, FacebookCallback callback) {
        callbackManager.registerCallback(LoginClient.getLoginRequestCode(),
                (resultCode, data) -> onActivityResult(resultCode, data, callback));
    }

    /** A result with a token makes it current and is a success; a cancelled one a cancel; any other an error. */
    public boolean onActivityResult(int resultCode, Intent data, FacebookCallback callback) {
        String token = data == null ? null : data.getStringExtra(FacebookActivity.EXTRA_ACCESS_TOKEN);
        if (resultCode == Activity.RESULT_OK && token != null) {
            AccessToken accessToken = new AccessToken(token);
            AccessToken.setCurrentAccessToken(accessToken);
            sharedPreferences.edit().putBoolean("express_login_allowed", true).apply();
            logCompleteLogin(null, LoginClient.Result.Code.SUCCESS, null, null, true, null);
            if (callback != null) {
                callback.onSuccess(new LoginResult(accessToken));
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            logCompleteLogin(null, LoginClient.Result.Code.CANCEL, null, null, true, null);
            if (callback != null) {
                callback.onCancel();
            }
        } else {
            FacebookException error = new FacebookException("Unexpected call to LoginManager.onActivityResult");
            logCompleteLogin(null, LoginClient.Result.Code.ERROR, null, error, true, null);
            if (callback != null) {
                callback.onError(error);
            }
        }
        return true;
    }

    /** LoginLoggerHolder: getLogger(context) is the login logger of the app. */
    public static final class LoginLoggerHolder {

        private static LoginLogger logger;

        private LoginLoggerHolder() {
        }

        public static synchronized LoginLogger getLogger(Context context) {
            if (context == null) {
                return null;
            }
            if (logger == null) {
                logger = new LoginLogger();
            }
            return logger;
        }
    }
}
