package app.ui.auth;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.core.CoroutineUtilsKt;

import com.facebook.FacebookActivity;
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

import n.f.f0_2;
import n.f.k0.a0_2;
import n.f.l0.r;
import n.f.l0.u;
import n.f.l0.v;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts a read-only Facebook login from the login fragment, logs the attempt and opens
 * FacebookActivity for a result.
 */
public final class FacebookLoginClickListener implements android.view.View.OnClickListener {
  public final LoginFragment loginFragment;

  @Override
  public final void onClick(View it) {
    v loginManager = v.a();
    a0.m.b.m fragment = loginFragment;
    Collection collection = CoroutineUtilsKt.listOf("public_profile");
    Objects.requireNonNull(loginManager);
    a0_2.c(fragment, "fragment");
    Iterator iterator = collection.iterator();
    while (true) {
      if (!iterator.hasNext()) {
        break;
      }
      String s = (String) iterator.next();
      // Only read permissions are allowed here; a publish or manage permission throws before any
      // request is built.
      if (v.b(s)) {
        String str = "Cannot pass a publish or manage permission (%s) to a request for read authorization";
        Object[] objArr = {s};
        str = String.format(str, Arrays.copyOf(objArr, objArr.length));
        throw new n.f.j(str);
      }
    }
    // Copies into a set so duplicate permissions collapse and the request cannot alter the
    // caller's collection.
    Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(collection));
    n.f.l0.c audience = n.f.l0.c.FRIENDS;
    String sdkTag = n.f.n_2.a;
    a0_2.e();
    String applicationId = n.f.n_2.d_3;
    String authId = UUID.randomUUID().toString();
    n.f.l0.o.d request = new n.f.l0.o.d(1, unmodifiableSet, audience, "rerequest", applicationId, authId);
    request.j = n.f.a_2.c();
    // Log the start of the login attempt
    r loginLogger = n.f.h0.a_2.a(fragment.h());
    // Logging is skipped when no logger exists or the logger is flagged; a failure inside it is
    // reported, not thrown.
    if (loginLogger != null && !n.f.k0.d0.i.a_2.b(loginLogger)) {
      try {
        Bundle params = r.b(request.i);
        try {
          JSONObject extras = new JSONObject();
          extras.put("login_behavior", "NATIVE_WITH_FALLBACK");
          extras.put("request_code", n.f.l0.o.q());
          extras.put("permissions", TextUtils.join(",", request.f));
          extras.put("default_audience", request.g_3.toString());
          extras.put("isReauthorize", request.j);
          String facebookVersion = loginLogger.d;
          if (facebookVersion != null) {
            extras.put("facebookVersion", facebookVersion);
          }
          params.putString("6_extras", extras.toString());
        } catch (JSONException ignored) {
        }
        n.f.g0.r eventsLogger = loginLogger.b;
        Objects.requireNonNull(eventsLogger);
        String loggingTag = n.f.n_2.a;
        if (f0_2.c()) {
          eventsLogger.a.g("fb_mobile_login_start", null, params);
        }
      } catch (Throwable e) {
        n.f.k0.d0.i.a_2.a(e, loginLogger);
      }
    }
    int i = a0.g.b.g.e(1);
    u callback = new u(loginManager);
    Map<Integer, n.f.k0.d.a_2> callbacks = n.f.k0.d.a;
    synchronized (n.f.k0.d.class) {
      a0_2.c(callback, "callback");
      // Registers the result callback only once per request code, so later clicks keep the first
      // callback.
      if (!n.f.k0.d.a.containsKey(i)) {
        n.f.k0.d.a.put(i, callback);
      }
    }
    Intent intent = new Intent();
    String intentTag = n.f.n_2.a;
    a0_2.e();
    intent.setClass(n.f.n_2.k_3, FacebookActivity.class);
    intent.setAction(a0.g.b.g.g(request.e));
    Bundle bundle = new Bundle();
    bundle.putParcelable("request", request);
    intent.putExtra("com.facebook.LoginFragment:Request", bundle);
    a0_2.e();
    boolean resolvable;
    // Checks the activity can be resolved first, so a missing manifest entry ends in the error
    // below rather than a crash.
    if (n.f.n_2.k_3.getPackageManager().resolveActivity(intent, 0) != null) {
      resolvable = true;
    } else {
      resolvable = false;
    }
    boolean started = false;
    if (resolvable) {
      try {
        fragment.E0(intent, n.f.l0.o.q());
        started = true;
      } catch (ActivityNotFoundException e) {
      }
    }
    // On failure the manager is told of the error first and then the exception is rethrown to the
    // click handler.
    if (!started) {
      n.f.j exception = new n.f.j("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
      loginManager.c(fragment.h(), n.f.l0.o.e.b.ERROR, null, exception, false, request);
      throw exception;
    }
  }

  public FacebookLoginClickListener(LoginFragment fragment) {
    this.loginFragment = fragment;
  }
}
