/*
 * Builds ForgotViewModel instances for Hilt's view model support, taking an AuthRepository from
 * the injected provider each time create runs.
 */
package app.auth.forgot.tasks;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.repository.AuthRepository;

import com.priberio.note.ui.auth.forgot.ForgotViewModel;

import javax.inject.Provider;

/** Creates {@link ForgotViewModel} instances. */
public final class ForgotViewModelFactory implements ViewModelAssistedFactory {
  public final Provider<AuthRepository> authRepositoryProvider;

  public ForgotViewModelFactory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not passed on, and each call asks the provider again, so whether
    // view models share one repository depends on how that provider is bound.
    return new ForgotViewModel(authRepositoryProvider.get());
  }
}
