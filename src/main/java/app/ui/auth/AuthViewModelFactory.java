/*
 * Supplies AuthViewModel instances to a saved-state view model factory: it keeps providers for the
 * auth repository, the upload repository and the user DAO, and create() passes their current
 * values to the AuthViewModel constructor.
 */
package app.ui.auth;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.UserDao;
import app.network.repository.AuthRepository;
import app.network.repository.UploadRepository;

import com.priberio.note.ui.auth.AuthViewModel;

import javax.inject.Provider;

/**
 * Builds AuthViewModel from three providers; each call to create() takes fresh values from the
 * providers rather than caching them.
 */
public final class AuthViewModelFactory implements ViewModelAssistedFactory {
  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<UploadRepository> uploadRepositoryProvider;

  public final Provider<UserDao> userDaoProvider;

  public AuthViewModelFactory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider, Provider<UserDao> userDaoProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is accepted to satisfy ViewModelAssistedFactory but is not passed to
    // the view model; the providers are read in constructor-argument order.
    return new AuthViewModel(authRepositoryProvider.get(), uploadRepositoryProvider.get(), userDaoProvider.get());
  }
}
