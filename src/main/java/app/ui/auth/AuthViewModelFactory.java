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
  public final Provider<AuthRepository> userRepositoryProvider;

  public final Provider<UploadRepository> sessionRepositoryProvider;

  public final Provider<UserDao> preferencesProvider;

  public AuthViewModelFactory(Provider<AuthRepository> userRepositoryProvider,
      Provider<UploadRepository> sessionRepositoryProvider, Provider<UserDao> preferencesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle arg0) {
    // The argument is ignored, so every view model this factory makes gets the same three
    // dependencies in the same order.
    return new AuthViewModel(userRepositoryProvider.get(), sessionRepositoryProvider.get(), preferencesProvider.get());
  }
}
