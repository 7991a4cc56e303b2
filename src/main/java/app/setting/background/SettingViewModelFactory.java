/*
 * Assisted factory that builds a SettingViewModel from a UserDao drawn from the provider on each
 * create call. The SavedStateHandle it receives is not passed to the view model.
 */
package app.setting.background;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.UserDao;

import com.priberio.note.ui.setting.SettingViewModel;

import javax.inject.Provider;

public final class SettingViewModelFactory implements ViewModelAssistedFactory {
  public final Provider<UserDao> userDaoProvider;

  public SettingViewModelFactory(Provider<UserDao> userDaoProvider) {
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    return new SettingViewModel(userDaoProvider.get());
  }
}
