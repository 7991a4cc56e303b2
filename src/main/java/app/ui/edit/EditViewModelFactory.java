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
  /**
   * Providers are numbered by their position in the EditViewModel constructor.
   */
  public final Provider<NoteDao> provider0;

  public final Provider<NoteRepository> provider1;

  public final Provider<UserDao> provider2;

  public final Provider<UploadRepository> provider3;

  public final Provider<AlarmHelper> provider4;

  public EditViewModelFactory(Provider<NoteDao> provider0, Provider<NoteRepository> provider1,
      Provider<UserDao> provider2, Provider<UploadRepository> provider3, Provider<AlarmHelper> provider4) {
    this.provider0 = provider0;
    this.provider1 = provider1;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
  }

  /**
   * Each call fetches fresh values from all five providers; the saved-state handle is ignored.
   */
  @Override
  public ViewModel create(SavedStateHandle extras) {
    // The argument order must match the EditViewModel constructor.
    return new EditViewModel(provider0.get(), provider1.get(), provider2.get(), provider3.get(), provider4.get());
  }
}
