package app.main;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.data.NoteDao;
import app.data.TabMenuDao;

import com.priberio.note.ui.main.MainViewModel;

import javax.inject.Provider;

/**
 * Builds MainViewModel from a NoteDao and a TabMenuDao, each fetched from its provider on every
 * creation; the handle is unused.
 */
public final class MainViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<NoteDao> repositoryProvider;
    public final Provider<TabMenuDao> settingProvider;

    public MainViewModelFactory(Provider<NoteDao> repositoryProvider, Provider<TabMenuDao> settingProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingProvider = settingProvider;
    }

    @Override
    public androidx.lifecycle.ViewModel create(SavedStateHandle handle) {
        return new MainViewModel(this.repositoryProvider.get(), this.settingProvider.get());
    }
}
