package app.setting.background;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.UserDao;

import com.priberio.note.ui.setting.SettingViewModel;

import javax.inject.Provider;

/**
 * Builds SettingViewModel, fetching a UserDao from the provider on each create call.
 */
public final class SettingViewModelFactory implements ViewModelAssistedFactory {
  public final Provider<UserDao> repositoryProvider;

  public SettingViewModelFactory(Provider<UserDao> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle extras) {
    return new SettingViewModel(repositoryProvider.get());
  }
}
