/*
 * Entry point that LoginFragmentBase casts its component to for injection.
 */
package app.ui.auth;

import com.priberio.note.ui.auth.LoginFragment;

public interface LoginFragmentInjector {

    void inject(LoginFragment loginFragment);
}
