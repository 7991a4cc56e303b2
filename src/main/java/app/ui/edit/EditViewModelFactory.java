package app.ui.edit;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.core.storage.NoteStorage;
import app.data.NoteDao;
import app.data.UserDao;
import app.network.repository.CheckListRepository;
import app.network.repository.ReminderRepository;

import com.priberio.note.ui.edit.EditViewModel;

import javax.inject.Provider;

/** Creates {@link EditViewModel} instances. */
public final class EditViewModelFactory implements ViewModelAssistedFactory {
  /**
   * Providers are numbered by their position in the EditViewModel constructor.
   */
  public final Provider<NoteDao> provider0;

  public final Provider<CheckListRepository> provider1;

  public final Provider<UserDao> provider2;

  public final Provider<ReminderRepository> provider3;

  public final Provider<NoteStorage> provider4;

  public EditViewModelFactory(Provider<NoteDao> provider0, Provider<CheckListRepository> provider1,
      Provider<UserDao> provider2, Provider<ReminderRepository> provider3, Provider<NoteStorage> provider4) {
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
