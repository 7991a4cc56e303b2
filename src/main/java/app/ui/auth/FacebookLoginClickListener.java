/*
 * Starts a Facebook read-permission login from LoginFragment. On click it checks that no publish
 * permission is requested, builds a LoginClient.Request for public_profile with
 * native-with-fallback behaviour, logs a login-start event, registers LoginManager's result
 * callback under the login request code, and launches FacebookActivity for a result from the
 * fragment. If FacebookActivity cannot be resolved or started, a failed login is logged for the
 * same request and a FacebookException is thrown out of onClick.
 */
package app.ui.auth;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import kotlin.collections.CollectionsKt;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.UserSettingsManager;
import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.Validate;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginManagerCallback;
import com.priberio.note.ui.auth.LoginFragment;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class FacebookLoginClickListener implements android.view.View.OnClickListener {
  public final LoginFragment loginFragment;

  @Override
  public final void onClick(View view) {
    LoginManager loginManager = LoginManager.getInstance();
    androidx.fragment.app.Fragment fragment = loginFragment;
    Collection collection = CollectionsKt.listOf("public_profile");
    Objects.requireNonNull(loginManager);
    Validate.notNull(fragment, "fragment");
    // Each requested permission is checked, and any publish or manage permission aborts the click
    // with a FacebookException before anything is logged or launched. With only public_profile in
    // the list, the loop passes.
    Iterator iterator = collection.iterator();
    while (true) {
      if (!iterator.hasNext()) {
        break;
      }
      String permission = (String) iterator.next();
      if (LoginManager.isPublishPermission(permission)) {
        String message = "Cannot pass a publish or manage permission (%s) to a request for read authorization";
        Object[] args = {permission};
        message = String.format(message, Arrays.copyOf(args, args.length));
        throw new FacebookException(message);
      }
    }
    // The request receives an unmodifiable copy of the permissions, so later changes to the source
    // list cannot reach it.
    Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(collection));
    DefaultAudience audience = DefaultAudience.FRIENDS;
    Validate.sdkInitialized();
    String applicationId = FacebookSdk.applicationId;
    // A fresh random auth id per click ties the logged start event, and any logged failure, to
    // this one request.
    String authId = UUID.randomUUID().toString();
    LoginClient.Request request = new LoginClient.Request(LoginBehavior.NATIVE_WITH_FALLBACK, unmodifiableSet, audience, "rerequest", applicationId, authId);
    // Marks the request as a re-request when a current access token is still active; the same flag
    // is logged below as isReauthorize.
    request.isRerequest = AccessToken.isCurrentAccessTokenActive();
    // Log the start of the login attempt
    LoginLogger loginLogger = LoginManager.LoginLoggerHolder.getLogger(fragment.getActivity());
    // Logging is skipped when the activity yields no logger or the crash shield has flagged the
    // logger; any throwable inside is handed to the crash shield instead of escaping the click.
    if (loginLogger != null && !CrashShieldHandler.isObjectCrashing(loginLogger)) {
      try {
        Bundle params = LoginLogger.newAuthorizationLoggingBundle(request.authId);
        try {
          JSONObject extras = new JSONObject();
          extras.put("login_behavior", "NATIVE_WITH_FALLBACK");
          extras.put("request_code", LoginClient.getLoginRequestCode());
          extras.put("permissions", TextUtils.join(",", request.permissions));
          extras.put("default_audience", request.defaultAudience.toString());
          extras.put("isReauthorize", request.isRerequest);
          String facebookVersion = loginLogger.facebookVersion;
          if (facebookVersion != null) {
            extras.put("facebookVersion", facebookVersion);
          }
          // A JSONException while building the extras only drops the extras field, and the start
          // event is still logged.
          params.putString("6_extras", extras.toString());
        } catch (JSONException ignored) {
        }
        InternalAppEventsLogger eventsLogger = loginLogger.logger;
        Objects.requireNonNull(eventsLogger);
        // The start event is sent only when automatic app-event logging is enabled in user
        // settings.
        if (UserSettingsManager.getAutoLogAppEventsEnabled()) {
          eventsLogger.loggerImpl.logEventImplicitly("fb_mobile_login_start", null, params);
        }
      } catch (Throwable e) {
        CrashShieldHandler.handleThrowable(e, loginLogger);
      }
    }
    int i = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
    LoginManagerCallback callback = new LoginManagerCallback(loginManager);
    Map<Integer, CallbackManagerImpl.Callback> callbacks = CallbackManagerImpl.staticCallbacks;
    // Registration runs under the class lock and only when the login request code has no callback
    // yet, so repeated clicks keep the first registered callback instead of replacing it.
    synchronized (CallbackManagerImpl.class) {
      Validate.notNull(callback, "callback");
      if (!CallbackManagerImpl.staticCallbacks.containsKey(i)) {
        CallbackManagerImpl.staticCallbacks.put(i, callback);
      }
    }
    Intent intent = new Intent();
    Validate.sdkInitialized();
    intent.setClass(FacebookSdk.applicationContext, FacebookActivity.class);
    intent.setAction(request.loginBehavior.toString());
    Bundle bundle = new Bundle();
    bundle.putParcelable("request", request);
    intent.putExtra("com.facebook.LoginFragment:Request", bundle);
    Validate.sdkInitialized();
    boolean resolvable;
    // A null match means no activity can handle the intent, so startActivityForResult is not
    // attempted at all.
    if (FacebookSdk.applicationContext.getPackageManager().resolveActivity(intent, 0) != null) {
      resolvable = true;
    } else {
      resolvable = false;
    }
    boolean started = false;
    if (resolvable) {
      try {
        // Launching through the fragment returns the result to the fragment under the login
        // request code.
        fragment.startActivityForResult(intent, LoginClient.getLoginRequestCode());
        started = true;
      } catch (ActivityNotFoundException e) {
      }
    }
    // Covers both an unresolvable intent and ActivityNotFoundException: the failure is logged as
    // an ERROR completion for this request before the exception propagates.
    if (!started) {
      FacebookException exception = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
      loginManager.logCompleteLogin(fragment.getActivity(), LoginClient.Result.Code.ERROR, null, exception, false, request);
      throw exception;
    }
  }

  public FacebookLoginClickListener(LoginFragment fragment) {
    this.loginFragment = fragment;
  }
}
