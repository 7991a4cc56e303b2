/*
 * Lets Hilt's assisted view model mechanism create the settings screen's view model. Each create
 * call pulls one TabMenuDao and one NoteDao from the injected providers.
 */
package app.note.setting.tabs;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.priberio.note.ui.main.setting.SettingViewModel;

import app.data.NoteDao;
import app.data.TabMenuDao;

import javax.inject.Provider;

/**
 * Builds the SettingViewModel with both DAOs.
 */
public final class SettingViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<TabMenuDao> tabMenuDaoProvider;
    public final Provider<NoteDao> noteDaoProvider;

    public SettingViewModelFactory(Provider<TabMenuDao> tabMenuProvider, Provider<NoteDao> noteProvider) {
        this.tabMenuDaoProvider = tabMenuProvider;
        this.noteDaoProvider = noteProvider;
    }

    @Override // ViewModelAssistedFactory
    public androidx.lifecycle.ViewModel create(SavedStateHandle handle) {
        // The arguments follow SettingViewModel's constructor: the tab menu DAO first, then the
        // note DAO. The SavedStateHandle is unused.
        return new SettingViewModel(this.tabMenuDaoProvider.get(), this.noteDaoProvider.get());
    }
}
