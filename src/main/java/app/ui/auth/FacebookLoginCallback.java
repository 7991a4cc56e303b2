/*
 * Handles the three outcomes of a Facebook login started from LoginFragment. Errors and
 * cancellation show a toast in the fragment's context and write log lines. A successful result
 * that carries an access token hands the token string to the fragment's AuthViewModel by launching
 * LoginFacebookContinuation in the view model's coroutine scope, so that work is tied to the view
 * model rather than to this callback.
 */
package app.ui.auth;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.priberio.note.ui.auth.AuthViewModel;
import com.priberio.note.ui.auth.LoginFragment;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Callback for the Facebook login
 */
public final class FacebookLoginCallback implements FacebookCallback {
  public final LoginFragment loginFragment;

  @Override
  public void onError(FacebookException error) {
    StringBuilder messageBuilder = new StringBuilder();
    messageBuilder.append("Login failed!! ");
    messageBuilder.append(error);
    String mess = messageBuilder.toString();
    Log.e("TAGGG", "onError " + error);
    // requireContext throws if the fragment is no longer attached when the error arrives, so the
    // Timber line below would not run.
    es.dmoral.toasty.Toasty.error(loginFragment.requireContext(), mess).show();
    StringBuilder logBuilder = new StringBuilder();
    logBuilder.append("FacebookError: ");
    logBuilder.append(error);
    Timber.d(logBuilder.toString());
  }

  @Override
  public void onCancel() {
    Log.e("TAGGG", "onCancel");
    es.dmoral.toasty.Toasty.info(this.loginFragment.requireContext(), "Login cancel", Toast.LENGTH_SHORT, true).show();
  }

  @Override
  public void onSuccess(Object res) {
    LoginResult result = (LoginResult) res;
    Log.e("TAGGG", "onSuccess");
    StringBuilder sb = new StringBuilder();
    sb.append("FacebookToken: ");
    // When a token exists only a placeholder is written, so the token value does not reach this
    // log line; a null result or token logs the text null.
    sb.append(result != null && result.getAccessToken() != null ? "<redacted>" : null);
    Timber.d(sb.toString());
    // A null result or missing token ends the call with no toast and no view model call.
    if (result != null) {
      AccessToken token = result.getAccessToken();
      if (token != null) {
        LoginFragment fragment = this.loginFragment;
        AuthViewModel viewModel = fragment.getViewModel();
        String accessToken = token.getToken();
        Intrinsics.checkNotNullExpressionValue(accessToken, "it.token");
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(accessToken, "token");
        // With an empty extra context and default start, the continuation runs in the view model
        // scope's own context and is scheduled straight away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginFacebookContinuation(viewModel, accessToken, null));
      }
    }
  }


  public FacebookLoginCallback(LoginFragment loginFragment) {
    this.loginFragment = loginFragment;
  }
}
