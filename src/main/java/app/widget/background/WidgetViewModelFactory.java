/*
 * Assisted factory that builds a WidgetViewModel from a NoteDao drawn from the provider on each
 * create call. The SavedStateHandle it receives is not passed to the view model.
 */
package app.widget.background;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.NoteDao;

import com.priberio.note.ui.widget.WidgetViewModel;

import javax.inject.Provider;

public final class WidgetViewModelFactory implements ViewModelAssistedFactory {
  public final Provider<NoteDao> noteDaoProvider;

  public WidgetViewModelFactory(Provider<NoteDao> noteDaoProvider) {
    this.noteDaoProvider = noteDaoProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    return new WidgetViewModel(noteDaoProvider.get());
  }
}
