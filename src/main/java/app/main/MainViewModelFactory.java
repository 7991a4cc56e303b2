/*
 * Creates MainViewModel for assisted view-model lookup, pulling the note DAO and the tab-menu DAO
 * from their providers whenever a model is made.
 */
package app.main;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import app.data.NoteDao;
import app.data.TabMenuDao;

import com.priberio.note.ui.main.MainViewModel;

import javax.inject.Provider;

public final class MainViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<NoteDao> noteDaoProvider;
    public final Provider<TabMenuDao> tabMenuDaoProvider;

    public MainViewModelFactory(Provider<NoteDao> noteDaoProvider, Provider<TabMenuDao> tabMenuDaoProvider) {
        this.noteDaoProvider = noteDaoProvider;
        this.tabMenuDaoProvider = tabMenuDaoProvider;
    }

    @Override
    public androidx.lifecycle.ViewModel create(SavedStateHandle handle) {
        // Both providers are read on each create call, and the SavedStateHandle is not used.
        return new MainViewModel(this.noteDaoProvider.get(), this.tabMenuDaoProvider.get());
    }
}
