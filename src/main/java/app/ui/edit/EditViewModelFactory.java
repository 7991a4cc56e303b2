/*
 * Supplies EditViewModel instances to Hilt's view model support, holding one provider for each of
 * the five dependencies: the note and user DAOs, the note and upload repositories, and the alarm
 * helper. create asks every provider for a value and passes them to the constructor.
 */
package app.ui.edit;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.alarm.AlarmHelper;
import app.data.NoteDao;
import app.data.UserDao;
import app.network.repository.NoteRepository;
import app.network.repository.UploadRepository;

import com.priberio.note.ui.edit.EditViewModel;

import javax.inject.Provider;

/** Creates {@link EditViewModel} instances. */
public final class EditViewModelFactory implements ViewModelAssistedFactory {
  public final Provider<NoteDao> noteDaoProvider;

  public final Provider<NoteRepository> noteRepositoryProvider;

  public final Provider<UserDao> userDaoProvider;

  public final Provider<UploadRepository> uploadRepositoryProvider;

  public final Provider<AlarmHelper> alarmHelperProvider;

  public EditViewModelFactory(Provider<NoteDao> noteDaoProvider, Provider<NoteRepository> noteRepositoryProvider,
      Provider<UserDao> userDaoProvider, Provider<UploadRepository> uploadRepositoryProvider, Provider<AlarmHelper> alarmHelperProvider) {
    this.noteDaoProvider = noteDaoProvider;
    this.noteRepositoryProvider = noteRepositoryProvider;
    this.userDaoProvider = userDaoProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.alarmHelperProvider = alarmHelperProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    // The argument order must match the EditViewModel constructor; the SavedStateHandle is not
    // used, so saved state does not reach this view model.
    return new EditViewModel(noteDaoProvider.get(), noteRepositoryProvider.get(), userDaoProvider.get(), uploadRepositoryProvider.get(), alarmHelperProvider.get());
  }
}
