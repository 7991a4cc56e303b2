/*
 * Assisted factory that builds a NoteTrashViewModel from a NoteDao drawn from the provider on each
 * create call. The SavedStateHandle it receives is not passed to the view model.
 */
package app.setting.background;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.NoteDao;

import com.priberio.note.ui.setting.NoteTrashViewModel;

import javax.inject.Provider;

public final class NoteTrashViewModelFactory implements ViewModelAssistedFactory {
  public final Provider<NoteDao> noteDaoProvider;

  public NoteTrashViewModelFactory(Provider<NoteDao> noteDaoProvider) {
    this.noteDaoProvider = noteDaoProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    return new NoteTrashViewModel(noteDaoProvider.get());
  }
}
