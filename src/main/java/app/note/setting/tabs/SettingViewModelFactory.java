package app.note.setting.tabs;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.priberio.note.ui.main.setting.SettingViewModel;

import app.data.NoteDao;
import app.data.TabMenuDao;

import javax.inject.Provider;

/**
 * Builds the SettingViewModel with both DAOs. The field names are swapped relative to their
 * contents: noteRepositoryProvider holds the TabMenuDao.
 */
public final class SettingViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<TabMenuDao> noteRepositoryProvider;
    public final Provider<NoteDao> repositoryProvider;

    public SettingViewModelFactory(Provider<TabMenuDao> tabMenuProvider, Provider<NoteDao> noteProvider) {
        this.noteRepositoryProvider = tabMenuProvider;
        this.repositoryProvider = noteProvider;
    }

    @Override // ViewModelAssistedFactory
    public androidx.lifecycle.ViewModel create(SavedStateHandle owner) {
        // Argument order matters: the tab menu DAO comes first, then the note DAO.
        return new SettingViewModel(this.noteRepositoryProvider.get(), this.repositoryProvider.get());
    }
}
