package app.auth.forgot.tasks;

import com.priberio.note.ui.auth.forgot.ForgotPassword;

/** Injects the dependencies of a {@link ForgotPassword} fragment. */
public interface ForgotPasswordInjector {
  /**
   * Called once per fragment instance, from the attach path, before the fragment's injected
   * members are read.
   */
  void injectForgotPassword(ForgotPassword forgotPassword);
}
